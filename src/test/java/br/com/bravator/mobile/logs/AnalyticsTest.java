/*
 * Checks that screen, event and exception calls on Analytics each become one hit on the app
 * tracker, carrying the e-mail from preferences, and that sendMintEvent records an Info event with
 * Mint.
 */
package br.com.bravator.mobile.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.bravator.mobile.R;
import br.com.bravator.mobile.utils.AnalyticsTrackers;
import br.com.bravator.mobile.utils.Preferencias$Processed;

import com.google.android.gms.analytics.Tracker;
import com.splunk.mint.Mint;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void telaEventoExcecaoChegamAoTracker() {
        // The e-mail saved here appears in the screen name and as the event action.
        Preferencias$Processed.getInstance().setEmail("ana@example.com");
        Analytics.trackScreenView("Main");
        Analytics.trackEvent("menu", "Downloads");
        Analytics.trackException("falhou", true);
        Analytics.sendMintEvent("enviado");

        Tracker tracker = AnalyticsTrackers.getInstance().get(R.xml.app_tracker);
        List<Map<String, String>> hits = tracker.getSentHits();
        // sendMintEvent adds no tracker hit, so the three tracker calls give three hits, in call
        // order.
        assertEquals(3, hits.size());
        assertEquals("UA-00000000-0", hits.get(0).get("&tid"));
        assertEquals("screenview", hits.get(0).get("&t"));
        // The screen hit's &cd is the e-mail and the screen name joined by a colon.
        assertEquals("ana@example.com:Main", hits.get(0).get("&cd"));
        assertEquals("ana@example.com", hits.get(1).get("&ea"));
        assertEquals("Downloads", hits.get(1).get("&el"));
        assertEquals("falhou", hits.get(2).get("&exd"));
        // The fatal flag, true, is sent as "1".
        assertEquals("1", hits.get(2).get("&exf"));
        assertTrue(Mint.getSentEvents().contains("Info: enviado"));
    }
}
