/*
 * Runs the production-line screen. Up to four lines can each be started or stopped, switched
 * between products, given a speed on a seek-bar panel and upgraded for money, and two extra line
 * groups can be bought. Apart from the upgrade costs and the panel state, every value it reads and
 * writes is a static field of MainActivity, so the values outlive this activity. onseisan is the
 * click handler: it changes that state for the pressed view's id and then calls byousya and
 * byousya2 to redraw all four lines. The speed panel is modal: a sokudohenkou case opens it and
 * seisansokudohenkou binds the seek bar, on01 nudges it, and only seekbar_kesu closes it.
 */
package zalvovik.java_conf.gr.jp.factory_app2;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class seisan extends AppCompatActivity{
    /**
     * Recreated in every onResume and released in onPause; each play call checks it for null and
     * checks MainActivity.sound before playing.
     */
    SoundPool soundPool;
    /**
     * Sample id from soundPool.load for jump02, played on line purchases and upgrades. It is only
     * valid for the pool that loaded it, so it is reloaded with each new pool in onResume.
     */
    int clickSoundId;
    /**
     * Sample id for accent, played on start/stop, product, speed-panel and nudge presses. It is
     * reloaded along with clickSoundId whenever soundPool is rebuilt.
     */
    int buttonSoundId;
    /**
     * Looping background music. It is created in onResume and released in onPause, so each resumed
     * period has its own player.
     */
    private MediaPlayer bgmPlayer;
    long daikin1,daikin2,daikin3,daikin4;
    /**
     * Index 0 to 3 of the line whose speed panel is open. Every array access in seisansokudohenkou
     * and its seek bar listener uses it, so it must be set before that method runs.
     */
    byte sokudohenkou;
    /**
     * Offset of -1, 0 or +1 that is added to the stored speed the next time seisansokudohenkou
     * positions the seek bar. on01 sets it and seisansokudohenkou resets it to 0.
     */
    int speedNudge;
    /**
     * True while the speed panel is open. The sokudohenkou cases set it and seekbar_kesu clears
     * it.
     */
    boolean speedPanelOpen;

    /**
     * Builds the screen and hides the speed panel. Drawing of line state is left to onResume,
     * which runs after onCreate and calls byousya and byousya2.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seisan);
        // Requests a banner ad with default request settings; nothing else on this screen reads
        // its result.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The speed panel starts hidden. Only the sokudohenkou cases in onseisan show it, and
        // seekbar_kesu hides it again.
        findViewById(R.id.seekbar1).setVisibility(View.INVISIBLE);

        // The nissu1/nissu2/nissu3 all equal to 1 check marks the tutorial state, which runs in
        // steps tutorialStage1, 2 and 3: start both lines 1 and 2, then set line 1 to product 0
        // and line 2 to product 1, then set both speeds to 50.
        if (MainActivity.nissu1 == 1 && MainActivity.nissu2 == 1 && MainActivity.nissu3 == 1) {
            seisan_tuto();
        }else {
            // Outside the tutorial the tutorial overlay is set to GONE, so it takes no layout
            // space.
            findViewById(R.id.tuto_seisan).setVisibility(View.GONE);
        }
        // Sets visibility of the extra line groups and purchase banners from MainActivity.rain.
        // Visibility after later purchases is changed directly in the rain_zousetu cases instead.
        botankesu();
    }

    /**
     * Click handler for the screen's buttons, switching on the pressed view's id. Each case first
     * returns if the speed panel is open; seekbar_kesu is the exception, since it closes the
     * panel. The case then applies its tutorial, money or meisei gates, changes MainActivity state
     * and plays a sound. A case that reaches break falls through to byousya and byousya2 below. A
     * gated return leaves the screen untouched.
     */
    public void onseisan(View view){
        int syouhinsuu;
        // Sets how many products each line can cycle through, based on meisei. Below 10 gives 2,
        // 10 to 24 gives 3, and 25 or more gives 4. For example, meisei 12 gives 3, so a line's
        // product index steps 0, 1, 2, 0.
        if (MainActivity.meisei < 10) {
            syouhinsuu = 2;
        } else if (MainActivity.meisei >= 25) {
            syouhinsuu=4;
        } else{syouhinsuu=3;
        }

        // An id with no case changes no state and goes straight to the redraw below.
        switch (view.getId()) {
            case R.id.seisanmodoru://ホームまで戻る
                // Leaving is blocked while the speed panel is open, like every other button except
                // seekbar_kesu.
                if (speedPanelOpen==true) {return;}
                Intent itt = new Intent(this, MainActivity.class);
                // REORDER_TO_FRONT brings an existing MainActivity instance to the front instead
                // of starting a new one. finish then removes this screen from the back stack.
                itt.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(itt);
                // The button is hidden before finish. Because this case ends with break, the
                // redraw after the switch still runs.
                findViewById(R.id.seisanmodoru).setVisibility(View.INVISIBLE);
                finish(); //自分自身を終了

                break;

            case R.id.kadou01://稼働状態の変更
                if (speedPanelOpen==true) {return;}
                // During the tutorial, once tutorialStage1 is reached lines 1 and 2 can no longer
                // be toggled, so the step cannot be undone.
                if (MainActivity.tutorialStage1 && MainActivity.nissu1 == 1 && MainActivity.nissu2 == 1 && MainActivity.nissu3 == 1) {
                    return;
                }
                if (MainActivity.kadou[0] == false) {
                    MainActivity.kadou[0] = true;
                } else {
                    MainActivity.kadou[0] = false;
                }
                // byousya sets this same text and belt image again after the switch, and it also
                // starts the box animation for the line.
                if (MainActivity.kadou[0] == true) {
                    ((TextView) findViewById(R.id.kadou01)).setText(R.string.seisan006);//休む
                    ((ImageView) findViewById(R.id.imageView4)).setImageResource(R.drawable.berutokonbea02);
                }
                if (MainActivity.kadou[0] == false) {
                    ((TextView) findViewById(R.id.kadou01)).setText(R.string.seisan005);//稼働
                    ((ImageView) findViewById(R.id.imageView4)).setImageResource(R.drawable.berutokonbea03);

                }
                // tutorialStage1 completes only when lines 1 and 2 are both running; it is checked
                // after the toggle so the press that starts the second line counts.
                if (MainActivity.nissu1 == 1 && MainActivity.nissu2 == 1 && MainActivity.nissu3 == 1 && MainActivity.kadou[0] == true && MainActivity.kadou[1] == true) {
                    // The stage flag is stored on MainActivity, so it stays set after this screen
                    // closes, and seisan_tuto shows the matching message on return.
                    MainActivity.tutorialStage1 = true;
                    ((TextView) findViewById(R.id.text_tuto01)).setText(R.string.tutorial005);
                }
                // Sound plays only when the pool exists and the MainActivity.sound setting is on;
                // every play in this class uses the same check.
                if (soundPool != null && MainActivity.sound == true) {
                    soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1);
                }
                break;

            case R.id.kadou02://稼働状態の変更
                if (speedPanelOpen==true) {return;}
                if (MainActivity.tutorialStage1 && MainActivity.nissu1 == 1 && MainActivity.nissu2 == 1 && MainActivity.nissu3 == 1) {
                    return;
                }
                if (MainActivity.kadou[1] == false) {
                    MainActivity.kadou[1] = true;
                } else {
                    MainActivity.kadou[1] = false;
                }
                if (MainActivity.kadou[1] == true) {
                    ((TextView) findViewById(R.id.kadou02)).setText(R.string.seisan006);//休む
                    ((ImageView) findViewById(R.id.imageView5)).setImageResource(R.drawable.berutokonbea02);
                }
                if (MainActivity.kadou[1] == false) {
                    ((TextView) findViewById(R.id.kadou02)).setText(R.string.seisan005);//稼働
                    ((ImageView) findViewById(R.id.imageView5)).setImageResource(R.drawable.berutokonbea03);

                }
                if (MainActivity.nissu1 == 1 && MainActivity.nissu2 == 1 && MainActivity.nissu3 == 1 && MainActivity.kadou[0] == true && MainActivity.kadou[1] == true) {
                    MainActivity.tutorialStage1 = true;
                    ((TextView) findViewById(R.id.text_tuto01)).setText(R.string.tutorial005);
                }
                if (soundPool != null && MainActivity.sound == true) {
                    soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1);
                }
                break;

            case R.id.kadou03://稼働状態の変更
                if (speedPanelOpen==true) {return;}
                if (MainActivity.kadou[2] == false) {
                    MainActivity.kadou[2] = true;
                } else {
                    MainActivity.kadou[2] = false;
                }
                if (MainActivity.kadou[2] == true) {
                    ((TextView) findViewById(R.id.kadou03)).setText(R.string.seisan006);//休む
                    ((ImageView) findViewById(R.id.imageView6)).setImageResource(R.drawable.berutokonbea02);
                }
                if (MainActivity.kadou[2] == false) {
                    ((TextView) findViewById(R.id.kadou03)).setText(R.string.seisan005);//稼働
                    ((ImageView) findViewById(R.id.imageView6)).setImageResource(R.drawable.berutokonbea03);

                }
                if (soundPool != null  && MainActivity.sound == true) {
                    soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1);
                }
                break;

            case R.id.kadou04://稼働状態の変更
                if (speedPanelOpen==true) {return;}
                if (MainActivity.kadou[3] == false) {
                    MainActivity.kadou[3] = true;
                } else {
                    MainActivity.kadou[3] = false;
                }
                if (MainActivity.kadou[3] == true) {
                    ((TextView) findViewById(R.id.kadou04)).setText(R.string.seisan006);//休む
                    ((ImageView) findViewById(R.id.imageView7)).setImageResource(R.drawable.berutokonbea02);
                }
                if (MainActivity.kadou[3] == false) {
                    ((TextView) findViewById(R.id.kadou04)).setText(R.string.seisan005);//稼働
                    ((ImageView) findViewById(R.id.imageView7)).setImageResource(R.drawable.berutokonbea03);

                }
                if (soundPool != null && MainActivity.sound == true) {
                    soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1);
                }
                break;

            case R.id.seisan_syouhin01://製品１
                if (speedPanelOpen==true) {return;}
                // Product selection on lines 1 and 2 stays blocked until tutorialStage1, inside or
                // outside the tutorial, and during the tutorial it freezes again once
                // tutorialStage2 is reached.
                if (MainActivity.tutorialStage1 == false) {
                    return;
                }
                if (MainActivity.tutorialStage2 && MainActivity.nissu1 == 1 && MainActivity.nissu2== 1&& MainActivity.nissu3==1){return;}

                MainActivity.syouhinsentaku1[0] += 1;
                if ( MainActivity.syouhinsentaku1[0] == syouhinsuu) {
                    MainActivity.syouhinsentaku1[0] = 0;
                }

                if (MainActivity.syouhinsentaku1[0] == 0) {
                    MainActivity.hinsitu_neji[0] = MainActivity.seisansokudo1[0] - MainActivity.seisansokudo[0] + 50;
                    ((TextView) findViewById(R.id.seisan_syouhin01)).setText(R.string.seisan016);//ネジ
                }
                if (MainActivity.syouhinsentaku1[0] == 1) {
                    MainActivity.hinsitu_bane[0] = MainActivity.seisansokudo1[0] - MainActivity.seisansokudo[0] + 50;
                    ((TextView) findViewById(R.id.seisan_syouhin01)).setText(R.string.seisan017);//バネ
                }
                if (MainActivity.syouhinsentaku1[0] == 2) {
                    MainActivity.hinsitu_haguruma[0] = MainActivity.seisansokudo1[0] - MainActivity.seisansokudo[0] + 50;
                    ((TextView) findViewById(R.id.seisan_syouhin01)).setText(R.string.seisan018);//歯車
                }
                if (MainActivity.syouhinsentaku1[0] == 3) {
                    MainActivity.hinsitu_kiban[0] = MainActivity.seisansokudo1[0] - MainActivity.seisansokudo[0] + 50;
                    ((TextView) findViewById(R.id.seisan_syouhin01)).setText(R.string.seisan019);//基盤

                }
                // tutorialStage2 needs line 1 on product 0 and line 2 on product 1 at the same time;
                // either button may be the one that completes it.
                if (MainActivity.nissu1 == 1 && MainActivity.nissu2 == 1 && MainActivity.nissu3 == 1 && MainActivity.syouhinsentaku1[0] == 0 && MainActivity.syouhinsentaku1[1] == 1) {
                    MainActivity.tutorialStage2 = true;
                    ((TextView) findViewById(R.id.text_tuto01)).setText(R.string.tutorial006);
                }
                if (soundPool != null && MainActivity.sound == true) {
                    soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1);
                }
                break;

            case R.id.seisan_syouhin02://製品２
                if (speedPanelOpen==true) {return;}
                if (MainActivity.tutorialStage1 == false) {
                    return;
                }
                if (MainActivity.tutorialStage2 && MainActivity.nissu1 == 1 && MainActivity.nissu2 == 1 && MainActivity.nissu3 == 1) {
                    return;
                }
                MainActivity.syouhinsentaku1[1] += 1;
                if (MainActivity.syouhinsentaku1[1] == syouhinsuu) {
                    MainActivity.syouhinsentaku1[1] = 0;
                }

                if (MainActivity.syouhinsentaku1[1] == 0) {
                    MainActivity.hinsitu_neji[1] = MainActivity.seisansokudo1[1] - MainActivity.seisansokudo[1] + 50;
                    ((TextView) findViewById(R.id.seisan_syouhin02)).setText(R.string.seisan016);//ネジ
                }
                if (MainActivity.syouhinsentaku1[1] == 1) {
                    MainActivity.hinsitu_bane[1] = MainActivity.seisansokudo1[1] - MainActivity.seisansokudo[1] + 50;
                    ((TextView) findViewById(R.id.seisan_syouhin02)).setText(R.string.seisan017);//バネ
                }
                if (MainActivity.syouhinsentaku1[1] == 2) {
                    MainActivity.hinsitu_haguruma[1] = MainActivity.seisansokudo1[1] - MainActivity.seisansokudo[1] + 50;
                    ((TextView) findViewById(R.id.seisan_syouhin02)).setText(R.string.seisan018);//歯車
                }
                if (MainActivity.syouhinsentaku1[1] == 3) {
                    MainActivity.hinsitu_kiban[1] = MainActivity.seisansokudo1[1] - MainActivity.seisansokudo[1] + 50;
                    ((TextView) findViewById(R.id.seisan_syouhin02)).setText(R.string.seisan019);//基盤
                }
                if (MainActivity.nissu1 == 1 && MainActivity.nissu2 == 1 && MainActivity.nissu3 == 1 && MainActivity.syouhinsentaku1[0] == 0 && MainActivity.syouhinsentaku1[1] == 1) {
                    MainActivity.tutorialStage2 = true;
                    ((TextView) findViewById(R.id.text_tuto01)).setText(R.string.tutorial006);
                }
                if (soundPool != null && MainActivity.sound == true) {
                    soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1);
                }
                break;

            case R.id.seisan_syouhin03://製品3
                if (speedPanelOpen==true) {return;}
                    MainActivity.syouhinsentaku1[2] += 1;
                    if ( MainActivity.syouhinsentaku1[2] == syouhinsuu) {
                        MainActivity.syouhinsentaku1[2] = 0;
                    }

                    if (MainActivity.syouhinsentaku1[2] == 0) {
                        MainActivity.hinsitu_neji[2] = MainActivity.seisansokudo1[2] - MainActivity.seisansokudo[2] + 50;
                        ((TextView) findViewById(R.id.seisan_syouhin03)).setText(R.string.seisan016);//ネジ
                    }
                    if (MainActivity.syouhinsentaku1[2] == 1) {
                        MainActivity.hinsitu_bane[2] = MainActivity.seisansokudo1[2] - MainActivity.seisansokudo[2] + 50;
                        ((TextView) findViewById(R.id.seisan_syouhin03)).setText(R.string.seisan017);//バネ
                    }
                    if (MainActivity.syouhinsentaku1[2] == 2) {
                        MainActivity.hinsitu_haguruma[2] = MainActivity.seisansokudo1[2] - MainActivity.seisansokudo[2] + 50;
                        ((TextView) findViewById(R.id.seisan_syouhin03)).setText(R.string.seisan018);//歯車
                    }
                    if (MainActivity.syouhinsentaku1[2] == 3) {
                        MainActivity.hinsitu_kiban[2] = MainActivity.seisansokudo1[2] - MainActivity.seisansokudo[2] + 50;
                        ((TextView) findViewById(R.id.seisan_syouhin03)).setText(R.string.seisan019);//基盤

                    }
                if (soundPool != null && MainActivity.sound == true) {
                    soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1);
                }
                break;

            case R.id.seisan_syouhin04://製品4
                if (speedPanelOpen==true) {return;}
                    MainActivity.syouhinsentaku1[3] += 1;
                    if ( MainActivity.syouhinsentaku1[3] == syouhinsuu) {
                        MainActivity.syouhinsentaku1[3] = 0;
                    }

                    if (MainActivity.syouhinsentaku1[3] == 0) {
                        MainActivity.hinsitu_neji[3] = MainActivity.seisansokudo1[3] - MainActivity.seisansokudo[3] + 50;
                        ((TextView) findViewById(R.id.seisan_syouhin03)).setText(R.string.seisan016);//ネジ
                    }
                    if (MainActivity.syouhinsentaku1[3] == 1) {
                        MainActivity.hinsitu_bane[3] = MainActivity.seisansokudo1[3] - MainActivity.seisansokudo[3] + 50;
                        ((TextView) findViewById(R.id.seisan_syouhin03)).setText(R.string.seisan017);//バネ
                    }
                    if (MainActivity.syouhinsentaku1[3] == 2) {
                        MainActivity.hinsitu_haguruma[3] = MainActivity.seisansokudo1[3] - MainActivity.seisansokudo[3] + 50;
                        ((TextView) findViewById(R.id.seisan_syouhin03)).setText(R.string.seisan018);//歯車
                    }
                    if (MainActivity.syouhinsentaku1[3] == 3) {
                        MainActivity.hinsitu_kiban[3] = MainActivity.seisansokudo1[3] - MainActivity.seisansokudo[3] + 50;
                        ((TextView) findViewById(R.id.seisan_syouhin03)).setText(R.string.seisan019);//基盤
                    }
                if (soundPool != null && MainActivity.sound == true) {
                    soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1);
                }
                break;

            case R.id.sokudohenkou01://製造速度を変更する図１
                if (speedPanelOpen==true) {return;}
                // During the tutorial the speed panel for lines 1 and 2 opens only between
                // tutorialStage2 and tutorialStage3.
                if (MainActivity.nissu1 == 1 && MainActivity.nissu2 == 1 && MainActivity.nissu3 == 1){
                    if (MainActivity.tutorialStage1 == false || MainActivity.tutorialStage2 == false || MainActivity.tutorialStage3){
                        return;
                    }
                }
                // speedPanelOpen locks every other button in onseisan while the speed panel is open;
                // only seekbar_kesu clears it, so any new path that opens the panel must also leave
                // through there.
                speedPanelOpen=true;
                sokudohenkou=0;

                // The quality shown on the panel adds the selected product's hinsitu_purasu bonus
                // to the base seisansokudo1[0] - seisansokudo[0] + 50. With bonus 5, level 3 and
                // speed 20 it reads 5 + 3 - 20 + 50 = 38. An index outside 0 to 3 shows 0.
                int hinsitu1;
                if (MainActivity.syouhinsentaku1[0] == 0) {
                    hinsitu1 = MainActivity.hinsitu_purasu[0] + MainActivity.seisansokudo1[0] - MainActivity.seisansokudo[0] + 50;
                } else if (MainActivity.syouhinsentaku1[0] == 1) {
                    hinsitu1 = MainActivity.hinsitu_purasu[1] + MainActivity.seisansokudo1[0] - MainActivity.seisansokudo[0] + 50;
                } else if (MainActivity.syouhinsentaku1[0] == 2) {
                    hinsitu1 = MainActivity.hinsitu_purasu[2] + MainActivity.seisansokudo1[0] - MainActivity.seisansokudo[0] + 50;
                } else if (MainActivity.syouhinsentaku1[0] == 3) {
                    hinsitu1 = MainActivity.hinsitu_purasu[3] + MainActivity.seisansokudo1[0] - MainActivity.seisansokudo[0] + 50;
                }else{hinsitu1=0;}

                // seisan014 is formatted with the current speed and then the quality, the same
                // argument order the seek bar listener uses when it updates this text.
                String seisansokudo011 = getString(R.string.seisan014,MainActivity.seisansokudo[0],hinsitu1);
                ((TextView)findViewById(R.id.seisansokudo_text)).setText(seisansokudo011);

                findViewById(R.id.seekbar1).setVisibility(View.VISIBLE);

                seisansokudohenkou();

                if (soundPool != null && MainActivity.sound == true) {
                    soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1);
                }
                break;

            case R.id.sokudohenkou02://製造速度を変更する図2
                if (speedPanelOpen==true) {return;}
                if (MainActivity.nissu1 == 1 && MainActivity.nissu2 == 1 && MainActivity.nissu3 == 1){
                    if (MainActivity.tutorialStage1 == false || MainActivity.tutorialStage2 == false || MainActivity.tutorialStage3){
                        return;
                    }
                }

                sokudohenkou=1;

                speedPanelOpen=true;
                int hinsitu2;
                if (MainActivity.syouhinsentaku1[1] == 0) {hinsitu2 = MainActivity.hinsitu_purasu[0] + MainActivity.seisansokudo1[1] - MainActivity.seisansokudo[1] + 50;
                } else if (MainActivity.syouhinsentaku1[1] == 1) {
                    hinsitu2 = MainActivity.hinsitu_purasu[1] + MainActivity.seisansokudo1[1] - MainActivity.seisansokudo[1] + 50;
                } else if (MainActivity.syouhinsentaku1[1] == 2) {
                    hinsitu2 = MainActivity.hinsitu_purasu[2] + MainActivity.seisansokudo1[1] - MainActivity.seisansokudo[1] + 50;
                } else if (MainActivity.syouhinsentaku1[1] == 3) {
                    hinsitu2 = MainActivity.hinsitu_purasu[3] + MainActivity.seisansokudo1[1] - MainActivity.seisansokudo[1] + 50;
                }else{hinsitu2=0;}

                String seisansokudo021 = getString(R.string.seisan014,MainActivity.seisansokudo[1],hinsitu2);
                ((TextView)findViewById(R.id.seisansokudo_text)).setText(seisansokudo021);

                findViewById(R.id.seekbar1).setVisibility(View.VISIBLE);

                seisansokudohenkou();

                if (soundPool != null && MainActivity.sound == true) {
                    soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1);
                }
                break;

            case R.id.sokudohenkou03://製造速度を変更する図３
                if (speedPanelOpen==true) {return;}
                sokudohenkou=2;

                speedPanelOpen=true;
                int hinsitu3;
                if (MainActivity.syouhinsentaku1[2] == 0) {hinsitu3 = MainActivity.hinsitu_purasu[0] + MainActivity.seisansokudo1[2] - MainActivity.seisansokudo[2] + 50;
                } else if (MainActivity.syouhinsentaku1[2] == 1) {
                    hinsitu3 = MainActivity.hinsitu_purasu[1] + MainActivity.seisansokudo1[2] - MainActivity.seisansokudo[2] + 50;
                } else if (MainActivity.syouhinsentaku1[2] == 2) {
                    hinsitu3 = MainActivity.hinsitu_purasu[2] + MainActivity.seisansokudo1[2] - MainActivity.seisansokudo[2] + 50;
                } else if (MainActivity.syouhinsentaku1[2] == 3) {
                    hinsitu3 = MainActivity.hinsitu_purasu[3] + MainActivity.seisansokudo1[2] - MainActivity.seisansokudo[2] + 50;
                }else{hinsitu3=0;}

                String seisansokudo031 = getString(R.string.seisan014,MainActivity.seisansokudo[2],hinsitu3);
                ((TextView)findViewById(R.id.seisansokudo_text)).setText(seisansokudo031);

                findViewById(R.id.seekbar1).setVisibility(View.VISIBLE);

                seisansokudohenkou();

                if (soundPool != null && MainActivity.sound == true) {
                    soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1);
                }
                break;

            case R.id.sokudohenkou04://製造速度を変更する図４
                if (speedPanelOpen==true) {return;}
                sokudohenkou=3;

                speedPanelOpen=true;
                int hinsitu4;
                if (MainActivity.syouhinsentaku1[3] == 0) {hinsitu4 = MainActivity.hinsitu_purasu[0] + MainActivity.seisansokudo1[3] - MainActivity.seisansokudo[3] + 50;
                } else if (MainActivity.syouhinsentaku1[3] == 1) {
                    hinsitu4 = MainActivity.hinsitu_purasu[1] + MainActivity.seisansokudo1[3] - MainActivity.seisansokudo[3] + 50;
                } else if (MainActivity.syouhinsentaku1[3] == 2) {
                    hinsitu4 = MainActivity.hinsitu_purasu[2] + MainActivity.seisansokudo1[3] - MainActivity.seisansokudo[3] + 50;
                } else if (MainActivity.syouhinsentaku1[3] == 3) {
                    hinsitu4 = MainActivity.hinsitu_purasu[3] + MainActivity.seisansokudo1[3] - MainActivity.seisansokudo[3] + 50;
                }else{hinsitu4=0;}

                String seisansokudo041 = getString(R.string.seisan014,MainActivity.seisansokudo[3],hinsitu4);
                ((TextView)findViewById(R.id.seisansokudo_text)).setText(seisansokudo041);

                findViewById(R.id.seekbar1).setVisibility(View.VISIBLE);

                seisansokudohenkou();

                if (soundPool != null && MainActivity.sound == true) {
                    soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1);
                }
                break;

            // The only case that closes the speed panel. It runs without the speedPanelOpen check,
            // so it works while every other button is locked.
            case R.id.seekbar_kesu://シークバーを消す
                findViewById(R.id.seekbar1).setVisibility(View.INVISIBLE);
                // tutorialStage3 is checked when the panel closes, so the speeds only need to equal
                // 50 at that moment.
                if (MainActivity.nissu1 == 1 && MainActivity.nissu2 == 1 && MainActivity.nissu3 == 1 && MainActivity.seisansokudo[0] == 50 && MainActivity.seisansokudo[1] == 50) {
                    MainActivity.tutorialStage3 = true;
                    ((TextView) findViewById(R.id.text_tuto01)).setText(R.string.tutorial002);

                }
                if (soundPool != null && MainActivity.sound ==true) {
                    soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1);
                }
                // The lock is cleared last, after the tutorial check and the sound. A repeated
                // press just repeats the same hide and check.
                speedPanelOpen=false;
                break;

            case R.id.rain_zousetu01://図1の増設
                if (speedPanelOpen==true) {return;}
                // The purchase that sets rain to 1 needs at least 500000 money and meisei 10. A
                // press that fails either check returns before anything changes.
                if (MainActivity.money < 500000) {return;}
                if (MainActivity.meisei < 10) {return;}
                // rain records how many extra line groups were bought. botankesu reads it when the
                // screen is next created, to restore the matching visibility.
                MainActivity.rain=1;
                MainActivity.money -= 500000;
                // The same 500000 is subtracted from total_sishutu and rainkyoukahi, so those
                // totals move in step with money.
                MainActivity.total_sishutu -= 500000;
                MainActivity.rainkyoukahi -= 500000;

                // Visibility is changed here directly because botankesu only runs from onCreate.
                // This reveals the next purchase button rain_zousetu02 and the upgrade button
                // rain_kyouka03, and removes the first banner and this button.
                findViewById(R.id.abc01).setVisibility(View.VISIBLE);
                findViewById(R.id.rain_zousetu02).setVisibility(View.VISIBLE);
                findViewById(R.id.rain_kyouka03).setVisibility(View.VISIBLE);
                findViewById(R.id.haikei01).setVisibility(View.GONE);
                findViewById(R.id.rain_zousetu01).setVisibility(View.GONE);

                if (soundPool != null && MainActivity.sound == true) {
                    soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1);
                }
                break;

            case R.id.rain_zousetu02://図2の増設
                if (speedPanelOpen==true) {return;}
                // The second purchase costs 2000000 and has no meisei check. Its button is hidden
                // by botankesu while rain is 0 and is revealed by the first purchase.
                if (MainActivity.money < 2000000) {return;}
                MainActivity.rain=2;
                MainActivity.money -= 2000000;
                MainActivity.total_sishutu -= 2000000;
                MainActivity.rainkyoukahi -= 2000000;

                // Reveals the upgrade button rain_kyouka04, and removes the second banner and this
                // button.
                findViewById(R.id.abc02).setVisibility(View.VISIBLE);
                findViewById(R.id.rain_kyouka04).setVisibility(View.VISIBLE);
                findViewById(R.id.haikei02).setVisibility(View.GONE);
                findViewById(R.id.rain_zousetu02).setVisibility(View.GONE);

                break;

            case R.id.rain_kyouka01://図1
                if (speedPanelOpen==true) {return;}
                // The purchase needs money at least equal to daikin1, so exact money is enough.
                // With daikin1 3000 and money 3000 the upgrade goes through and leaves 0.
                if (daikin1 > MainActivity.money) {
                    return;
                }
                if (MainActivity.meisei < 4) {return;}
                MainActivity.money -= daikin1;
                // The cost is also subtracted from sonota, total_sishutu and rainkyoukahi, so all
                // four totals move together.
                MainActivity.sonota -= daikin1;
                MainActivity.total_sishutu -= daikin1;
                MainActivity.rainkyoukahi -= daikin1;

                // Raising the level first and then recomputing the cost gives the price of the
                // next level. From level 2 (cost 3000), a purchase leaves level 3 and daikin1
                // 4000.
                MainActivity.seisansokudo1[0] += 1;
                daikin1 = (MainActivity.seisansokudo1[0] + 1) * 1000;
                // At the same speed, raising seisansokudo1 raises quality by 1, so the stored
                // quality of the selected product is refreshed here. The entries of other products
                // are refreshed when those products are next selected.
                int kyouka_hinsitu1 = MainActivity.seisansokudo1[0] - MainActivity.seisansokudo[0] + 50;
                if ( MainActivity.syouhinsentaku1[0] == 0) {MainActivity.hinsitu_neji[0] = kyouka_hinsitu1;}
                if ( MainActivity.syouhinsentaku1[0] == 1) {MainActivity.hinsitu_bane[0] = kyouka_hinsitu1;}
                if ( MainActivity.syouhinsentaku1[0] == 2) {MainActivity.hinsitu_haguruma[0] = kyouka_hinsitu1;}
                if ( MainActivity.syouhinsentaku1[0] == 3) {MainActivity.hinsitu_kiban[0] = kyouka_hinsitu1;}

                if (soundPool != null && MainActivity.sound == true) {
                    soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1);
                }
                break;

            case R.id.rain_kyouka02://図2
                if (speedPanelOpen==true) {return;}
                if (daikin2 > MainActivity.money) {
                    return;
                }
                if (MainActivity.meisei < 4) {return;}
                MainActivity.money -= daikin2;
                MainActivity.sonota -= daikin2;
                MainActivity.total_sishutu -= daikin2;
                MainActivity.rainkyoukahi -= daikin2;

                MainActivity.seisansokudo1[1] += 1;
                daikin2 = (MainActivity.seisansokudo1[1] + 1) * 1000;
                int kyouka_hinsitu2 = MainActivity.seisansokudo1[1] - MainActivity.seisansokudo[1] + 50;
                if ( MainActivity.syouhinsentaku1[1] == 0) {MainActivity.hinsitu_neji[1] = kyouka_hinsitu2;}
                if ( MainActivity.syouhinsentaku1[1] == 1) {MainActivity.hinsitu_bane[1] = kyouka_hinsitu2;}
                if ( MainActivity.syouhinsentaku1[1] == 2) {MainActivity.hinsitu_haguruma[1] = kyouka_hinsitu2;}
                if ( MainActivity.syouhinsentaku1[1] == 3) {MainActivity.hinsitu_kiban[1] = kyouka_hinsitu2;}

                if (soundPool != null && MainActivity.sound == true) {
                    soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1);
                }
                break;

            case R.id.rain_kyouka03://図3
                if (speedPanelOpen==true) {return;}
                if (daikin3 > MainActivity.money) {
                    return;
                }
                MainActivity.money -= daikin3;
                MainActivity.sonota -= daikin3;
                MainActivity.total_sishutu -= daikin3;
                MainActivity.rainkyoukahi -= daikin3;

                MainActivity.seisansokudo1[2] += 1;
                daikin3 = (MainActivity.seisansokudo1[2] + 1) * 1000;
                int kyouka_hinsitu3 = MainActivity.seisansokudo1[2] - MainActivity.seisansokudo[2] + 50;
                if ( MainActivity.syouhinsentaku1[2] == 0) {MainActivity.hinsitu_neji[2] = kyouka_hinsitu3;}
                if ( MainActivity.syouhinsentaku1[2] == 1) {MainActivity.hinsitu_bane[2] = kyouka_hinsitu3;}
                if ( MainActivity.syouhinsentaku1[2] == 2) {MainActivity.hinsitu_haguruma[2] = kyouka_hinsitu3;}
                if ( MainActivity.syouhinsentaku1[2] == 3) {MainActivity.hinsitu_kiban[2] = kyouka_hinsitu3;}

                if (soundPool != null && MainActivity.sound == true) {
                    soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1);
                }
                break;

            case R.id.rain_kyouka04://図4
                if (speedPanelOpen==true) {return;}
                if (daikin4 > MainActivity.money) {
                    return;
                }
                MainActivity.money -= daikin4;
                MainActivity.sonota -= daikin4;
                MainActivity.total_sishutu -= daikin4;
                MainActivity.rainkyoukahi -= daikin4;

                MainActivity.seisansokudo1[3] += 1;
                daikin4 = (MainActivity.seisansokudo1[3] + 1) * 1000;
                int kyouka_hinsitu4 = MainActivity.seisansokudo1[3] - MainActivity.seisansokudo[3] + 50;
                if ( MainActivity.syouhinsentaku1[3] == 0) {MainActivity.hinsitu_neji[3] = kyouka_hinsitu4;}
                if ( MainActivity.syouhinsentaku1[3] == 1) {MainActivity.hinsitu_bane[3] = kyouka_hinsitu4;}
                if ( MainActivity.syouhinsentaku1[3] == 2) {MainActivity.hinsitu_haguruma[3] = kyouka_hinsitu4;}
                if ( MainActivity.syouhinsentaku1[3] == 3) {MainActivity.hinsitu_kiban[3] = kyouka_hinsitu4;}

                if (soundPool != null && MainActivity.sound == true) {
                    soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1);
                }
                break;
        }
        // Redraws all four lines, the costs and the money after any case that reached break, so
        // the cases above only need to change MainActivity state.
        byousya();
        byousya2();
    }





    /**
     * Binds the seek bar to the line in sokudohenkou and replaces its listener with one that
     * writes each new position back as that line's speed and quality. It is called when a panel
     * opens and by on01 for each nudge.
     */
    public void seisansokudohenkou(){



        SeekBar seekBar1 = findViewById(R.id.seekBar3);
        // The seek bar range is 0 to seisansokudo1[sokudohenkou] + 50, and speedNudge is a
        // one-shot nudge of -1 or +1 from on01; it is cleared right after use so a later call without a
        // button press starts from the stored speed.
        int sokudo = MainActivity.seisansokudo[sokudohenkou] + speedNudge;//setMaxでもリスナーが呼ばれるので先に読む
        // The maximum grows with the line's level. At the top position the base quality is
        // seisansokudo1 - (seisansokudo1 + 50) + 50 = 0, and at position 0 it is seisansokudo1 +
        // 50. A level-3 line therefore spans 53 down to 0.
        seekBar1.setMax(MainActivity.seisansokudo1[sokudohenkou] + 50);
        // SeekBar keeps progress within 0 to max, so a nudge past either end has no effect: at max
        // 53, a +1 nudge asks for 54 and the bar stays at 53. When the position does change, the
        // listener already attached by an earlier call receives it and stores the new speed.
        seekBar1.setProgress(sokudo);
        speedNudge=0;

        // Each call replaces the previous listener. The listener reads sokudohenkou from the
        // activity each time it fires, so it acts on the line currently selected for the panel
        // rather than the one selected when it was made.
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }
            @Override
            public void onProgressChanged(SeekBar bar, int num, boolean user) {
                // purasu starts as the product 0 bonus or as 0, and a later branch overwrites it
                // for products 1 to 3. It therefore ends as the bonus of whichever product is
                // selected.
                int purasu;//選択中の製品の品質プラス値
                if (MainActivity.syouhinsentaku1[sokudohenkou] == 0) {
                    purasu = MainActivity.hinsitu_purasu[0];
                    // Each branch stores the quality without the bonus into the selected product's
                    // array; the bonus is only added for the displayed value below.
                    MainActivity.hinsitu_neji[sokudohenkou] = MainActivity.seisansokudo1[sokudohenkou] - num +50;
                } else {
                    purasu = 0;
                }
                if (MainActivity.syouhinsentaku1[sokudohenkou] == 1) {
                    purasu = MainActivity.hinsitu_purasu[1];
                    MainActivity.hinsitu_bane[sokudohenkou] = MainActivity.seisansokudo1[sokudohenkou] - num + 50;
                }
                if (MainActivity.syouhinsentaku1[sokudohenkou] == 2) {
                    purasu = MainActivity.hinsitu_purasu[2];
                    MainActivity.hinsitu_haguruma[sokudohenkou] = MainActivity.seisansokudo1[sokudohenkou] - num + 50;
                }
                if (MainActivity.syouhinsentaku1[sokudohenkou] == 3) {
                    purasu = MainActivity.hinsitu_purasu[3];
                    MainActivity.hinsitu_kiban[sokudohenkou] = MainActivity.seisansokudo1[sokudohenkou] - num + 50;
                }

                // The displayed quality includes the bonus: level 3, position 20 and bonus 5 give
                // 3 - 20 + 50 + 5 = 38.
                int hinsitu = MainActivity.seisansokudo1[sokudohenkou] - num + 50 + purasu;
                String seisansokudo021 = getString(R.string.seisan014,num,hinsitu);
                ((TextView)findViewById(R.id.seisansokudo_text)).setText(seisansokudo021);

                // The position becomes the line's speed immediately, so the speed changes while
                // dragging rather than when the panel closes.
                MainActivity.seisansokudo[sokudohenkou] = num;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // Runs once per call, after the bar is positioned. Dragging the bar does not redraw the
        // lines, so the box animation picks up a new speed of 0 or above 0 at the next redraw.
        byousya();
    }



    /**
     * Handles the left and right nudge buttons by having seisansokudohenkou reposition the bar one
     * step down or up from the stored speed. It does not check speedPanelOpen, and it uses
     * whichever line sokudohenkou last named.
     */
    public void on01(View view) {
        switch (view.getId()){
            case R.id.imageButton_hidari:
                speedNudge = -1;
                seisansokudohenkou();
                if (soundPool != null && MainActivity.sound == true) {
                    soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1);
                }
                break;
            case R.id.imageButton_migi:
                speedNudge = 1;
                seisansokudohenkou();
                if (soundPool != null && MainActivity.sound == true) {
                    soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1);
                }
                break;
        }
    }



    /**
     * Redraws each of the four lines from MainActivity state. The start/stop label, belt image and
     * box animation come from kadou and seisansokudo; the box image and product label come from
     * syouhinsentaku1. startAnimation is called each time, so the animations restart on every
     * call.
     */
    public void byousya(){

//button1
        if (MainActivity.kadou[0]==true){//稼働１

            ((TextView)findViewById(R.id.kadou01)).setText(R.string.seisan006);//休む

            ((ImageView)findViewById(R.id.imageView4)).setImageResource(R.drawable.berutokonbea02);

            // A running line animates with a01 only when its speed is above 0. At speed 0 it gets
            // a02, the same as a stopped line.
            if (MainActivity.seisansokudo[0] > 0) {
                findViewById(R.id.danboru01).startAnimation(AnimationUtils.loadAnimation(this, R.anim.a01));
            }else if (MainActivity.seisansokudo[0] == 0){
                findViewById(R.id.danboru01).startAnimation(AnimationUtils.loadAnimation(this, R.anim.a02));
            }
        }
        if (MainActivity.kadou[0]==false){//休み１
            ((TextView)findViewById(R.id.kadou01)).setText(R.string.seisan005);//稼働

            ((ImageView)findViewById(R.id.imageView4)).setImageResource(R.drawable.berutokonbea03);

            findViewById(R.id.danboru01).startAnimation(AnimationUtils.loadAnimation(this, R.anim.a02));
        }

        //button2
        if (MainActivity.kadou[1]==true){//稼働2

            ((TextView)findViewById(R.id.kadou02)).setText(R.string.seisan006);//休む

            ((ImageView)findViewById(R.id.imageView5)).setImageResource(R.drawable.berutokonbea02);

            if (MainActivity.seisansokudo[1] > 0) {
                findViewById(R.id.danboru02).startAnimation(AnimationUtils.loadAnimation(this, R.anim.a01));
            }else if (MainActivity.seisansokudo[1] == 0){
                findViewById(R.id.danboru02).startAnimation(AnimationUtils.loadAnimation(this, R.anim.a02));
            }
        }
        if (MainActivity.kadou[1]==false){//休み２
            ((TextView)findViewById(R.id.kadou02)).setText(R.string.seisan005);//稼働

            ((ImageView)findViewById(R.id.imageView5)).setImageResource(R.drawable.berutokonbea03);

            findViewById(R.id.danboru02).startAnimation(AnimationUtils.loadAnimation(this, R.anim.a02));
        }

//button3
        if (MainActivity.kadou[2]==true){//稼働3
            ((TextView)findViewById(R.id.kadou03)).setText(R.string.seisan006);

            ((ImageView)findViewById(R.id.imageView6)).setImageResource(R.drawable.berutokonbea02);

            if (MainActivity.seisansokudo[2] > 0) {
                findViewById(R.id.danboru03).startAnimation(AnimationUtils.loadAnimation(this, R.anim.a01));
            }else if (MainActivity.seisansokudo[2] == 0){
                findViewById(R.id.danboru03).startAnimation(AnimationUtils.loadAnimation(this, R.anim.a02));
            }
        }
        if (MainActivity.kadou[2]==false){//休み3
            ((TextView)findViewById(R.id.kadou03)).setText(R.string.seisan005);

            ((ImageView)findViewById(R.id.imageView6)).setImageResource(R.drawable.berutokonbea03);

            findViewById(R.id.danboru03).startAnimation(AnimationUtils.loadAnimation(this, R.anim.a02));
        }

//button4
        if (MainActivity.kadou[3]==true){//稼働4
            ((TextView)findViewById(R.id.kadou04)).setText(R.string.seisan006);

            ((ImageView)findViewById(R.id.imageView7)).setImageResource(R.drawable.berutokonbea02);

            if (MainActivity.seisansokudo[3] > 0) {
                findViewById(R.id.danboru04).startAnimation(AnimationUtils.loadAnimation(this, R.anim.a01));
            }else if (MainActivity.seisansokudo[3] == 0){
                findViewById(R.id.danboru04).startAnimation(AnimationUtils.loadAnimation(this, R.anim.a02));
            }
        }
        if (MainActivity.kadou[3]==false){//休み4

            ((TextView)findViewById(R.id.kadou04)).setText(R.string.seisan005);

            ((ImageView)findViewById(R.id.imageView7)).setImageResource(R.drawable.berutokonbea03);

            findViewById(R.id.danboru04).startAnimation(AnimationUtils.loadAnimation(this, R.anim.a02));
        }



       // Sets the product image and label per line. Indexes 0 to 3 map to the four danboru images
       // and to seisan016 through seisan019; any other value leaves the previous image and text.
       if (MainActivity.syouhinsentaku1[0] == 0){
           ((ImageView)findViewById(R.id.danboru01)).setImageResource(R.drawable.danboru002);//ネジ
           ((TextView)findViewById(R.id.seisan_syouhin01)).setText(R.string.seisan016);
       }
        if (MainActivity.syouhinsentaku1[0] == 1){
            ((ImageView)findViewById(R.id.danboru01)).setImageResource(R.drawable.danboru003);//バネ
            ((TextView)findViewById(R.id.seisan_syouhin01)).setText(R.string.seisan017);
        }
        if (MainActivity.syouhinsentaku1[0] == 2){
            ((ImageView)findViewById(R.id.danboru01)).setImageResource(R.drawable.danboru004);//歯車
            ((TextView)findViewById(R.id.seisan_syouhin01)).setText(R.string.seisan018);
        }
        if (MainActivity.syouhinsentaku1[0] == 3){
            ((ImageView)findViewById(R.id.danboru01)).setImageResource(R.drawable.danboru005);//基盤
            ((TextView)findViewById(R.id.seisan_syouhin01)).setText(R.string.seisan019);

        }

        if (MainActivity.syouhinsentaku1[1] == 0){
            ((ImageView)findViewById(R.id.danboru02)).setImageResource(R.drawable.danboru002);//ネジ
            ((TextView)findViewById(R.id.seisan_syouhin02)).setText(R.string.seisan016);
        }
        if (MainActivity.syouhinsentaku1[1] == 1){
            ((ImageView)findViewById(R.id.danboru02)).setImageResource(R.drawable.danboru003);//バネ
            ((TextView)findViewById(R.id.seisan_syouhin02)).setText(R.string.seisan017);
        }
        if (MainActivity.syouhinsentaku1[1] == 2){
            ((ImageView)findViewById(R.id.danboru02)).setImageResource(R.drawable.danboru004);//歯車
            ((TextView)findViewById(R.id.seisan_syouhin02)).setText(R.string.seisan018);
        }
        if (MainActivity.syouhinsentaku1[1] == 3){
            ((ImageView)findViewById(R.id.danboru02)).setImageResource(R.drawable.danboru005);//基盤
            ((TextView)findViewById(R.id.seisan_syouhin02)).setText(R.string.seisan019);
        }

        if (MainActivity.syouhinsentaku1[2] == 0){
            ((ImageView)findViewById(R.id.danboru03)).setImageResource(R.drawable.danboru002);//ネジ
            ((TextView)findViewById(R.id.seisan_syouhin03)).setText(R.string.seisan016);
        }
        if (MainActivity.syouhinsentaku1[2] == 1){
            ((ImageView)findViewById(R.id.danboru03)).setImageResource(R.drawable.danboru003);//バネ
            ((TextView)findViewById(R.id.seisan_syouhin03)).setText(R.string.seisan017);
        }
        if (MainActivity.syouhinsentaku1[2] == 2){
            ((ImageView)findViewById(R.id.danboru03)).setImageResource(R.drawable.danboru004);//歯車
            ((TextView)findViewById(R.id.seisan_syouhin03)).setText(R.string.seisan018);
        }
        if (MainActivity.syouhinsentaku1[2] == 3){
            ((ImageView)findViewById(R.id.danboru03)).setImageResource(R.drawable.danboru005);//基盤
            ((TextView)findViewById(R.id.seisan_syouhin03)).setText(R.string.seisan019);
        }

        if (MainActivity.syouhinsentaku1[3] == 0){
            ((ImageView)findViewById(R.id.danboru04)).setImageResource(R.drawable.danboru002);//ネジ
            ((TextView)findViewById(R.id.seisan_syouhin04)).setText(R.string.seisan016);
        }
        if (MainActivity.syouhinsentaku1[3] == 1){
            ((ImageView)findViewById(R.id.danboru04)).setImageResource(R.drawable.danboru003);//バネ
            ((TextView)findViewById(R.id.seisan_syouhin04)).setText(R.string.seisan017);
        }
        if (MainActivity.syouhinsentaku1[3] == 2){
            ((ImageView)findViewById(R.id.danboru04)).setImageResource(R.drawable.danboru004);//歯車
            ((TextView)findViewById(R.id.seisan_syouhin04)).setText(R.string.seisan018);
        }
        if (MainActivity.syouhinsentaku1[3] == 3){
            ((ImageView)findViewById(R.id.danboru04)).setImageResource(R.drawable.danboru005);//基盤
            ((TextView)findViewById(R.id.seisan_syouhin04)).setText(R.string.seisan019);
        }
    }

    /**
     * Redraws the text parts: each line's output or stopped text, the four upgrade button labels
     * with cost and next level, and the money. The meisei checks run last, so their requirement
     * text replaces labels set earlier in this method.
     */
    public void byousya2() {
        int hinsitu1, hinsitu2, hinsitu3, hinsitu4;

        // Same quality formula as the panel (the selected product's hinsitu_purasu plus
        // seisansokudo1 - seisansokudo + 50), computed for all four lines. An index outside 0 to 3
        // gives 0.
        if (MainActivity.syouhinsentaku1[0] == 0) {
            hinsitu1 = MainActivity.hinsitu_purasu[0] + MainActivity.seisansokudo1[0] - MainActivity.seisansokudo[0] + 50;
        } else if (MainActivity.syouhinsentaku1[0] == 1) {
            hinsitu1 = MainActivity.hinsitu_purasu[1] + MainActivity.seisansokudo1[0] - MainActivity.seisansokudo[0] + 50;
        } else if (MainActivity.syouhinsentaku1[0] == 2) {
            hinsitu1 = MainActivity.hinsitu_purasu[2] + MainActivity.seisansokudo1[0] - MainActivity.seisansokudo[0] + 50;
        } else if (MainActivity.syouhinsentaku1[0] == 3) {
            hinsitu1 = MainActivity.hinsitu_purasu[3] + MainActivity.seisansokudo1[0] - MainActivity.seisansokudo[0] + 50;
        } else {
            hinsitu1 = 0;
        }
        if (MainActivity.syouhinsentaku1[1] == 0) {
            hinsitu2 = MainActivity.hinsitu_purasu[0] + MainActivity.seisansokudo1[1] - MainActivity.seisansokudo[1] + 50;
        } else if (MainActivity.syouhinsentaku1[1] == 1) {
            hinsitu2 = MainActivity.hinsitu_purasu[1] + MainActivity.seisansokudo1[1] - MainActivity.seisansokudo[1] + 50;
        } else if (MainActivity.syouhinsentaku1[1] == 2) {
            hinsitu2 = MainActivity.hinsitu_purasu[2] + MainActivity.seisansokudo1[1] - MainActivity.seisansokudo[1] + 50;
        } else if (MainActivity.syouhinsentaku1[1] == 3) {
            hinsitu2 = MainActivity.hinsitu_purasu[3] + MainActivity.seisansokudo1[1] - MainActivity.seisansokudo[1] + 50;
        } else {
            hinsitu2 = 0;
        }
        if (MainActivity.syouhinsentaku1[2] == 0) {
            hinsitu3 = MainActivity.hinsitu_purasu[0] + MainActivity.seisansokudo1[2] - MainActivity.seisansokudo[2] + 50;
        } else if (MainActivity.syouhinsentaku1[2] == 1) {
            hinsitu3 = MainActivity.hinsitu_purasu[1] + MainActivity.seisansokudo1[2] - MainActivity.seisansokudo[2] + 50;
        } else if (MainActivity.syouhinsentaku1[2] == 2) {
            hinsitu3 = MainActivity.hinsitu_purasu[2] + MainActivity.seisansokudo1[2] - MainActivity.seisansokudo[2] + 50;
        } else if (MainActivity.syouhinsentaku1[2] == 3) {
            hinsitu3 = MainActivity.hinsitu_purasu[3] + MainActivity.seisansokudo1[2] - MainActivity.seisansokudo[2] + 50;
        } else {
            hinsitu3 = 0;
        }
        if (MainActivity.syouhinsentaku1[3] == 0) {
            hinsitu4 = MainActivity.hinsitu_purasu[0] + MainActivity.seisansokudo1[3] - MainActivity.seisansokudo[3] + 50;
        } else if (MainActivity.syouhinsentaku1[3] == 1) {
            hinsitu4 = MainActivity.hinsitu_purasu[1] + MainActivity.seisansokudo1[3] - MainActivity.seisansokudo[3] + 50;
        } else if (MainActivity.syouhinsentaku1[3] == 2) {
            hinsitu4 = MainActivity.hinsitu_purasu[2] + MainActivity.seisansokudo1[3] - MainActivity.seisansokudo[3] + 50;
        } else if (MainActivity.syouhinsentaku1[3] == 3) {
            hinsitu4 = MainActivity.hinsitu_purasu[3] + MainActivity.seisansokudo1[3] - MainActivity.seisansokudo[3] + 50;
        } else {
            hinsitu4 = 0;
        }

        // A running line shows its quality and speed in its own string resource; a stopped line
        // shows its own stopped text.
        if (MainActivity.kadou[0]==true){
            String seisanryou01 = getString(R.string.seisan003,hinsitu1,MainActivity.seisansokudo[0]);
            ((TextView)findViewById(R.id.lainkoujou1)).setText(seisanryou01);
        } else{
            ((TextView)findViewById(R.id.lainkoujou1)).setText(R.string.seisan004);//停止中
        }

        if (MainActivity.kadou[1]==true){
            String seisanryou02 = getString(R.string.seisan008,hinsitu2,MainActivity.seisansokudo[1]);
            ((TextView)findViewById(R.id.lainkoujou2)).setText(seisanryou02);
        } else{
            ((TextView)findViewById(R.id.lainkoujou2)).setText(R.string.seisan009);
        }

        if (MainActivity.kadou[2]==true){
            String seisanryou3 = getString(R.string.seisan010,hinsitu3,MainActivity.seisansokudo[2]);
            ((TextView)findViewById(R.id.lainkoujou3)).setText(seisanryou3);
        } else{
            ((TextView)findViewById(R.id.lainkoujou3)).setText(R.string.seisan011);

        }

        if (MainActivity.kadou[3]==true){
            String seisanryou4 = getString(R.string.seisan012,hinsitu4,MainActivity.seisansokudo[3]);
            ((TextView)findViewById(R.id.lainkoujou4)).setText(seisanryou4);
        } else{
            ((TextView)findViewById(R.id.lainkoujou4)).setText(R.string.seisan013);
        }


        String seisanryou1 = getString(R.string.seisan020,1,daikin1,MainActivity.seisansokudo1[0]+1);
        String seisanryou2 = getString(R.string.seisan020,2,daikin2,MainActivity.seisansokudo1[1]+1);
        String seisanryou3 = getString(R.string.seisan020,3,daikin3,MainActivity.seisansokudo1[2]+1);
        String seisanryou4 = getString(R.string.seisan020,4,daikin4,MainActivity.seisansokudo1[3]+1);
        ((TextView)findViewById(R.id.rain_kyouka01)).setText(seisanryou1);
        ((TextView)findViewById(R.id.rain_kyouka02)).setText(seisanryou2);
        ((TextView)findViewById(R.id.rain_kyouka03)).setText(seisanryou3);
        ((TextView)findViewById(R.id.rain_kyouka04)).setText(seisanryou4);

        // Money is redrawn here on every onseisan press, so purchases show their new balance at
        // once.
        String string_money =getString(R.string.home001, MainActivity.money);
        ((TextView)findViewById(R.id.money_xml1)).setText(string_money);



        // Below meisei 4, the labels of the first two upgrade buttons become the requirement text
        // with 4, matching the gate in rain_kyouka01 and rain_kyouka02.
        if (MainActivity.meisei < 4) {
            String rain = getString(R.string.seisan024,4);
            ((TextView)findViewById(R.id.rain_kyouka01)).setText(rain);
            ((TextView)findViewById(R.id.rain_kyouka02)).setText(rain);
        }

        // Below meisei 10, the first purchase button shows the requirement text with 10, matching
        // the gate in rain_zousetu01.
        if (MainActivity.meisei < 10) {
            String rain = getString(R.string.seisan023,10);
            ((TextView)findViewById(R.id.rain_zousetu01)).setText(rain);
        }
    }

    /**
     * Sets visibility for the purchasable line groups from MainActivity.rain. It runs only from
     * onCreate.
     */
    public void botankesu(){
        // With no purchase yet, hides both extra groups and the second purchase button, and leaves
        // the first banner and purchase button untouched.
        if (MainActivity.rain == 0){
            findViewById(R.id.abc01).setVisibility(View.GONE);
            findViewById(R.id.rain_kyouka03).setVisibility(View.GONE);
            findViewById(R.id.rain_zousetu02).setVisibility(View.GONE);
            findViewById(R.id.abc02).setVisibility(View.GONE);
            findViewById(R.id.rain_kyouka04).setVisibility(View.GONE);
        }else if (MainActivity.rain == 1){
            findViewById(R.id.abc02).setVisibility(View.GONE);
            findViewById(R.id.rain_kyouka04).setVisibility(View.GONE);

            findViewById(R.id.haikei01).setVisibility(View.GONE);//増設バナー１消す


            findViewById(R.id.rain_zousetu01).setVisibility(View.GONE);//ボタン１消す
        }else if (MainActivity.rain == 2){
            findViewById(R.id.haikei01).setVisibility(View.GONE);
            findViewById(R.id.haikei02).setVisibility(View.GONE);
            findViewById(R.id.rain_zousetu01).setVisibility(View.GONE);
            findViewById(R.id.rain_zousetu02).setVisibility(View.GONE);
        }
    }

    /**
     * Sets the tutorial message for the current stage and hides the skip button. The checks run in
     * stage order and each later true flag overwrites the text, so the most advanced stage reached
     * wins. With stages 1 and 2 done and 3 not, tutorial006 is shown.
     */
    public void seisan_tuto(){
        findViewById(R.id.tuto_skip).setVisibility(View.GONE);
        if (MainActivity.tutorialStage1 == false){
            ((TextView)findViewById(R.id.text_tuto01)).setText(R.string.tutorial004);
        }
        if (MainActivity.tutorialStage1 == true){
            ((TextView)findViewById(R.id.text_tuto01)).setText(R.string.tutorial005);
        }
        if (MainActivity.tutorialStage2 == true){
            ((TextView)findViewById(R.id.text_tuto01)).setText(R.string.tutorial006);
        }
        if (MainActivity.tutorialStage3 == true){
            ((TextView)findViewById(R.id.text_tuto01)).setText(R.string.tutorial002);
        }
    }

    /**
     * Runs on each return to the screen: rebuilds the costs, redraws, and creates the audio
     * objects that onPause releases.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Costs are derived from the stored levels. The product is computed in int and then
        // widened to long, so level 0 gives 1000.
        daikin1 = (MainActivity.seisansokudo1[0] + 1) * 1000;
        daikin2 = (MainActivity.seisansokudo1[1] + 1) * 1000;
        daikin3 = (MainActivity.seisansokudo1[2] + 1) * 1000;
        daikin4 = (MainActivity.seisansokudo1[3] + 1) * 1000;

        // Redraws before the audio setup, so the screen matches the current MainActivity state
        // each time it is shown.
        byousya();
        byousya2();

        //音楽
        bgmPlayer = MediaPlayer.create(getApplicationContext(), R.raw.sound01);
        bgmPlayer.setLooping(true);// 繰り返し再生する
        // The player is created even when sound is off, so onPause always has a player to release.
        if (MainActivity.sound == true) {
            bgmPlayer.start();// 再生する
        }
        // SoundPool
        if(Build.VERSION.SDK_INT<21){
            // Below API 21 the constructor form is used; from API 21 the Builder sets game usage
            // attributes. Both allow 5 simultaneous streams.
            soundPool =new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        }else{
            AudioAttributes audioAttributes=new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
            soundPool=new SoundPool.Builder().setAudioAttributes(audioAttributes).setMaxStreams(5).build();
        }
        // 効果音をロードしておく
        clickSoundId = soundPool.load(this, R.raw.jump02, 1);
        // SoundPool loading is asynchronous, so a play call made before a sample finishes loading
        // can produce no sound.
        buttonSoundId = soundPool.load(this, R.raw.accent, 1);

        // From API 19, sticky immersive mode hides the navigation and status bars; older versions
        // only get the fullscreen window flag.
        if(Build.VERSION.SDK_INT >= 19){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }else{
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

    }
    /**
     * Releases both audio objects on every pause. onResume creates new ones, so creation and
     * release stay paired across each resumed period.
     */
    @Override
    protected void onPause() {
        super.onPause();
        bgmPlayer.release();
        soundPool.release();
    }

    /**
     * Releases any audio objects that the fields still reference and sets the fields to null.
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

}
