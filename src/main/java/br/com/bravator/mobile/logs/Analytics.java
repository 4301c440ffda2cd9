/*
 * Sends screen, event and exception hits to the Google Analytics tracker and events to Splunk
 * Mint. Each tracker call is skipped unless AnalyticsTrackers reports it is initialized, so calls
 * made before initialize only write the local log line. initialize must run first: it sets up both
 * back ends, attaches the preferences text to Mint, and once per app version triggers a database
 * size report and a possible log upload.
 */
package br.com.bravator.mobile.logs;

import android.content.Context;
import android.util.Base64;

import br.com.bravator.mobile.R;
import br.com.bravator.mobile.db.KeyValueControl;
import br.com.bravator.mobile.utils.AnalyticsTrackers;
import br.com.bravator.mobile.utils.L;
import br.com.bravator.mobile.utils.Preferencias$Processed;
import br.com.bravator.mobile.utils.constantes.Constantes;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.splunk.mint.Mint;

import java.util.Map;

public class Analytics {

    /**
     * Synchronized on the class, so concurrent callers fetch the tracker one at a time; the
     * tracker is the one configured by the R.xml.app_tracker resource.
     */
    private synchronized static Tracker getGoogleAnalyticsTracker() {
        AnalyticsTrackers analyticsTrackers = AnalyticsTrackers.getInstance();
        return analyticsTrackers.get(R.xml.app_tracker);
    }

    /***
     * Tracks a screen view.
     *
     * @param screenName
     */
    public static void trackScreenView(String screenName) {
        L.i("Alterado para tela " + screenName);
        if (AnalyticsTrackers.isInitialized()) {
            // The screen name is the user's email, a colon and the screen, e.g. "user@host:Home",
            // so every screen hit carries the user.
            Tracker t = getGoogleAnalyticsTracker();

            // Set screen name.
            t.setScreenName(Preferencias$Processed.getInstance().getEmail().concat(":").concat(screenName));

            // Send a screen view.
            Map<String, String> log= new HitBuilders.ScreenViewBuilder().build();
            t.send(log);
        }
    }

    public static void trackEvent(String category, String label) {
        L.i("Execução de evento " + label);
        if (AnalyticsTrackers.isInitialized()) {
            Tracker t = getGoogleAnalyticsTracker();
            // The action field holds the user's email rather than an action name, so events group
            // as category, then user, then label.
            Map<String, String> log = new HitBuilders.EventBuilder().setCategory(category).setAction(Preferencias$Processed.getInstance().getEmail()).setLabel(label).build();
            t.send(log);
        }
    }

    public static void trackException(String log, Boolean fatal) {
        // fatal must be non-null, since toString is called on it before anything else runs.
        L.e("Exception log: " + log + "    ::: is fatal: " + fatal.toString());
        if (AnalyticsTrackers.isInitialized()) {
            Tracker t = getGoogleAnalyticsTracker();
            Map<String, String> logM = new HitBuilders.ExceptionBuilder().setDescription(log).setFatal(fatal).build();
            t.send(logM);
        }
    }

    public static void sendMintEvent(String msg) {
        Mint.logEvent(msg);
        // Flushing right after logging pushes the event out now instead of leaving it queued.
        Mint.flush();
    }

    public static void initialize(Context context, String appVersion) {
        AnalyticsTrackers.initialize(context);
        Mint.initAndStartSession(context, "MINT_API_KEY");
        Mint.enableDebug();
        String preferencias = Preferencias$Processed.getInstance().toString();
        Mint.addExtraData("Preferencias", preferencias);
        // The same preferences text is attached to Mint reports as extra data and written to the
        // local log Base64-encoded.
        L.i("Preferencias: " + Base64.encodeToString(preferencias.getBytes(), Base64.DEFAULT));
        //quando a versão do app atualizar envia os dados do dispositivo
        if (!appVersion.equals(KeyValueControl.getValue(Constantes.configuracaoDB.JA_REPORTOU_TAM_BANCO))) {
            (new DataCollector()).getDbSize();
            FilesUploadControl.isNecessaryUpload(context);
            // Storing appVersion after the work means the block runs again only when the version
            // differs from the stored one, e.g. stored "1.2" and now "1.3" runs once, then "1.3"
            // is stored.
            KeyValueControl.setValue(Constantes.configuracaoDB.JA_REPORTOU_TAM_BANCO, appVersion);
        }
    }
}
