package br.com.bravator.mobile.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import br.com.bravator.mobile.utils.constantes.Constantes;

import java.io.File;
import java.util.Locale;

/**
 * Caminhos e operações de arquivos do app: banco, logs, arquivos de envio e downloads.
 */
public final class UtilsFiles {

    private static final String[] UNIDADES = {"B", "KB", "MB", "GB"};

    /**
     * Pasta do banco (a pasta de arquivos do app); com returnFileName, o caminho inclui o nome do
     * arquivo do banco.
     */
    public static String getCaminhoDB(Context context, Boolean returnFileName) {
        String caminho = context.getFilesDir().getAbsolutePath();
        return returnFileName ? caminho + File.separator + Constantes.arquivos.DB_REALM_FINAL : caminho;
    }

    public static File getLogDir(Context context) {
        return getDir(context, "logs");
    }

    /**
     * Subpasta da pasta de arquivos do app, criada quando falta.
     */
    public static File getDir(Context context, String nome) {
        File dir = new File(context.getFilesDir(), nome);
        if (!dir.isDirectory() && dir.mkdirs()) {
            L.i("Diretorio criado: " + dir.getPath());
        }
        return dir;
    }

    /**
     * Pasta pública de downloads (a raiz "Download/" de res/xml/download_paths), terminada com o
     * separador para que um nome possa ser concatenado direto (como faz UtilsZip).
     */
    public static String getCaminhoDownload() {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        if (!dir.isDirectory() && dir.mkdirs()) {
            L.i("Diretorio criado: " + dir.getPath());
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Devolve nome quando ele está livre em dir; senão o primeiro "base (n).ext" livre.
     * Ex.: "a.txt" existindo dá "a (1).txt"; um nome sem extensão (ou ".oculto") recebe o número
     * no fim.
     */
    public static String getNovoNomeArquivo(String dir, String nome) {
        int ponto = nome.lastIndexOf('.');
        if (ponto <= nome.lastIndexOf('/') + 1) {
            ponto = nome.length();
        }
        String base = nome.substring(0, ponto);
        String extensao = nome.substring(ponto);

        String novoNome = nome;
        for (int i = 1; new File(dir, novoNome).exists(); i++) {
            novoNome = base + " (" + i + ")" + extensao;
        }
        return novoNome;
    }

    /**
     * Apaga o arquivo e avisa o media scanner, para que ele suma também das outras apps.
     */
    public static Boolean deleteFile(File file, Context context) {
        Boolean deletado = file.delete();
        if (deletado) {
            L.i("Arquivo deletado: " + file.getName());
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        }
        return deletado;
    }

    /**
     * Ex.: 512 dá "512 B", 1536 dá "1.5 KB" (separador decimal do idioma do aparelho).
     */
    public static String sizeToString(Long tamanho) {
        double valor = tamanho;
        int unidade = 0;
        while (valor >= 1024 && unidade < UNIDADES.length - 1) {
            valor /= 1024;
            unidade++;
        }
        if (unidade == 0) {
            return tamanho + " " + UNIDADES[0];
        }
        return String.format(Locale.getDefault(), "%.1f %s", valor, UNIDADES[unidade]);
    }
}
