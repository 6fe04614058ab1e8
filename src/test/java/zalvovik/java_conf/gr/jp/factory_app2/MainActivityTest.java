/*
 * Exercises the home screen. Most tests let the game's own timer move one day with tick and then
 * read back MainActivity's statics and the text on screen. Two tests start a new game to walk
 * through or skip the tutorial; the others call playing first, so the tutorial is done and the
 * date is fixed. Instance fields such as keikenti_sentaku, keikenti_tap, baisoku and meiseikeiken
 * are set or read directly where no tap reaches them.
 */
package zalvovik.java_conf.gr.jp.factory_app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home screen's jobs: new game, tutorial, days, month end, notices, pickups and settings. */
public class MainActivityTest extends GameTest {

    @Test
    public void newGameStartsOnDayOneWithStockAndTheFirstHint() {
        MainActivity a = home();
        assertEquals(a.getString(R.string.home003, 1, 1, 1), text(a, R.id.nissu_xml));
        assertEquals(a.getString(R.string.home001, 300000), text(a, R.id.money_xml));
        // newGame leaves syouhin at zero, yet a new game is expected to show 50 on both stock
        // lines.
        assertEquals(a.getString(R.string.home009, 50, 0, 0), text(a, R.id.zaiko_xml2));
        assertEquals(a.getString(R.string.home010, 50, 0, 0), text(a, R.id.zaiko_xml3));
        assertEquals(a.getString(R.string.tutorial000), text(a, R.id.text_tuto01));
        assertTrue(MainActivity.inputLocked);
    }

    @Test
    public void tutorialWalkThroughSetsTheStagesAndLetsTimeRun() throws Exception {
        MainActivity a = home();
        kousyou k = open(a, R.id.kousyou01, kousyou.class);
        // open leaves the home controller alone, so onPause and the later onResume are called by
        // hand to stand in for covering and returning to home.
        a.onPause();
        tap(k, R.id.keiyaku01);
        tap(k, R.id.kousyoumodoru);
        assertTrue(MainActivity.tutorialStage0 && MainActivity.keiyaku[0] && k.isFinishing());
        a.onResume();
        assertEquals(a.getString(R.string.tutorial003), text(a, R.id.text_tuto01));

        seisan s = open(a, R.id.seisan01, seisan.class);
        a.onPause();
        tap(s, R.id.kadou01);
        tap(s, R.id.kadou02);
        assertTrue(MainActivity.tutorialStage1);
        tap(s, R.id.seisan_syouhin02);
        assertTrue(MainActivity.tutorialStage2);
        // Both speed buttons take a seek value of 50, the same speed the skip test expects on both
        // lines.
        for (int speed : new int[] {R.id.sokudohenkou01, R.id.sokudohenkou02}) {
            tap(s, speed);
            ((SeekBar) s.findViewById(R.id.seekBar3)).setProgress(50);
            tap(s, R.id.seekbar_kesu);
        }
        assertTrue(MainActivity.tutorialStage3);
        tap(s, R.id.seisanmodoru);
        a.onResume();
        assertEquals(a.getString(R.string.tutorial007), text(a, R.id.text_tuto01));
        // Input unlocks only after stage 3 and a resume, and only then can tick see a day pass.
        assertFalse(MainActivity.inputLocked);
        tick();
        assertEquals(2, MainActivity.nissu3);
    }

    @Test
    public void skipGivesTheTutorialsResultAndCancelChangesNothing() {
        MainActivity a = home();
        // The skip panel asks first; cancelling leaves keiyaku, the stages and the input lock
        // unchanged.
        tap(a, R.id.tuto_skip);
        assertTrue(shown(a, R.id.skip_inc));
        tap(a, R.id.skip_kyanseru);
        assertFalse(shown(a, R.id.skip_inc));
        assertFalse(MainActivity.keiyaku[0] || MainActivity.tutorialStage3);
        assertTrue(MainActivity.inputLocked);

        tap(a, R.id.tuto_skip);
        tap(a, R.id.skip_jikkou);
        assertFalse(shown(a, R.id.skip_inc));
        assertTrue(MainActivity.keiyaku[0] && MainActivity.kadou[0] && MainActivity.kadou[1] && MainActivity.tutorialStage3);
        assertEquals(0, MainActivity.syouhinsentaku1[0]);
        assertEquals(1, MainActivity.syouhinsentaku1[1]);
        assertEquals(50, MainActivity.seisansokudo[0]);
        assertEquals(50, MainActivity.seisansokudo[1]);
        assertFalse(MainActivity.inputLocked);
    }

