/*
 * Shared helpers: a Retrofit client aimed at the current server address, a Google Play services
 * check that warns the user and logs, and the app's notification icon resource.
 */
package br.com.bravator.mobile.utils;

import android.app.Activity;
import android.widget.Toast;

import br.com.bravator.mobile.BaseApp;
import br.com.bravator.mobile.R;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UtilsGeral {

    /**
     * Retrofit com Gson apontado para o servidor atual (a base precisa terminar em '/').
     */
    public static Retrofit getRetrofit() {
        // The address is read again on every call, and a new Retrofit is built each time, so a
        // changed server address applies to the next client.
        String endereco = BaseApp.getEnderecoServidor();
        return new Retrofit.Builder()
                .baseUrl(endereco.endsWith("/") ? endereco : endereco + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Sem o Google Play services as mensagens push nao chegam: avisa o usuario.
     */
    public static Boolean checkPlayServices(Activity activity) {
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        // Only SUCCESS counts as available; any other code, even one the user could resolve, logs
        // a warning, shows the long toast and returns false, and no resolution dialog is offered.
        if (resultCode != ConnectionResult.SUCCESS) {
            L.w("Google Play services indisponivel: " + resultCode);
            UtilsAlertas.showMessage("Google Play services indisponível, as notificações não serão recebidas", activity, Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    public static int getNotificationIcon() {
        // Returns one fixed drawable id for every caller, whatever the API level.
        return R.drawable.ic_jb_ico;
    }
}
