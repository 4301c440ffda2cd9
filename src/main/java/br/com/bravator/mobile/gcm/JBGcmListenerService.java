/*
 * Receives push messages and routes them on one bundle key. Messages with isConfiguration go to
 * ConfiguracoesGCM and are followed by a log-cache delete; all others become alerts through
 * JBNetworkAlertas.
 */
package br.com.bravator.mobile.gcm;

import android.os.Bundle;

import br.com.bravator.mobile.logs.FilesUploadControl;

import com.google.android.gms.gcm.GcmListenerService;

public class JBGcmListenerService extends GcmListenerService {
    @Override
    public void onMessageReceived(String from, Bundle data) {
        super.onMessageReceived(from, data);
        if (data.containsKey(ConstantesGCM.isConfiguration)){
            // The object is created only for the side effects of its constructor.
            new ConfiguracoesGCM(data);
            FilesUploadControl.deleteCache(this);
        } else {
            new JBNetworkAlertas(data);
        }
    }
}
