/*
 * Exercises the kousyou screen. keiyaku has at most one true entry: tapping a button selects its
 * contract and clears the others, and tapping the selected contract again clears it. BUTTONS and
 * FAME are parallel by index. The tutorial test does not call playing, so the screen is still in
 * its first-contract stage.
 */
package zalvovik.java_conf.gr.jp.factory_app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The contracts screen: one contract at a time, fame gates and the tutorial's first contract. */
public class KousyouTest extends GameTest {
    /**
     * Button ids in keiyaku index order, so BUTTONS[i] toggles keiyaku[i].
     */
    private static final int[] BUTTONS = {R.id.keiyaku01, R.id.keiyaku02, R.id.keiyaku03, R.id.keiyaku04,
            R.id.keiyaku05, R.id.keiyaku06, R.id.keiyaku07, R.id.keiyaku08, R.id.keiyaku09};
    /**
     * FAME[i] is the lowest meisei that BUTTONS[i] accepts; index 0 has no gate.
     */
    private static final int[] FAME = {0, 5, 10, 25, 35, 50, 60, 90, 120};

    @Test
    public void choosingAContractClearsTheOthersAndChoosingItAgainCancelsIt() {
        playing(15);
        MainActivity.meisei = 10;
        MainActivity.keiyaku[0] = true;
        kousyou k = behindHome(kousyou.class);
        tap(k, R.id.keiyaku03);
        assertTrue(MainActivity.keiyaku[2]);
        assertFalse(MainActivity.keiyaku[0]);
        assertEquals(k.getString(R.string.koushou001), text(k, R.id.keiyaku03));
        assertEquals(k.getString(R.string.koushou000), text(k, R.id.keiyaku01));
        tap(k, R.id.keiyaku03);
        for (boolean b : MainActivity.keiyaku) assertFalse(b);
    }

    @Test
    public void eachContractWaitsForItsFameAndSaysSo() {
        playing(15);
        kousyou k = behindHome(kousyou.class);
        // The loop starts at 1 because contract 0 has no gate. One below the gate, the flag stays
        // false and the label names the required meisei. At the gate, the tap selects the contract
        // and clears the one chosen in the previous round; with FAME[1] = 5, meisei 4 is refused
        // and 5 is accepted.
        for (int i = 1; i < BUTTONS.length; i++) {
            MainActivity.meisei = FAME[i] - 1;
            tap(k, BUTTONS[i]);
            assertFalse(MainActivity.keiyaku[i]);
            assertEquals(k.getString(R.string.koushou011, FAME[i]), text(k, BUTTONS[i]));
            MainActivity.meisei = FAME[i];
            tap(k, BUTTONS[i]);
            assertTrue(MainActivity.keiyaku[i] && !MainActivity.keiyaku[i - 1]);
        }
    }

    @Test
    public void tutorialContractStaysOnceTakenAndLeavingSetsStageZero() {
        kousyou k = behindHome(kousyou.class);
        assertEquals(k.getString(R.string.tutorial001), text(k, R.id.text_tuto01));
        tap(k, R.id.keiyaku01);
        // A second tap cancels a contract outside the tutorial, but here the flag is expected to
        // stay true.
        tap(k, R.id.keiyaku01);
        assertTrue(MainActivity.keiyaku[0]);
        assertEquals(k.getString(R.string.tutorial002), text(k, R.id.text_tuto01));
        tap(k, R.id.kousyoumodoru);
        // kousyoumodoru both sets tutorialStage0 and finishes the screen.
        assertTrue(MainActivity.tutorialStage0 && k.isFinishing());
    }
}
