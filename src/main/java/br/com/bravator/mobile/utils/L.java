/*
 * Static logger that sends each message to Android's Log, to the jraska Console and to a per-day
 * HTML log file. The file is written only once setLogListener has supplied an enabled LogControl
 * with a file. Messages carry the caller's source file name, taken from a stack trace. Static
 * fields shared by all calls hold the log directory, the last checked file name and whether that
 * file already has its HTML header.
 */
package br.com.bravator.mobile.utils;

import android.util.Log;

import br.com.bravator.mobile.utils.component.ExceptionHandler;
import br.com.bravator.mobile.utils.component.LogControl;
import br.com.bravator.mobile.utils.component.TrashFileControl;

import com.jraska.console.Console;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class L {

    private static String LOG_TAG = "JBMobile";
    /**
     * Resolved on the first file write from the LogControl's file and never changed afterward.
     */
    private static String directory;
    /**
     * Null until initialize first runs. After that it records whether _initializedFile has its
     * header.
     */
    private static Boolean _isInitialized = null;
    private static String _initializedFile;
    private static LogControl control;

    private static String getFileName() {
        // Frame 0 is this method and frame 1 the L method calling it, so frame 2 is the code that
        // called L. This only holds when it is called directly from a public L method.
        return new Throwable().getStackTrace()[2].getFileName();
    }

    public static void e( String msg , Throwable tr ) {
        Log.e( LOG_TAG , "[" + msg + "]" , tr );
        // Frame 1 of the throwable's own trace is the caller of the method where it was created,
        // not necessarily the caller of L. A null throwable or an empty trace throws.
        Console.writeLine( "[" + tr.getStackTrace()[1].getFileName() + "] " + msg );
        writeFile( "[" + tr.getStackTrace()[1].getFileName() + "] " + msg , TipoLog.error );
    }

    public static void e( String msg ) {
        String callerClassName = getFileName();
        Console.writeLine( "[" + callerClassName + "] " + msg );
        Log.e( LOG_TAG , "[" + callerClassName + "] " + msg );
        writeFile( "[" + callerClassName + "] " + msg , TipoLog.error );
    }

    public static void w( String msg , Throwable tr ) {
    }

    public static void w( String msg ) {
        String callerClassName = getFileName();
        Console.writeLine( "[" + callerClassName + "] " + msg );
        Log.w( LOG_TAG , "[" + callerClassName + "] " + msg );
        writeFile( "[" + callerClassName + "] " + msg , TipoLog.warning );
    }

    public static void i( String msg , Throwable tr ) {
        Log.i( LOG_TAG , "[" + msg + "]" , tr );
        Console.writeLine( "[" + tr.getStackTrace()[1].getFileName() + "] " + msg );
        // Unlike the other throwable overloads, the file line gets no file-name prefix.
        writeFile( msg , TipoLog.info );
    }

    public static void i( String msg ) {
        String callerClassName = getFileName();
        Console.writeLine( "[" + callerClassName + "] " + msg );
        Log.i( LOG_TAG , "[" + callerClassName + "] " + msg );
        writeFile( "[" + callerClassName + "] " + msg , TipoLog.info );
    }

    public static void d( String msg , Throwable tr ) {
        Log.d( LOG_TAG , msg , tr );
        Console.writeLine( "[" + tr.getStackTrace()[1].getFileName() + "] " + msg );
        writeFile( "[" + tr.getStackTrace()[1].getFileName() + "] " + msg , TipoLog.info );
    }

    public static void d( String msg ) {
        String callerClassName = getFileName();
        Log.d( LOG_TAG , "[" + callerClassName + "] " + msg );
        Console.writeLine( "[" + callerClassName + "] " + msg );
        writeFile( "[" + callerClassName + "] " + msg , TipoLog.info );
    }

    public static void wtf( String msg ) {
        String callerClassName = getFileName();
        Log.wtf( LOG_TAG , "[" + callerClassName + "] " + msg );
        Console.writeLine( "[" + callerClassName + "] " + msg );
        writeFile( "[" + callerClassName + "] " + msg , TipoLog.wtf );
    }

    public static void wtf( String msg , Throwable throwable ) {
        Log.wtf( LOG_TAG , msg , throwable );
        Console.writeLine( "[" + throwable.getStackTrace()[1].getFileName() + "] " + msg );
        writeFile( "[" + throwable.getStackTrace()[1].getFileName() + "] " + msg , TipoLog.wtf );
    }

    public static void v( String msg , Throwable tr ) {
        Log.v( LOG_TAG , msg , tr );
        Console.writeLine( "[" + tr.getStackTrace()[1].getFileName() + "] " + msg );
        writeFile( "[" + tr.getStackTrace()[1].getFileName() + "] " + msg , TipoLog.verbose );
    }

    public static void v( String msg ) {
        String callerClassName = getFileName();
        Console.writeLine( "[" + callerClassName + "] " + msg );
        Log.v( LOG_TAG , "[" + callerClassName + "] " + msg );
        writeFile( "[" + callerClassName + "] " + msg , TipoLog.verbose );
    }

    /**
     * Only the first call per file looks at it, and later calls for the same file return the cached
     * result. A file that already has content counts as initialized. Otherwise the old files are
     * cleared and the HTML header is written.
     */
    public static Boolean initialize( FileWriter writer , String dir , String filename ) {
        // Rechecks when the date-based name changes, so each day's file gets its own header.
        if ( _isInitialized == null || !filename.equals( _initializedFile ) ) {
            _initializedFile = filename;
            // writeFile passes a name starting with a slash, so the concatenation forms the full
            // path. A missing or empty file has length 0.
            _isInitialized = new File( dir + filename ).length() > 0;

            if ( !_isInitialized ) {
                // Clear the trash
                TrashFileControl trashFileControl = new TrashFileControl( 30 );
                trashFileControl.clear( dir );

                // Initialize the file
                try {
                    writer.append( "<!DOCTYPE html>\n<html lang=\"en-US\">\n  <head>\n    <meta charset=\"UTF-8\">\n    <body style=\"background-color: black\">\n      <style type=\"text/css\">\n" + "w{color:#FC0;white-space:pre-wrap}" + "wtf{color:#B33A3A;white-space:pre-wrap}" + "inf{color:#3cf;white-space:pre-wrap}" + "e{color:red;white-space:pre-wrap}" + "v{color:white;white-space:pre-wrap}" + "other{color:lightblue;font-style:italic;white-space:pre-wrap}" + "td{border-style:solid;border-color:gray;border-width:1px;flex-wrap:wrap}" + "table{display:table;width:100%}\n      </style>\n      </head> \n    <body>\n     <table>" ).append( "\n" ).flush();
                } catch ( IOException e ) {
                    e.printStackTrace();
                }

                // Marked initialized even if writing the header failed, so the header is not
                // retried for this file.
                _isInitialized = true;
            }
        }

        return _isInitialized;
    }

    private static void writeFile( String msg , TipoLog tipoLog ) {

        // Nothing is written until a control is set, enabled and given a file. Once resolved,
        // later changes to the control no longer affect file output.
        if ( directory == null ) {
            if ( control != null && control.getEnabled() && control.getFile() != null ) {
                directory = control.getFile().getAbsolutePath();
            } else {
                return;
            }
        }

        String filename = "/logcat_" + UtilsDatas.getCurrentDateString() + ".html";


        // Opened in append mode and closed after each message, so the file is reopened for every
        // line.
        try ( FileWriter writer = new FileWriter( directory + filename , true ) ) {

            // Runs before the row is appended so a new file starts with the header.
            initialize( writer , directory , filename );

            writer.append( getHtmlTagged( msg , tipoLog ) ).append( "\n" ).flush();
        } catch ( IOException e ) {
            e.printStackTrace();
        }
    }


    /**
     * Same name writeFile uses for the current date, without the leading slash. Around midnight it
     * can name a different file from the last one written.
     */
    public static String getCurrentLogFile() {
        return "logcat_" + UtilsDatas.getCurrentDateString() + ".html";
    }

    /**
     * Null until a message has been written with file logging active.
     */
    public static String getLogDir() {
        return L.directory;
    }


    /**
     * Wraps the message in a table row, inside an element named after one of the CSS classes
     * declared in the header. For example, info "hi" becomes <tr><td><inf>I:hi</inf></td></tr>.
     */
    private static String getHtmlTagged( String msg , TipoLog tipoLog ) {
        String tagResult = "";

        switch ( tipoLog ) {
            case info:
                tagResult = "I";
                tagResult = "<tr><td><inf>" + tagResult + ":" + msg + "</inf></td></tr>";
                break;
            case warning:
                tagResult = "W";
                tagResult = "<tr><td><w>" + tagResult + ":" + msg + "</w></td></tr>";
                break;
            case verbose:
                tagResult = "V";
                tagResult = "<tr><td><v>" + tagResult + ":" + msg + "</v></td></tr>";
                break;
            case error:
                tagResult = "E";
                tagResult = "<tr><td><e>" + tagResult + ":" + msg + "</e></td></tr>";
                break;
            case wtf:
                tagResult = "WTF";
                tagResult = "<tr><td><wtf>" + tagResult + ":" + msg + "</wtf></td></tr>";
                break;
            default:
                tagResult = "??";
                tagResult = "<tr><td><other>" + tagResult + ":" + msg + "</other></td></tr>";
                break;
        }
        return tagResult;
    }


    public static void setLogListener( LogControl logControl ) {
        // Installs an ExceptionHandler as the default uncaught-exception handler unless one is
        // already there, replacing any other handler. directory is not reset, so a control set
        // after file output began does not move the log.
        if ( !( Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler ) ) {
            Thread.setDefaultUncaughtExceptionHandler( new ExceptionHandler() );
        }

        control = logControl;
    }

    /**
     * Each level selects the letter tag and the CSS class used for its row in the HTML file.
     */
    private enum TipoLog {
        warning ,
        wtf ,
        info ,
        error ,
        verbose
    }
}
