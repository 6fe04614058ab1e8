/*
 * Drives the seisan screen through its buttons and seek bar, then checks the static game state it
 * writes into MainActivity. That state covers the kadou flags, each line's selected product, speed
 * and hinsitu_neji, the rain count, the per-line seisansokudo1 values and the money each purchase
 * takes. Each test sets MainActivity fields before or after opening the screen behind home, so
 * what the screen reads depends on that order.
 */
package zalvovik.java_conf.gr.jp.factory_app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;

/** The production screen: lines, products, speed, new lines and capacity. */
public class SeisanTest extends GameTest {

    /**
     * Returns the resource id that the belt ImageView's drawable was created from, so a test can
     * tell which belt image is shown.
     */
    private static int belt(seisan s) {
        return shadowOf(((ImageView) s.findViewById(R.id.imageView6)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void runButtonTogglesTheLineItsLabelAndBelt() {
        playing(15);
        seisan s = behindHome(seisan.class);
        // kadou03 drives index 2. Each tap flips the flag, switches the label between seisan006
        // and seisan005, and switches the belt between berutokonbea02 and berutokonbea03.
        tap(s, R.id.kadou03);
        assertTrue(MainActivity.kadou[2]);
        assertEquals(s.getString(R.string.seisan006), text(s, R.id.kadou03));
        assertEquals(R.drawable.berutokonbea02, belt(s));
        tap(s, R.id.kadou03);
        assertFalse(MainActivity.kadou[2]);
        assertEquals(s.getString(R.string.seisan005), text(s, R.id.kadou03));
        assertEquals(R.drawable.berutokonbea03, belt(s));
    }

    @Test
    public void productButtonCyclesThroughTheProductsTheFameAllows() {
        playing(15);
        MainActivity.tutorialStage1 = false;
        seisan s = behindHome(seisan.class);
        tap(s, R.id.seisan_syouhin01);
        assertEquals(0, MainActivity.syouhinsentaku1[0]);
        MainActivity.tutorialStage1 = true;
        tap(s, R.id.seisan_syouhin01);
        assertEquals(1, MainActivity.syouhinsentaku1[0]);

        // Each row starts with the meisei value, followed by the products the seisan_syouhin03
        // button steps through from 0. At 0 it goes 1, then back to 0. At 10 it goes 1, 2, 0. At
        // 25 it goes 1, 2, 3, 0.
        int[][] cycles = {{0, 1, 0}, {10, 1, 2, 0}, {25, 1, 2, 3, 0}};
        for (int[] cycle : cycles) {
            MainActivity.meisei = cycle[0];
            for (int i = 1; i < cycle.length; i++) {
                tap(s, R.id.seisan_syouhin03);
                assertEquals(cycle[i], MainActivity.syouhinsentaku1[2]);
            }
        }
        // After the last wrap the selection is 0, so this tap moves it to 1, and the label then
        // shows seisan017.
        tap(s, R.id.seisan_syouhin03);
        assertEquals(s.getString(R.string.seisan017), text(s, R.id.seisan_syouhin03));
    }

    @Test
    public void speedPanelSetsSpeedAndQualityAndHoldsTheOtherButtons() {
        playing(15);
        MainActivity.seisansokudo1[2] = 10;
        MainActivity.hinsitu_purasu[0] = 2;
        seisan s = behindHome(seisan.class);
        tap(s, R.id.sokudohenkou03);
        assertTrue(shown(s, R.id.seekbar1));
        SeekBar bar = s.findViewById(R.id.seekBar3);
        assertEquals(60, bar.getMax());
        bar.setProgress(30);
        assertEquals(30, MainActivity.seisansokudo[2]);
        assertEquals(30, MainActivity.hinsitu_neji[2]);
        assertEquals(s.getString(R.string.seisan014, 30, 32), text(s, R.id.seisansokudo_text));
        // Each imageButton_migi tap adds 1 (30 to 31), and each imageButton_hidari tap takes 1
        // away, so two taps give 29.
        tap(s, R.id.imageButton_migi);
        assertEquals(31, MainActivity.seisansokudo[2]);
        tap(s, R.id.imageButton_hidari);
        tap(s, R.id.imageButton_hidari);
        assertEquals(29, MainActivity.seisansokudo[2]);

        // While the speed panel is shown, the run button leaves kadou[2] false. Once seekbar_kesu
        // hides the panel, the same tap turns the line on.
        tap(s, R.id.kadou03);
        assertFalse(MainActivity.kadou[2]);
        tap(s, R.id.seekbar_kesu);
        assertFalse(shown(s, R.id.seekbar1));
        tap(s, R.id.kadou03);
        assertTrue(MainActivity.kadou[2]);

        // 上限の小さいラインの後に開いても、速度は下がらない
        MainActivity.seisansokudo1[3] = 30;
        MainActivity.seisansokudo[3] = 70;
        tap(s, R.id.sokudohenkou04);
        assertEquals(70, bar.getProgress());
        assertEquals(70, MainActivity.seisansokudo[3]);
    }

    @Test
    public void newLinesCostTheirPriceAndLineThreeNeedsFameTen() {
        playing(15);
        MainActivity.meisei = 9;
        MainActivity.money = 600000;
        seisan s = behindHome(seisan.class);
        assertFalse(shown(s, R.id.abc01));
        tap(s, R.id.rain_zousetu01);
        MainActivity.meisei = 10;
        MainActivity.money = 499999;
        tap(s, R.id.rain_zousetu01);
        assertEquals(0, MainActivity.rain);
        assertEquals(499999, MainActivity.money);
        MainActivity.money = 600000;
        tap(s, R.id.rain_zousetu01);
        assertEquals(1, MainActivity.rain);
        assertEquals(100000, MainActivity.money);
        assertTrue(shown(s, R.id.abc01) && shown(s, R.id.rain_zousetu02));

        // The next line costs 2000000. One short leaves rain at 1, while the exact sum leaves
        // money at 0 and sets rainkyoukahi to -2500000.
        MainActivity.money = 1999999;
        tap(s, R.id.rain_zousetu02);
        assertEquals(1, MainActivity.rain);
        MainActivity.money = 2000000;
        tap(s, R.id.rain_zousetu02);
        assertEquals(2, MainActivity.rain);
        assertEquals(0, MainActivity.money);
        assertEquals(-2500000, MainActivity.rainkyoukahi);
        assertTrue(shown(s, R.id.abc02));
    }

    @Test
    public void capacityUpgradeCostsTheNextCapacityTimesAThousand() {
        playing(15);
        MainActivity.money = 10000;
        seisan s = behindHome(seisan.class);
        tap(s, R.id.rain_kyouka01);
        assertEquals(0, MainActivity.seisansokudo1[0]);
        tap(s, R.id.rain_kyouka03);// ライン3と4は名声を問わない
        assertEquals(1, MainActivity.seisansokudo1[2]);
        assertEquals(9000, MainActivity.money);

        // At meisei 4, two upgrades cost 1000 and then 2000, leaving 6000. The label is then
        // formatted with 1, 3000 and 3, where 3000 is the next price. With only 2999, that upgrade
        // is refused.
        MainActivity.meisei = 4;
        tap(s, R.id.rain_kyouka01);
        tap(s, R.id.rain_kyouka01);
        assertEquals(2, MainActivity.seisansokudo1[0]);
        assertEquals(9000 - 1000 - 2000, MainActivity.money);
        assertEquals(s.getString(R.string.seisan020, 1, 3000, 3), text(s, R.id.rain_kyouka01));
        MainActivity.money = 2999;
        tap(s, R.id.rain_kyouka01);
        assertEquals(2, MainActivity.seisansokudo1[0]);
    }
}