    @Test
    public void aDayMakesEachRunningLinesSpeedAndPaysResearchedMaterialCost() throws Exception {
        playing(2);
        MainActivity.kenkyuu[2] = 5;// 歯車の材料費 40 - 5
        MainActivity.kadou[0] = true;
        MainActivity.syouhinsentaku1[0] = 2;
        MainActivity.seisansokudo[0] = 10;
        MainActivity.syouhinsentaku1[1] = 3;
        MainActivity.seisansokudo[1] = 10;// 止まっているライン
        MainActivity a = home();
        tick();
        assertEquals(10, MainActivity.syouhin[2]);
        assertEquals(0, MainActivity.syouhin[3]);
        // Each unit costs (40 - kenkyuu[2]), so ten units cost (40 - 5) * 10 = 350.
        assertEquals(300000 - 35 * 10, MainActivity.money);
        // home003 takes nissu1, nissu2 and the new nissu3: 1, 2, 3.
        assertEquals(a.getString(R.string.home003, 1, 2, 3), text(a, R.id.nissu_xml));
    }

    @Test
    public void qualityMovesOneStepADayTowardTheRunningLinesAverageOnlyWhileMade() throws Exception {
        playing(2);
        MainActivity.kadou[0] = MainActivity.kadou[1] = true;
        // Both lines keep syouhinsentaku1 at 0, so both make product 0 at one unit a day.
        MainActivity.seisansokudo[0] = MainActivity.seisansokudo[1] = 1;
        MainActivity.hinsitu_neji[0] = 10;
        MainActivity.hinsitu_neji[1] = 13;
        MainActivity.hinsitu_purasu[0] = 2;
        MainActivity.souseisansuu[0] = 5000;
        // 表示中の品質は保存データから読む
        RuntimeEnvironment.getApplication().getSharedPreferences("name", 0).edit()
                .putInt("hinsitu016", 5).putInt("hinsitu017", 7).commit();
        // home reads the saved 5 and 7 as the shown quality of products 0 and 1.
        MainActivity a = home();
        // 13 matches (10 + 13) / 2 = 11 by integer division, plus hinsitu_purasu[0] 2. Product 1
        // has no running line, so its target is 0.
        assertEquals(13, a.hinsitu1[0]);
        assertEquals(0, a.hinsitu1[1]);
        tick();
        assertEquals(6, a.sougou_hinsitu[0]);
        // Product 0 moves one step from 5 toward 13, not all the way. Product 1 is not being made,
        // so it stays at 7 instead of falling toward 0.
        assertEquals(7, a.sougou_hinsitu[1]);
    }

    @Test
    public void saleDaysPaySkipOrChargeByContract() throws Exception {
        // Day 9 to day 10 is a sale day; meisei 2 and 600 of products 0 and 1 are enough for
        // contract 0.
        playing(9);
        MainActivity.meisei = 2;
        MainActivity.keiyaku[0] = true;
        MainActivity.syouhin[0] = 600;
        MainActivity.syouhin[1] = 600;
        MainActivity a = home();
        tick();// 10日: 契約1が売れる
        // The sale takes 500 of each product, and money rises by 18700 in all.
        assertEquals(300000 + 18500 + 200, MainActivity.money);
        assertEquals(100, MainActivity.syouhin[0]);
        assertEquals(100, MainActivity.syouhin[1]);
        assertEquals(3, MainActivity.meisei);// 経験値を使い切って名声が上がる
        assertEquals(3000, a.meiseikeiken);

        // Setting nissu3 back to 9 replays the same sale day. With only 100 of each product left,
        // contract 0 cannot be filled and money stays at 318700.
        MainActivity.nissu3 = 9;
        tick();// 在庫が足りない契約1は何もしない
        assertEquals(318700, MainActivity.money);

        MainActivity.keiyaku[0] = false;
        MainActivity.keiyaku[2] = true;
        MainActivity.nissu3 = 9;
        // keiyaku[2] on a sale day with the stock it needs missing costs 10000 (318700 to 308700)
        // and shows toast home036.
        tick();// 契約3は違約金
        assertEquals(308700, MainActivity.money);
        assertEquals(a.getString(R.string.home036), ShadowToast.getTextOfLatestToast());

        MainActivity.keiyaku[2] = false;
        MainActivity.keiyaku[8] = true;
        MainActivity.syouhin[2] = 40;
        // Day 19 to day 20 is the next sale day.
        MainActivity.nissu3 = 19;
        tick();// 契約9は残りをすべて売る: ネジ 100*10 + バネ 100*15 + 歯車 40*25
        // Money rises by 3500, and all three products are emptied.
        assertEquals(308700 + 1000 + 1500 + 1000, MainActivity.money);
        assertEquals(0, MainActivity.syouhin[0] + MainActivity.syouhin[1] + MainActivity.syouhin[2]);
    }

