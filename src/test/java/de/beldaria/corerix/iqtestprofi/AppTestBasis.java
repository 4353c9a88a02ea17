package de.beldaria.corerix.iqtestprofi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives the app's screens as a user does: start from an intent, tap a labelled button, follow. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBasis {

    final Context context = RuntimeEnvironment.getApplication();

    private final List<ActivityController<? extends Activity>> gestartet = new ArrayList<>();

    // Each screen's countdown stops when its activity is destroyed: the test destroys what it started,
    // as Android does with finished screens, and waits out one tick so that no thread goes on into the next.
    @After
    public void countdownsAus() throws Exception {
        for (ActivityController<? extends Activity> controller : gestartet) {
            zerstoere(controller.get());
        }
        // 1100 ms outlasts one Thread.sleep(1000) of a countdown. A thread still asleep wakes,
        // sees threadBeenden and exits before the next test.
        Thread.sleep(1100);
    }

    /** Destroys a started activity, as Android does once it has finished. */
    void zerstoere(Activity activity) {
        for (ActivityController<? extends Activity> controller : gestartet) {
            // Only activities not yet destroyed are taken down, so a test may call this before
            // countdownsAus does.
            if (controller.get() == activity && !activity.isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** Starts the activity that the intent names; on a question screen, waits for its countdown's first tick. */
    @SuppressWarnings("unchecked")
    Activity starte(Intent intent) throws Exception {
        Class<? extends Activity> klasse =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, as a real launch does.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(klasse, intent).setup();
        gestartet.add(controller);
        Activity activity = controller.get();
        // Question screens are named Main<number>Activity; MainActivity has no digits and is not
        // waited on.
        if (klasse.getSimpleName().matches("Main\\d+Activity")) {
            // The first tick shows 89 once the thread has run and its post has reached the main
            // looper. 200 tries of 10 ms allow about 2 seconds.
            for (int i = 0; !zeigt(activity, "noch 89 Sekunden"); i++) {
                if (i == 200) {
                    fail(klasse.getSimpleName() + ": countdown shows no tick");
                }
                Thread.sleep(10);
                // Posted view updates run only when the main looper is idled.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        return activity;
    }

    Activity starte(Class<? extends Activity> klasse) throws Exception {
        return starte(new Intent(context, klasse));
    }

    /** Taps the button with this label; answers the activity that it started, or null. */
    Intent tippe(Activity activity, String beschriftung) {
        for (View view : views(activity)) {
            if (view instanceof Button && ((Button) view).getText().toString().equals(beschriftung)) {
                view.performClick();
                // Null when the click started nothing, as with a number question left empty.
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " has no button " + beschriftung);
    }

    /** Types the numbers into the screen's input fields, in order. */
    void gibEin(Activity activity, String... zahlen) {
        int i = 0;
        for (View view : views(activity)) {
            if (view instanceof EditText) {
                ((EditText) view).setText(zahlen[i++]);
            }
        }
        // Fails when more numbers were given than the screen has fields; too few numbers fail on
        // the array index above.
        assertEquals(zahlen.length, i);
    }

    /** Follows one question: taps the answer (a label, or numbers then OK) and checks where it leads. */
    Activity beantworte(Activity frage, String antwort, Class<? extends Activity> ziel) throws Exception {
        // An answer that starts with a digit belongs to a number question. Its space-separated
        // values fill the fields in order, then OK is tapped.
        if (Character.isDigit(antwort.charAt(0))) {
            gibEin(frage, antwort.split(" "));
            antwort = "OK";
        }
        Intent naechste = tippe(frage, antwort);
        assertNotNull(frage.getClass().getSimpleName() + " " + antwort + " starts nothing", naechste);
        assertEquals(frage.getClass().getSimpleName() + " " + antwort,
                ziel.getName(), naechste.getComponent().getClassName());
        // Starts the next screen and, on a question, waits for its first tick.
        return starte(naechste);
    }

    /** Answers question after question, each row {answer, the screen it leads to}; answers the last screen. */
    @SuppressWarnings("unchecked")
    Activity beantworteAlle(Activity frage, Object[][] schritte) throws Exception {
        for (Object[] schritt : schritte) {
            frage = beantworte(frage, (String) schritt[0], (Class<? extends Activity>) schritt[1]);
        }
        return frage;
    }

    boolean zeigt(Activity activity, String text) {
        for (View view : views(activity)) {
            if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The count of right answers, where MainActivity.readRichtig() reads it. */
    int punkte() {
        // Same file and key as PreferenceClass.
        return context.getSharedPreferences("RICHTIG", Context.MODE_PRIVATE).getInt("PUNKTE", 0);
    }

    private static List<View> views(Activity activity) {
        List<View> alle = new ArrayList<>();
        sammle(activity.getWindow().getDecorView(), alle);
        return alle;
    }

    private static void sammle(View view, List<View> alle) {
        // Depth-first, starting with the decor view itself.
        alle.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sammle(((ViewGroup) view).getChildAt(i), alle);
            }
        }
    }
}
