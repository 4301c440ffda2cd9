/*
 * Uncaught-exception handler that logs the throwable's stack trace, formatted as HTML, through L,
 * and also prints it to standard error.
 */
package br.com.bravator.mobile.utils.component;

import br.com.bravator.mobile.utils.L;
import br.com.bravator.mobile.utils.UtilsStackTrace;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        L.e(UtilsStackTrace.stackTraceToString(e.getStackTrace(), UtilsStackTrace.OutFormat.HTML), e);
        e.printStackTrace();
    }

}
