/*
 * Checks the main test from InstructionActivity through all thirty answers to WerbungActivity. It
 * also checks the countdown on a second run, an answer in the last second, a wrong answer or
 * timeout scoring nothing, and the input checks on the number questions.
 */
package de.beldaria.corerix.iqtestprofi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HaupttestTest extends AppTestBasis {

    @Test
    public void alleFragenRichtigFuehrenZurWerbung() throws Exception {
        // Each row pairs a right answer with the screen it must open; numeric answers such as 33
        // 58 8 are typed into the input fields before OK is tapped.
        Object[][] fragen = {
                {"B", Main2Activity.class}, {"C", Main3Activity.class}, {"C", Main4Activity.class},
                {"B", Main5Activity.class}, {"C", Main6Activity.class}, {"D", Main40Activity.class},
                {"D", Main7Activity.class}, {"C", Main8Activity.class}, {"D", Main9Activity.class},
                {"C", Main10Activity.class}, {"C", Main11Activity.class}, {"A", Main12Activity.class},
                {"A", Main13Activity.class}, {"D", Main14Activity.class}, {"C", Main15Activity.class},
                {"A", Main16Activity.class}, {"D", Main17Activity.class}, {"D", Main18Activity.class},
                {"C", Main19Activity.class}, {"B", Main20Activity.class}, {"D", Main22Activity.class},
                {"D", Main23Activity.class}, {"B", Main24Activity.class}, {"D", Main25Activity.class},
                {"A", Main26Activity.class}, {"33 58 8", Main27Activity.class}, {"A", Main28Activity.class},
                {"36", Main29Activity.class}, {"22", Main30Activity.class}, {"3", WerbungActivity.class}};
        Activity frage = beantworte(starte(InstructionActivity.class), "Test starten", Main1Activity.class);

        beantworteAlle(frage, fragen);
        // Thirty right answers must give thirty points, one each.
        assertEquals(fragen.length, punkte());
    }

    @Test
    public void zweiterTestHatWiederEinenCountdown() throws Exception {
        // Two runs in a row: starte fails unless each new question shows its first tick, noch 89
        // Sekunden.
        for (int durchlauf = 0; durchlauf < 2; durchlauf++) {
            Activity frage = beantworte(starte(InstructionActivity.class), "Test starten", Main1Activity.class);
            beantworte(frage, "B", Main2Activity.class);
        }
    }

    @Test
    public void antwortInDerLetztenSekundeOeffnetDieNaechsteFrageNurEinmal() throws Exception {
        Main1Activity frage = (Main1Activity) starte(Main1Activity.class);
        // The tap sets the stop flag, and its started activity is taken off the queue; pushing
        // progress to 90 afterwards must not open Main2Activity a second time.
        tippe(frage, "B");
        frage.progress = 90;

        Thread.sleep(1100);
        assertNull(shadowOf(frage).getNextStartedActivity());
    }

    @Test
    public void falscheAntwortZaehltNichts() throws Exception {
        beantworte(starte(Main2Activity.class), "D", Main3Activity.class);
        assertEquals(0, punkte());
    }

    @Test
    public void abgelaufeneZeitGehtOhnePunktWeiter() throws Exception {
        Main1Activity frage = (Main1Activity) starte(Main1Activity.class);
        // Jumps the countdown to its end, so the thread's timeout branch opens Main2Activity
        // within about a second.
        frage.progress = 90;

        Intent naechste = null;
        // Polls up to 50 times, 100 ms apart, for the started activity.
        for (int i = 0; i < 50 && naechste == null; i++) {
            Thread.sleep(100);
            naechste = shadowOf(frage).getNextStartedActivity();
        }
        assertEquals(Main2Activity.class.getName(), naechste.getComponent().getClassName());
        assertEquals(0, punkte());
    }

    @Test
    public void zahlenfrageOhneZahlBleibt() throws Exception {
        Activity frage = starte(Main28Activity.class);

        // With the field empty, OK starts nothing and a toast asks for a number.
        assertNull(tippe(frage, "OK"));
        assertEquals("Bitte Zahl eingeben !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dreiZahlenZaehlenNurGanzRichtig() throws Exception {
        Activity frage = starte(Main26Activity.class);
        // The third number is one off from the scored answer 33 58 8, so no point is counted.
        gibEin(frage, "33", "58", "9");

        beantworte(frage, "OK", Main27Activity.class);
        assertEquals(0, punkte());
    }
}
