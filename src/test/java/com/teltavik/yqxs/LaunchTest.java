/*
 * Drives the launch as the user would see it. The splash screen is built and its timer run. The
 * intent it starts is checked and then used to build the main screen. The test then waits on two
 * lists until the server's data has arrived. The real checks are the started intent, the finishing
 * splash, the lifecycle state and the list counts. The printed texts and the saved image are for
 * looking at by hand.
 */
package com.teltavik.yqxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.yqxs.ui.activity.MainActivity;
import com.teltavik.yqxs.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start, as the README's launcher: SplashActivity, its timer and the (absent) app-open
 * ad, then MainActivity with its three tabs filled from the stub book server. Prints the texts on
 * the screen and writes target/screen-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest extends AppTestSupport {

    @Test
    public void splashLeadsToMainWithItsTabsFilled() throws Exception {
        // The platform starts the manifest's providers with the process, Robolectric on demand:
        // lifecycle-process's provider starts the ProcessLifecycleOwner that BaseApplication observes.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.teltavik.yqxs.lifecycle-process");
        // setup runs create, start, resume and visible, so the splash's timer is scheduled on the
        // main looper.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of looper time lets the splash's timer run; the activity it started is then
        // read from the shadow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The process came to the foreground, which BaseApplication_LifecycleAdapter reports to
        // BaseApplication; with no ad to show, the splash went on at once.
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        // The intent the splash started is reused, so main gets the same extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View root = main.getWindow().getDecorView();
        RecyclerView modern = root.findViewById(R.id.rcl_xd_book);
        // Waits for exactly 8 rows in this list, while the authors list below only needs to be
        // non-empty.
        AppTestSupport.idleUntil(() -> modern.getAdapter().getItemCount() == 8);
        RecyclerView authors = root.findViewById(R.id.rcl_recycle_view);
        AppTestSupport.idleUntil(() -> authors.getAdapter().getItemCount() > 0);

        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println(texts);
        // Uses the size that setup laid the decor view out at; a zero size would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist relative to the working directory, or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(new File("target/screen-main.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // INVISIBLE and GONE views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; texts are listed depth first, one per line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