    @Test
    public void monthEndChargesUpkeepTaxesAProfitAndShowsTheStatement() throws Exception {
        // Day 29 to day 30 ends the month; uriage is set straight to 50000 so the statement has a
        // profit.
        playing(29);
        MainActivity.syouhin[0] = 100;
        MainActivity.uriage = 50000;
        MainActivity a = home();
        tick();
        assertTrue(shown(a, R.id.kekka01) && MainActivity.inputLocked);
        assertEquals(a.getString(R.string.home016, -1000), text(a, R.id.text01));
        assertEquals(a.getString(R.string.home016, -10000), text(a, R.id.text02));
        assertEquals(a.getString(R.string.home016, -3900), text(a, R.id.text03));// (50000 - 1000 - 10000) / 10
        // text07 is 50000 - 1000 - 10000 - 3900 = 35100. money loses only the three charges,
        // because uriage was never added to it here.
        assertEquals(a.getString(R.string.home016, 35100), text(a, R.id.text07));
        assertEquals(300000 - 1000 - 10000 - 3900, MainActivity.money);
        tap(a, R.id.tukiowari);
        // Closing the statement with tukiowari hides it and unlocks input.
        assertFalse(shown(a, R.id.kekka01) || MainActivity.inputLocked);

        MainActivity.nissu3 = 29;
        tick();// 赤字の月は税金なし
        assertEquals(a.getString(R.string.home016, 0), text(a, R.id.text03));
        // A second month end with a loss. money falls only by the two charges, 285100 - 11000.
        assertEquals(285100 - 1000 - 10000, MainActivity.money);
    }

    @Test
    public void statementTurnedOffClosesByItselfExceptInMonthTwelve() throws Exception {
        playing(29);
        MainActivity a = home();
        // button2 turns the statement off, and its label changes to home040.
        tap(a, R.id.button2);
        assertEquals(a.getString(R.string.home040), text(a, R.id.button2));
        tick();
        assertFalse(shown(a, R.id.kekka01) || MainActivity.inputLocked);
        // In month 12 the statement is shown and locks input even while it is turned off.
        MainActivity.nissu2 = 12;
        MainActivity.nissu3 = 29;
        tick();
        assertTrue(shown(a, R.id.kekka01) && MainActivity.inputLocked);
    }

    @Test
    public void finishedResearchRaisesItsLevelAndHoldsTimeUntilTheNoticeCloses() throws Exception {
        playing(2);
        // One day of kenkyuu_sinkoudo[1] left, so the next tick finishes it.
        MainActivity.kenkyuu_sinkoudo[1] = 1;
        MainActivity a = home();
        tick();
        assertEquals(1, MainActivity.kenkyuu[1]);
        assertEquals(0, MainActivity.kenkyuu_sinkoudo[1]);
        assertEquals(a.getString(R.string.home028), text(a, R.id.textView_hisho));
        // The notice keeps input locked, which stops the days, until ibe_b is tapped.
        assertTrue(shown(a, R.id.ibe_b) && MainActivity.inputLocked);
        tap(a, R.id.ibe_b);
        assertFalse(shown(a, R.id.ibe) || MainActivity.inputLocked);
    }

    @Test
    public void discardEmptiesAllStockOnlyWhenConfirmedAndNotInTheFirstNineDays() {
        playing(5);
        // Month 1, day 5 falls in the first nine days, so discarding is refused without opening
        // the ibe panel.
        MainActivity.nissu2 = 1;
        long[] stock = {1, 2, 3, 4};
        System.arraycopy(stock, 0, MainActivity.syouhin, 0, 4);
        MainActivity a = home();
        tap(a, R.id.zaiko_haiki);
        assertFalse(shown(a, R.id.ibe));

        MainActivity.nissu3 = 15;
        tap(a, R.id.zaiko_haiki);
        // On day 15 the discard confirmation opens with haiki01 shown and the plain close button
        // ibe_b hidden.
        assertTrue(shown(a, R.id.haiki01) && !shown(a, R.id.ibe_b));
        assertEquals(a.getString(R.string.home027), text(a, R.id.textView_hisho));
        tap(a, R.id.ibe_cancel);
        assertFalse(shown(a, R.id.ibe) || MainActivity.inputLocked);
        // Cancelling leaves all stock, 1 + 2 + 3 + 4 = 10.
        assertEquals(10, MainActivity.syouhin[0] + MainActivity.syouhin[1] + MainActivity.syouhin[2] + MainActivity.syouhin[3]);

        tap(a, R.id.zaiko_haiki);
        tap(a, R.id.ibe_button);
        assertFalse(shown(a, R.id.ibe) || MainActivity.inputLocked);
        for (long n : MainActivity.syouhin) assertEquals(0, n);
    }

