/*
 * Refreshes the push token in the background. atualizar starts the service and, when given an
 * activity, shows a progress toast. onHandleIntent injects the Realm and loads the stored user. It
 * then fetches a token for the configured sender ID, saves it on the user inside a Realm
 * transaction, re-authenticates when a login exists, and closes the Realm.
 */
package br.com.bravator.mobile.gcm;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import br.com.bravator.mobile.BaseApp;
import br.com.bravator.mobile.R;
import br.com.bravator.mobile.authentication.AuthenticateUser;
import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.di.Injector;
import br.com.bravator.mobile.models.entity.Usuario;
import br.com.bravator.mobile.utils.L;
import br.com.bravator.mobile.utils.UtilsAlertas;

import com.google.android.gms.iid.InstanceID;

import io.realm.Realm;

import java.io.IOException;

import javax.inject.Inject;

import net.steamcrafted.loadtoast.LoadToast;

public class RegistrationIntentService extends IntentService {
    public static final String LOG = "LOG";

    private Usuario usuario;

    @Inject
    Realm mRealm;

    public static void atualizar(@Nullable final Activity activity){
        Application app = BaseApp.getInstance();
        Intent intent = new Intent(app, RegistrationIntentService.class);
        app.startService(intent);

        if (activity != null) {
            final LoadToast lt = UtilsAlertas.getToastProgress(activity, "Atualizando token");

            // The toast's success is timed at one second on the main looper and is not tied to the
            // service's outcome, so it shows even if the token fetch fails.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    lt.success();
                }
            }, 1000L);
        }
    }

    public RegistrationIntentService() {
        super(LOG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Injector.getInstance().getInject().inject(this);

        usuario = new UserControl().getUsuario();
        // Locks on the interned "LOG" constant, so this work is serialized with any other code
        // that synchronizes on the same literal.
        synchronized (LOG) {
            InstanceID instanceID = InstanceID.getInstance(this);
            String token = null;
            try {
                token = instanceID.getToken(getString(R.string.senderID),
                        "GCM", null);

                L.i("TOKEN: "+ token);
                mRealm.beginTransaction();
                usuario.setToken(token);
                mRealm.commitTransaction();
            } catch (IOException e) {
                e.printStackTrace();
            }

            sendRegistrationID();

            if (!mRealm.isClosed()) mRealm.close();
        }
    }

    private void sendRegistrationID() {
        // getLogin() must be non-null; an empty login skips authentication.
        if (! usuario.getLogin().isEmpty()) {
            new AuthenticateUser().execute(true);
        }
    }

}
