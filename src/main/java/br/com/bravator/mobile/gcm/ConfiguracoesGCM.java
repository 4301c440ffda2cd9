/*
 * Applies a configuration push. The constructor injects dependencies and then checks the message
 * bundle for four independent keys, running each matching action in a fixed order: debug flag,
 * token refresh, user invalidation and log upload.
 */
package br.com.bravator.mobile.gcm;

import android.os.Bundle;

import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.di.Injector;
import br.com.bravator.mobile.logs.FilesUploadControl;
import br.com.bravator.mobile.utils.Preferencias$Processed;

import javax.inject.Inject;

public class ConfiguracoesGCM {
    @Inject
    public UserControl userControl;

    private Bundle mData;

    public ConfiguracoesGCM(Bundle data) {
        mData = data;

        // Injection must come before tratarData, which uses userControl.
        Injector.getInstance().getInject().inject(this);

        this.tratarData();
    }

    private void tratarData() {
        if (mData.containsKey(ConstantesGCM.isDebug)){
            // The value is turned into text and parsed with Boolean.valueOf, so anything except a
            // case-insensitive "true" disables debug.
            String data = String.valueOf(mData.get(ConstantesGCM.isDebug));
            Preferencias$Processed.getInstance().setDebugEnable(Boolean.valueOf(data));
        }

        if (mData.containsKey(ConstantesGCM.isTokenRefresh)){
            // A null activity starts the refresh without showing a progress toast.
            RegistrationIntentService.atualizar(null);
        }

        if (mData.containsKey(ConstantesGCM.invalidarUsuario)){
            userControl.invalidar();
        }

        if (mData.containsKey(ConstantesGCM.sendLogs)){
            FilesUploadControl.start();
        }
    }
}
