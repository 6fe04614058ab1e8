/*
 * Runs the main screen of a factory-management game. A Timer posts a tick to the UI thread every
 * baisoku milliseconds, and each tick does the day's work in order: it advances the calendar, runs
 * production, steps quality, sells to contracts on days 10/20/30, counts research down, shows
 * notices and closes the month on day 30. Most game state sits in static fields that other
 * activities also read, and inputLocked is the shared flag that ticks and buttons check before
 * acting. onCreate loads saved state, onResume rebuilds audio, display and the timer, and onPause
 * saves and stops them.
 */
package zalvovik.java_conf.gr.jp.factory_app2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
    /**
     * Player cash, starting at 300000. Costs are subtracted without any floor, so it can go
     * negative.
     */
    static long money = 300000;//所持金
    /**
     * uriage, sonota and sonotauriage hold this month's figures and tukiowari zeroes them. sonota
     * collects costs by subtraction, so it is zero or negative unless something adds to it.
     */
    static int meisei, akumyou, uriage, sonota, sonotauriage;//明星度、悪名度、売上、その他支出、その他売上
    /**
     * Running totals with mixed signs. total_sishutu, zairyouhi and zeikin only ever have costs
     * subtracted or negative tax added, so they hold negative sums. total_shuunyuu and tap_bonus
     * are positive. total_shuusi_hyouji combines them on that basis. In this class kenkyuuhi and
     * rainkyoukahi are only displayed, saved and loaded.
     */
    static long zeikin, total_sishutu, total_shuunyuu, kenkyuuhi, rainkyoukahi, tap_bonus, zairyouhi;//税金、支出合計、収入合計、研究費、レイン強化費、タップボーナス、材料費合計
    /**
     * Each sale lowers these counters. When one reaches zero or below, the level rises by one and
     * the counter resets to the new level times 1000. Example: meisei 3 with 500 left and a sale
     * costing 1000 gives -500, then meisei 4 with 4000 left. One sale raises the level at most
     * once.
     */
    long meiseikeiken, akumyoukeiken;//明星度・悪名度が上がるまでの残り経験値
    /**
     * In this class it is only saved, loaded and compared with 0 in onResume, where 0 swaps the
     * imageView2 picture.
     */
    static int shakkin = 300000000;//借金
    /**
     * Units in stock per product, indexed as in the comment below the inventory fields. Production
     * adds to it, and sales and disposal take from it.
     */
    static long[] syouhin = new long[4];//商品の数
    /**
     * Per product, units still to produce before that product's hinsitu_purasu goes up. Production
     * and item taps both lower it.
     */
    static long[] souseisansuu = new long[4];//品質の加算値が上がるまでの残り生産数
    static int[] hinsitu_neji = new int[4];//ネジの品質（機械ごと）
    /**
     * Set by ijihi as the sum of all four stock counts. tukiowari reads it on the same tick to
     * show the storage cost, so ijihi has to run first.
     */
    static long zaiko;//在庫の合計数
    /**
     * In this class it is only saved and loaded.
     */
    static int rain;
    /**
     * Shared lock. A tick returns at once while it is set, so the calendar, production and sales
     * all pause. It is set when another activity opens, when a notice or month-end summary shows,
     * and in onPause. The dialog buttons and onResume clear it.
     */
    static boolean inputLocked;//入力を受け付けない状態
    /**
     * Full-screen ad. ad_show displays it when the month-12 summary closes, and the listener
     * reloads it after each close.
     */
    InterstitialAd mInterstitialAd;
    /*
    [0]ネジ　[1]バネ　[2]歯車　[3]基盤
     */
    static int nissu1 = 1, nissu2 = 1, nissu3 = 1;//年、月、日
    /**
     * Lets several research projects that finish on the same tick share one notice. The end of
     * each tick clears it.
     */
    boolean researchNoticeShown;
    /**
     * These three flags are instance fields that savedata does not write, so they start false each
     * time the activity is created.
     */
    boolean milestone5Shown;
    boolean milestone10Shown;
    boolean milestone25Shown;
    /**
     * Tutorial progress flags, all saved. Stage0 is needed to open seisan01, and it bars kousyou01
     * on day 1/1/1. Stage4 blocks the speed, seisan, kousyou and ginkou buttons until the tick
     * clears it on 1/1/10. Stage3 selects the final tutorial text. In this class stage1 and stage2
     * are set only by the skip button.
     */
    static boolean tutorialStage0;
    static boolean tutorialStage1;
    static boolean tutorialStage2;
    static boolean tutorialStage3;
    static boolean tutorialStage4;

    /**
     * Per machine. Only running machines produce, are charged material cost, and count toward
     * quality.
     */
    static boolean[] kadou = new boolean[4];//機械ごとの稼働状態
    /**
     * seisandaikin fills it from the research levels. syouhinseisan multiplies it by machine speed
     * each tick.
     */
    static int[] daikin = new int[4];//商品を1個生産するのにかかる材料費
    /**
     * Units one running machine adds to its chosen product per tick. The same number multiplies
     * the material cost.
     */
    static int[] seisansokudo = new int[4];//機械ごとの生産速度
    /**
     * In this class it is only saved and loaded.
     */
    static int[] seisansokudo1 = new int[4];//機械ごとの生産速度の上限
    /**
     * Per machine, the product index 0 to 3 it makes. The value indexes the product arrays
     * directly, so anything outside 0 to 3 would throw when the machine runs.
     */
    static int[] syouhinsentaku1 = new int[4];//機械ごとに生産する商品
    static int[] hinsitu_purasu = new int[4];//商品ごとの品質の加算値
    static int[] hinsitu_bane = new int[4];//バネの品質（機械ごと）
    static int[] hinsitu_haguruma = new int[4];//歯車の品質（機械ごと）
    static int[] hinsitu_kiban = new int[4];//基盤の品質（機械ごと）
    /**
     * Target quality per product, recomputed by hinsitukanri at the end of each tick and in
     * onResume. It is not saved.
     */
    int[] hinsitu1 = new int[4];//商品ごとの目標品質
    /**
     * Moves one step per tick toward hinsitu1 while any running machine is set to that product.
     * The contract methods compare it with their thresholds and use it in pay.
     */
    int[] sougou_hinsitu = new int[4];//商品ごとの総合品質。目標品質に1ずつ近づく
    /**
     * Defaults to 100. A value of 0 together with keiyaku[8] switches the delivery picture and its
     * animations to the aircraft set.
     */
    static int tousi = 100;
    /**
     * Nine contracts. uriage_jakushou through uriage_jisha each check one index, in order 0 to 8.
     * The delivery picture comes from the lowest index that is true.
     */
    static boolean[] keiyaku = new boolean[9];//取引先との契約
    /**
     * Research levels. Entries 0 to 3 each take one off the matching product's material cost per
     * level. Entry 4 at 10 or more enables the speed button.
     */
    static int[] kenkyuu = new int[5];//[0]ネジ
    /**
     * Days left per research project. On the tick where an entry is 1, its level in kenkyuu goes
     * up and the entry drops to 0.
     */
    static int[] kenkyuu_sinkoudo = new int[5];
    static boolean sound = true;//サウンドのオン・オフ
    /**
     * Tick interval. The speed button switches it between 2000 and 1000 and reschedules the timer.
     * The tick also uses it to choose the fast or normal animation variants.
     */
    int baisoku = 2000;//日付が進む間隔（ミリ秒）。1000で倍速
    /**
     * Created in onResume, released in onPause and onDestroy, and recreated by the sound button.
     */
    private MediaPlayer bgmPlayer;
    SoundPool soundPool;
    int clickSoundId;
    int buttonSoundId;
    /**
     * Counts ticks up to 15 and then stays there, so from then on every tick rolls a new item.
     */
    short keikenti_get1;//アイテム出現までのカウント
    /**
     * Roll from 0 to 9. Values 0 to 4 show an item (four products, then money); 5 to 9 hide it.
     */
    short keikenti_sentaku;
    /**
     * Taps on the current item. It resets to 0 on each new roll, and the tap handler ignores any
     * tap after the first.
     */
    short keikenti_tap;
    /**
     * Saved. When false, tukiowari closes its own summary and unlocks input, except in month 12.
     */
    boolean shuusigaku = true;//月締めの結果を確認するか否か


    /**
     * Cancelled and replaced in onResume and when speed changes, and cancelled in onPause. A
     * cancelled Timer cannot take new tasks, so each restart builds a fresh one before calling
     * jikansinkou.
     */
    Timer mtimer = new Timer();
    /**
     * Created during instance setup on the main thread. Posting through it makes every tick run on
     * the UI thread, where the views it touches may be changed.
     */
    private Handler _handler = new Handler();

    /**
     * Builds the screen, starts ad loading, restores saved state, hides the overlay panels, seeds
     * first-day stock and computes material costs. The tick timer is not started here; onResume
     * starts it, since that runs after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //AdMob
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();//AddRequest
        mAdView.loadAd(adRequest);
        // Loads the interstitial once here and again through requestNewInterstitial a few lines
        // below. The listener then reloads it after every close, so an ad can be ready for the
        // next month-12 summary.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(adRequest);

        //AdListener
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        //AddRequest
        requestNewInterstitial();

        // Has to come before the calendar and research checks that follow, because those values
        // come from preferences.
        saveload();
        findViewById(R.id.kekka01).setVisibility(View.INVISIBLE);
        findViewById(R.id.ibe).setVisibility(View.INVISIBLE);
        findViewById(R.id.torakku).setVisibility(View.INVISIBLE);
        findViewById(R.id.total_inc).setVisibility(View.INVISIBLE);

        // On day 1/1/1, whether a new game or a save still on that date, products 0 and 1 start
        // with 50 units each.
        if (nissu1 == 1 && nissu2 == 1 && nissu3 == 1) {
            syouhin[0] = 50;
            syouhin[1] = 50;
        }

        // Depends on the kenkyuu levels that saveload just restored.
        seisandaikin();//研究レベルに応じて材料費を更新する
        // The tutorial panel shows during days 1 to 9 of the first month; the tick hides it on day
        // 10.
        if (nissu1 == 1 && nissu2 == 1 && nissu3 < 10) {
            tutorial();
        } else {
            findViewById(R.id.tutorial).setVisibility(View.GONE);
        }
        findViewById(R.id.keikenti).setVisibility(View.INVISIBLE);
        findViewById(R.id.skip_inc).setVisibility(View.GONE);
        barhyouji();
        // A static flag that is set here and not read in this class.
        kakunin = true;
    }

    static boolean kakunin;

    //一定間隔で日付を進める
    public void jikansinkou() {
        // Each timer firing only posts a Runnable to _handler, so the game logic and view updates
        // run on the UI thread and not on the Timer thread.
        TimerTask timerTask = new TimerTask() {
            public void run() {
                _handler.post(new Runnable() {
                    public void run() {
                        // A locked tick does nothing, not even advance the date, so an open
                        // notice, summary or other activity freezes the game.
                        if (inputLocked) {
                            return;
                        }
                        // Months are 30 days. Day 31 rolls over to day 1 of the next month, and
                        // month 13 to month 1 of the next year. Example: 1/12/30 becomes 2/1/1.
                        nissu3++;
                        if (nissu3 == 31) {
                            nissu2++;
                            nissu3 = 1;
                        }
                        if (nissu2 == 13) {
                            nissu1++;
                            nissu2 = 1;
                        }
                        // Production runs on every unlocked tick, day 1 included, after the date
                        // has advanced.
                        syouhinseisan();
                        // The tutorial ends on 1/1/10. Clearing tutorialStage4 unblocks the
                        // buttons it held back.
                        if (nissu1 == 1 && nissu2 == 1 && nissu3 == 10) {
                            tutorialStage4 = false;
                            findViewById(R.id.tutorial).setVisibility(View.GONE);
                        }
                        // On days 9, 19 and 29 a delivery vehicle appears, its picture taken from
                        // the first active contract. The sale itself follows on the next tick (day
                        // 10, 20 or 30). With no contract the vehicle is hidden.
                        if (nissu3 == 9 || nissu3 == 19 || nissu3 == 29) {
                            boolean imageSet = false;
                            if (keiyaku[0]) {
                                ((ImageView) findViewById(R.id.torakku)).setImageResource(R.drawable.torakku02);
                                imageSet = true;
                            } else if (keiyaku[1]) {
                                ((ImageView) findViewById(R.id.torakku)).setImageResource(R.drawable.torakku03);
                                imageSet = true;
                            } else if (keiyaku[2]) {
                                ((ImageView) findViewById(R.id.torakku)).setImageResource(R.drawable.torakku04);
                                imageSet = true;
                            } else if (keiyaku[3]) {
                                ((ImageView) findViewById(R.id.torakku)).setImageResource(R.drawable.torakku05);
                                imageSet = true;
                            } else if (keiyaku[4]) {
                                ((ImageView) findViewById(R.id.torakku)).setImageResource(R.drawable.torakku09);
                                imageSet = true;
                            } else if (keiyaku[5]) {
                                ((ImageView) findViewById(R.id.torakku)).setImageResource(R.drawable.torakku08);
                                imageSet = true;
                            } else if (keiyaku[6]) {
                                ((ImageView) findViewById(R.id.torakku)).setImageResource(R.drawable.torakku06);
                                imageSet = true;
                            } else if (keiyaku[7]) {
                                ((ImageView) findViewById(R.id.torakku)).setImageResource(R.drawable.torakku07);
                                imageSet = true;
                            } else if (keiyaku[8]) {
                                ImageView iv = findViewById(R.id.torakku);
                                // For the last contract, tousi 0 selects the aircraft picture; any
                                // other value selects a truck.
                                if (tousi == 0) {
                                    iv.setImageResource(R.drawable.hikouki01);
                                } else {
                                    iv.setImageResource(R.drawable.torakku010);
                                }
                                imageSet = true;
                            }

                            if (imageSet) {
                                if (findViewById(R.id.torakku).getVisibility() == View.INVISIBLE) {
                                    findViewById(R.id.torakku).setVisibility(View.VISIBLE);
                                }
                                // baisoku 1000 means double speed, so the shorter animation
                                // variants are used to match the faster ticks.
                                if (baisoku == 1000) {
                                    if (tousi == 0 && keiyaku[8]) {
                                        findViewById(R.id.torakku).startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.hikouki2));
                                    } else {
                                        findViewById(R.id.torakku).startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.b1));
                                    }
                                } else {
                                    if (tousi == 0 && keiyaku[8]) {
                                        findViewById(R.id.torakku).startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.hikouki));
                                    } else {
                                        findViewById(R.id.torakku).startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.tora01));
                                    }
                                }
                            } else {
                                findViewById(R.id.torakku).setVisibility(View.INVISIBLE);
                            }
                        }
                        // On days 1, 11 and 21 the vehicle, if visible, plays its departure
                        // animation, again fast or normal by baisoku.
                        if ((nissu3 == 1 || nissu3 == 11 || nissu3 == 21) && findViewById(R.id.torakku).getVisibility() == View.VISIBLE) {
                            if (baisoku == 1000) {
                                if (tousi == 0 && keiyaku[8]) {
                                    findViewById(R.id.torakku).startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.hikouki3));
                                } else {
                                    findViewById(R.id.torakku).startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.b2));
                                }
                            } else {
                                if (tousi == 0 && keiyaku[8]) {
                                    findViewById(R.id.torakku).startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.hikouki1));
                                } else {
                                    findViewById(R.id.torakku).startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.tora02));
                                }

                            }

                        }
                        // Each of these four blocks steps one product's quality by one toward the
                        // target hinsitukanri set at the end of the previous tick. It fires if any
                        // running machine is set to that product. Example: target 12, current 9
                        // gives 10, 11, 12 over three ticks and then holds. Products no running
                        // machine makes keep their value.
                        if ((kadou[0] && syouhinsentaku1[0] == 0) || (kadou[1] && syouhinsentaku1[1] == 0) || (kadou[2] && syouhinsentaku1[2] == 0) || (kadou[3] && syouhinsentaku1[3] == 0)) {
                            if (sougou_hinsitu[0] < hinsitu1[0]) {
                                sougou_hinsitu[0]++;
                            }
                            if (sougou_hinsitu[0] > hinsitu1[0]) {
                                sougou_hinsitu[0]--;
                            }
                        }
                        if ((kadou[0] && syouhinsentaku1[0] == 1) || (kadou[1] && syouhinsentaku1[1] == 1) || (kadou[2] && syouhinsentaku1[2] == 1) || (kadou[3] && syouhinsentaku1[3] == 1)) {
                            if (sougou_hinsitu[1] < hinsitu1[1]) {
                                sougou_hinsitu[1]++;
                            }
                            if (sougou_hinsitu[1] > hinsitu1[1]) {
                                sougou_hinsitu[1]--;
                            }
                        }
                        if ((kadou[0] && syouhinsentaku1[0] == 2) || (kadou[1] && syouhinsentaku1[1] == 2) || (kadou[2] && syouhinsentaku1[2] == 2) || (kadou[3] && syouhinsentaku1[3] == 2)) {
                            if (sougou_hinsitu[2] < hinsitu1[2]) {
                                sougou_hinsitu[2]++;
                            }
                            if (sougou_hinsitu[2] > hinsitu1[2]) {
                                sougou_hinsitu[2]--;
                            }
                        }
                        if ((kadou[0] && syouhinsentaku1[0] == 3) || (kadou[1] && syouhinsentaku1[1] == 3) || (kadou[2] && syouhinsentaku1[2] == 3) || (kadou[3] && syouhinsentaku1[3] == 3)) {
                            if (sougou_hinsitu[3] < hinsitu1[3]) {
                                sougou_hinsitu[3]++;
                            }
                            if (sougou_hinsitu[3] > hinsitu1[3]) {
                                sougou_hinsitu[3]--;
                            }
                        }

                        // Contract sales on days 10, 20 and 30. The calls share the stock counts,
                        // so their order decides which contract gets stock first. uriage_jisha
                        // runs last and takes whatever remains.
                        if (nissu3 == 10 || nissu3 == 20 || nissu3 == 30) {
                            uriage_jakushou();
                            uriage_tyuukibo();
                            uriage_auru();
                            uriage_nabc();
                            uriage_mitubosi();
                            uriage_akutoku();
                            uriage_sunny();
                            uriage_aoringo();
                            uriage_jisha();
                        }

                        // Research countdown for all five projects. When an entry reads 1 the
                        // level rises and the entry drops to 0. The new level changes material
                        // cost only the next time seisandaikin runs, in onCreate or onResume.
                        if (kenkyuu_sinkoudo[0] > 0) {
                            if (kenkyuu_sinkoudo[0] == 1) {
                                kenkyuu[0]++;
                                inputLocked = true;
                                researchNoticeShown = true;
                                String hyouji = getString(R.string.home028);
                                ((TextView) findViewById(R.id.textView_hisho)).setText(hyouji);
                                findViewById(R.id.ibe).setVisibility(View.VISIBLE);
                                findViewById(R.id.zaiko_haiki).setVisibility(View.INVISIBLE);
                                findViewById(R.id.sound_button).setVisibility(View.INVISIBLE);
                                findViewById(R.id.haiki01).setVisibility(View.GONE);
                                findViewById(R.id.ibe_b).setVisibility(View.VISIBLE);
                                findViewById(R.id.baisoku).setVisibility(View.INVISIBLE);
                            }
                            kenkyuu_sinkoudo[0]--;
                        }
                        if (kenkyuu_sinkoudo[1] > 0) {
                            if (kenkyuu_sinkoudo[1] == 1) {
                                kenkyuu[1]++;
                                // If an earlier project finished on this tick, its notice is
                                // already up, so this one only raises the level.
                                if (!researchNoticeShown) {
                                    inputLocked = true;
                                    researchNoticeShown = true;
                                    String hyouji = getString(R.string.home028);
                                    ((TextView) findViewById(R.id.textView_hisho)).setText(hyouji);
                                    findViewById(R.id.ibe).setVisibility(View.VISIBLE);
                                    findViewById(R.id.zaiko_haiki).setVisibility(View.INVISIBLE);
                                    findViewById(R.id.sound_button).setVisibility(View.INVISIBLE);
                                    findViewById(R.id.haiki01).setVisibility(View.GONE);
                                    findViewById(R.id.ibe_b).setVisibility(View.VISIBLE);
                                    findViewById(R.id.baisoku).setVisibility(View.INVISIBLE);
                                }
                            }
                            kenkyuu_sinkoudo[1]--;
                        }
                        if (kenkyuu_sinkoudo[2] > 0) {
                            if (kenkyuu_sinkoudo[2] == 1) {
                                kenkyuu[2]++;
                                if (!researchNoticeShown) {
                                    inputLocked = true;
                                    researchNoticeShown = true;
                                    String hyouji = getString(R.string.home028);
                                    ((TextView) findViewById(R.id.textView_hisho)).setText(hyouji);
                                    findViewById(R.id.ibe).setVisibility(View.VISIBLE);
                                    findViewById(R.id.zaiko_haiki).setVisibility(View.INVISIBLE);
                                    findViewById(R.id.sound_button).setVisibility(View.INVISIBLE);
                                    findViewById(R.id.haiki01).setVisibility(View.GONE);
                                    findViewById(R.id.ibe_b).setVisibility(View.VISIBLE);
                                    findViewById(R.id.baisoku).setVisibility(View.INVISIBLE);
                                }
                            }
                            kenkyuu_sinkoudo[2]--;
                        }
                        if (kenkyuu_sinkoudo[3] > 0) {
                            if (kenkyuu_sinkoudo[3] == 1) {
                                kenkyuu[3]++;
                                if (!researchNoticeShown) {
                                    inputLocked = true;
                                    researchNoticeShown = true;
                                    String hyouji = getString(R.string.home028);
                                    ((TextView) findViewById(R.id.textView_hisho)).setText(hyouji);
                                    findViewById(R.id.ibe).setVisibility(View.VISIBLE);
                                    findViewById(R.id.zaiko_haiki).setVisibility(View.INVISIBLE);
                                    findViewById(R.id.sound_button).setVisibility(View.INVISIBLE);
                                    findViewById(R.id.haiki01).setVisibility(View.GONE);
                                    findViewById(R.id.ibe_b).setVisibility(View.VISIBLE);
                                    findViewById(R.id.baisoku).setVisibility(View.INVISIBLE);
                                }
                            }
                            kenkyuu_sinkoudo[3]--;
                        }
                        if (kenkyuu_sinkoudo[4] > 0) {
                            if (kenkyuu_sinkoudo[4] == 1) {
                                kenkyuu[4]++;
                                if (!researchNoticeShown) {
                                    inputLocked = true;
                                    researchNoticeShown = true;
                                    String hyouji = getString(R.string.home028);
                                    ((TextView) findViewById(R.id.textView_hisho)).setText(hyouji);
                                    findViewById(R.id.ibe).setVisibility(View.VISIBLE);
                                    findViewById(R.id.zaiko_haiki).setVisibility(View.INVISIBLE);
                                    findViewById(R.id.sound_button).setVisibility(View.INVISIBLE);
                                    findViewById(R.id.haiki01).setVisibility(View.GONE);
                                    findViewById(R.id.ibe_b).setVisibility(View.VISIBLE);
                                    findViewById(R.id.baisoku).setVisibility(View.INVISIBLE);
                                }
                            }
                            kenkyuu_sinkoudo[4]--;
                        }
                        // Reputation notices fire when meisei equals exactly 5, 10 or 25. A sale
                        // raises meisei by at most one, so each value is passed through. Unlike
                        // the 25 notice, the 5 and 10 notices leave the speed button's visibility
                        // as it was.
                        if (!milestone5Shown && meisei == 5) {
                            inputLocked = true;
                            milestone5Shown = true;
                            String hyouji = getString(R.string.home029);
                            ((TextView) findViewById(R.id.textView_hisho)).setText(hyouji);
                            findViewById(R.id.ibe).setVisibility(View.VISIBLE);
                            findViewById(R.id.zaiko_haiki).setVisibility(View.INVISIBLE);
                            findViewById(R.id.sound_button).setVisibility(View.INVISIBLE);
                            findViewById(R.id.haiki01).setVisibility(View.GONE);
                            findViewById(R.id.ibe_b).setVisibility(View.VISIBLE);
                        }
                        if (!milestone10Shown && meisei == 10) {
                            inputLocked = true;
                            milestone10Shown = true;
                            String hyouji = getString(R.string.home030);
                            ((TextView) findViewById(R.id.textView_hisho)).setText(hyouji);
                            findViewById(R.id.ibe).setVisibility(View.VISIBLE);
                            findViewById(R.id.zaiko_haiki).setVisibility(View.INVISIBLE);
                            findViewById(R.id.sound_button).setVisibility(View.INVISIBLE);
                            findViewById(R.id.haiki01).setVisibility(View.GONE);
                            findViewById(R.id.ibe_b).setVisibility(View.VISIBLE);
                        }
                        if (!milestone25Shown && meisei == 25) {
                            inputLocked = true;
                            milestone25Shown = true;
                            String hyouji = getString(R.string.home031);
                            ((TextView) findViewById(R.id.textView_hisho)).setText(hyouji);
                            findViewById(R.id.ibe).setVisibility(View.VISIBLE);
                            findViewById(R.id.zaiko_haiki).setVisibility(View.INVISIBLE);
                            findViewById(R.id.sound_button).setVisibility(View.INVISIBLE);
                            findViewById(R.id.haiki01).setVisibility(View.GONE);
                            findViewById(R.id.ibe_b).setVisibility(View.VISIBLE);
                            findViewById(R.id.baisoku).setVisibility(View.INVISIBLE);
                        }
                        // Clearing it here lets a project that finishes on a later tick show its
                        // own notice.
                        if (researchNoticeShown) {
                            researchNoticeShown = false;
                        }
                        // End of the tutorial period: shows the final tutorial message and locks
                        // input until the player closes it.
                        if (nissu1 == 1 && nissu2 == 1 && nissu3 == 10) {
                            inputLocked = true;
                            String hyouji = getString(R.string.tutorial008);
                            ((TextView) findViewById(R.id.textView_hisho)).setText(hyouji);
                            findViewById(R.id.ibe).setVisibility(View.VISIBLE);
                            findViewById(R.id.zaiko_haiki).setVisibility(View.INVISIBLE);
                            findViewById(R.id.sound_button).setVisibility(View.INVISIBLE);
                            findViewById(R.id.haiki01).setVisibility(View.GONE);
                            findViewById(R.id.ibe_b).setVisibility(View.VISIBLE);
                        }
                        // Month end. ijihi computes zaiko and charges storage, then tukiowari
                        // reads zaiko for its summary, so the two calls must stay in this order.
                        // Day-30 sales have already run above, so only unsold stock is charged.
                        if (nissu3 == 30) {
                            ijihi();
                            tukiowari();
                        }
                        // Once the counter reaches 15 it stays there, and every later tick rolls a
                        // new item.
                        if (keikenti_get1 < 15) {
                            keikenti_get1++;
                        }
                        // Roll 0 to 9: the first five values show an item, the rest hide it, about
                        // half the time each. The money item (4) stays hidden while keiyaku[5] is
                        // active.
                        if (keikenti_get1 == 15) {
                            keikenti_sentaku = (short) new Random().nextInt(10);
                            if (keikenti_sentaku < 5) {
                                if (keikenti_sentaku == 0) {//ネジ
                                    ((ImageView) findViewById(R.id.keikenti)).setImageResource(R.drawable.neji01);
                                } else if (keikenti_sentaku == 1) {//バネ
                                    ((ImageView) findViewById(R.id.keikenti)).setImageResource(R.drawable.bane01);
                                } else if (keikenti_sentaku == 2) {//歯車
                                    ((ImageView) findViewById(R.id.keikenti)).setImageResource(R.drawable.haguruma01);
                                } else if (keikenti_sentaku == 3) {//基盤
                                    ((ImageView) findViewById(R.id.keikenti)).setImageResource(R.drawable.kiban01);
                                } else if (keikenti_sentaku == 4) {//金
                                    ((ImageView) findViewById(R.id.keikenti)).setImageResource(R.drawable.okane01);
                                }
                                if (keikenti_sentaku == 4 && keiyaku[5]) {
                                    findViewById(R.id.keikenti).setVisibility(View.INVISIBLE);
                                } else {
                                    findViewById(R.id.keikenti).setVisibility(View.VISIBLE);
                                    if (baisoku == 1000) {
                                        findViewById(R.id.keikenti).startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.b3));
                                    } else {
                                        findViewById(R.id.keikenti).startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.a04));
                                    }
                                }
                                // Resetting the tap count lets the newly shown item be collected
                                // once.
                                keikenti_tap = 0;
                                if (keikenti_sentaku == 4 && keiyaku[5]) {
                                    findViewById(R.id.keikenti).setVisibility(View.INVISIBLE);
                                }
                            } else {
                                findViewById(R.id.keikenti).setVisibility(View.INVISIBLE);
                            }
                        }
                        // The displays refresh first, then hinsitukanri recomputes the targets
                        // used by the next tick's quality step.
                        total_shuusi_hyouji();
                        byousya();
                        barhyouji();
                        hinsitukanri();
                    }
                });
            }
        };
        // The first run comes one interval after scheduling and then repeats at that interval.
        // Because the interval is fixed when the task is scheduled, changing baisoku means
        // scheduling a new timer.
        mtimer.schedule(timerTask, baisoku, baisoku);
    }

    /**
     * Click handler for every button on this screen, chosen by view id. Most cases first refuse to
     * act while inputLocked is set or tutorialStage4 is active.
     */
    public void on(View v) {
        switch (v.getId()) {
            case R.id.baisoku:
                if (inputLocked) {
                    break;
                }
                if (tutorialStage4) {
                    break;
                }
                // The speed button stays inert until research 4 reaches level 10. It flips between
                // the 2000 and 1000 ms intervals and restarts the timer so the new interval
                // applies.
                if (kenkyuu[4] < 10) {
                    break;
                }
                if (baisoku == 2000) {
                    baisoku = 1000;
                    ((TextView) findViewById(R.id.baisoku)).setText(R.string.home034);
                } else if (baisoku == 1000) {
                    baisoku = 2000;
                    ((TextView) findViewById(R.id.baisoku)).setText(R.string.home035);
                }
                // The old timer is cancelled first. Otherwise it would keep ticking next to the
                // new one and the game would advance twice per interval.
                if (mtimer != null) {
                    mtimer.cancel();
                    mtimer = null;
                }
                mtimer = new Timer(true);
                jikansinkou();
                if (soundPool != null && sound) {
                    soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                break;
            case R.id.seisan01:
                // The lock is ignored on day 1/1/1 so the tutorial can open this screen. Opening
                // it sets inputLocked, which pauses ticks until the lock is cleared again
                // (onResume clears it only in the cases described there).
                if (inputLocked) {
                    if (nissu1 != 1 || nissu2 != 1 || nissu3 != 1) {
                        break;
                    }
                }
                if (!tutorialStage0) {
                    break;
                }
                if (tutorialStage4) {
                    break;
                }
                Intent intent2 = new Intent(this, seisan.class);
                // REORDER_TO_FRONT brings an existing instance of the target activity forward
                // instead of stacking a new one.
                intent2.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent2);
                inputLocked = true;
                break;
            case R.id.kousyou01:
                if (inputLocked) {
                    if (nissu1 != 1 || nissu2 != 1 || nissu3 != 1) {
                        break;
                    }
                }
                // On day 1/1/1, while tutorial stage 0 is set, this button does nothing; on other
                // days it follows the usual lock rules.
                if (tutorialStage0) {
                    if (nissu1 == 1 && nissu2 == 1 && nissu3 == 1) {
                        break;
                    }
                }
                if (tutorialStage4) {
                    break;
                }
                Intent intent3 = new Intent(this, kousyou.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent3);
                inputLocked = true;
                break;
            // Skipping the tutorial sets every stage flag, signs contract 0, and runs machines 0
            // and 1 on products 0 and 1 at speed 50. tutorial() then shows the final text and
            // hides the skip button. tutorialStage4 stays set until the tick clears it on 1/1/10.
            case R.id.skip_jikkou://チュートリアルをスキップ
                tutorialStage0 = true;
                tutorialStage1 = true;
                tutorialStage2 = true;
                tutorialStage3 = true;
                tutorialStage4 = true;
                keiyaku[0] = true;
                kadou[0] = true;
                kadou[1] = true;
                syouhinsentaku1[0] = 0;
                syouhinsentaku1[1] = 1;
                seisansokudo[0] = 50;
                seisansokudo[1] = 50;
                findViewById(R.id.tuto_skip).setVisibility(View.GONE);
                findViewById(R.id.skip_inc).setVisibility(View.GONE);
                tutorial();
                inputLocked = false;
                break;
            // Confirms disposal from the panel that zaiko_haiki opened: all four stock counts drop
            // to 0, input unlocks, and the main labels refresh.
            case R.id.ibe_button:
                inputLocked = false;
                findViewById(R.id.ibe).setVisibility(View.INVISIBLE);
                syouhin[0] = 0;
                syouhin[1] = 0;
                syouhin[2] = 0;
                syouhin[3] = 0;

                findViewById(R.id.zaiko_haiki).setVisibility(View.VISIBLE);
                findViewById(R.id.sound_button).setVisibility(View.VISIBLE);
                if (kenkyuu[4] < 10) {
                    findViewById(R.id.baisoku).setVisibility(View.INVISIBLE);
                } else {
                    findViewById(R.id.baisoku).setVisibility(View.VISIBLE);
                }
                byousya();
                if (soundPool != null && sound) {
                    soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                break;
            // Closes a notice without changing stock. The speed button reappears only if research
            // 4 is at level 10 or more.
            case R.id.ibe_b:
                inputLocked = false;
                findViewById(R.id.ibe).setVisibility(View.INVISIBLE);
                findViewById(R.id.zaiko_haiki).setVisibility(View.VISIBLE);
                findViewById(R.id.sound_button).setVisibility(View.VISIBLE);
                if (kenkyuu[4] < 10) {
                    findViewById(R.id.baisoku).setVisibility(View.INVISIBLE);
                } else {
                    findViewById(R.id.baisoku).setVisibility(View.VISIBLE);
                }
                if (soundPool != null && sound) {
                    soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                break;
            case R.id.ibe_cancel:
                inputLocked = false;
                findViewById(R.id.ibe).setVisibility(View.INVISIBLE);
                findViewById(R.id.zaiko_haiki).setVisibility(View.VISIBLE);
                findViewById(R.id.sound_button).setVisibility(View.VISIBLE);
                if (kenkyuu[4] < 10) {
                    findViewById(R.id.baisoku).setVisibility(View.INVISIBLE);
                } else {
                    findViewById(R.id.baisoku).setVisibility(View.VISIBLE);
                }
                if (soundPool != null && sound) {
                    soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                break;
            case R.id.skip_kyanseru:
                findViewById(R.id.skip_inc).setVisibility(View.GONE);
                break;
            // Disposal is unavailable during days 1 to 9 of the first month. Otherwise it locks
            // input and opens the ibe panel with haiki01 shown in place of the ibe_b close button.
            case R.id.zaiko_haiki:
                if (nissu1 == 1 && nissu2 == 1 && nissu3 < 10) {
                    break;
                }
                inputLocked = true;
                String hyouji = getString(R.string.home027);
                ((TextView) findViewById(R.id.textView_hisho)).setText(hyouji);
                findViewById(R.id.ibe).setVisibility(View.VISIBLE);
                findViewById(R.id.zaiko_haiki).setVisibility(View.INVISIBLE);
                findViewById(R.id.sound_button).setVisibility(View.INVISIBLE);
                findViewById(R.id.ibe_b).setVisibility(View.GONE);
                findViewById(R.id.haiki01).setVisibility(View.VISIBLE);
                findViewById(R.id.baisoku).setVisibility(View.INVISIBLE);
                if (soundPool != null && sound) {
                    soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                break;
            case R.id.ginkou:
                if (inputLocked) {
                    break;
                }
                if (tutorialStage4) {
                    break;
                }
                Intent intent4 = new Intent(this, kenkyuusitu.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent4);
                inputLocked = true;

                break;
            case R.id.sound_button:
                // Sound on frees the player made on resume and creates a new looping player.
                // Sound off releases the player without setting the field to null.
                if (!sound) {
                    sound = true;
                    ((TextView) findViewById(R.id.sound_button)).setText(R.string.home037);
                    bgmPlayer.release();
                    bgmPlayer = MediaPlayer.create(getApplicationContext(), R.raw.sound02);
                    bgmPlayer.setLooping(true);
                    bgmPlayer.start();
                } else {
                    sound = false;
                    ((TextView) findViewById(R.id.sound_button)).setText(R.string.home038);
                    bgmPlayer.release();
                }
                break;
            // A tap collects the current item once. For a product, its remaining count drops by
            // hinsitu_purasu×100; example: bonus 2, remaining 150 goes to -50, so the bonus
            // becomes 3 and remaining resets to 3000. For money, the payout is meisei×1000, or
            // (meisei+akumyou)×1000 under contract 8, and nothing under contract 5.
            case R.id.keikenti:
                if (inputLocked) {
                    break;
                }
                if (keikenti_tap >= 1) {
                    break;
                }
                if (keikenti_sentaku == 0) {
                    souseisansuu[0] = souseisansuu[0] - (hinsitu_purasu[0] * 100);
                    if (souseisansuu[0] <= 0) {
                        hinsitu_purasu[0]++;
                        souseisansuu[0] = hinsitu_purasu[0] * 1000;
                    }
                    if (soundPool != null && sound) {
                        soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                }
                if (keikenti_sentaku == 1) {
                    souseisansuu[1] = souseisansuu[1] - (hinsitu_purasu[1] * 100);
                    if (souseisansuu[1] <= 0) {
                        hinsitu_purasu[1]++;
                        souseisansuu[1] = hinsitu_purasu[1] * 1000;
                    }
                    if (soundPool != null && sound) {
                        soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                }
                if (keikenti_sentaku == 2) {
                    souseisansuu[2] = souseisansuu[2] - (hinsitu_purasu[2] * 100);
                    if (souseisansuu[2] <= 0) {
                        hinsitu_purasu[2]++;
                        souseisansuu[2] = hinsitu_purasu[2] * 1000;
                    }
                    if (soundPool != null && sound) {
                        soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                }
                if (keikenti_sentaku == 3) {
                    souseisansuu[3] = souseisansuu[3] - (hinsitu_purasu[3] * 100);
                    if (souseisansuu[3] <= 0) {
                        hinsitu_purasu[3]++;
                        souseisansuu[3] = hinsitu_purasu[3] * 1000;
                    }
                    if (soundPool != null && sound) {
                        soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                }
                if (keikenti_sentaku == 4) {
                    if (!keiyaku[5]) {
                        int kingaku;
                        if (keiyaku[8]) {
                            kingaku = meisei + akumyou;
                            kingaku *= 1000;
                        } else {
                            kingaku = meisei;
                            kingaku *= 1000;
                        }
                        // The money item counts as income in four places: cash, total income, the
                        // tap-bonus total and this month's other revenue, which tukiowari includes
                        // in profit.
                        money += kingaku;
                        total_shuunyuu += kingaku;
                        tap_bonus += kingaku;
                        hyouji = getString(R.string.home032, kingaku);
                        sonotauriage += kingaku;
                        ((TextView) findViewById(R.id.keikenti_text)).setText(hyouji);
                        findViewById(R.id.keikenti_text).startAnimation(AnimationUtils.loadAnimation(this, R.anim.a03));
                        hyouji = getString(R.string.home001, money);
                        ((TextView) findViewById(R.id.money_xml)).setText(hyouji);
                        total_shuusi_hyouji();
                        if (soundPool != null && sound) {
                            soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        }
                    }
                }
                // The tap is counted and the item hidden even when the money item paid nothing, so
                // a second tap cannot collect it.
                keikenti_tap++;
                findViewById(R.id.keikenti).setVisibility(View.INVISIBLE);
                barhyouji();
                break;
            // Chooses whether the month-end summary waits for the player or closes by itself (see
            // tukiowari).
            case R.id.button2:
                if (shuusigaku) {
                    shuusigaku = false;
                    ((TextView) findViewById(R.id.button2)).setText(R.string.home040);
                } else {
                    shuusigaku = true;
                    ((TextView) findViewById(R.id.button2)).setText(R.string.home039);
                }
                break;
            case R.id.help:
                if (inputLocked) {
                    break;
                }
                Intent intent5 = new Intent(this, help.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent5);
                inputLocked = true;
                break;
            // Closes the totals panel. The speed button is shown again only if research 4 has
            // reached level 10.
            case R.id.total_modoru:
                findViewById(R.id.total_inc).setVisibility(View.INVISIBLE);
                if (kenkyuu[4] < 10) {
                    findViewById(R.id.baisoku).setVisibility(View.INVISIBLE);
                } else {
                    findViewById(R.id.baisoku).setVisibility(View.VISIBLE);
                }
                break;
            // The totals panel is unavailable during days 1 to 9 of the first month. The figures
            // refresh before it opens.
            case R.id.button_miru:
                if (nissu1 == 1 && nissu2 == 1 && nissu3 < 10) {
                    break;
                }
                total_shuusi_hyouji();
                findViewById(R.id.total_inc).setVisibility(View.VISIBLE);
                break;
            case R.id.tuto_skip:
                findViewById(R.id.skip_inc).setVisibility(View.VISIBLE);
                break;
            // Closes the month-end summary and resumes play. After the month-12 summary it tries
            // to show the interstitial, which does nothing if no ad has loaded.
            case R.id.tukiowari:
                findViewById(R.id.kekka01).setVisibility(View.INVISIBLE);
                inputLocked = false;
                findViewById(R.id.zaiko_haiki).setVisibility(View.VISIBLE);
                findViewById(R.id.sound_button).setVisibility(View.VISIBLE);
                if (kenkyuu[4] < 10) {
                    findViewById(R.id.baisoku).setVisibility(View.INVISIBLE);
                } else {
                    findViewById(R.id.baisoku).setVisibility(View.VISIBLE);
                }
                if (nissu2 == 12) {
                    ad_show();
                }
                if (soundPool != null && sound) {
                    soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                break;
        }
    }

    /**
     * Fills the totals panel. Expense totals are negative, so net equals income plus expenses.
     * "Other" expenses are total_sishutu minus the four named categories. Example: total -50000,
     * materials -30000, tax -5000, the rest 0 gives -15000 other. Revenue from sales is total
     * income minus the tap bonus.
     */
    public void total_shuusi_hyouji() {
        ((TextView) findViewById(R.id.text_tap_bonus)).setText(getString(R.string.home001, tap_bonus));
        ((TextView) findViewById(R.id.text_uriage_shuunyuu)).setText(getString(R.string.home001, (total_shuunyuu - tap_bonus)));
        ((TextView) findViewById(R.id.text_totalshuunyuu)).setText(getString(R.string.home001, total_shuunyuu));
        ((TextView) findViewById(R.id.text_zairyouhi)).setText(getString(R.string.home001, zairyouhi));
        ((TextView) findViewById(R.id.text_zeikin)).setText(getString(R.string.home001, zeikin));
        ((TextView) findViewById(R.id.text_rainkyoukahi)).setText(getString(R.string.home001, rainkyoukahi));
        ((TextView) findViewById(R.id.text_kenkyuuhi)).setText(getString(R.string.home001, kenkyuuhi));
        ((TextView) findViewById(R.id.text_sishutusonota)).setText(getString(R.string.home001, (total_sishutu - (kenkyuuhi + rainkyoukahi + zeikin + zairyouhi))));
        ((TextView) findViewById(R.id.text_totalsishutu)).setText(getString(R.string.home001, total_sishutu));
        ((TextView) findViewById(R.id.text_total)).setText(getString(R.string.home001, (total_shuunyuu + total_sishutu)));
    }

    /**
     * For each running machine, adds its speed to the chosen product's stock, counts it against
     * that product's bonus threshold, and charges daikin×speed to cash and to three negative
     * totals. Example: speed 50 at cost 10 gives +50 units and -500 cash. When the remaining count
     * reaches 0 or below, the bonus rises by 1 and remaining resets to bonus×1000. Two machines on
     * one product each step the same counters in turn.
     */
    public void syouhinseisan() {
        if (kadou[0]) {
            syouhin[syouhinsentaku1[0]] += seisansokudo[0];//生産
            souseisansuu[syouhinsentaku1[0]] -= seisansokudo[0];
            money = money - daikin[syouhinsentaku1[0]] * seisansokudo[0];
            sonota -= daikin[syouhinsentaku1[0]] * seisansokudo[0];
            total_sishutu -= daikin[syouhinsentaku1[0]] * seisansokudo[0];
            zairyouhi -= daikin[syouhinsentaku1[0]] * seisansokudo[0];
            //残り生産数が尽きたら品質の加算値を上げる
            if (souseisansuu[syouhinsentaku1[0]] <= 0) {
                hinsitu_purasu[syouhinsentaku1[0]]++;
                souseisansuu[syouhinsentaku1[0]] = hinsitu_purasu[syouhinsentaku1[0]] * 1000;
            }
        }
        if (kadou[1]) {
            syouhin[syouhinsentaku1[1]] += seisansokudo[1];
            souseisansuu[syouhinsentaku1[1]] -= seisansokudo[1];
            money = money - daikin[syouhinsentaku1[1]] * seisansokudo[1];
            sonota -= daikin[syouhinsentaku1[1]] * seisansokudo[1];
            total_sishutu -= daikin[syouhinsentaku1[1]] * seisansokudo[1];
            zairyouhi -= daikin[syouhinsentaku1[1]] * seisansokudo[1];
            if (souseisansuu[syouhinsentaku1[1]] <= 0) {
                hinsitu_purasu[syouhinsentaku1[1]]++;
                souseisansuu[syouhinsentaku1[1]] = hinsitu_purasu[syouhinsentaku1[1]] * 1000;
            }
        }
        if (kadou[2]) {
            syouhin[syouhinsentaku1[2]] += seisansokudo[2];
            souseisansuu[syouhinsentaku1[2]] -= seisansokudo[2];
            money = money - daikin[syouhinsentaku1[2]] * seisansokudo[2];
            sonota -= daikin[syouhinsentaku1[2]] * seisansokudo[2];
            total_sishutu -= daikin[syouhinsentaku1[2]] * seisansokudo[2];
            zairyouhi -= daikin[syouhinsentaku1[2]] * seisansokudo[2];
            if (souseisansuu[syouhinsentaku1[2]] <= 0) {
                hinsitu_purasu[syouhinsentaku1[2]]++;
                souseisansuu[syouhinsentaku1[2]] = hinsitu_purasu[syouhinsentaku1[2]] * 1000;
            }
        }
        if (kadou[3]) {
            syouhin[syouhinsentaku1[3]] += seisansokudo[3];
            souseisansuu[syouhinsentaku1[3]] -= seisansokudo[3];
            money = money - daikin[syouhinsentaku1[3]] * seisansokudo[3];
            sonota -= daikin[syouhinsentaku1[3]] * seisansokudo[3];
            total_sishutu -= daikin[syouhinsentaku1[3]] * seisansokudo[3];
            zairyouhi -= daikin[syouhinsentaku1[3]] * seisansokudo[3];
            if (souseisansuu[syouhinsentaku1[3]] <= 0) {
                hinsitu_purasu[syouhinsentaku1[3]]++;
                souseisansuu[syouhinsentaku1[3]] = hinsitu_purasu[syouhinsentaku1[3]] * 1000;
            }
        }
    }

    /**
     * Base material costs are 10, 20, 40 and 80, minus one per research level of the matching
     * project. Example: kenkyuu[2] = 5 gives 35. No lower bound is applied here.
     */
    public void seisandaikin() {
        daikin[0] = 10 - kenkyuu[0] * 1;
        daikin[1] = 20 - kenkyuu[1] * 1;
        daikin[2] = 40 - kenkyuu[2] * 1;
        daikin[3] = 80 - kenkyuu[3] * 1;
    }

    /**
     * Storage costs 10 per unit held. Example: 1200 units charges 12000. It comes off cash and
     * total_sishutu but not sonota; tukiowari adds it to the monthly profit separately through
     * zaiko.
     */
    public void ijihi() {//いじひ
        zaiko = syouhin[0] + syouhin[1] + syouhin[2] + syouhin[3];
        money -= (zaiko * 10);
        total_sishutu -= (zaiko * 10);
    }


    /**
     * Contract 0 needs 500 each of products 0 and 1. Short stock skips the sale without any
     * penalty. It pays 18500 + 100×meisei (meisei 4 gives 18900) and takes 1000 off the reputation
     * counter.
     */
    public void uriage_jakushou() {
        if (keiyaku[0]) {
            if (syouhin[0] < 500 || syouhin[1] < 500) {
                return;
            }
            int kingaku = 18500;
            kingaku = kingaku + meisei * 100;
            money += kingaku;
            uriage += kingaku;
            total_shuunyuu += kingaku;
            meiseikeiken -= 1000;
            syouhin[0] -= 500;
            syouhin[1] -= 500;
            if (meiseikeiken <= 0) {
                meisei++;
                meiseikeiken = meisei * 1000;
            }
            String hyouji = getString(R.string.home032, kingaku);
            ((TextView) findViewById(R.id.keikenti_text2)).setText(hyouji);
            findViewById(R.id.keikenti_text2).startAnimation(AnimationUtils.loadAnimation(this, R.anim.a03));
            if (soundPool != null && sound) {
                soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        }
    }

    /**
     * Contract 1 needs 600 each of products 0 and 1. Short stock skips it with no penalty. Pay is
     * 27000 + 30×(quality0 + quality1) + 100×meisei. Example: qualities 10 and 20 with meisei 2
     * gives 27000 + 900 + 200 = 28100.
     */
    public void uriage_tyuukibo() {
        if (keiyaku[1]) {
            if (syouhin[0] < 600 || syouhin[1] < 600) {
                return;
            }
            int kingaku = 9000;
            kingaku = kingaku + (sougou_hinsitu[0] * 30);
            kingaku = kingaku + meisei * 100;
            kingaku = kingaku + 18000;
            kingaku = kingaku + (sougou_hinsitu[1] * 30);
            money += kingaku;
            uriage += kingaku;
            total_shuunyuu += kingaku;
            syouhin[0] -= 600;
            syouhin[1] -= 600;
            meiseikeiken -= 1200;
            if (meiseikeiken <= 0) {
                meisei++;
                meiseikeiken = meisei * 1000;
            }
            String hyouji = getString(R.string.home032, kingaku);
            ((TextView) findViewById(R.id.keikenti_text2)).setText(hyouji);
            findViewById(R.id.keikenti_text2).startAnimation(AnimationUtils.loadAnimation(this, R.anim.a03));
            if (soundPool != null && sound) {
                soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        }
    }

    /**
     * Contract 2 needs 1800 of product 2. Falling short costs a 10000 penalty, booked as other
     * expense, with a toast. A sale pays 90000 + 45×quality2 + 100×meisei.
     */
    public void uriage_auru() {
        if (keiyaku[2]) {
            if (syouhin[2] < 1800) {
                money -= 10000;
                sonota -= 10000;
                total_sishutu -= 10000;
                Toast.makeText(this, R.string.home036, Toast.LENGTH_SHORT).show();
                return;
            }
            int kingaku = 90000;
            kingaku = kingaku + (sougou_hinsitu[2] * 45);
            kingaku = kingaku + meisei * 100;
            money += kingaku;
            uriage += kingaku;
            total_shuunyuu += kingaku;
            meiseikeiken -= 2700;
            syouhin[2] -= 1800;
            if (meiseikeiken <= 0) {
                meisei++;
                meiseikeiken = meisei * 1000;
            }
            String hyouji = getString(R.string.home032, kingaku);
            ((TextView) findViewById(R.id.keikenti_text2)).setText(hyouji);
            findViewById(R.id.keikenti_text2).startAnimation(AnimationUtils.loadAnimation(this, R.anim.a03));
            if (soundPool != null && sound) {
                soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        }
    }

    /**
     * Contract 3 needs 3200 of product 3 and quality of at least 5. Missing either costs a 30000
     * penalty. A sale pays 288000 + 60×quality3 + 100×meisei.
     */
    public void uriage_nabc() {
        if (keiyaku[3]) {
            if (syouhin[3] < 3200 || sougou_hinsitu[3] < 5) {
                money -= 30000;
                sonota -= 30000;
                total_sishutu -= 30000;
                Toast.makeText(this, R.string.home036, Toast.LENGTH_SHORT).show();
                return;
            }
            int kingaku = 288000;
            kingaku = kingaku + (sougou_hinsitu[3] * 60);
            kingaku = kingaku + meisei * 100;
            money += kingaku;
            uriage += kingaku;
            total_shuunyuu += kingaku;
            meiseikeiken -= 3800;
            syouhin[3] -= 3200;
            if (meiseikeiken <= 0) {
                meisei++;
                meiseikeiken = meisei * 1000;
            }
            String hyouji = getString(R.string.home032, kingaku);
            ((TextView) findViewById(R.id.keikenti_text2)).setText(hyouji);
            findViewById(R.id.keikenti_text2).startAnimation(AnimationUtils.loadAnimation(this, R.anim.a03));
            if (soundPool != null && sound) {
                soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        }
    }

    /**
     * Contract 4 needs quality 20 or more and 1000 units of all four products. Missing either
     * costs 50000. The fixed parts add up to 222000, so pay is 222000 + 70×(sum of the four
     * qualities) + 100×meisei.
     */
    public void uriage_mitubosi() {
        if (keiyaku[4]) {
            if (sougou_hinsitu[0] < 20 || sougou_hinsitu[1] < 20 || sougou_hinsitu[2] < 20 || sougou_hinsitu[3] < 20) {
                money -= 50000;
                sonota -= 50000;
                total_sishutu -= 50000;
                Toast.makeText(this, R.string.home036, Toast.LENGTH_SHORT).show();
                return;
            }
            if (syouhin[0] < 1000 || syouhin[1] < 1000 || syouhin[2] < 1000 || syouhin[3] < 1000) {
                money -= 50000;
                sonota -= 50000;
                total_sishutu -= 50000;
                Toast.makeText(this, R.string.home036, Toast.LENGTH_SHORT).show();
                return;
            }
            int kingaku = 17000;
            kingaku = kingaku + (sougou_hinsitu[0] * 70);
            kingaku = kingaku + meisei * 100;
            kingaku = kingaku + 35000;
            kingaku = kingaku + (sougou_hinsitu[1] * 70);
            kingaku = kingaku + 70000;
            kingaku = kingaku + (sougou_hinsitu[2] * 70);
            kingaku = kingaku + 100000;
            kingaku = kingaku + (sougou_hinsitu[3] * 70);
            money += kingaku;
            uriage += kingaku;
            total_shuunyuu += kingaku;
            meiseikeiken -= 7000;
            syouhin[0] -= 1000;
            syouhin[1] -= 1000;
            syouhin[2] -= 1000;
            syouhin[3] -= 1000;
            if (meiseikeiken <= 0) {
                meisei++;
                meiseikeiken = meisei * 1000;
            }
            String hyouji = getString(R.string.home032, kingaku);
            ((TextView) findViewById(R.id.keikenti_text2)).setText(hyouji);
            findViewById(R.id.keikenti_text2).startAnimation(AnimationUtils.loadAnimation(this, R.anim.a03));
            if (soundPool != null && sound) {
                soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        }
    }

    /**
     * Contract 5 needs 1200 of each product, or a 100000 penalty applies. Pay has no quality or
     * reputation term.
     */
    public void uriage_akutoku() {
        if (keiyaku[5]) {
            if (syouhin[0] < 1200 || syouhin[1] < 1200 || syouhin[2] < 1200 || syouhin[3] < 1200) {
                money -= 100000;
                sonota -= 100000;
                total_sishutu -= 100000;
                Toast.makeText(this, R.string.home036, Toast.LENGTH_SHORT).show();
                return;
            }
            //各商品1200個ずつ、乱数で決まる単価で売る
            Random r = new Random();
            // ransuu runs from 0 to 24. The four unit prices add to 15×ransuu + 95 per set, so the
            // total is 1200×(15×ransuu + 95). That is 114000 at 0 and 546000 at 24.
            int ransuu = r.nextInt(25);
            meiseikeiken -= 8000;
            int kingaku = (ransuu + 10) * 1200 + (ransuu * 2 + 15) * 1200 + (ransuu * 4 + 25) * 1200
                    + (ransuu * 8 + 45) * 1200;
            money += kingaku;
            uriage += kingaku;
            total_shuunyuu += kingaku;
            syouhin[0] -= 1200;
            syouhin[1] -= 1200;
            syouhin[2] -= 1200;
            syouhin[3] -= 1200;
            if (meiseikeiken <= 0) {
                meisei++;
                meiseikeiken = meisei * 1000;
            }
            String hyouji = getString(R.string.home032, kingaku);
            ((TextView) findViewById(R.id.keikenti_text2)).setText(hyouji);
            findViewById(R.id.keikenti_text2).startAnimation(AnimationUtils.loadAnimation(this, R.anim.a03));
            if (soundPool != null && sound) {
                soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        }
    }

    public void uriage_sunny() {
        if (keiyaku[6]) {
            if (sougou_hinsitu[0] < 50 || sougou_hinsitu[3] < 50) {
                money -= 200000;
                sonota -= 200000;
                total_sishutu -= 200000;
                Toast.makeText(this, R.string.home036, Toast.LENGTH_SHORT).show();
                return;
            }
            if (syouhin[0] < 3000 || syouhin[3] < 3000) {
                money -= 200000;
                sonota -= 200000;
                total_sishutu -= 200000;
                Toast.makeText(this, R.string.home036, Toast.LENGTH_SHORT).show();
                return;
            }
            int kingaku = 60000;
            kingaku = kingaku + (sougou_hinsitu[0] * 150);
            kingaku = kingaku + meisei * 100;
            kingaku = kingaku + 360000;
            kingaku = kingaku + (sougou_hinsitu[3] * 120);
            money += kingaku;
            uriage += kingaku;
            total_shuunyuu += kingaku;
            syouhin[0] -= 3000;
            syouhin[3] -= 3000;
            meiseikeiken -= 10000;
            if (meiseikeiken <= 0) {
                meisei++;
                meiseikeiken = meisei * 1000;
            }
            String hyouji = getString(R.string.home032, kingaku);
            ((TextView) findViewById(R.id.keikenti_text2)).setText(hyouji);
            findViewById(R.id.keikenti_text2).startAnimation(AnimationUtils.loadAnimation(this, R.anim.a03));
            if (soundPool != null && sound) {
                soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        }
    }

    public void uriage_aoringo() {
        if (keiyaku[7]) {
            if (sougou_hinsitu[0] < 100 || sougou_hinsitu[1] < 100 || sougou_hinsitu[2] < 100 || sougou_hinsitu[3] < 100) {
                money -= 500000;
                sonota -= 500000;
                total_sishutu -= 500000;
                Toast.makeText(this, R.string.home036, Toast.LENGTH_SHORT).show();
                return;
            }
            if (syouhin[0] < 2500 || syouhin[1] < 2500 || syouhin[2] < 2500 || syouhin[3] < 2500) {
                money -= 500000;
                sonota -= 500000;
                total_sishutu -= 500000;
                Toast.makeText(this, R.string.home036, Toast.LENGTH_SHORT).show();
                return;
            }
            int kingaku = 55000;
            kingaku = kingaku + (sougou_hinsitu[0] * 200);
            kingaku = kingaku + meisei * 100;
            kingaku = kingaku + 100000;
            kingaku = kingaku + (sougou_hinsitu[1] * 200);
            kingaku = kingaku + 200000;
            kingaku = kingaku + (sougou_hinsitu[2] * 200);
            kingaku = kingaku + 300000;
            kingaku = kingaku + (sougou_hinsitu[3] * 200);

            money += kingaku;
            uriage += kingaku;
            total_shuunyuu += kingaku;
            meiseikeiken -= 20000;
            syouhin[0] -= 2500;
            syouhin[1] -= 2500;
            syouhin[2] -= 2500;
            syouhin[3] -= 2500;
            if (meiseikeiken <= 0) {
                meisei++;
                meiseikeiken = meisei * 1000;
            }
            String hyouji = getString(R.string.home032, kingaku);
            ((TextView) findViewById(R.id.keikenti_text2)).setText(hyouji);
            findViewById(R.id.keikenti_text2).startAnimation(AnimationUtils.loadAnimation(this, R.anim.a03));
            if (soundPool != null && sound) {
                soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        }
    }

    /**
     * Contract 8 sells all remaining stock with no minimum and no penalty. Each unit sold lowers
     * both the reputation counter and the akumyou counter, so both levels can rise on one sale.
     */
    public void uriage_jisha() {
        if (keiyaku[8]) {
            //在庫をすべて売る。単価は悪名度で上がる
            int tanka_hinsitu, tanka_neji, tanka_bane, tanka_haguruma;
            tanka_hinsitu = akumyou + 100;
            tanka_neji = akumyou / 10 + 10;
            tanka_bane = akumyou / 4 + 15;
            tanka_haguruma = akumyou / 2 + 25;
            akumyoukeiken = akumyoukeiken - (syouhin[0] + syouhin[1] + syouhin[2] + syouhin[3]);
            meiseikeiken = meiseikeiken - (syouhin[0] + syouhin[1] + syouhin[2] + syouhin[3]);
            long kingaku;
            // The unit prices use integer division by akumyou, and product 3 is priced at akumyou
            // + 45. Each product also adds quality×(akumyou+100), so empty stock still pays.
            // Example: akumyou 0, 100 units of product 0 at quality 10, others empty: 100×10 +
            // 10×100 = 2000.
            kingaku = (syouhin[0] * tanka_neji) + (sougou_hinsitu[0] * tanka_hinsitu) + (syouhin[1] * tanka_bane) + (sougou_hinsitu[1] * tanka_hinsitu) + (syouhin[2] * tanka_haguruma) + (sougou_hinsitu[2] * tanka_hinsitu) + (syouhin[3] * (akumyou + 45)) + (sougou_hinsitu[3] * tanka_hinsitu);
            money += kingaku;
            uriage += kingaku;
            total_shuunyuu += kingaku;
            syouhin[0] = 0;
            syouhin[1] = 0;
            syouhin[2] = 0;
            syouhin[3] = 0;
            if (meiseikeiken <= 0) {
                meisei++;
                meiseikeiken = meisei * 1000;
            }
            if (akumyoukeiken <= 0) {
                akumyou++;
                akumyoukeiken = akumyou * 1000;
            }
            String hyouji = getString(R.string.home032, kingaku);
            ((TextView) findViewById(R.id.keikenti_text2)).setText(hyouji);
            findViewById(R.id.keikenti_text2).startAnimation(AnimationUtils.loadAnimation(this, R.anim.a03));
            if (soundPool != null && sound) {
                soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        }
    }

    /**
     * Redraws cash, date, stock and quality lines, the reputation label and the toggle-button
     * texts. Under contract 8 the reputation label shows akumyou instead of meisei. The disposal
     * and sound buttons are hidden while input is locked.
     */
    public void byousya() {
        String hyouji = getString(R.string.home001, money);
        String hyouji2 = getString(R.string.home003, nissu1, nissu2, nissu3);
        String hyouji3 = getString(R.string.home009, syouhin[0], sougou_hinsitu[0], hinsitu_purasu[0]);
        String hyouji4 = getString(R.string.home010, syouhin[1], sougou_hinsitu[1], hinsitu_purasu[1]);
        String hyouji5 = getString(R.string.home011, syouhin[2], sougou_hinsitu[2], hinsitu_purasu[2]);
        String hyouji6 = getString(R.string.home012, syouhin[3], sougou_hinsitu[3], hinsitu_purasu[3]);
        String hyouji7 = getString(R.string.home024, meisei);
        if (sound) {
            ((TextView) findViewById(R.id.sound_button)).setText(R.string.home037);
        } else {
            ((TextView) findViewById(R.id.sound_button)).setText(R.string.home038);
        }
        if (shuusigaku) {
            ((TextView) findViewById(R.id.button2)).setText(R.string.home039);
        } else {
            ((TextView) findViewById(R.id.button2)).setText(R.string.home040);
        }
        ((TextView) findViewById(R.id.money_xml)).setText(hyouji);
        ((TextView) findViewById(R.id.nissu_xml)).setText(hyouji2);
        ((TextView) findViewById(R.id.zaiko_xml2)).setText(hyouji3);
        ((TextView) findViewById(R.id.zaiko_xml3)).setText(hyouji4);
        ((TextView) findViewById(R.id.zaiko_xml4)).setText(hyouji5);
        ((TextView) findViewById(R.id.zaiko_xml5)).setText(hyouji6);
        if (keiyaku[8]) {
            hyouji7 = getString(R.string.home033, akumyou);
            ((TextView) findViewById(R.id.meisei_xml)).setText(hyouji7);
        } else {
            ((TextView) findViewById(R.id.meisei_xml)).setText(hyouji7);
        }
        if (inputLocked) {
            findViewById(R.id.zaiko_haiki).setVisibility(View.INVISIBLE);
            findViewById(R.id.sound_button).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.zaiko_haiki).setVisibility(View.VISIBLE);
            findViewById(R.id.sound_button).setVisibility(View.VISIBLE);
        }
    }

    //稼働中の機械の品質の平均に加算値を足して、商品ごとの目標品質を求める
    public void hinsitukanri() {
        // Target quality per product is the integer average of the running machines' part quality,
        // plus the product's bonus. Example: two machines at 7 and 10 with bonus 3 gives 17/2 = 8,
        // plus 3 = 11. A running machine at speed 0 is left out of this average but still lets the
        // tick step quality, and when no machine qualifies the target is 0.
        int dai = 0, dai2 = 0;
        if (syouhinsentaku1[0] == 0 && seisansokudo[0] > 0 && kadou[0]) {
            dai = dai + hinsitu_neji[0];
            dai2++;
        }
        if (syouhinsentaku1[1] == 0 && seisansokudo[1] > 0 && kadou[1]) {
            dai = dai + hinsitu_neji[1];
            dai2++;
        }
        if (syouhinsentaku1[2] == 0 && seisansokudo[2] > 0 && kadou[2]) {
            dai = dai + hinsitu_neji[2];
            dai2++;
        }
        if (syouhinsentaku1[3] == 0 && seisansokudo[3] > 0 && kadou[3]) {
            dai = dai + hinsitu_neji[3];
            dai2++;
        }

        if (dai2 > 0) {
            hinsitu1[0] = dai / dai2 + hinsitu_purasu[0];
        } else {
            hinsitu1[0] = 0;
        }
        dai = 0;
        dai2 = 0;
        if (syouhinsentaku1[0] == 1 && seisansokudo[0] > 0 && kadou[0]) {
            dai = dai + hinsitu_bane[0];
            dai2++;
        }
        if (syouhinsentaku1[1] == 1 && seisansokudo[1] > 0 && kadou[1]) {
            dai = dai + hinsitu_bane[1];
            dai2++;
        }
        if (syouhinsentaku1[2] == 1 && seisansokudo[2] > 0 && kadou[2]) {
            dai = dai + hinsitu_bane[2];
            dai2++;
        }
        if (syouhinsentaku1[3] == 1 && seisansokudo[3] > 0 && kadou[3]) {
            dai = dai + hinsitu_bane[3];
            dai2++;
        }
        if (dai2 > 0) {
            hinsitu1[1] = dai / dai2 + hinsitu_purasu[1];
        } else {
            hinsitu1[1] = 0;
        }
        dai = 0;
        dai2 = 0;
        if (syouhinsentaku1[0] == 2 && seisansokudo[0] > 0 && kadou[0]) {
            dai = dai + hinsitu_haguruma[0];
            dai2++;
        }
        if (syouhinsentaku1[1] == 2 && seisansokudo[1] > 0 && kadou[1]) {
            dai = dai + hinsitu_haguruma[1];
            dai2++;
        }
        if (syouhinsentaku1[2] == 2 && seisansokudo[2] > 0 && kadou[2]) {
            dai = dai + hinsitu_haguruma[2];
            dai2++;
        }
        if (syouhinsentaku1[3] == 2 && seisansokudo[3] > 0 && kadou[3]) {
            dai = dai + hinsitu_haguruma[3];
            dai2++;
        }
        if (dai2 > 0) {
            hinsitu1[2] = dai / dai2 + hinsitu_purasu[2];
        } else {
            hinsitu1[2] = 0;
        }
        dai = 0;
        dai2 = 0;
        if (syouhinsentaku1[0] == 3 && seisansokudo[0] > 0 && kadou[0]) {
            dai = dai + hinsitu_kiban[0];
            dai2++;
        }
        if (syouhinsentaku1[1] == 3 && seisansokudo[1] > 0 && kadou[1]) {
            dai = dai + hinsitu_kiban[1];
            dai2++;
        }
        if (syouhinsentaku1[2] == 3 && seisansokudo[2] > 0 && kadou[2]) {
            dai = dai + hinsitu_kiban[2];
            dai2++;
        }
        if (syouhinsentaku1[3] == 3 && seisansokudo[3] > 0 && kadou[3]) {
            dai = dai + hinsitu_kiban[3];
            dai2++;
        }
        if (dai2 > 0) {
            hinsitu1[3] = dai / dai2 + hinsitu_purasu[3];
        } else {
            hinsitu1[3] = 0;
        }
    }

    /**
     * Each bar's maximum is level×1000 and its progress is maximum minus the remaining counter.
     * Example: meisei 3 with 1200 left gives maximum 3000 and progress 1800. Under contract 8 the
     * first bar tracks akumyou instead of meisei.
     */
    public void barhyouji() {
        int d0 = meisei * 1000;
        int d1 = hinsitu_purasu[0] * 1000;//ネジ
        int d2 = hinsitu_purasu[1] * 1000;//バネ
        int d3 = hinsitu_purasu[2] * 1000;
        int d4 = hinsitu_purasu[3] * 1000;
        if (keiyaku[8]) {
            d0 = akumyou * 1000;
            ((ProgressBar) findViewById(R.id.progressBar2)).setMax(d0);
            ((ProgressBar) findViewById(R.id.progressBar2)).setProgress(d0 - (int) akumyoukeiken);
        } else {
            ((ProgressBar) findViewById(R.id.progressBar2)).setMax(d0);
            ((ProgressBar) findViewById(R.id.progressBar2)).setProgress(d0 - (int) meiseikeiken);
        }
        ((ProgressBar) findViewById(R.id.progressBar_neji)).setMax(d1);
        ((ProgressBar) findViewById(R.id.progressBar_neji)).setProgress(d1 - (int) souseisansuu[0]);
        ((ProgressBar) findViewById(R.id.progressBar_bane)).setMax(d2);
        ((ProgressBar) findViewById(R.id.progressBar_bane)).setProgress(d2 - (int) souseisansuu[1]);
        ((ProgressBar) findViewById(R.id.progressBar_haguruma)).setMax(d3);
        ((ProgressBar) findViewById(R.id.progressBar_haguruma)).setProgress(d3 - (int) souseisansuu[2]);
        ((ProgressBar) findViewById(R.id.progressBar_kiban)).setMax(d4);
        ((ProgressBar) findViewById(R.id.progressBar_kiban)).setProgress(d4 - (int) souseisansuu[3]);

    }

    /**
     * Locks input and closes the month. Profit = revenue + other revenue − 10×zaiko − 10000 +
     * sonota, where sonota is already negative. Tax is minus a tenth of profit when that tenth is
     * zero or more. Example: 50000 + 2000 − 3000 − 10000 − 20000 = 19000 gives -1900 tax. A profit
     * of -5000 gives -500, so no tax.
     */
    public void tukiowari() {//月終わり
        inputLocked = true;
        long ijihi_gaku, rieki, zei_kijun, zei_gaku;
        // Rebuilds this month's storage cost from the zaiko that ijihi set on the same tick. ijihi
        // already took it from cash, so here it is only displayed and counted toward profit.
        ijihi_gaku = zaiko * -10;
        rieki = uriage + sonotauriage + ijihi_gaku;
        rieki -= 10000;
        rieki += sonota;
        zei_kijun = rieki / 10;
        zei_gaku = 0;
        //利益が出たときだけ1割を税金として引く
        if (zei_kijun >= 0) {
            zei_gaku = -zei_kijun;
        }
        String hyouji = getString(R.string.home016, ijihi_gaku);
        ((TextView) findViewById(R.id.text01)).setText(hyouji);
        hyouji = getString(R.string.home016, -10000);
        ((TextView) findViewById(R.id.text02)).setText(hyouji);
        hyouji = getString(R.string.home016, zei_gaku);
        ((TextView) findViewById(R.id.text03)).setText(hyouji);
        hyouji = getString(R.string.home016, sonota);
        ((TextView) findViewById(R.id.text04)).setText(hyouji);
        hyouji = getString(R.string.home016, uriage);
        ((TextView) findViewById(R.id.text05)).setText(hyouji);
        hyouji = getString(R.string.home016, sonotauriage);
        ((TextView) findViewById(R.id.text06)).setText(hyouji);
        hyouji = getString(R.string.home016, uriage + sonotauriage + ijihi_gaku - 10000 + zei_gaku + sonota);
        ((TextView) findViewById(R.id.text07)).setText(hyouji);
        findViewById(R.id.kekka01).setVisibility(View.VISIBLE);
        hyouji = getString(R.string.home013, nissu2);
        ((TextView) findViewById(R.id.textView12)).setText(hyouji);
        findViewById(R.id.baisoku).setVisibility(View.INVISIBLE);
        // The monthly figures are shown before they are zeroed. Cash then pays the fixed 10000 and
        // the tax, which also go into the expense and tax totals.
        uriage = 0;
        sonota = 0;
        sonotauriage = 0;
        money -= 10000;
        money += zei_gaku;
        total_sishutu -= 10000;
        total_sishutu += zei_gaku;
        zeikin += zei_gaku;
        // With the summary set to close by itself, the panel closes straight away and input
        // unlocks, except in month 12, where the player closes it and the ad may show.
        if (!shuusigaku && nissu2 != 12) {
            findViewById(R.id.kekka01).setVisibility(View.INVISIBLE);
            inputLocked = false;
            findViewById(R.id.zaiko_haiki).setVisibility(View.VISIBLE);
            findViewById(R.id.sound_button).setVisibility(View.VISIBLE);
            if (kenkyuu[4] < 10) {
                findViewById(R.id.baisoku).setVisibility(View.INVISIBLE);
            } else {
                findViewById(R.id.baisoku).setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Chooses the tutorial text. The checks run in order and later ones overwrite the text, so
     * stage3's message wins over stage0's and the 1/1/1 greeting. Stage3 also hides the skip
     * button.
     */
    public void tutorial() {
        if (nissu1 == 1 && nissu2 == 1 && nissu3 == 1) {
            inputLocked = true;
            String hyouji = getString(R.string.tutorial000);
            ((TextView) findViewById(R.id.text_tuto01)).setText(hyouji);
        }
        if (tutorialStage0) {
            ((TextView) findViewById(R.id.text_tuto01)).setText(R.string.tutorial003);
        }
        if (tutorialStage3) {
            ((TextView) findViewById(R.id.text_tuto01)).setText(R.string.tutorial007);
            findViewById(R.id.tuto_skip).setVisibility(View.GONE);
        }
    }

    /**
     * Writes the persistent state to the preferences file named "name". apply() stores the changes
     * in memory at once and writes the file in the background. The keys must match saveload.
     * Targets, milestone flags, tick speed and item counters are not written.
     */
    private void savedata() {
        SharedPreferences data = getSharedPreferences("name", MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putLong("save001", money);
        editor.putInt("save002", nissu1);
        editor.putInt("save003", nissu2);
        editor.putInt("save004", nissu3);
        editor.putInt("save005", meisei);
        editor.putInt("save006", akumyou);
        editor.putInt("save007", shakkin);
        editor.putLong("save008", meiseikeiken);
        editor.putLong("save009", akumyoukeiken);
        editor.putInt("save010", tousi);
        editor.putLong("save011", total_shuunyuu);
        editor.putLong("save012", total_sishutu);
        editor.putLong("save013", kenkyuuhi);
        editor.putLong("save014", rainkyoukahi);
        editor.putLong("save015", tap_bonus);
        editor.putLong("save016", zairyouhi);
        editor.putLong("save017", zeikin);
        editor.putLong("syouhinkazu000", syouhin[0]);
        editor.putLong("syouhinkazu001", syouhin[1]);
        editor.putLong("syouhinkazu002", syouhin[2]);
        editor.putLong("syouhinkazu003", syouhin[3]);
        editor.putLong("souseisan000", souseisansuu[0]);
        editor.putLong("souseisan001", souseisansuu[1]);
        editor.putLong("souseisan002", souseisansuu[2]);
        editor.putLong("souseisan003", souseisansuu[3]);
        editor.putInt("hinsitu_purasu000", hinsitu_purasu[0]);
        editor.putInt("hinsitu_purasu001", hinsitu_purasu[1]);
        editor.putInt("hinsitu_purasu002", hinsitu_purasu[2]);
        editor.putInt("hinsitu_purasu003", hinsitu_purasu[3]);
        editor.putInt("hinsitu000", hinsitu_neji[0]);
        editor.putInt("hinsitu001", hinsitu_neji[1]);
        editor.putInt("hinsitu002", hinsitu_neji[2]);
        editor.putInt("hinsitu003", hinsitu_neji[3]);
        editor.putInt("hinsitu004", hinsitu_bane[0]);
        editor.putInt("hinsitu005", hinsitu_bane[1]);
        editor.putInt("hinsitu006", hinsitu_bane[2]);
        editor.putInt("hinsitu007", hinsitu_bane[3]);
        editor.putInt("hinsitu008", hinsitu_haguruma[0]);
        editor.putInt("hinsitu009", hinsitu_haguruma[1]);
        editor.putInt("hinsitu010", hinsitu_haguruma[2]);
        editor.putInt("hinsitu011", hinsitu_haguruma[3]);
        editor.putInt("hinsitu012", hinsitu_kiban[0]);
        editor.putInt("hinsitu013", hinsitu_kiban[1]);
        editor.putInt("hinsitu014", hinsitu_kiban[2]);
        editor.putInt("hinsitu015", hinsitu_kiban[3]);
        editor.putInt("hinsitu016", sougou_hinsitu[0]);
        editor.putInt("hinsitu017", sougou_hinsitu[1]);
        editor.putInt("hinsitu018", sougou_hinsitu[2]);
        editor.putInt("hinsitu019", sougou_hinsitu[3]);
        editor.putInt("sokudo000", seisansokudo[0]);
        editor.putInt("sokudo001", seisansokudo[1]);
        editor.putInt("sokudo002", seisansokudo[2]);
        editor.putInt("sokudo003", seisansokudo[3]);
        editor.putInt("sokudojougen000", seisansokudo1[0]);
        editor.putInt("sokudojougen001", seisansokudo1[1]);
        editor.putInt("sokudojougen002", seisansokudo1[2]);
        editor.putInt("sokudojougen003", seisansokudo1[3]);
        editor.putInt("syouhinsentaku000", syouhinsentaku1[0]);
        editor.putInt("syouhinsentaku001", syouhinsentaku1[1]);
        editor.putInt("syouhinsentaku002", syouhinsentaku1[2]);
        editor.putInt("syouhinsentaku003", syouhinsentaku1[3]);
        editor.putInt("tukizime001", uriage);
        editor.putInt("tukizime002", sonota);
        editor.putInt("tukizime003", sonotauriage);
        editor.putInt("kenkyuu000", kenkyuu[0]);
        editor.putInt("kenkyuu001", kenkyuu[1]);
        editor.putInt("kenkyuu002", kenkyuu[2]);
        editor.putInt("kenkyuu003", kenkyuu[3]);
        editor.putInt("kenkyuu004", kenkyuu[4]);
        editor.putInt("kenkyuu005", kenkyuu_sinkoudo[0]);
        editor.putInt("kenkyuu006", kenkyuu_sinkoudo[1]);
        editor.putInt("kenkyuu007", kenkyuu_sinkoudo[2]);
        editor.putInt("kenkyuu008", kenkyuu_sinkoudo[3]);
        editor.putInt("kenkyuu009", kenkyuu_sinkoudo[4]);
        editor.putInt("rain000", rain);
        editor.putBoolean("kadou000", kadou[0]);
        editor.putBoolean("kadou001", kadou[1]);
        editor.putBoolean("kadou002", kadou[2]);
        editor.putBoolean("kadou003", kadou[3]);
        editor.putBoolean("keiyaku000", keiyaku[0]);
        editor.putBoolean("keiyaku001", keiyaku[1]);
        editor.putBoolean("keiyaku002", keiyaku[2]);
        editor.putBoolean("keiyaku003", keiyaku[3]);
        editor.putBoolean("keiyaku004", keiyaku[4]);
        editor.putBoolean("keiyaku005", keiyaku[5]);
        editor.putBoolean("keiyaku006", keiyaku[6]);
        editor.putBoolean("keiyaku007", keiyaku[7]);
        editor.putBoolean("keiyaku008", keiyaku[8]);
        editor.putBoolean("tutorial000", tutorialStage0);
        editor.putBoolean("tutorial001", tutorialStage1);
        editor.putBoolean("tutorial002", tutorialStage2);
        editor.putBoolean("tutorial003", tutorialStage3);
        editor.putBoolean("tutorial004", tutorialStage4);
        editor.putBoolean("sound000", sound);
        editor.putBoolean("shuusi000", shuusigaku);
        editor.apply();
    }

    /**
     * Each read passes the field's current value as the default, so a key missing from the file
     * keeps the initializer value, or whatever the static already held earlier in the process.
     */
    private void saveload() {
        SharedPreferences sf = getSharedPreferences("name", MODE_PRIVATE);
        money = sf.getLong("save001", money);
        nissu1 = sf.getInt("save002", nissu1);
        nissu2 = sf.getInt("save003", nissu2);
        nissu3 = sf.getInt("save004", nissu3);
        meisei = sf.getInt("save005", meisei);
        akumyou = sf.getInt("save006", akumyou);
        shakkin = sf.getInt("save007", shakkin);
        meiseikeiken = sf.getLong("save008", meiseikeiken);
        akumyoukeiken = sf.getLong("save009", akumyoukeiken);
        tousi = sf.getInt("save010", tousi);
        total_shuunyuu = sf.getLong("save011", total_shuunyuu);
        total_sishutu = sf.getLong("save012", total_sishutu);
        kenkyuuhi = sf.getLong("save013", kenkyuuhi);
        rainkyoukahi = sf.getLong("save014", rainkyoukahi);
        tap_bonus = sf.getLong("save015", tap_bonus);
        zairyouhi = sf.getLong("save016", zairyouhi);
        zeikin = sf.getLong("save017", zeikin);
        syouhin[0] = sf.getLong("syouhinkazu000", syouhin[0]);
        syouhin[1] = sf.getLong("syouhinkazu001", syouhin[1]);
        syouhin[2] = sf.getLong("syouhinkazu002", syouhin[2]);
        syouhin[3] = sf.getLong("syouhinkazu003", syouhin[3]);
        souseisansuu[0] = sf.getLong("souseisan000", souseisansuu[0]);
        souseisansuu[1] = sf.getLong("souseisan001", souseisansuu[1]);
        souseisansuu[2] = sf.getLong("souseisan002", souseisansuu[2]);
        souseisansuu[3] = sf.getLong("souseisan003", souseisansuu[3]);
        hinsitu_purasu[0] = sf.getInt("hinsitu_purasu000", hinsitu_purasu[0]);
        hinsitu_purasu[1] = sf.getInt("hinsitu_purasu001", hinsitu_purasu[1]);
        hinsitu_purasu[2] = sf.getInt("hinsitu_purasu002", hinsitu_purasu[2]);
        hinsitu_purasu[3] = sf.getInt("hinsitu_purasu003", hinsitu_purasu[3]);
        hinsitu_neji[0] = sf.getInt("hinsitu000", hinsitu_neji[0]);
        hinsitu_neji[1] = sf.getInt("hinsitu001", hinsitu_neji[1]);
        hinsitu_neji[2] = sf.getInt("hinsitu002", hinsitu_neji[2]);
        hinsitu_neji[3] = sf.getInt("hinsitu003", hinsitu_neji[3]);
        hinsitu_bane[0] = sf.getInt("hinsitu004", hinsitu_bane[0]);
        hinsitu_bane[1] = sf.getInt("hinsitu005", hinsitu_bane[1]);
        hinsitu_bane[2] = sf.getInt("hinsitu006", hinsitu_bane[2]);
        hinsitu_bane[3] = sf.getInt("hinsitu007", hinsitu_bane[3]);
        hinsitu_haguruma[0] = sf.getInt("hinsitu008", hinsitu_haguruma[0]);
        hinsitu_haguruma[1] = sf.getInt("hinsitu009", hinsitu_haguruma[1]);
        hinsitu_haguruma[2] = sf.getInt("hinsitu010", hinsitu_haguruma[2]);
        hinsitu_haguruma[3] = sf.getInt("hinsitu011", hinsitu_haguruma[3]);
        hinsitu_kiban[0] = sf.getInt("hinsitu012", hinsitu_kiban[0]);
        hinsitu_kiban[1] = sf.getInt("hinsitu013", hinsitu_kiban[1]);
        hinsitu_kiban[2] = sf.getInt("hinsitu014", hinsitu_kiban[2]);
        hinsitu_kiban[3] = sf.getInt("hinsitu015", hinsitu_kiban[3]);
        sougou_hinsitu[0] = sf.getInt("hinsitu016", sougou_hinsitu[0]);
        sougou_hinsitu[1] = sf.getInt("hinsitu017", sougou_hinsitu[1]);
        sougou_hinsitu[2] = sf.getInt("hinsitu018", sougou_hinsitu[2]);
        sougou_hinsitu[3] = sf.getInt("hinsitu019", sougou_hinsitu[3]);
        seisansokudo[0] = sf.getInt("sokudo000", seisansokudo[0]);
        seisansokudo[1] = sf.getInt("sokudo001", seisansokudo[1]);
        seisansokudo[2] = sf.getInt("sokudo002", seisansokudo[2]);
        seisansokudo[3] = sf.getInt("sokudo003", seisansokudo[3]);
        seisansokudo1[0] = sf.getInt("sokudojougen000", seisansokudo1[0]);
        seisansokudo1[1] = sf.getInt("sokudojougen001", seisansokudo1[1]);
        seisansokudo1[2] = sf.getInt("sokudojougen002", seisansokudo1[2]);
        seisansokudo1[3] = sf.getInt("sokudojougen003", seisansokudo1[3]);
        syouhinsentaku1[0] = sf.getInt("syouhinsentaku000", syouhinsentaku1[0]);
        syouhinsentaku1[1] = sf.getInt("syouhinsentaku001", syouhinsentaku1[1]);
        syouhinsentaku1[2] = sf.getInt("syouhinsentaku002", syouhinsentaku1[2]);
        syouhinsentaku1[3] = sf.getInt("syouhinsentaku003", syouhinsentaku1[3]);
        uriage = sf.getInt("tukizime001", uriage);
        sonota = sf.getInt("tukizime002", sonota);
        sonotauriage = sf.getInt("tukizime003", sonotauriage);
        kenkyuu[0] = sf.getInt("kenkyuu000", kenkyuu[0]);
        kenkyuu[1] = sf.getInt("kenkyuu001", kenkyuu[1]);
        kenkyuu[2] = sf.getInt("kenkyuu002", kenkyuu[2]);
        kenkyuu[3] = sf.getInt("kenkyuu003", kenkyuu[3]);
        kenkyuu[4] = sf.getInt("kenkyuu004", kenkyuu[4]);
        kenkyuu_sinkoudo[0] = sf.getInt("kenkyuu005", kenkyuu_sinkoudo[0]);
        kenkyuu_sinkoudo[1] = sf.getInt("kenkyuu006", kenkyuu_sinkoudo[1]);
        kenkyuu_sinkoudo[2] = sf.getInt("kenkyuu007", kenkyuu_sinkoudo[2]);
        kenkyuu_sinkoudo[3] = sf.getInt("kenkyuu008", kenkyuu_sinkoudo[3]);
        kenkyuu_sinkoudo[4] = sf.getInt("kenkyuu009", kenkyuu_sinkoudo[4]);
        rain = sf.getInt("rain000", rain);
        kadou[0] = sf.getBoolean("kadou000", kadou[0]);
        kadou[1] = sf.getBoolean("kadou001", kadou[1]);
        kadou[2] = sf.getBoolean("kadou002", kadou[2]);
        kadou[3] = sf.getBoolean("kadou003", kadou[3]);
        keiyaku[0] = sf.getBoolean("keiyaku000", keiyaku[0]);
        keiyaku[1] = sf.getBoolean("keiyaku001", keiyaku[1]);
        keiyaku[2] = sf.getBoolean("keiyaku002", keiyaku[2]);
        keiyaku[3] = sf.getBoolean("keiyaku003", keiyaku[3]);
        keiyaku[4] = sf.getBoolean("keiyaku004", keiyaku[4]);
        keiyaku[5] = sf.getBoolean("keiyaku005", keiyaku[5]);
        keiyaku[6] = sf.getBoolean("keiyaku006", keiyaku[6]);
        keiyaku[7] = sf.getBoolean("keiyaku007", keiyaku[7]);
        keiyaku[8] = sf.getBoolean("keiyaku008", keiyaku[8]);
        tutorialStage0 = sf.getBoolean("tutorial000", tutorialStage0);
        tutorialStage1 = sf.getBoolean("tutorial001", tutorialStage1);
        tutorialStage2 = sf.getBoolean("tutorial002", tutorialStage2);
        tutorialStage3 = sf.getBoolean("tutorial003", tutorialStage3);
        tutorialStage4 = sf.getBoolean("tutorial004", tutorialStage4);
        sound = sf.getBoolean("sound000", sound);
        shuusigaku = sf.getBoolean("shuusi000", shuusigaku);
    }

    /**
     * Starts loading a fresh ad for the shared interstitial.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * When no ad has finished loading, nothing is shown and play goes on.
     */
    private void ad_show() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    /**
     * Recomputes targets, labels, material costs and tutorial text, so research or changes made on
     * other screens take effect. It then rebuilds the music and sound effects, sets the lock and
     * button visibility, switches to full screen, and last of all restarts the tick timer, which
     * needs the sound pool already in place.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hinsitukanri();
        byousya();
        seisandaikin();
        tutorial();
        if (shakkin == 0) ((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.siro01);

        // Paired with the release in onPause. The player is created even with sound off, so the
        // sound button has an object to release.
        bgmPlayer = MediaPlayer.create(getApplicationContext(), R.raw.sound02);
        bgmPlayer.setLooping(true);
        if (sound) {
            bgmPlayer.start();
        }
        //Sound
        if (Build.VERSION.SDK_INT < 21) {
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        } else {
            AudioAttributes attr = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
            soundPool = new SoundPool.Builder().setAudioAttributes(attr).setMaxStreams(5).build();
        }
        clickSoundId = soundPool.load(this, R.raw.openin, 1);
        buttonSoundId = soundPool.load(this, R.raw.accent, 1);
        // The lock left by onPause is cleared here only when year, month and day all differ from
        // 1. On other dates it stays unless the tutorialStage3 branch below clears it.
        if (nissu1 != 1 && nissu2 != 1 && nissu3 != 1) {
            inputLocked = false;
        }
        // Once the tutorial reaches stage3 input unlocks. If the date is still 1/1/1, stage4 is
        // set as well, blocking most buttons until the tick reaches day 10.
        if (tutorialStage3) {
            inputLocked = false;
            if (nissu1 == 1 && nissu2 == 1 && nissu3 == 1) {
                tutorialStage4 = true;
            }
        }
        if (kenkyuu[4] < 10) {
            findViewById(R.id.baisoku).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.baisoku).setVisibility(View.VISIBLE);
        }
        if (inputLocked) {
            findViewById(R.id.zaiko_haiki).setVisibility(View.INVISIBLE);
            findViewById(R.id.sound_button).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.zaiko_haiki).setVisibility(View.VISIBLE);
            findViewById(R.id.sound_button).setVisibility(View.VISIBLE);
        }

        //全画面表示
        if (Build.VERSION.SDK_INT >= 19) {
            View decore = getWindow().getDecorView();
            decore.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Any timer left from before is cancelled, so two timers never tick at once.
        if (mtimer != null) {
            mtimer.cancel();
            mtimer = null;
        }
        mtimer = new Timer(true);
        jikansinkou();
    }

    /**
     * Saves first, then frees the audio, locks input and stops the timer, so the game does not
     * advance while this screen is not in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        savedata();
        bgmPlayer.release();
        soundPool.release();
        inputLocked = true;

        if (mtimer != null) {
            mtimer.cancel();
            mtimer = null;
        }
    }


    /**
     * Releases the audio objects that are still held and nulls the fields.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (bgmPlayer != null) {
            bgmPlayer.release();
            bgmPlayer = null;
        }
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    public void total_shuusi_keisan() {
    }
}
