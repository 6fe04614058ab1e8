package zalvovik.java_conf.gr.jp.factory_app2;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** Every screen opens from the home screen through its own button, as the player reaches it. */
public class ScreensTest extends GameTest {

    @Test
    public void eachScreenOpensThroughItsButton() {
        playing(1);
        MainActivity a = home();
        assertFalse(open(a, R.id.kousyou01, kousyou.class).isFinishing());
        a.onPause();
        a.onResume();
        assertFalse(open(a, R.id.seisan01, seisan.class).isFinishing());
        a.onPause();
        a.onResume();
        assertFalse(open(a, R.id.help, help.class).isFinishing());
        a.onPause();
        a.onResume();
        kenkyuusitu research = open(a, R.id.ginkou, kenkyuusitu.class);
        for (int i = 0; i < 10; i++) {
            tap(research, R.id.kenkyuu_kakusikomando);
        }
        assertFalse(open(research, R.id.button_kakusikomando, ginkou.class).isFinishing());
    }
}
