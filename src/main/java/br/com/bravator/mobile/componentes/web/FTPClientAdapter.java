package br.com.bravator.mobile.componentes.web;

import android.content.Context;
import android.net.Uri;

import br.com.bravator.mobile.utils.Preferencias$Processed;
import br.com.bravator.mobile.utils.constantes.Constantes;

import java.util.Map;

import net.gotev.uploadservice.UploadNotificationConfig;
import net.gotev.uploadservice.UploadStatusDelegate;
import net.gotev.uploadservice.ftp.FTPUploadRequest;

/**
 * Envia arquivos ao servidor FTP de logs (Constantes.URLFTP, usuário Constantes.ftpdados) pelo
 * uploadservice. Com o debug ligado (debugMEC) o servidor é a máquina de debug_ip, na porta
 * PORTA_DEBUG.
 */
public class FTPClientAdapter {

    public static final int PORTA = 21;
    public static final int PORTA_DEBUG = 2121;

    /**
     * files: caminho local do arquivo -> pasta de destino no servidor (relativa à pasta do usuário
     * FTP). O delegate recebe os nomes dos arquivos enviados.
     */
    public static void uploadFile(Context context, Map<String, String> files, UploadNotificationConfig notificationConfig, UploadStatusDelegate delegate) {
        Boolean debug = Preferencias$Processed.getInstance().getDebugEnable();
        String servidor = debug ? Uri.parse(Preferencias$Processed.getInstance().getDebugIp()).getHost() : Constantes.URLFTP;

        FTPUploadRequest request = new FTPUploadRequest(context, servidor, debug ? PORTA_DEBUG : PORTA)
                .setUsernameAndPassword(Constantes.ftpdados.user, Constantes.ftpdados.pass)
                .setNotificationConfig(notificationConfig)
                .setDelegate(delegate);
        for (Map.Entry<String, String> arquivo : files.entrySet()) {
            request.addFileToUpload(arquivo.getKey(), arquivo.getValue());
        }
        request.startUpload();
    }
}
