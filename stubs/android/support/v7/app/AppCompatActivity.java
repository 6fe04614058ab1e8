// Stand-in: the Android support library is not served by any reachable registry. The game only
// needs an Activity base class, so this is a plain android.app.Activity.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
