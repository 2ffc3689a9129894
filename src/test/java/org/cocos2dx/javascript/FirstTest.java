/*
 * Checks the splash activity first. It waits exactly 7000 ms on the main looper and then starts
 * AppActivity and finishes, and it consumes the back key during the wait. A recreation during the
 * wait must still produce a single launch.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FirstTest {

    @Test
    public void splashOpensGameAfterSevenSecondsAndSwallowsBack() {
        first activity = Robolectric.buildActivity(first.class).create().get();
        // Returning true means back was consumed, so the splash cannot be left early.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6999));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // Idling 6999 ms and then 1 ms pins the delay at exactly 7000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(AppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatedSplashOpensGameOnce() {
        ActivityController<first> controller = Robolectric.buildActivity(first.class).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        controller.recreate();
        // Idling 7000 ms after the recreation covers both the original timer, due at 7000 ms, and
        // one restarted at 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
        // The application shadow collects starts from both instances, so a second entry here would
        // mean a double launch.
        assertEquals(AppActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
