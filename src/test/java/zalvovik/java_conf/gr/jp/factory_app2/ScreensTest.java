/*
 * Checks with Robolectric how screens are reached and left. From the home activity each button
 * opens its screen, and the screen does not finish. The help screen's back button finishes it and
 * starts MainActivity. Screens started directly, with no home screen behind them, finish at once
 * and start MainActivity.
 */
package zalvovik.java_conf.gr.jp.factory_app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;

/** Getting to the screens and back to the home screen. */
public class ScreensTest extends GameTest {

    @Test
    public void eachScreenOpensThroughItsButton() {
        playing(1);
        MainActivity a = home();
        assertFalse(open(a, R.id.kousyou01, kousyou.class).isFinishing());
        // Before the next button is tapped, the home activity is paused and resumed, as if it came
        // back to the front.
        a.onPause();
        a.onResume();
        assertFalse(open(a, R.id.seisan01, seisan.class).isFinishing());
        a.onPause();
        a.onResume();
        assertFalse(open(a, R.id.help, help.class).isFinishing());
        a.onPause();
        a.onResume();
        // The home button with id ginkou opens kenkyuusitu. The ginkou screen is then reached from
        // there, once kenkyuu_kakusikomando has been tapped ten times.
        kenkyuusitu research = open(a, R.id.ginkou, kenkyuusitu.class);
        for (int i = 0; i < 10; i++) {
            tap(research, R.id.kenkyuu_kakusikomando);
        }
        assertFalse(open(research, R.id.button_kakusikomando, ginkou.class).isFinishing());
    }

    @Test
    public void helpGoesBackHome() {
        help h = behindHome(help.class);
        tap(h, R.id.help_modoru);
        assertTrue(h.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void screensOpenedBeforeTheHomeScreenGoBackToIt() {
        for (Class<? extends Activity> screen : java.util.List.of(kousyou.class, kenkyuusitu.class, ginkou.class, help.class)) {
            Activity a = start(screen, null).get();
            assertTrue(a.isFinishing());
            assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
