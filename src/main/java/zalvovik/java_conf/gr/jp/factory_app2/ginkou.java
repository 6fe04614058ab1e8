/*
 * Lets the player reduce MainActivity.shakkin with cash through a seek bar, and spend fixed sums
 * from MainActivity.money against a use count kept in MainActivity.tousi; both work by editing
 * MainActivity's static fields directly. onCreate sends the user back to MainActivity unless
 * MainActivity.kakunin is set. Otherwise it hides the repayment panel, shows the tousi controls
 * only when shakkin is zero, and draws the shakkin label. A repayment takes two taps:
 * button_hensai opens the panel and calls hensai to size the bar, then seekbar_kesu01 applies
 * selectedHensai and closes the panel.
 */
package zalvovik.java_conf.gr.jp.factory_app2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

public class ginkou  extends AppCompatActivity {

    // 返済操作中でないときは true.
    boolean hensaiIdle=true;
    /**
     * maxHensai is the seek bar's upper bound, set by hensai. selectedHensai holds the bar's
     * latest progress and stays 0 until the listener first fires.
     */
    int maxHensai =0,selectedHensai =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ginkou);


        // Without MainActivity.kakunin no views are set up. CLEAR_TOP returns to the existing
        // MainActivity instead of stacking a new one, and finish removes this screen.
        if (!MainActivity.kakunin) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }else {

            findViewById(R.id.hensai_inc).setVisibility(View.INVISIBLE);//シークバーを隠す

            // Tousi controls are offered only while nothing is owed; a positive shakkin hides both
            // the button and its text.
            if (MainActivity.shakkin >0){
                findViewById(R.id.tousi_botan).setVisibility(View.INVISIBLE);
                findViewById(R.id.text_tousi).setVisibility(View.INVISIBLE);//ボタンを隠す
            }else{
                String string_tousi = getString(R.string.hensai004, MainActivity.tousi);
                ((TextView) findViewById(R.id.text_tousi)).setText(string_tousi);
                findViewById(R.id.text_tousi).setVisibility(View.VISIBLE);
                findViewById(R.id.tousi_botan).setVisibility(View.VISIBLE);
                // With no tousi uses left, the label and button show their alternate texts instead
                // of the count.
                if (MainActivity.tousi==0){
                    ((TextView) findViewById(R.id.text_tousi)).setText(R.string.hensai006);
                    ((TextView) findViewById(R.id.tousi_botan)).setText(R.string.hensai007);
                }
            }
            byousha();

            }
        }

    public void onginkou(View view) {// ボタン
        switch (view.getId()) {
            case R.id.ginkou_modoru:
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Hiding the back button stops it from taking a second tap while the activity
                // finishes.
                findViewById(R.id.ginkou_modoru).setVisibility(View.INVISIBLE);
                finish();
                break;

            case R.id.button_hensai:

                //返済額を設定する
                if (!hensaiIdle){//返済操作中は
                    return;
                }
                // With shakkin at 0 there is nothing to repay, so the panel stays closed.
                if (MainActivity.shakkin ==0){//借入金がないときは
                    return;
                }else{//返済の時は
                    // hensaiIdle stays false until the seekbar_kesu01 branch sets it back to true.
                    hensaiIdle =false;
                    findViewById(R.id.button_hensai).setVisibility(View.INVISIBLE);
                    findViewById(R.id.hensai_inc).setVisibility(View.VISIBLE);
                    hensai();
                }


                break;

            // Applies the chosen amount to money, total_sishutu and shakkin together. It then
            // closes the panel, redraws the shakkin label and clears the busy flag so that
            // button_hensai works again.
            case R.id.seekbar_kesu01:
                //返済の実行

                MainActivity.money -= selectedHensai;
                MainActivity.total_sishutu -= selectedHensai;   // 支出をセット
                MainActivity.shakkin -= selectedHensai;
                findViewById(R.id.hensai_inc).setVisibility(View.INVISIBLE);
                findViewById(R.id.button_hensai).setVisibility(View.VISIBLE);
                byousha();
                hensaiIdle =true;
                break;

            case R.id.tousi_botan:

                //投資の実行
                if (MainActivity.tousi ==0){
                    //投資残回数が０回のときは終了
                    return;
                }

                // Each use costs exactly 100000000 from money. With less cash the tap does nothing
                // and tousi is unchanged.
                if (MainActivity.money <100000000) {
                    //現金が足りない場合は終了
                }else {
                    MainActivity.tousi --;
                    MainActivity.money -=100000000;
                    MainActivity.total_sishutu -= 100000000;
                    String string_tousi = getString(R.string.hensai004, MainActivity.tousi);
                    ((TextView) findViewById(R.id.text_tousi)).setText(string_tousi);
                    if (MainActivity.tousi==0){
                        ((TextView) findViewById(R.id.text_tousi)).setText(R.string.hensai006);
                        ((TextView) findViewById(R.id.tousi_botan)).setText(R.string.hensai007);
                    }
                }

                break;
        }

    }

    /**
     * Sizes the bar so that the amount chosen can exceed neither cash nor shakkin. The two ifs are
     * complementary and give maxHensai = min(money, shakkin); for example, money 500 with shakkin
     * 300 gives 300, and money 200 with shakkin 300 gives 200.
     */
    public void hensai() {//初期値の設定

        // シークバー初期値セット
        int min = 0;


        if (MainActivity.money >MainActivity.shakkin){//借入金のほうが小さい場合
            maxHensai =MainActivity.shakkin;
        }
        if (MainActivity.money <=MainActivity.shakkin){//現金のほうが小さい場合
            maxHensai = (int) MainActivity.money;
        }

        // TextViewの文字をセット
        String string001 = getString(R.string.hensai001, MainActivity.shakkin);
        ((TextView) findViewById(R.id.shakkin_xml)).setText(string001);


        // シークバーの設定
        SeekBar seekbar = findViewById(R.id.seek);
        // The bar restarts at 0 for each repayment. onProgressChanged then copies every move into
        // the shakkin_xml label and into selectedHensai, which seekbar_kesu01 reads later.
        seekbar.setProgress(min);
        seekbar.setMax(maxHensai);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String string002 = getString(R.string.hensai003, progress);
                ((TextView) findViewById(R.id.shakkin_xml)).setText(string002);
                selectedHensai = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


    }

    /**
     * Redraws text_shakkin from the current MainActivity.shakkin; it runs when the screen opens
     * and after each repayment.
     */
    public void byousha () {

        String string001 = getString(R.string.hensai001, MainActivity.shakkin);
        ((TextView) findViewById(R.id.text_shakkin)).setText(string001);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Fullscreen is set again on every resume so the bars stay hidden when the screen comes
        // back. API 19 and up use sticky immersive mode, and older versions use only the
        // fullscreen window flag.
        super.onResume();
        //ステータスバーもナビゲーションバーも消す画面モード
        if(Build.VERSION.SDK_INT >= 19) {
            //SDKのバージョン判定（Build.VERSION_CODES.KITKAT以上の場合）
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
            );
        }else{
            //SDKのバージョン判定（Build.VERSION_CODES.KITKAT未満の場合）
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,//全画面表示にする
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);//ステータスバーを消す
        }
    }
}
