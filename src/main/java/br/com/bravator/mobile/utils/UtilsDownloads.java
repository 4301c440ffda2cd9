package br.com.bravator.mobile.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import br.com.bravator.mobile.utils.component.observercomponent.EventTypeObserved;
import br.com.bravator.mobile.utils.component.observercomponent.EventTypeObservedData;
import br.com.bravator.mobile.utils.component.observercomponent.ObserverType;
import br.com.bravator.mobile.utils.domain.DownloadData;
import br.com.bravator.mobile.views.downloads.DownloadView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Conclusão de um download: uma notificação que resume os arquivos do download em andamento
 * (um arquivo, ou cada entrada de um zip) e o registro de cada arquivo.
 * <p>
 * A instância pertence ao download que a criou (seu id de notificação) até reset(); o próximo
 * getInstance cria a do download seguinte.
 */
public final class UtilsDownloads {

    /**
     * A notificação de conclusão usa esta tag com o id do download, então o cancel(id) da
     * notificação de progresso (sem tag) não a remove.
     */
    private static final String TAG_CONCLUIDO = "download.concluido";

    private static UtilsDownloads instance;

    private final Integer id;
    private final List<String> arquivos = new ArrayList<>();

    private UtilsDownloads(Integer id) {
        this.id = id;
    }

    public static synchronized UtilsDownloads getInstance(Integer id) {
        if (instance == null) {
            instance = new UtilsDownloads(id);
        }
        return instance;
    }

    /**
     * Encerra o download atual.
     */
    public void reset() {
        synchronized (UtilsDownloads.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    /**
     * Atualiza a notificação do download com o arquivo e publica DOWNLOAD_CONCLUIDO: com os dados
     * do arquivo para quem o registra (DownloadControl) e sem dados para as telas (DownloadView).
     * Os avisos vão para a thread principal, já que o download roda em segundo plano.
     */
    public synchronized void notificarEAdicionarDownload(Context context, Integer id, File file, NotificationManager notificationManager, String idProtocolo) {
        arquivos.add(file.getName());

        NotificationCompat.InboxStyle lista = new NotificationCompat.InboxStyle();
        for (String arquivo : arquivos) {
            lista.addLine(arquivo);
        }
        Intent abrir = new Intent(context, DownloadView.class);
        abrir.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setAutoCancel(true)
                .setContentTitle("Download concluído")
                .setContentText(arquivos.size() == 1 ? file.getName() : arquivos.size() + " arquivos")
                .setStyle(lista)
                .setContentIntent(PendingIntent.getActivity(context, this.id, abrir,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        notificationManager.notify(TAG_CONCLUIDO, this.id, builder.build());

        final DownloadData data = new DownloadData();
        data.setName(file.getName());
        data.setTamanho(file.length());
        data.setIdProtocolo(idProtocolo);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventTypeObservedData.getInstance().notifyObserver(DownloadControl.class, ObserverType.DOWNLOAD_CONCLUIDO, data);
                EventTypeObserved.getInstance().notifyObserver(DownloadView.class, ObserverType.DOWNLOAD_CONCLUIDO);
            }
        });
    }

    /**
     * ACTION_VIEW do arquivo com o tipo MIME da sua extensão ("*&#47;*" quando desconhecida),
     * através do FileProvider do app.
     */
    public static Intent getOpenFileIntent(File file, Activity activity) {
        String nome = file.getName();
        String extensao = nome.substring(nome.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String tipo = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensao);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file),
                tipo == null ? "*/*" : tipo);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