    @Test
    public void moneyPickupPaysFamePerThousandOnceByContract() {
        playing(15);
        MainActivity.meisei = 3;
        MainActivity.akumyou = 2;
        MainActivity a = home();
        // keikenti_sentaku 4 picks the money pickup without waiting for one to appear.
        a.keikenti_sentaku = 4;
        tap(a, R.id.keikenti);
        tap(a, R.id.keikenti);
        // 3000 equals meisei 3 times 1000; the second tap adds nothing until keikenti_tap is reset
        // to 0 by hand.
        assertEquals(303000, MainActivity.money);
        assertEquals(3000, MainActivity.tap_bonus);

        MainActivity.keiyaku[8] = true;
        a.keikenti_tap = 0;
        tap(a, R.id.keikenti);
        // With keiyaku[8] set, the same pickup pays 5000; with keiyaku[5] set, it pays nothing.
        assertEquals(308000, MainActivity.money);

        MainActivity.keiyaku[8] = false;
        MainActivity.keiyaku[5] = true;
        a.keikenti_tap = 0;
        tap(a, R.id.keikenti);
        assertEquals(308000, MainActivity.money);
    }

    @Test
    public void productPickupShortensTheCountdownAndRaisesTheBonusAtZero() {
        playing(15);
        MainActivity.hinsitu_purasu[1] = 2;
        MainActivity.souseisansuu[1] = 500;
        MainActivity a = home();
        a.keikenti_sentaku = 1;
        tap(a, R.id.keikenti);
        // One pickup takes 200 off souseisansuu[1]: 500 becomes 300.
        assertEquals(300, MainActivity.souseisansuu[1]);
        MainActivity.souseisansuu[1] = 150;
        a.keikenti_tap = 0;
        tap(a, R.id.keikenti);
        // From 150 the countdown would pass zero, so hinsitu_purasu[1] rises from 2 to 3 and the
        // countdown starts again at 3000.
        assertEquals(3, MainActivity.hinsitu_purasu[1]);
        assertEquals(3000, MainActivity.souseisansuu[1]);
    }

    @Test
    public void soundButtonFlipsTheSettingAndItsLabel() {
        playing(15);
        MainActivity a = home();
        tap(a, R.id.sound_button);
        assertFalse(MainActivity.sound);
        assertEquals(a.getString(R.string.home038), text(a, R.id.sound_button));
        tap(a, R.id.sound_button);
        assertTrue(MainActivity.sound);
        assertEquals(a.getString(R.string.home037), text(a, R.id.sound_button));
    }

    @Test
    public void doubleSpeedNeedsResearchLevelTen() {
        playing(15);
        MainActivity.kenkyuu[4] = 9;
        MainActivity a = home();
        tap(a, R.id.baisoku);
        // At kenkyuu[4] 9 the tap is refused and baisoku stays 2000. At 10 it switches between
        // 1000 and 2000, and the label changes with it.
        assertEquals(2000, a.baisoku);
        MainActivity.kenkyuu[4] = 10;
        tap(a, R.id.baisoku);
        assertEquals(1000, a.baisoku);
        assertEquals(a.getString(R.string.home034), text(a, R.id.baisoku));
        tap(a, R.id.baisoku);
        assertEquals(2000, a.baisoku);
        assertEquals(a.getString(R.string.home035), text(a, R.id.baisoku));
    }

    @Test
    public void totalsPanelShowsRunningTotalsAfterTheFirstNineDays() {
        playing(5);
        MainActivity.nissu2 = 1;
        MainActivity.total_shuunyuu = 7000;
        MainActivity.tap_bonus = 2000;
        MainActivity a = home();
        tap(a, R.id.button_miru);
        // Month 1, day 5 is inside the first nine days, so the totals panel stays closed.
        assertFalse(shown(a, R.id.total_inc));
        MainActivity.nissu3 = 10;
        tap(a, R.id.button_miru);
        assertTrue(shown(a, R.id.total_inc));
        assertEquals(a.getString(R.string.home001, 7000), text(a, R.id.text_totalshuunyuu));
        // text_uriage_shuunyuu shows total_shuunyuu minus tap_bonus: 7000 - 2000 = 5000.
        assertEquals(a.getString(R.string.home001, 5000), text(a, R.id.text_uriage_shuunyuu));
        tap(a, R.id.total_modoru);
        assertFalse(shown(a, R.id.total_inc));
    }

    @Test
    public void leavingSavesAndANewStartLoadsTheSave() {
        playing(15);
        MainActivity.money = 123456;
        // Pausing home saves the game. The statics are then changed so that the next home can only
        // show the saved values by loading them.
        home().onPause();
        MainActivity.money = 1;
        MainActivity.nissu3 = 2;
        MainActivity a = home();
        assertEquals(a.getString(R.string.home001, 123456), text(a, R.id.money_xml));
        assertEquals(15, MainActivity.nissu3);
    }
}
