/*
 * Contract that exposes whether logging is enabled and a log file.
 */
package br.com.bravator.mobile.utils.component;

import java.io.File;

public interface LogControl {

    public Boolean getEnabled();

    public File getFile();

}
