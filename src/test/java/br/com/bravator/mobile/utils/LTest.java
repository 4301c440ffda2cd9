/*
 * Checks that L writes each line both to the on-screen console and to today's HTML log file, that
 * repeated writes do not pile up open files, and that an uncaught exception's stack trace reaches
 * the log.
 */
package br.com.bravator.mobile.utils;

import static org.junit.Assert.assertTrue;

import com.jraska.console.Console;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LTest {

    private static String arquivoDoDia() throws Exception {
        // Reads today's log file whole, as UTF-8.
        return new String(Files.readAllBytes(new File(L.getLogDir(), L.getCurrentLogFile()).toPath()), "UTF-8");
    }

    @Test
    public void gravaArquivoDoDiaEConsole() throws Exception {
        // File logging is switched on explicitly, so the test does not depend on the default
        // setting.
        Preferencias$Processed.getInstance().setGerarLog(true);
        L.i("linha de teste");

        assertTrue(Console.getLines().contains("[LTest.java] linha de teste"));
        // In the file, each line is an HTML table row: the info level is wrapped in an inf tag and
        // prefixed with I: and the source file name.
        assertTrue(arquivoDoDia().contains("<tr><td><inf>I:[LTest.java] linha de teste</inf></td></tr>"));

        // cada linha fecha o arquivo que abre
        int abertos = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 50; i++) L.i("linha " + i);
        assertTrue(new File("/proc/self/fd").list().length < abertos + 10);
    }

    @Test
    public void excecaoNaoTratadaVaiParaOLog() throws Exception {
        Preferencias$Processed.getInstance().setGerarLog(true);
        // Calls the default handler directly, so the trace is handled without the test thread
        // dying.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException());

        // Stack frames are indented with &nbsp;, and this test method must appear among them.
        assertTrue(arquivoDoDia().contains("&nbsp;&nbsp;at br.com.bravator.mobile.utils.LTest.excecaoNaoTratadaVaiParaOLog("));
    }
}
