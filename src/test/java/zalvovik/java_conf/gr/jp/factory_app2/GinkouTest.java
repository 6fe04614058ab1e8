/*
 * Exercises the ginkou screen, opened over a paused home screen. The repayment test expects the
 * seek bar maximum to be the lower of money and shakkin, and the chosen amount to leave both when
 * it is confirmed. The investment test expects tousi to fall by one per press only while shakkin
 * is zero and money covers 100000000.
 */
package zalvovik.java_conf.gr.jp.factory_app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;

import org.junit.Test;

/** The bank screen: loan repayment and investment. */
public class GinkouTest extends GameTest {

    @Test
    public void repaymentIsCappedByMoneyAndLoanAndLowersBoth() {
        playing(15);
        MainActivity.money = 2000;
        MainActivity.shakkin = 3000;
        ginkou g = behindHome(ginkou.class);
        // With shakkin above zero the tousi button is expected to be hidden.
        assertFalse(shown(g, R.id.tousi_botan));
        tap(g, R.id.button_hensai);
        assertTrue(shown(g, R.id.hensai_inc));
        SeekBar seek = g.findViewById(R.id.seek);
        // The maximum is min(money 2000, shakkin 3000) = 2000.
        assertEquals(2000, seek.getMax());
        seek.setProgress(1500);
        tap(g, R.id.seekbar_kesu01);
        assertFalse(shown(g, R.id.hensai_inc));
        assertEquals(500, MainActivity.money);
        assertEquals(1500, MainActivity.shakkin);
        // A repayment is added to total_sishutu as a negative amount.
        assertEquals(-1500, MainActivity.total_sishutu);
        assertEquals(g.getString(R.string.hensai001, 1500), text(g, R.id.text_shakkin));

        // shakkin is now 1500, so even with money at 5000 the maximum is 1500, which shows the cap
        // is worked out again each time the panel opens.
        MainActivity.money = 5000;
        tap(g, R.id.button_hensai);
        assertEquals(1500, seek.getMax());
    }

    @Test
    public void investmentNeedsNoLoanAndAHundredMillionAPress() {
        playing(15);
        MainActivity.shakkin = 0;
        MainActivity.tousi = 2;
        MainActivity.money = 150000000;
        ginkou g = behindHome(ginkou.class);
        assertEquals(g.getString(R.string.hensai004, 2), text(g, R.id.text_tousi));
        tap(g, R.id.tousi_botan);
        assertEquals(1, MainActivity.tousi);
        assertEquals(50000000, MainActivity.money);
        // money is now 50000000, below the price, so this press changes nothing.
        tap(g, R.id.tousi_botan);
        assertEquals(1, MainActivity.tousi);
        MainActivity.money = 100000000;
        tap(g, R.id.tousi_botan);
        assertEquals(0, MainActivity.tousi);
        // Two presses at 100000000 each give -200000000.
        assertEquals(-200000000, MainActivity.total_sishutu);
        assertEquals(g.getString(R.string.hensai006), text(g, R.id.text_tousi));
        assertEquals(g.getString(R.string.hensai007), text(g, R.id.tousi_botan));
        // Once tousi is zero, further presses take no money.
        MainActivity.money = 100000000;
        tap(g, R.id.tousi_botan);
        assertEquals(100000000, MainActivity.money);
    }
}
