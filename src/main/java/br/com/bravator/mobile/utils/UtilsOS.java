/*
 * Collects device, system, display and network facts as text. The Device enum pairs each printed
 * label with the way its value is looked up. getInfoFormatted writes the chosen items one per
 * line. The two network methods share getRedeAtiva, so a missing ConnectivityManager and having no
 * active network look the same to them.
 */
package br.com.bravator.mobile.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Informações do aparelho, do sistema e da rede, em texto para o arquivo de descrição do aparelho.
 */
public final class UtilsOS {

    /**
     * Itens que getInfoFormatted escreve, um por linha.
     */
    public enum Device {
        FABRICANTE("Fabricante"),
        MARCA("Marca"),
        MODELO("Modelo"),
        PRODUTO("Produto"),
        VERSAO_ANDROID("Versão do Android"),
        SDK("SDK"),
        RESOLUCAO("Resolução"),
        DENSIDADE("Densidade");

        /**
         * The label written before the colon in each line of getInfoFormatted.
         */
        private final String nome;

        Device(String nome) {
            this.nome = nome;
        }

        /**
         * Display metrics are read on every call, even for items that only use Build fields.
         */
        private String getValor(Context context) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            switch (this) {
                case FABRICANTE:
                    return Build.MANUFACTURER;
                case MARCA:
                    return Build.BRAND;
                case MODELO:
                    return Build.MODEL;
                case PRODUTO:
                    return Build.PRODUCT;
                case VERSAO_ANDROID:
                    return Build.VERSION.RELEASE;
                case SDK:
                    return String.valueOf(Build.VERSION.SDK_INT);
                case RESOLUCAO:
                    // Width then height in pixels, for example "1080x1920".
                    return dm.widthPixels + "x" + dm.heightPixels;
                // The default branch serves DENSIDADE, so a new constant added without its own
                // case would silently print the density.
                default:
                    return dm.densityDpi + " dpi";
            }
        }
    }

    /**
     * Ex.: "Google Pixel, Android 14 (SDK 34)".
     */
    public static String GetMiniBio() {
        // Manufacturer and model are joined by a single space, so a model name that already
        // contains the manufacturer shows it twice.
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (SDK " + Build.VERSION.SDK_INT + ")";
    }

    public static String checkNetworkStatus(Context context) {
        NetworkInfo rede = getRedeAtiva(context);
        // A null result from getRedeAtiva and a network that exists but is not connected both give
        // "Desconectado".
        return rede != null && rede.isConnected() ? "Conectado" : "Desconectado";
    }

    /**
     * Tipo da rede ativa (ex.: "WIFI", "MOBILE (LTE)", outras pelo número: "TIPO 9"), ou "Nenhuma".
     */
    public static String getDataType(Context context) {
        NetworkInfo rede = getRedeAtiva(context);
        if (rede == null) {
            return "Nenhuma";
        }
        String tipo = rede.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI"
                : rede.getType() == ConnectivityManager.TYPE_MOBILE ? "MOBILE" : "TIPO " + rede.getType();
        String subtipo = rede.getSubtypeName();
        // A null or empty subtype, which is common for Wi-Fi, leaves just the type. A mobile
        // network with subtype "LTE" gives "MOBILE (LTE)".
        return subtipo == null || subtipo.isEmpty() ? tipo : tipo + " (" + subtipo + ")";
    }

    public static boolean isTablet(Context context) {
        // The mask keeps only the size bits of screenLayout. Because the size constants rise from
        // SMALL to XLARGE, both LARGE and XLARGE screens count as tablets.
        int tamanho = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return tamanho >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * ANDROID_ID do aparelho, ou "" quando o sistema não informa.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null becomes "" so callers can concatenate or compare the result without a null check.
        return id == null ? "" : id;
    }

    /**
     * Diagonal da tela em polegadas, com uma casa (ex.: "5.2").
     */
    public static String getDeviceInch(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels divided by physical dpi per axis gives inches. For example, 1080 px at 420 xdpi
        // is about 2.57 and 1920 px at 420 ydpi is about 4.57; the root of their squares, 5.245,
        // prints as "5.2". Locale.US keeps the dot as the decimal separator.
        double largura = dm.widthPixels / dm.xdpi;
        double altura = dm.heightPixels / dm.ydpi;
        return String.format(Locale.US, "%.1f", Math.sqrt(largura * largura + altura * altura));
    }

    /**
     * Items are written in array order, and each line, including the last, ends with "\n". An
     * empty array gives "". Passing Device.values() prints all eight items in their declared
     * order.
     */
    public static String getInfoFormatted(Context context, Device[] itens) {
        StringBuilder texto = new StringBuilder();
        for (Device item : itens) {
            texto.append(item.nome).append(": ").append(item.getValor(context)).append("\n");
        }
        return texto.toString();
    }

    private static NetworkInfo getRedeAtiva(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, and that case is treated exactly like having no active
        // network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
