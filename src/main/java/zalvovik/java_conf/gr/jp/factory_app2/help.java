/*
 * Shows a help screen whose only action returns to MainActivity. If MainActivity.kakunin is false,
 * it goes straight back to MainActivity instead.
 */
package zalvovik.java_conf.gr.jp.factory_app2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

public class help extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        //ホームに戻る
        if (!MainActivity.kakunin) {
            Intent mainintent = new Intent(this, MainActivity.class);
            mainintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// MainActivityより上にあるActivityを削除する.
            startActivity(mainintent);
            finish();
        }
    }
    /**
     * Click handler for help_modoru. CLEAR_TOP reuses the MainActivity below this screen, and
     * hiding the button before finish blocks a second tap.
     */
    public void on_help(View view){
        // Main画面に戻る
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        findViewById(R.id.help_modoru).setVisibility(View.INVISIBLE);
        finish();
    }
    @Override
    protected void onResume() {
        // Hides the status and navigation bars on each resume, using sticky immersive mode from
        // API 19 and only the fullscreen window flag before that.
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
