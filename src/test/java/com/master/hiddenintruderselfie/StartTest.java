/*
 * Robolectric test of the launch path: it starts SplashActivity and steps the main looper's clock
 * to pin the hand-off to MainActivity between 3900 and 4000 ms. It then opens MainActivity with
 * the intent the splash sent. collectTexts walks the resulting window, and the test prints every
 * visible non-empty text rather than asserting on it.
 */
package com.master.hiddenintruderselfie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.master.hiddenintruderselfie.activity.MainActivity;
import com.master.hiddenintruderselfie.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The app's start: the launcher activity, then what it opens. Prints what shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainAfterFourSeconds() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The extra 100 ms brings the clock to 4000, by which point MainActivity must have been
        // started and the splash must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Passing the splash's intent gives MainActivity the same extras it would get at launch.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StringBuilder texts = new StringBuilder();
        collectTexts(main.getWindow().getDecorView(), texts);
        System.out.println("Shows " + main.getClass().getSimpleName() + ":" + texts);
    }

    /**
     * Walks the tree depth-first. A view that is not VISIBLE stops the walk for its whole subtree,
     * and a TextView with text adds it in brackets in layout order, so a label Hi adds " [Hi]".
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append("]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
