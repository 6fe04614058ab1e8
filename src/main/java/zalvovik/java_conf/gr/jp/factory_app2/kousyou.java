/*
 * Runs the contract-selection screen of the game, reading and writing shared static state on
 * MainActivity (the keiyaku flags, meisei, the nissu day counters, kakunin, sound, tutorialStage0)
 * rather than holding its own. Each button tap goes through onkousyou, which toggles one of nine
 * mutually exclusive contract slots when meisei meets that slot's threshold, and then byousha
 * redraws all nine labels from the flags. onCreate sends the user back to MainActivity when
 * kakunin is false; otherwise tuto_kousyou sets up the tutorial views. onResume creates the
 * looping background player and refreshes the labels, and onPause and onDestroy release the
 * player.
 */
package zalvovik.java_conf.gr.jp.factory_app2;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class kousyou extends AppCompatActivity{

    /**
     * Created anew in every onResume and released in every onPause, so it is only live while the
     * screen is in the foreground.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set by the first press of contract button 01 on the tutorial day. It starts false for each
     * new instance, so the lock it puts on that button resets if the activity is recreated.
     */
    boolean tuto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kousyou);
        // Without kakunin set, the screen returns to MainActivity instead of showing itself.
        // Because finish() is called inside onCreate, onResume never runs, so the player is still
        // null when onDestroy runs.
        if(!MainActivity.kakunin) {
            Intent intent = new Intent(this, MainActivity.class);
            // REORDER_TO_FRONT brings an existing MainActivity instance forward rather than
            // stacking a new copy on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
        }else{
            tuto_kousyou();
        }
    }

    //ボタンIDによって操作を切り替える
    public void onkousyou(View v){
        // Each contract case either returns early, which skips the label refresh at the end, or
        // toggles its slot and breaks so that byousha redraws. An id not listed here changes no
        // state and falls through to the refresh.
        switch(v.getId()){
            //契約ボタン　押すと契約状態が切り替わる
            case R.id.keiyaku01:
                // On the tutorial day (nissu1, nissu2 and nissu3 all equal 1), the first press
                // goes through and sets tuto, and every later press returns without changing
                // anything. On other days this button works with no meisei threshold.
                if(!(MainActivity.nissu1 == 1 && MainActivity.nissu2 == 1 && MainActivity.nissu3 == 1 && tuto)) {
                    // Selecting a slot clears the other eight, so at most one of keiyaku[0..8] is
                    // true. Pressing the selected slot again leaves none selected.
                    if (MainActivity.keiyaku[0]) {
                        MainActivity.keiyaku[0] = false;
                    } else {
                        MainActivity.keiyaku[0] = true;
                        MainActivity.keiyaku[1] = false;
                        MainActivity.keiyaku[2] = false;
                        MainActivity.keiyaku[3] = false;
                        MainActivity.keiyaku[4] = false;
                        MainActivity.keiyaku[5] = false;
                        MainActivity.keiyaku[6] = false;
                        MainActivity.keiyaku[7] = false;
                        MainActivity.keiyaku[8] = false;
                    }
                    // The tutorial text advances on this press whichever way the toggle went, for
                    // example when keiyaku[0] went from true to false.
                    if(MainActivity.nissu1 == 1 && MainActivity.nissu2 == 1 && MainActivity.nissu3 == 1){
                        TextView text_tuto01 = findViewById(R.id.text_tuto01);
                        text_tuto01.setText(R.string.tutorial002);
                        tuto = true;
                    }
                }else{
                    return;
                }
                break;
            case R.id.keiyaku02:
                // Thresholds rise with the button: 5, 10, 25, 35, 50, 60, 90 and 120 for buttons
                // 02 to 09. byousha repeats the same numbers for its locked labels, so a change
                // here must also be made there. Below the threshold the tap returns and nothing is
                // redrawn.
                if(MainActivity.meisei >= 5) {
                    // Same toggle rule as slot 0: deselect if selected, otherwise select this slot
                    // and clear the rest.
                    if (MainActivity.keiyaku[1]) {
                        MainActivity.keiyaku[1] = false;
                    } else {
                        MainActivity.keiyaku[1] = true;
                        MainActivity.keiyaku[0] = false;
                        MainActivity.keiyaku[2] = false;
                        MainActivity.keiyaku[3] = false;
                        MainActivity.keiyaku[4] = false;
                        MainActivity.keiyaku[5] = false;
                        MainActivity.keiyaku[6] = false;
                        MainActivity.keiyaku[7] = false;
                        MainActivity.keiyaku[8] = false;
                    }
                }else{
                    return;
                }
                break;
            case R.id.keiyaku03:
                if(MainActivity.meisei >= 10) {
                    if (MainActivity.keiyaku[2]) {
                        MainActivity.keiyaku[2] = false;
                    } else {
                        MainActivity.keiyaku[2] = true;
                        MainActivity.keiyaku[0] = false;
                        MainActivity.keiyaku[1] = false;
                        MainActivity.keiyaku[3] = false;
                        MainActivity.keiyaku[4] = false;
                        MainActivity.keiyaku[5] = false;
                        MainActivity.keiyaku[6] = false;
                        MainActivity.keiyaku[7] = false;
                        MainActivity.keiyaku[8] = false;
                    }
                }else{
                    return;
                }
                break;
            case R.id.keiyaku04:
                if(MainActivity.meisei >= 25) {
                    if (MainActivity.keiyaku[3]) {
                        MainActivity.keiyaku[3] = false;
                    } else {
                        MainActivity.keiyaku[3] = true;
                        MainActivity.keiyaku[0] = false;
                        MainActivity.keiyaku[1] = false;
                        MainActivity.keiyaku[2] = false;
                        MainActivity.keiyaku[4] = false;
                        MainActivity.keiyaku[5] = false;
                        MainActivity.keiyaku[6] = false;
                        MainActivity.keiyaku[7] = false;
                        MainActivity.keiyaku[8] = false;
                    }
                }else{
                    return;
                }
                break;
            case R.id.keiyaku05:
                if(MainActivity.meisei >= 35) {
                    if (MainActivity.keiyaku[4]) {
                        MainActivity.keiyaku[4] = false;
                    } else {
                        MainActivity.keiyaku[4] = true;
                        MainActivity.keiyaku[0] = false;
                        MainActivity.keiyaku[1] = false;
                        MainActivity.keiyaku[2] = false;
                        MainActivity.keiyaku[3] = false;
                        MainActivity.keiyaku[5] = false;
                        MainActivity.keiyaku[6] = false;
                        MainActivity.keiyaku[7] = false;
                        MainActivity.keiyaku[8] = false;
                    }
                }else{
                    return;
                }
                break;
            case R.id.keiyaku06:
                if(MainActivity.meisei >= 50) {
                    if (MainActivity.keiyaku[5]) {
                        MainActivity.keiyaku[5] = false;
                    } else {
                        MainActivity.keiyaku[5] = true;
                        MainActivity.keiyaku[0] = false;
                        MainActivity.keiyaku[1] = false;
                        MainActivity.keiyaku[2] = false;
                        MainActivity.keiyaku[3] = false;
                        MainActivity.keiyaku[4] = false;
                        MainActivity.keiyaku[6] = false;
                        MainActivity.keiyaku[7] = false;
                        MainActivity.keiyaku[8] = false;
                    }
                }else{
                    return;
                }
                break;
            case R.id.keiyaku07:
                if(MainActivity.meisei >= 60) {
                    if (MainActivity.keiyaku[6]) {
                        MainActivity.keiyaku[6] = false;
                    } else {
                        MainActivity.keiyaku[6] = true;
                        MainActivity.keiyaku[0] = false;
                        MainActivity.keiyaku[1] = false;
                        MainActivity.keiyaku[2] = false;
                        MainActivity.keiyaku[3] = false;
                        MainActivity.keiyaku[4] = false;
                        MainActivity.keiyaku[5] = false;
                        MainActivity.keiyaku[7] = false;
                        MainActivity.keiyaku[8] = false;
                    }
                }else{
                    return;
                }
                break;
            case R.id.keiyaku08:
                if(MainActivity.meisei >= 90) {
                    if (MainActivity.keiyaku[7]) {
                        MainActivity.keiyaku[7] = false;
                    } else {
                        MainActivity.keiyaku[7] = true;
                        MainActivity.keiyaku[0] = false;
                        MainActivity.keiyaku[1] = false;
                        MainActivity.keiyaku[2] = false;
                        MainActivity.keiyaku[3] = false;
                        MainActivity.keiyaku[4] = false;
                        MainActivity.keiyaku[5] = false;
                        MainActivity.keiyaku[6] = false;
                        MainActivity.keiyaku[8] = false;
                    }
                }else{
                    return;
                }
               break;
            case R.id.keiyaku09:
                if(MainActivity.meisei >= 120) {
                    if (MainActivity.keiyaku[8]) {
                        MainActivity.keiyaku[8] = false;
                    } else {
                        MainActivity.keiyaku[8] = true;
                        MainActivity.keiyaku[0] = false;
                        MainActivity.keiyaku[1] = false;
                        MainActivity.keiyaku[2] = false;
                        MainActivity.keiyaku[3] = false;
                        MainActivity.keiyaku[4] = false;
                        MainActivity.keiyaku[5] = false;
                        MainActivity.keiyaku[6] = false;
                        MainActivity.keiyaku[7] = false;
                    }
                }else{
                    return;
                }
                break;
            //戻るボタン
            case R.id.kousyoumodoru:
                // The tutorial flag below is set before finish(), so it already holds when the
                // reordered MainActivity resumes.
                Intent intent = new Intent(this,MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                // MainActivity.tutorialStage0 is raised only when leaving after the tutorial contract
                // was taken on the tutorial day.
                if (MainActivity.nissu1 == 1 && MainActivity.nissu2 == 1 && MainActivity.nissu3 == 1 && tuto) {
                    MainActivity.tutorialStage0 = true;
                }
                View modoru = findViewById(R.id.kousyoumodoru);
                // INVISIBLE views do not receive taps, so the back button cannot fire again before
                // finish() takes effect.
                modoru.setVisibility(View.INVISIBLE);
                finish();
                break;
        }
        // Reached after every case that breaks, including the back button, so the labels are
        // redrawn even while the activity is finishing.
        byousha();
    }

   //契約状態に応じてボタンの文字列変更
    public void byousha(){
        // Works in three passes whose order matters: selected slots get koushou001, unselected
        // slots get koushou000, and then unselected slots whose threshold meisei has not reached
        // are overwritten with koushou011 filled with that threshold. For example, with meisei 30
        // and no slot selected, buttons 01 to 04 show koushou000, and buttons 05 to 09 show
        // koushou011 with 35, 50, 60, 90 and 120.
        if(MainActivity.keiyaku[0]){
            TextView k1 = findViewById(R.id.keiyaku01);
            k1.setText(R.string.koushou001);
        }

        if(MainActivity.keiyaku[1]){
            TextView k1 = findViewById(R.id.keiyaku02);
            k1.setText(R.string.koushou001);
        }

        if(MainActivity.keiyaku[2]){
            TextView k1 = findViewById(R.id.keiyaku03);
            k1.setText(R.string.koushou001);
        }

        if(MainActivity.keiyaku[3]){
            TextView k1 = findViewById(R.id.keiyaku04);
            k1.setText(R.string.koushou001);
        }

        if(MainActivity.keiyaku[4]){
            TextView k1 = findViewById(R.id.keiyaku05);
            k1.setText(R.string.koushou001);
        }

        if(MainActivity.keiyaku[5]){
            TextView k1 = findViewById(R.id.keiyaku06);
            k1.setText(R.string.koushou001);
        }

        if(MainActivity.keiyaku[6]){
            TextView k1 = findViewById(R.id.keiyaku07);
            k1.setText(R.string.koushou001);
        }

        if(MainActivity.keiyaku[7]){
            TextView k1 = findViewById(R.id.keiyaku08);
            k1.setText(R.string.koushou001);
        }

        if(MainActivity.keiyaku[8]){
            TextView k1 = findViewById(R.id.keiyaku09);
            k1.setText(R.string.koushou001);
        }
//----------------------------------------------------------------------------------------------
        if(!MainActivity.keiyaku[0]){
            TextView k1 = findViewById(R.id.keiyaku01);
            k1.setText(R.string.koushou000);
        }

        if(!MainActivity.keiyaku[1]) {
            TextView k1 = findViewById(R.id.keiyaku02);
            k1.setText(R.string.koushou000);
        }
        if(!MainActivity.keiyaku[2]) {
            TextView k1 = findViewById(R.id.keiyaku03);
            k1.setText(R.string.koushou000);
        }
        if(!MainActivity.keiyaku[3]) {
            TextView k1 = findViewById(R.id.keiyaku04);
            k1.setText(R.string.koushou000);
        }
        if(!MainActivity.keiyaku[4]) {
            TextView k1 = findViewById(R.id.keiyaku05);
            k1.setText(R.string.koushou000);
        }
        if(!MainActivity.keiyaku[5]) {
            TextView k1 = findViewById(R.id.keiyaku06);
            k1.setText(R.string.koushou000);
        }
        if(!MainActivity.keiyaku[6]) {
            TextView k1 = findViewById(R.id.keiyaku07);
            k1.setText(R.string.koushou000);
        }
        if(!MainActivity.keiyaku[7]) {
            TextView k1 = findViewById(R.id.keiyaku08);
            k1.setText(R.string.koushou000);
        }
        if(!MainActivity.keiyaku[8]) {
            TextView k1 = findViewById(R.id.keiyaku09);
            k1.setText(R.string.koushou000);
        }
//----------------------------------------------------------------------------------------------
        if(!MainActivity.keiyaku[1]){
            if(MainActivity.meisei < 5){
                // getString formats koushou011 with the threshold as its single argument.
                String jyouken_2 = getString(R.string.koushou011,5);
                TextView k1 = findViewById(R.id.keiyaku02);
                k1.setText(jyouken_2);
            }
        }
        if(!MainActivity.keiyaku[2]){
            if(MainActivity.meisei < 10){
                String jyouken_3 = getString(R.string.koushou011,10);
                TextView k1 = findViewById(R.id.keiyaku03);
                k1.setText(jyouken_3);
            }
        }
        if(!MainActivity.keiyaku[3]){
            if(MainActivity.meisei < 25){
                String jyouken_4 = getString(R.string.koushou011,25);
                TextView k1 = findViewById(R.id.keiyaku04);
                k1.setText(jyouken_4);
            }
        }
        if(!MainActivity.keiyaku[4]){
            if(MainActivity.meisei < 35){
                String jyouken_5 = getString(R.string.koushou011,35);
                TextView k1 = findViewById(R.id.keiyaku05);
                k1.setText(jyouken_5);
            }
        }
        if(!MainActivity.keiyaku[5]){
            if(MainActivity.meisei < 50){
                String jyouken_6 = getString(R.string.koushou011,50);
                TextView k1 = findViewById(R.id.keiyaku06);
                k1.setText(jyouken_6);
            }
        }
        if(!MainActivity.keiyaku[6]){
            if(MainActivity.meisei < 60){
                String jyouken_7 = getString(R.string.koushou011,60);
                TextView k1 = findViewById(R.id.keiyaku07);
                k1.setText(jyouken_7);
            }
        }
        if(!MainActivity.keiyaku[7]){
            if(MainActivity.meisei < 90){
                String jyouken_8 = getString(R.string.koushou011,90);
                TextView k1 = findViewById(R.id.keiyaku08);
                k1.setText(jyouken_8);
            }
        }

        if(!MainActivity.keiyaku[8]){
            if(MainActivity.meisei < 120){
                String jyouken_9 = getString(R.string.koushou011,120);
                TextView k1 = findViewById(R.id.keiyaku09);
                k1.setText(jyouken_9);
            }
        }
    }

    //チュートリアル
    public void tuto_kousyou(){
        // The tutorial day is detected the same way as in onkousyou. On that day the text starts
        // at tutorial001 and tuto_skip is removed; on other days tuto_koushou is removed instead.
        // GONE also frees the layout space those views took.
        if (MainActivity.nissu1 == 1 && MainActivity.nissu2 == 1 && MainActivity.nissu3 == 1) {
            TextView text_tuto01 = findViewById(R.id.text_tuto01);
            text_tuto01.setText(R.string.tutorial001);
            View sukippu = findViewById(R.id.tuto_skip);
            sukippu.setVisibility(View.GONE);
        }else{
            View sukippu = findViewById(R.id.tuto_koushou);
            sukippu.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume(){
        super.onResume();

        // A new player is built on each resume because onPause releases the previous one. It is
        // prepared and set to loop even when sound is off, but it only starts when
        // MainActivity.sound is true.
        mediaPlayer = MediaPlayer.create(
                getApplicationContext(),
                R.raw.sound01);
        mediaPlayer.setLooping(true);
        if(MainActivity.sound){
            mediaPlayer.start();
        }

        // Labels are rebuilt from the shared flags on every resume, so they match any meisei or
        // keiyaku values changed since the screen was last shown.
        byousha();

        // API 19 and above get immersive sticky mode, which hides both the navigation and status
        // bars. Older versions only get the fullscreen window flag, which hides the status bar.
        // The flags are reapplied on each resume.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN);
        }else{
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the player created in the matching onResume, which stops the music whenever the
        // screen leaves the foreground.
        mediaPlayer.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is null when onCreate finished early, because onResume never ran.
        if(mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
