/*
 * Sets up the game's Robolectric tests. Before each test it puts every MainActivity static back to
 * one fixed opening state, because those statics outlive any single activity and would otherwise
 * carry one test's game into the next. Screens are built only through start, which records each
 * controller so that leave can take it down after the test. home, behindHome and open are built on
 * start. tick runs the game's real day timer, and text, shown and tap read or click views by id.
 */
package zalvovik.java_conf.gr.jp.factory_app2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Shared set-up for the game's tests: a new game's statics, started screens, and real days. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    /**
     * Every controller built through start, in build order; leave walks this list so no screen
     * from one test is still alive in the next.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Before
    public void newGame() {
        // ShadowMediaPlayer has no media info for a data source unless a provider gives it, so
        // every source gets a fixed duration and the game's sounds can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The opening numbers the tests build on: money 300000 and shakkin 300000000, tousi 100,
        // and every running total and counter at zero.
        MainActivity.money = 300000;
        MainActivity.meisei = MainActivity.akumyou = MainActivity.uriage = MainActivity.sonota = MainActivity.sonotauriage = 0;
        MainActivity.zeikin = MainActivity.total_sishutu = MainActivity.total_shuunyuu = MainActivity.kenkyuuhi = 0;
        MainActivity.rainkyoukahi = MainActivity.tap_bonus = MainActivity.zairyouhi = MainActivity.zaiko = 0;
        MainActivity.shakkin = 300000000;
        MainActivity.tousi = 100;
        MainActivity.rain = 0;
        // All three nissu fields start at 1, which a new home screen shows as 1/1/1.
        MainActivity.nissu1 = MainActivity.nissu2 = MainActivity.nissu3 = 1;
        // With every tutorial stage false, a test that does not call playing gets the tutorial,
        // with input locked until it is finished or skipped.
        MainActivity.inputLocked = MainActivity.kakunin = false;
        MainActivity.tutorialStage0 = MainActivity.tutorialStage1 = MainActivity.tutorialStage2 = false;
        MainActivity.tutorialStage3 = MainActivity.tutorialStage4 = false;
        MainActivity.sound = true;
        // Arrays are cleared in place, so their lengths stay as MainActivity declared them.
        for (long[] a : new long[][] {MainActivity.syouhin, MainActivity.souseisansuu}) Arrays.fill(a, 0);
        for (int[] a : new int[][] {MainActivity.hinsitu_neji, MainActivity.hinsitu_bane, MainActivity.hinsitu_haguruma,
                MainActivity.hinsitu_kiban, MainActivity.hinsitu_purasu, MainActivity.daikin, MainActivity.seisansokudo,
                MainActivity.seisansokudo1, MainActivity.syouhinsentaku1, MainActivity.kenkyuu, MainActivity.kenkyuu_sinkoudo}) {
            Arrays.fill(a, 0);
        }
        Arrays.fill(MainActivity.kadou, false);
        Arrays.fill(MainActivity.keiyaku, false);
    }

    /** A game past the tutorial, on the given day of month 2. */
    static void playing(int day) {
        // Stages 0 to 3 are set, which the tests treat as the end of the tutorial; tutorialStage4
        // is left false. Month 2 keeps the date out of month 1's first nine days, which the
        // discard and totals tests treat as closed.
        MainActivity.tutorialStage0 = MainActivity.tutorialStage1 = MainActivity.tutorialStage2 = MainActivity.tutorialStage3 = true;
        MainActivity.nissu2 = 2;
        MainActivity.nissu3 = day;
    }

    @After
    public void leave() {
        // Screens are taken down in build order; pause, stop and destroy run even on a screen that
        // is already paused or finishing.
        for (ActivityController<? extends Activity> c : started) {
            c.pause().stop().destroy();
        }
    }

    <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        // setup runs create, start, post-create and resume, so the returned screen is resumed and
        // its views are laid out.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        started.add(c);
        return c;
    }

    /**
     * A resumed home screen with no intent, as when it is opened from the launcher.
     */
    MainActivity home() {
        return start(MainActivity.class, null).get();
    }

    /** Opens a screen from the home screen, which pauses behind it as on a device. */
    <T extends Activity> T behindHome(Class<T> screen) {
        // The home screen is paused but not stopped or destroyed, which is the state it would be
        // in under another screen on a device.
        start(MainActivity.class, null).pause();
        return start(screen, null).get();
    }

    /** Taps the button that opens a screen, and starts the screen as the system would. */
    <T extends Activity> T open(Activity from, int button, Class<T> screen) {
        // First checks that the click really asked the system for this screen, then builds the
        // screen from that recorded intent so its extras arrive; the lifecycle of the calling
        // screen is left alone.
        from.findViewById(button).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(intent != null && intent.getComponent().getClassName().equals(screen.getName()));
        return start(screen, intent).get();
    }

    /** Lets the game's own timer run until one day has passed. */
    static void tick() throws InterruptedException {
        // The month/day pair before waiting; the loop ends as soon as either field differs.
        String day = MainActivity.nissu2 + "/" + MainActivity.nissu3;
        // Six seconds of wall time bound the wait, so a timer that never moves the date fails the
        // assertion instead of hanging the test.
        long end = System.currentTimeMillis() + 6000;
        while (day.equals(MainActivity.nissu2 + "/" + MainActivity.nissu3)) {
            assertTrue("no day passed", System.currentTimeMillis() < end);
            // Sleeping lets real time pass for the game's timer, and idling the main looper then
            // runs whatever work has been queued to it.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Expects the id to be a TextView; a missing id throws instead of giving empty text.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * isShown is true only if the view and every ancestor are visible and attached, so a view
     * inside a hidden panel counts as not shown.
     */
    static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    /**
     * performClick calls the listener even when the view is hidden, so tests check visibility
     * separately with shown.
     */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }
}
