/*
 * Robolectric tests click through WerbungActivity and ErgebnissActivity and check which activity
 * is started next, using the context field and the starte, zeigt and beantworte helpers from
 * AppTestBasis. RewardedAd.loadAd in this document succeeds only when the active network is
 * connected, so the tests choose between the online path and the offline dialog path by setting
 * the network state.
 */
package de.beldaria.corerix.iqtestprofi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class WerbungTest extends AppTestBasis {

    @Test
    public void onlineFuehrtDieWerbungZumErgebnis() throws Exception {
        Activity werbung = starte(WerbungActivity.class);

        werbung.findViewById(R.id.myButton).performClick();

        assertEquals(ErgebnissActivity.class.getName(),
                shadowOf(werbung).getNextStartedActivity().getComponent().getClassName());
        // The first call took the only started activity from the queue, so null here proves the
        // click started nothing else.
        assertNull(shadowOf(werbung).getNextStartedActivity());
    }

    @Test
    public void ohneNetzFragtDerDialogUndWeiterZeigtDasErgebnis() throws Exception {
        // With no active network, RewardedAd.loadAd reports a network error instead of a loaded
        // ad.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        Activity werbung = starte(WerbungActivity.class);

        werbung.findViewById(R.id.myButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No Internet ?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main looper by the dialog click before the started activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ErgebnissActivity.class.getName(),
                shadowOf(werbung).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ergebnisZeigtDiePunkteUndStartetDieExtrarunde() throws Exception {
        // Two calls here must yield the count of 2 that the assertion below expects.
        new PreferenceClass(context).setCount();
        new PreferenceClass(context).setCount();
        Activity ergebnis = starte(ErgebnissActivity.class);

        assertTrue(zeigt(ergebnis, "Richtige Antworten: 2"));
        beantworte(ergebnis, "Extrarunde", Main31Activity.class);
    }
}
