package zalvovik.java_conf.gr.jp.factory_app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Every screen opens from the home screen through its own button, as the player reaches it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // チュートリアルを終えた2月1日
        MainActivity.nissu1 = 1;
        MainActivity.nissu2 = 2;
        MainActivity.nissu3 = 1;
        MainActivity.tutorialStage0 = MainActivity.tutorialStage1 = MainActivity.tutorialStage2 = MainActivity.tutorialStage3 = true;
        MainActivity.tutorialStage4 = false;
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    private Activity opens(Activity from, int button, Class<? extends Activity> screen) {
        from.findViewById(button).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
        assertFalse(opened.isFinishing());
        return opened;
    }

    private void back() {
        main.pause().resume();
    }

    @Test
    public void eachScreenOpensThroughItsButton() {
        opens(main.get(), R.id.kousyou01, kousyou.class);
        back();
        opens(main.get(), R.id.seisan01, seisan.class);
        back();
        opens(main.get(), R.id.help, help.class);
        back();
        Activity research = opens(main.get(), R.id.ginkou, kenkyuusitu.class);
        for (int i = 0; i < 10; i++) {
            research.findViewById(R.id.kenkyuu_kakusikomando).performClick();
        }
        opens(research, R.id.button_kakusikomando, ginkou.class);
    }
}
