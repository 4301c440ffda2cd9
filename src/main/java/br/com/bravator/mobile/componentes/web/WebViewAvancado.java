package br.com.bravator.mobile.componentes.web;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import br.com.bravator.mobile.seguranca.SegurancaUsuario;
import br.com.bravator.mobile.utils.L;
import br.com.bravator.mobile.utils.UtilsDownloads;
import br.com.bravator.mobile.utils.UtilsFiles;
import br.com.bravator.mobile.utils.UtilsZip;
import br.com.bravator.mobile.utils.constantes.Constantes;
import br.com.bravator.mobile.utils.constantes.ConstantesDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * WebView das páginas do servidor. Os clientes (links, erro, progresso) são postos por
 * WebViewConfigTool; aqui ficam o recarregar, a escolha de arquivos para envio e o download dos
 * arquivos linkados.
 */
public class WebViewAvancado extends WebView {

    /**
     * Código da escolha de arquivos; BaseActivity não mexe no menu quando o resultado tem este
     * código.
     */
    public static final int REQUEST_ARQUIVOS = 51426;
    private static final Pattern PROTOCOLO = Pattern.compile(Pattern.quote(Constantes.NETWORKCONTEXTOPROTOCOLO) + "(\\d+)");
    private static int proximoIdNotificacao = 1000;

    Listener listener;
    ProgressListener progressListener;
    private ValueCallback<Uri[]> arquivosCallback;

    public WebViewAvancado(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDownloadListener(new Baixar());
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Recarrega a página atual; sobre a página de erro (ou sem página) a página do listener é
     * acessada de novo, com os dados de login.
     */
    public void tryReload() {
        if (getUrl() == null || Constantes.URL404.equals(getUrl())) {
            listener.acessar(this);
        } else {
            reload();
        }
    }

    /**
     * Abre o seletor de arquivos de um campo de envio da página; a escolha volta por
     * onActivityResult.
     */
    void escolherArquivos(ValueCallback<Uri[]> callback, Intent seletor) {
        if (arquivosCallback != null) {
            arquivosCallback.onReceiveValue(null);
        }
        arquivosCallback = callback;
        ((Activity) getContext()).startActivityForResult(seletor, REQUEST_ARQUIVOS);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ARQUIVOS && arquivosCallback != null) {
            arquivosCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            arquivosCallback = null;
        }
    }

    public void onDestroy() {
        stopLoading();
        destroy();
    }

    /**
     * Protocolo da página aberta (/protocolo/{id}); "0" nas páginas que não são de um protocolo.
     */
    private String getIdProtocolo() {
        Matcher matcher = PROTOCOLO.matcher(getUrl() == null ? "" : getUrl());
        return matcher.find() ? matcher.group(1) : "0";
    }

    public interface Listener {
        void shouldOverrideUrlLoading(WebView view, String url);

        /**
         * Links que não começam com esta URL vão para onExternalURL.
         */
        String getBaseUrl();

        void onExternalURL(String url);

        void acessar(WebViewAvancado webViewAvancado);
    }

    public interface ProgressListener {
        void startProgress();

        void finishProgress();

        void onProgressChanged(int progress);
    }

    /**
     * Um link de arquivo é baixado em segundo plano com o cabeçalho de login do usuário.
     */
    private class Baixar implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Bundle dados = new Bundle();
            dados.putString(ConstantesDownload.LINK, url);
            dados.putString(ConstantesDownload.NOME, URLUtil.guessFileName(url, contentDisposition, mimetype));
            dados.putString(ConstantesDownload.IDProtocolo, getIdProtocolo());
            new TarefaDownload(getContext().getApplicationContext(), new SegurancaUsuario().getDadosLoginMap(), proximoIdNotificacao++)
                    .execute(dados);
        }
    }

    /**
     * Salva o arquivo na pasta de downloads com um nome livre; um zip é extraído (cada entrada é
     * registrada por UtilsZip), os outros arquivos são registrados aqui. A notificação de progresso
     * usa o id do download.
     */
    private static class TarefaDownload extends AsyncTask<Bundle, Void, Void> {
        private final Context context;
        private final Map<String, String> cabecalhos;
        private final Integer id;

        TarefaDownload(Context context, Map<String, String> cabecalhos, Integer id) {
            this.context = context;
            this.cabecalhos = cabecalhos;
            this.id = id;
        }

        @Override
        protected Void doInBackground(Bundle... dados) {
            String link = dados[0].getString(ConstantesDownload.LINK);
            String nome = dados[0].getString(ConstantesDownload.NOME);
            String idProtocolo = dados[0].getString(ConstantesDownload.IDProtocolo);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(id, new NotificationCompat.Builder(context)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle("Baixando arquivo")
                    .setContentText(nome)
                    .setProgress(0, 0, true)
                    .setOngoing(true)
                    .build());

            String pasta = UtilsFiles.getCaminhoDownload();
            File arquivo = new File(pasta, UtilsFiles.getNovoNomeArquivo(pasta, nome));
            try {
                HttpURLConnection conexao = (HttpURLConnection) new URL(link).openConnection();
                for (Map.Entry<String, String> cabecalho : cabecalhos.entrySet()) {
                    conexao.setRequestProperty(cabecalho.getKey(), cabecalho.getValue());
                }
                InputStream entrada = conexao.getInputStream();
                OutputStream saida = new FileOutputStream(arquivo);
                try {
                    UtilsZip.copyStream(entrada, saida, new byte[8192], 8192);
                } finally {
                    saida.close();
                    entrada.close();
                }
                L.i("Arquivo baixado: " + arquivo.getName());

                if (arquivo.getName().toLowerCase(Locale.ROOT).endsWith(".zip")) {
                    new UtilsZip(arquivo.getAbsolutePath(), pasta, context, id, notificationManager, idProtocolo).unzip();
                } else {
                    notificationManager.cancel(id);
                    UtilsDownloads.getInstance(id).notificarEAdicionarDownload(context, id, arquivo, notificationManager, idProtocolo);
                    UtilsDownloads.getInstance(id).reset();
                }
            } catch (Exception e) {
                L.e("Erro ao baixar " + link, e);
                notificationManager.cancel(id);
                UtilsDownloads.getInstance(id).reset();
            }
            return null;
        }
    }
}
