/*
 * Checks the extra round that starts at Main31Activity: the path of right answers to
 * ErgebnissActivityExtra and its total, a wrong answer ending the round early, restarting a
 * question with back, and the way back to the start screen.
 */
package de.beldaria.corerix.iqtestprofi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;

public class ExtrarundeTest extends AppTestBasis {

    @Test
    public void alleRichtigFuehrenZumErgebnisExtra() throws Exception {
        // Each row holds the right answer on the current screen and the screen it must open; eight
        // answers give eight points.
        Object[][] fragen = {
                {"A", Main32Activity.class}, {"B", Main33Activity.class}, {"A", Main34Activity.class},
                {"D", Main35Activity.class}, {"C", Main37Activity.class}, {"A", Main42Activity.class},
                {"A", Main43Activity.class}, {"A", ErgebnissActivityExtra.class}};
        Activity ergebnis = beantworteAlle(starte(Main31Activity.class), fragen);

        assertEquals(fragen.length, punkte());
        assertTrue(zeigt(ergebnis, "Richtige Antworten insgesamt: 8"));
    }

    @Test
    public void falscheAntwortBeendetDieRunde() throws Exception {
        Activity frage = beantworte(starte(Main31Activity.class), "A", Main32Activity.class);

        // The wrong answer on Main32Activity ends the round with only the first point.
        beantworte(frage, "C", ErgebnissActivityExtra.class);
        assertEquals(1, punkte());
    }

    @Test
    public void zurueckStartetDieFrageNeuUndHaeltDenAltenCountdownAn() throws Exception {
        Main42Activity frage = (Main42Activity) starte(Main42Activity.class);
        // With 89 ticks done, the old countdown would open the next screen on its next tick; the
        // null check after destroying it shows that it stopped.
        frage.progress = 89;

        frage.onBackPressed();
        // getNextStartedActivity takes the restart intent off the queue, so any later start would
        // be a new one.
        assertEquals(Main42Activity.class.getName(),
                shadowOf(frage).getNextStartedActivity().getComponent().getClassName());
        assertTrue(frage.isFinishing());
        zerstoere(frage);
        Thread.sleep(2500);
        assertNull(shadowOf(frage).getNextStartedActivity());
    }

    @Test
    public void ergebnisExtraFuehrtUeberMain36ZumStart() throws Exception {
        Activity main36 = beantworte(starte(ErgebnissActivityExtra.class), "Weiter", Main36Activity.class);

        beantworte(main36, "Neuer Test", MainActivity.class);
    }
}
