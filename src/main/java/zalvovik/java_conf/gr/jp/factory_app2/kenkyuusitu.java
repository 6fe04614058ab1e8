/*
 * Runs five upgrade slots, indexed 0 to 4. Their levels live in MainActivity.kenkyuu and their
 * running work lives in MainActivity.kenkyuu_sinkoudo. onCreate computes each slot's price into
 * nedan through nedanshori. on_kenkyuu starts a slot by charging that price to money and three
 * cost totals, then setting the slot's kenkyuu_sinkoudo entry. byousya2 redraws every slot's text,
 * every button and the cash label from those shared fields, both after a click and on each
 * onResume; the screen also loops music while in the foreground and can reveal a button that opens
 * ginkou.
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

public class kenkyuusitu extends AppCompatActivity {

    /**
     * Per-slot prices, filled once by nedanshori in onCreate, so they follow the kenkyuu levels as
     * they stood when this activity was created.
     */
    int nedan[] = new int[5];//研究の値段
    /**
     * Counts taps on kenkyuu_kakusikomando and stops at 10. It is an instance field, so it starts
     * from 0 each time the activity is created.
     */
    int kakusikomando;//隠しコマンド


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kenkyuusitu);


        // Without MainActivity.kakunin nothing is set up, and the user goes back to the existing
        // MainActivity.
        if (!MainActivity.kakunin) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }else {

            // The ginkou button starts out gone. It appears here when meisei is at least 120;
            // otherwise ten taps on kenkyuu_kakusikomando reveal it.
            findViewById(R.id.button_kakusikomando).setVisibility(View.GONE);//ボタンを隠す
            nedanshori();//値段の処理

            if (MainActivity.meisei>=120) {
                findViewById(R.id.button_kakusikomando).setVisibility(View.VISIBLE);//ボタンを出す
            }
        }

    }

    /**
     * Click handler for every button on the screen. A purchase case that fails a check returns
     * before byousya2, so the display is left as it was; any case that reaches break, including an
     * unknown id, redraws.
     */
    public void on_kenkyuu(View view){// ボタン
        switch (view.getId()){
            case R.id.kenkyuu_modoru://
                //Main画面に戻る
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                findViewById(R.id.kenkyuu_modoru).setVisibility(View.INVISIBLE);
                finish();
                break;


            case R.id.kenkyuu_kakusikomando://隠しコマンド
                // The counter stops at 10, so after the button appears, further taps leave the
                // count at 10 and only set the button visible again.
                if (kakusikomando<10){
                    kakusikomando++;
                }
                if (kakusikomando>=10){
                    findViewById(R.id.button_kakusikomando).setVisibility(View.VISIBLE);
                }
                break;

            case R.id.button_kakusikomando:

                //銀行の画面へ
                intent = new Intent(this, ginkou.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                findViewById(R.id.button_kakusikomando).setVisibility(View.INVISIBLE);
                finish();
                break;


            // Checks run in order: level below 7, enough cash, no work already running in this
            // slot, and meisei at least 5 once the level reaches 2. Any failure ends the click
            // silently.
            case R.id.button_kenkyuu1:

                if (MainActivity.kenkyuu [0] >=7)return;
                if (MainActivity.money<nedan[0]) return;
                if (MainActivity.kenkyuu_sinkoudo[0] >0) return;
                if (MainActivity.kenkyuu [0] >=2 && MainActivity.meisei <5){
                    return;
                }

                // The price leaves money and is also subtracted from sonota, total_sishutu and
                // kenkyuuhi, so all four drop by the same amount.
                MainActivity.money-= nedan[0];
                MainActivity.sonota -=nedan[0];
                MainActivity.total_sishutu-=nedan[0];
                MainActivity.kenkyuuhi -= nedan[0];

                // The work amount grows with the square of the next level: level 2 gives 3*3*4 =
                // 36. This slot has no 300 cap and needs none, since its highest startable level,
                // 6, gives 7*7*4 = 196.
                MainActivity.kenkyuu_sinkoudo[0] = (MainActivity.kenkyuu [0]+1)*(MainActivity.kenkyuu [0]+1)*4;
                break;
            case R.id.button_kenkyuu2:

                if (MainActivity.kenkyuu [1] >=13)return;
                if (MainActivity.money<nedan[1]) return;
                if (MainActivity.kenkyuu_sinkoudo[1] >0) return;
                if (MainActivity.kenkyuu [1] >=2 && MainActivity.meisei <5){
                    return;
                }

                MainActivity.money-= nedan[1];
                MainActivity.sonota -=nedan[1];
                MainActivity.total_sishutu-=nedan[1];
                MainActivity.kenkyuuhi -= nedan[1];

                // Uses the same square formula, capped at 300. Level 7 gives 256, level 8 gives
                // 9*9*4 = 324, and level 9 gives 400, so every level from 8 up is stored as 300.
                MainActivity.kenkyuu_sinkoudo[1] = (MainActivity.kenkyuu [1]+1)*(MainActivity.kenkyuu [1]+1)*4;
                if (MainActivity.kenkyuu_sinkoudo[1] >300)MainActivity.kenkyuu_sinkoudo[1]=300;
                break;
            case R.id.button_kenkyuu3:

                // Slot 2 requires meisei of at least 10 at every level, and slot 3 requires 25.
                // Slots 0 and 1 check meisei only from level 2.
                if (MainActivity.kenkyuu [2] >=25)return;
                if (MainActivity.meisei <10)return;
                if (MainActivity.money<nedan[2]) return;
                if (MainActivity.kenkyuu_sinkoudo[2] >0) return;

                MainActivity.money-= nedan[2];
                MainActivity.sonota -=nedan[2];
                MainActivity.total_sishutu-=nedan[2];
                MainActivity.kenkyuuhi -= nedan[2];

                MainActivity.kenkyuu_sinkoudo[2] = (MainActivity.kenkyuu [2]+1)*(MainActivity.kenkyuu [2]+1)*4;
                if (MainActivity.kenkyuu_sinkoudo[2] >300)MainActivity.kenkyuu_sinkoudo[2]=300;
                break;
            case R.id.button_kenkyuu4:

                if (MainActivity.kenkyuu [3] >=50)return;
                if (MainActivity.meisei <25)return;
                if (MainActivity.money<nedan[3]) return;
                if (MainActivity.kenkyuu_sinkoudo[3] >0) return;

                MainActivity.money-= nedan[3];
                MainActivity.sonota -=nedan[3];
                MainActivity.total_sishutu-=nedan[3];
                MainActivity.kenkyuuhi -= nedan[3];

                MainActivity.kenkyuu_sinkoudo[3] = (MainActivity.kenkyuu [3]+1)*(MainActivity.kenkyuu [3]+1)*4;
                if (MainActivity.kenkyuu_sinkoudo[3] >300)MainActivity.kenkyuu_sinkoudo[3]=300;
                break;

            case R.id.button_kenkyuu_baisoku:

                // The last slot always sets a flat work amount of 100 and stops at level 10. Its
                // meisei check passes for any value from 0 up.
                if (MainActivity.kenkyuu [4] >=10)return;
                if (MainActivity.meisei <0)return;
                if (MainActivity.money<nedan[4]) return;
                if (MainActivity.kenkyuu_sinkoudo[4] >0) return;

                MainActivity.money-= nedan[4];
                MainActivity.sonota -=nedan[4];
                MainActivity.total_sishutu-=nedan[4];
                MainActivity.kenkyuuhi -= nedan[4];

                MainActivity.kenkyuu_sinkoudo[4] =100;
                break;


            default:
                break;
        }
        byousya2();//表示の処理

    }

    /**
     * Sets button text for slots 2 and 3 only. Before their first level, it shows the
     * kenkyuusitu014 text with the required meisei (10 or 25) while meisei is short, and the
     * kenkyuusitu003 text otherwise. From level 1 on, it shows the kenkyuusitu007 text.
     */
    public void byousya () {

        if (MainActivity.kenkyuu [2] ==0){//まだ開放されていないとき
            if (MainActivity.meisei<10){//名声が10未満
                String string_kensyuu3 = getString(R.string.kenkyuusitu014,10);
                ((TextView) findViewById(R.id.button_kenkyuu3)).setText(string_kensyuu3);
            }else {
                ((TextView) findViewById(R.id.button_kenkyuu3)).setText(R.string.kenkyuusitu003);
            }
        }else {//開放されているとき
            ((TextView) findViewById(R.id.button_kenkyuu3)).setText(R.string.kenkyuusitu007);
        }

        if (MainActivity.kenkyuu [3] ==0){//まだ開放されていないとき
            if (MainActivity.meisei<25){//名声が25未満
                String string_kensyuu4 = getString(R.string.kenkyuusitu014,25);
                ((TextView) findViewById(R.id.button_kenkyuu4)).setText(string_kensyuu4);
            }else {
                ((TextView) findViewById(R.id.button_kenkyuu4)).setText(R.string.kenkyuusitu003);
            }
        }else {//開放されているとき
            ((TextView) findViewById(R.id.button_kenkyuu4)).setText(R.string.kenkyuusitu007);
        }

    }
    public void byousya2 () {

        // Each slot follows one pattern. A nonzero kenkyuu_sinkoudo shows 10, 20, 40 or 80 minus
        // the level, together with the work value. Otherwise the price text is shown and then
        // overridden, first by the meisei lock and last by the level limit, so the limit text wins
        // when both apply.
        if (MainActivity.kenkyuu_sinkoudo [0] !=0){//進行度が0以外のとき
            String string_kensyuu1 = getString(R.string.kenkyuusitu009,10-MainActivity.kenkyuu[0],MainActivity.kenkyuu_sinkoudo [0]);
            ((TextView) findViewById(R.id.kensyuu1)).setText(string_kensyuu1);
            ((TextView) findViewById(R.id.button_kenkyuu1)).setText(R.string.kenkyuusitu007);//進行中
        }else{
            String string_kensyuu1 = getString(R.string.kenkyuusitu002,nedan[0],10-MainActivity.kenkyuu [0]);
            ((TextView) findViewById(R.id.kensyuu1)).setText(string_kensyuu1);
            ((TextView) findViewById(R.id.button_kenkyuu1)).setText(R.string.kenkyuusitu003);//研究する
            if (MainActivity.kenkyuu [0] >=2 && MainActivity.meisei <5){
                string_kensyuu1 = getString(R.string.kenkyuusitu014,5);
                ((TextView) findViewById(R.id.button_kenkyuu1)).setText(string_kensyuu1);//名声が5以上
            }

            // At level 7 the price shown is 0 and the button shows the kenkyuusitu016 text,
            // matching the >= 7 check that refuses the purchase.
            if (MainActivity.kenkyuu [0] >=7){//最大値になったとき
                string_kensyuu1 = getString(R.string.kenkyuusitu002,0,10-MainActivity.kenkyuu [0]);
                ((TextView) findViewById(R.id.kensyuu1)).setText(string_kensyuu1);
                ((TextView) findViewById(R.id.button_kenkyuu1)).setText(R.string.kenkyuusitu016);//最大値
            }
        }

        if (MainActivity.kenkyuu_sinkoudo [1] !=0){
            String string_kensyuu2 = getString(R.string.kenkyuusitu010,20-MainActivity.kenkyuu[1],MainActivity.kenkyuu_sinkoudo [1]);
            ((TextView) findViewById(R.id.kensyuu2)).setText(string_kensyuu2);
            ((TextView) findViewById(R.id.button_kenkyuu2)).setText(R.string.kenkyuusitu007);//進行中

        }else{
            String string_kensyuu2 = getString(R.string.kenkyuusitu004,nedan[1],20-MainActivity.kenkyuu [1]);
            ((TextView) findViewById(R.id.kensyuu2)).setText(string_kensyuu2);
            ((TextView) findViewById(R.id.button_kenkyuu2)).setText(R.string.kenkyuusitu003);//研究する
            if (MainActivity.kenkyuu [1] >=2 && MainActivity.meisei <5){
                string_kensyuu2 = getString(R.string.kenkyuusitu014,5);
                ((TextView) findViewById(R.id.button_kenkyuu2)).setText(string_kensyuu2);//名声が5以上
            }

            if (MainActivity.kenkyuu [1] >=13){//最大値になったとき
                string_kensyuu2 = getString(R.string.kenkyuusitu004,0,20-MainActivity.kenkyuu [1]);
                ((TextView) findViewById(R.id.kensyuu2)).setText(string_kensyuu2);
                ((TextView) findViewById(R.id.button_kenkyuu2)).setText(R.string.kenkyuusitu016);//最大値
            }
        }

        if (MainActivity.kenkyuu_sinkoudo [2] !=0){
            String string_kensyuu3 = getString(R.string.kenkyuusitu011,40-MainActivity.kenkyuu[2],MainActivity.kenkyuu_sinkoudo [2]);
            ((TextView) findViewById(R.id.kensyuu3)).setText(string_kensyuu3);
            ((TextView) findViewById(R.id.button_kenkyuu3)).setText(R.string.kenkyuusitu007);//進行中

        }else{
            String string_kensyuu3 = getString(R.string.kenkyuusitu005,nedan[2],40-MainActivity.kenkyuu [2]);
            ((TextView) findViewById(R.id.kensyuu3)).setText(string_kensyuu3);
            ((TextView) findViewById(R.id.button_kenkyuu3)).setText(R.string.kenkyuusitu003);//研究する

            if (MainActivity.meisei <10){
                string_kensyuu3 = getString(R.string.kenkyuusitu014,10);
                ((TextView) findViewById(R.id.button_kenkyuu3)).setText(string_kensyuu3);//名声が10以上
            }

            if (MainActivity.kenkyuu [2] >=25){//最大値になったとき
                string_kensyuu3 = getString(R.string.kenkyuusitu005,0,40-MainActivity.kenkyuu [2]);
                ((TextView) findViewById(R.id.kensyuu3)).setText(string_kensyuu3);
                ((TextView) findViewById(R.id.button_kenkyuu3)).setText(R.string.kenkyuusitu016);//最大値
            }

        }

        if (MainActivity.kenkyuu_sinkoudo [3] !=0){
            String string_kensyuu4 = getString(R.string.kenkyuusitu012,80-MainActivity.kenkyuu[3],MainActivity.kenkyuu_sinkoudo [3]);
            ((TextView) findViewById(R.id.kensyuu4)).setText(string_kensyuu4);
            ((TextView) findViewById(R.id.button_kenkyuu4)).setText(R.string.kenkyuusitu007);//進行中

        }else{
            String string_kensyuu4 = getString(R.string.kenkyuusitu006,nedan[3],80-MainActivity.kenkyuu [3]);
            ((TextView) findViewById(R.id.kensyuu4)).setText(string_kensyuu4);
            ((TextView) findViewById(R.id.button_kenkyuu4)).setText(R.string.kenkyuusitu003);//研究する

            if (MainActivity.meisei <25){
                string_kensyuu4 = getString(R.string.kenkyuusitu014,25);
                ((TextView) findViewById(R.id.button_kenkyuu4)).setText(string_kensyuu4);//名声が25以上
            }

            if (MainActivity.kenkyuu [3] >=50){//最大値になったとき
                string_kensyuu4 = getString(R.string.kenkyuusitu006,0,80-MainActivity.kenkyuu [3]);
                ((TextView) findViewById(R.id.kensyuu4)).setText(string_kensyuu4);
                ((TextView) findViewById(R.id.button_kenkyuu4)).setText(R.string.kenkyuusitu016);//最大値
            }

        }
        if (MainActivity.kenkyuu_sinkoudo [4] !=0){
            String string_kenkyuu_baisoku = getString(R.string.kenkyuusitu015,MainActivity.kenkyuu_sinkoudo [4]);
            ((TextView) findViewById(R.id.kensyuu_baisoku)).setText(string_kenkyuu_baisoku);
            ((TextView) findViewById(R.id.button_kenkyuu_baisoku)).setText(R.string.kenkyuusitu007);//進行中

        }else{
            // For the last slot the value shown is 10 times the level, so level 3 gives 30. Its
            // price and button text appear only below level 10, and the kenkyuusitu017 text
            // replaces them at 10.
            if (MainActivity.kenkyuu [4] <10){
                String string_kenkyuu_baisoku = getString(R.string.kenkyuusitu008,nedan[4],10*MainActivity.kenkyuu [4]);
                ((TextView) findViewById(R.id.kensyuu_baisoku)).setText(string_kenkyuu_baisoku);
                ((TextView) findViewById(R.id.button_kenkyuu_baisoku)).setText(R.string.kenkyuusitu003);//研究する
            }

            if (MainActivity.kenkyuu [4] >=10){//最大値になったとき
                String string_kenkyuu_baisoku = getString(R.string.kenkyuusitu017,10*MainActivity.kenkyuu [4]);
                ((TextView) findViewById(R.id.kensyuu_baisoku)).setText(string_kenkyuu_baisoku);
                ((TextView) findViewById(R.id.button_kenkyuu_baisoku)).setText(R.string.kenkyuusitu016);//最大値
            }
        }
        // The cash label is refreshed last, so it shows any deduction just made by on_kenkyuu.
        String string_money = getString(R.string.home001, MainActivity.money);
        ((TextView) findViewById(R.id.textView)).setText(string_money);
    }

    /**
     * Prices for slots 0 to 3 grow with the square of the next level, using bases 5000, 10000,
     * 20000 and 30000; slot 4 grows linearly. For example, kenkyuu[0] = 2 gives 3*3*5000 = 45000,
     * and kenkyuu[4] = 3 gives 4*1000 = 4000. The highest level the checks allow stays within int:
     * slot 3 at level 49 gives 50*50*30000 = 75000000.
     */
    public void nedanshori(){

        nedan [0] =(MainActivity.kenkyuu [0]+1)*(MainActivity.kenkyuu [0]+1)*5000;
        nedan [1] =(MainActivity.kenkyuu [1]+1)*(MainActivity.kenkyuu [1]+1)*10000;
        nedan [2] =(MainActivity.kenkyuu [2]+1)*(MainActivity.kenkyuu [2]+1)*20000;
        nedan [3] =(MainActivity.kenkyuu [3]+1)*(MainActivity.kenkyuu [3]+1)*30000;
        nedan [4] =(MainActivity.kenkyuu [4]+1)*1000;
    }

    private MediaPlayer bgmPlayer;
    @Override
    protected void onResume() {
        // byousya2 runs on every resume, so values changed while the screen was away are shown. A
        // new looping player is created on each resume whether or not it starts, since it starts
        // only when MainActivity.sound is true; onPause releases it unconditionally.
        super.onResume();

        // 表示の処理
        byousya2();
        // 音声の処理
        bgmPlayer = MediaPlayer.create(getApplicationContext(), R.raw.sound01);
        bgmPlayer.setLooping(true);
        if (MainActivity.sound) {//サウンド設定がオンのときだけ再生
            bgmPlayer.start();
        }
        //ステータスバーもナビゲーションバーも消す画面モード
        if (Build.VERSION.SDK_INT >= 19) {
            //SDKのバージョン判定（Build.VERSION_CODES.KITKAT以上の場合）
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
            );
        } else {
            //SDKのバージョン判定（Build.VERSION_CODES.KITKAT未満の場合）
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,//全画面表示にする
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);//ステータスバーを消す
        }
    }

    @Override
    protected void onPause() {
        // Releases the player created by the matching onResume.
        super.onPause();
        //音楽停止時(Activity離脱時)のために一応書いておく
        bgmPlayer.release();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bgmPlayer != null) {
            bgmPlayer.release();
            bgmPlayer= null;
        }
    }

}
