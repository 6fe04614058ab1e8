/*
 * Exercises the kenkyuusitu screen, opened over a paused home screen. The tests cover what a
 * purchase costs, how many days it writes to kenkyuu_sinkoudo, which states refuse a purchase, and
 * when button_kakusikomando appears. Every result is read back from MainActivity's statics;
 * kenkyuuhi collects each price paid as a negative amount.
 */
package zalvovik.java_conf.gr.jp.factory_app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The research screen: prices, countdowns, the gates on a purchase, and the way to the bank. */
public class KenkyuusituTest extends GameTest {

    @Test
    public void purchaseTakesThePriceAndStartsTheCountdown() {
        playing(15);
        MainActivity.meisei = 5;
        MainActivity.money = 2000000;
        MainActivity.kenkyuu[0] = 2;
        MainActivity.kenkyuu[1] = 8;
        MainActivity.kenkyuu[4] = 3;
        kenkyuusitu k = behindHome(kenkyuusitu.class);
        tap(k, R.id.button_kenkyuu1);
        // From level 2, kenkyuu[0] costs 45000 and sets 36 days. 36 is 3*3*4, the same rule that
        // gives 324 for the next button before the 300-day cap.
        assertEquals(2000000 - 45000, MainActivity.money);
        assertEquals(36, MainActivity.kenkyuu_sinkoudo[0]);
        assertEquals(k.getString(R.string.kenkyuusitu007), text(k, R.id.button_kenkyuu1));
        tap(k, R.id.button_kenkyuu2);// 9*9*4 = 324 日は 300 日まで
        assertEquals(2000000 - 45000 - 810000, MainActivity.money);
        assertEquals(300, MainActivity.kenkyuu_sinkoudo[1]);
        // kenkyuu[4] at level 3 sets 100 days and costs 4000, as the total below shows.
        tap(k, R.id.button_kenkyuu_baisoku);
        assertEquals(100, MainActivity.kenkyuu_sinkoudo[4]);
        // The sum of all three prices, 859000, recorded as a negative amount.
        assertEquals(-(45000 + 810000 + 4000), MainActivity.kenkyuuhi);
    }

    @Test
    public void purchaseIsRefusedAtTheCapWithoutMoneyWhileRunningAndBelowItsFame() {
        playing(15);
        MainActivity.money = 10000000;
        MainActivity.meisei = 4;
        MainActivity.kenkyuu[0] = 2;// 名声5から
        MainActivity.kenkyuu[1] = 13;// 上限
        MainActivity.kenkyuu_sinkoudo[4] = 5;// 進行中
        kenkyuusitu k = behindHome(kenkyuusitu.class);
        // Each of these taps meets a different gate. meisei 4 is below the first button's
        // requirement, kenkyuu[1] is at its cap, and kenkyuu[4] is still counting down. After
        // that, meisei 9 and 24 are still too low for the third and fourth buttons, so money does
        // not move.
        tap(k, R.id.button_kenkyuu1);
        tap(k, R.id.button_kenkyuu2);
        tap(k, R.id.button_kenkyuu_baisoku);
        MainActivity.meisei = 9;
        tap(k, R.id.button_kenkyuu3);
        MainActivity.meisei = 24;
        tap(k, R.id.button_kenkyuu4);
        assertEquals(10000000, MainActivity.money);
        MainActivity.money = 19999;// 歯車の研究は20000円
        // meisei 25 passes the fame gate, so the one-yen shortfall is the only thing that refuses
        // this tap.
        MainActivity.meisei = 25;
        tap(k, R.id.button_kenkyuu3);
        assertEquals(0, MainActivity.kenkyuu_sinkoudo[0] + MainActivity.kenkyuu_sinkoudo[1] + MainActivity.kenkyuu_sinkoudo[2] + MainActivity.kenkyuu_sinkoudo[3]);
        assertEquals(5, MainActivity.kenkyuu_sinkoudo[4]);
    }

    @Test
    public void tenTapsOrFame120ShowTheBankButton() {
        playing(15);
        kenkyuusitu k = behindHome(kenkyuusitu.class);
        // Nine taps leave the button hidden and the tenth shows it.
        for (int i = 0; i < 9; i++) tap(k, R.id.kenkyuu_kakusikomando);
        assertFalse(shown(k, R.id.button_kakusikomando));
        tap(k, R.id.kenkyuu_kakusikomando);
        assertTrue(shown(k, R.id.button_kakusikomando));

        MainActivity.meisei = 120;
        // A freshly built screen with meisei 120 shows the button with no taps at all.
        assertTrue(shown(start(kenkyuusitu.class, null).get(), R.id.button_kakusikomando));
    }
}
