/*
 * Drives the real app under Robolectric from the steps in the play system property. It resolves
 * the launcher activity and opens it, then runs each tap, seek, wait or shot step. After each
 * step, settle plays the system's part and print lists the front screen's visible texts. The
 * activity stack is kept in two parallel lists, stack and state, which open, pause, stop, destroy
 * and settle keep in step. Saved preferences are copied from play-data/shared_prefs into the app's
 * data directory at the start and back after the last screen is stopped, so each run continues the
 * game where the previous run left it.
 */
package zalvovik.java_conf.gr.jp.factory_app2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.QueuedWork;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: plays the game on Robolectric as a device would, with the steps given in -Dplay.
 * It does the device's part only: the launcher, the activity stack, taps, seek bars, real time
 * for the game's own day timer, screenshots, and the app's storage kept in play-data/.
 * Run: mvn -q test -Dtest=Play -Dplay="tap:kousyou01 wait:2 shot:home.png"
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
    /**
     * Kept outside the app's data directory, which Robolectric gives each run fresh and empty, so
     * that the save outlives the run.
     */
    private static final File STORAGE = new File("play-data/shared_prefs");

    /**
     * state.get(i) always describes stack.get(i); every add or remove acts on both lists.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Per activity in the stack: 2 resumed, 1 paused, 0 stopped. */
    private final List<Integer> state = new ArrayList<>();
    private Application app;

    @Test
    public void play() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // 端末が音声データを読めるようにする
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Copying before the launcher activity is built means its first load reads the previous
        // run's save.
        File prefs = new File(app.getDataDir(), "shared_prefs");
        copy(STORAGE, prefs);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first activity answering MAIN/LAUNCHER for this package; get(0) throws if none
        // is declared.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        open(launch);
        print("start");

        String steps = System.getProperty("play", "").trim();
        // An empty property gives no steps rather than one empty step. Steps are split on
        // whitespace and their parts on colons: tap:id, seek:id:value, wait:days or shot:file.
        for (String step : steps.isEmpty() ? new String[0] : steps.split("\\s+")) {
            String[] p = step.split(":");
            switch (p[0]) {
                case "tap": {
                    // shown prints a refusal and returns null when the view is missing or hidden,
                    // so the step is skipped as a device would ignore it.
                    View v = shown(p[1]);
                    if (v != null) v.performClick();
                    break;
                }
                case "seek": {
                    View v = shown(p[1]);
                    // The value goes to setProgress unchecked; a view that is not a SeekBar throws
                    // ClassCastException.
                    if (v != null) ((SeekBar) v).setProgress(Integer.parseInt(p[2]));
                    break;
                }
                case "wait":
                    waitDays(Integer.parseInt(p[1]));
                    break;
                case "shot":
                    shot(p[1]);
                    break;
                default:
                    System.out.println("unknown step: " + step);
            }
            // Every step, even an unknown one, has its started and finished activities handled
            // before the screen is printed.
            settle();
            print(step);
        }

        // アプリを離れる: 前の画面は一時停止して保存する
        stop(stack.size() - 1);
        // Waits for any SharedPreferences writes queued by the pause, so the copy below gets the
        // final files.
        QueuedWork.waitToFinish();
        copy(prefs, STORAGE);
    }

    private Activity front() {
        return top().get();
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    private void open(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component; the class is loaded from that name.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The old top is paused before the new screen is created and stopped after, in the order a
        // device uses.
        if (!stack.isEmpty()) pause(stack.size() - 1);
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        state.add(2);
        // Only the screen directly below is stopped; lower ones were stopped when they were
        // covered.
        if (stack.size() > 1) stop(stack.size() - 2);
    }

    private void pause(int i) {
        // pause and stop act only from the state just above their own, so repeated calls do
        // nothing.
        if (state.get(i) == 2) {
            stack.get(i).pause();
            state.set(i, 1);
        }
    }

    private void stop(int i) {
        pause(i);
        if (state.get(i) == 1) {
            stack.get(i).stop();
            state.set(i, 0);
        }
    }

    /** Carries out what the activities asked of the system: started and finished activities. */
    private void settle() throws ClassNotFoundException {
        // Runs what the last step posted first, so its startActivity and finish calls have already
        // happened.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        // Drains every start request the app made, in order.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            String name = intent.getComponent().getClassName();
            int found = -1;
            // Keeps the highest live instance of the class; screens that are finishing do not
            // count.
            for (int i = 0; i < stack.size(); i++) {
                if (stack.get(i).get().getClass().getName().equals(name) && !stack.get(i).get().isFinishing()) found = i;
            }
            int flags = intent.getFlags();
            // Only REORDER_TO_FRONT or CLEAR_TOP reuse an existing instance. Any other start, or a
            // start with no live match, opens a new screen, as in standard launch mode.
            if (found >= 0 && (flags & (Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TOP)) != 0) {
                if (found != stack.size() - 1) {
                    pause(stack.size() - 1);
                    // CLEAR_TOP destroys everything above the match. REORDER_TO_FRONT moves the
                    // match and its state to the top, where the code below restarts or resumes it.
                    if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                        while (stack.size() - 1 > found) destroy(stack.size() - 1);
                    } else {
                        stack.add(stack.remove(found));
                        state.add(state.remove(found));
                    }
                }
            } else {
                open(intent);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Walks from the top down, so removing index i leaves lower indexes valid.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) destroy(i);
        }
        int i = stack.size() - 1;
        // A stopped top is restarted before it is resumed, giving onRestart, onStart and onResume
        // as on a device.
        if (state.get(i) == 0) top().restart();
        if (state.get(i) < 2) {
            top().resume();
            state.set(i, 2);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void destroy(int i) {
        stop(i);
        stack.get(i).destroy();
        stack.remove(i);
        state.remove(i);
    }

    private View shown(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        // getIdentifier returns 0 for an unknown name, which leads to the same refusal as a hidden
        // view.
        View v = id == 0 ? null : front().findViewById(id);
        if (v == null || !v.isShown()) {
            System.out.println("refused: " + name + " is not shown on " + front().getClass().getSimpleName());
            return null;
        }
        return v;
    }

    /** Lets the game's own timer run in real time until the date has changed n times. */
    private void waitDays(int n) throws InterruptedException {
        // A change in any of the three nissu fields counts as one day passed.
        String date = MainActivity.nissu1 + "/" + MainActivity.nissu2 + "/" + MainActivity.nissu3;
        // Allows three seconds per day plus three spare. If the timer stops, for example while a
        // notice holds it, the loop ends and reports the days left instead of failing.
        long end = System.currentTimeMillis() + 3000L * n + 3000;
        while (n > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            String now = MainActivity.nissu1 + "/" + MainActivity.nissu2 + "/" + MainActivity.nissu3;
            if (!now.equals(date)) {
                date = now;
                n--;
            }
        }
        if (n > 0) System.out.println("time stopped with " + n + " days left to wait");
    }

    private void shot(String file) throws Exception {
        View root = front().getWindow().getDecorView();
        // Uses the decor view's laid-out size, which the Config qualifiers fix at 360x640 dp at
        // xhdpi. NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file path is relative to the working directory, and an existing file is
            // overwritten.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void print(String step) {
        System.out.println("== " + step + " -> " + front().getClass().getSimpleName());
        texts(front().getWindow().getDecorView());
    }

    private void texts(View v) {
        // A hidden view and its whole subtree are skipped.
        if (!v.isShown()) return;
        // Only ids in package 0x7f, the app's own resources, are printed. An unset id of -1 shifts
        // to 0xff and is skipped.
        if (v instanceof TextView && v.getId() >>> 24 == 0x7f) {
            String name = app.getResources().getResourceEntryName(v.getId());
            System.out.println(name + ": " + ((TextView) v).getText().toString().replace("\n", " / "));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i));
        }
    }

    private static void copy(File from, File to) throws Exception {
        File[] files = from.listFiles();
        // listFiles is null when the source directory is missing, as on a first run, so nothing is
        // copied.
        if (files == null) return;
        to.mkdirs();
        for (File f : files) {
            // Existing files are replaced, but files the source lacks are not deleted.
            Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
