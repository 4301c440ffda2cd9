// Local stand-in for the app's log FTP server (Constantes.URLFTP), on Apache FtpServer: one user,
// the one the app logs in as (Constantes.ftpdados), whose home is the folder given, with write
// permission. The app reaches it with debugMEC on: the host of debug_ip, port
// FTPClientAdapter.PORTA_DEBUG.
package br.com.bravator.mobile.backend;

import br.com.bravator.mobile.utils.constantes.Constantes;

import java.io.File;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.Listener;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public final class LocalFtp {

    private static FtpServer servidor;

    private LocalFtp() {
    }

    /**
     * Starts the server on 127.0.0.1:porta (0: any free port) with its user's home in pasta
     * (created if missing), stopping one started before. Returns the port it listens on.
     */
    public static synchronized int start(int porta, File pasta) throws FtpException {
        stop();
        pasta.mkdirs();

        ListenerFactory escuta = new ListenerFactory();
        escuta.setServerAddress("127.0.0.1");
        escuta.setPort(porta);
        Listener listener = escuta.createListener();

        BaseUser usuario = new BaseUser();
        usuario.setName(Constantes.ftpdados.user);
        usuario.setPassword(Constantes.ftpdados.pass);
        usuario.setHomeDirectory(pasta.getAbsolutePath());
        usuario.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
        UserManager usuarios = new PropertiesUserManagerFactory().createUserManager();
        usuarios.save(usuario);

        FtpServerFactory fabrica = new FtpServerFactory();
        fabrica.addListener("default", listener);
        fabrica.setUserManager(usuarios);
        servidor = fabrica.createServer();
        servidor.start();
        return listener.getPort();
    }

    public static synchronized void stop() {
        if (servidor != null) {
            servidor.stop();
            servidor = null;
        }
    }
}
