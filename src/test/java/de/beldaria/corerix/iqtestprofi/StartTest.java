/*
 * Checks the start screen opened from the launcher: it resets the stored count and leads to
 * InstructionActivity, and its options menu opens the privacy and legal pages.
 */
package de.beldaria.corerix.iqtestprofi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;

public class StartTest extends AppTestBasis {

    @Test
    public void startetVomLauncherUndLoeschtDenAltenStand() throws Exception {
        // Stores one point first, so reading 0 afterwards shows that MainActivity reset the count.
        new PreferenceClass(context).setCount();
        // The launcher intent names the activity that the manifest marks as the app's entry.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

        MainActivity start = (MainActivity) starte(launcher);

        assertNotNull(start.getSupportActionBar());
        System.out.println("Vom Launcher gestartet: " + start.getLocalClassName() + " (" + start.getTitle() + ")");
        assertTrue(start.findViewById(R.id.sharedimage).isShown());
        assertEquals(0, start.readRichtig());
        assertEquals(InstructionActivity.class.getName(),
                tippe(start, "IQ Test starten").getComponent().getClassName());
        // The start screen finishes once the test begins.
        assertTrue(start.isFinishing());
    }

    @Test
    public void menuOeffnetDatenschutzUndImpressum() throws Exception {
        MainActivity start = (MainActivity) starte(MainActivity.class);
        RoboMenu menu = new RoboMenu(context);
        // onCreateOptionsMenu fills a RoboMenu, and the items are looked up in it by id.
        start.onCreateOptionsMenu(menu);

        // Each row holds the item id, the expected title, the page it opens and a text that page
        // must show.
        Object[][] punkte = {
                {R.id.datenschutzid, "Datenschutz", DatenschutzActivity.class, "Google Mobile Ads"},
                {R.id.impressumid, "Impressum", ImpressumActivity.class, "Eine App von Beldaria"}};
        for (Object[] punkt : punkte) {
            MenuItem item = menu.findItem((Integer) punkt[0]);
            assertEquals(punkt[1], item.getTitle().toString());
            // A return of true means MainActivity handled the item itself.
            assertTrue(start.onOptionsItemSelected(item));
            Intent intent = shadowOf(start).getNextStartedActivity();
            assertEquals(((Class<?>) punkt[2]).getName(), intent.getComponent().getClassName());
            Activity seite = starte(intent);
            assertTrue(zeigt(seite, (String) punkt[3]));
        }
        // Opening the menu pages leaves the start screen running underneath.
        assertFalse(start.isFinishing());
    }
}
