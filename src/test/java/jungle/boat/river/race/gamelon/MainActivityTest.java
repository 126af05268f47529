/*
 * Robolectric tests for MainActivity: the Unity view as content, which Launch calls show an
 * interstitial ad, the +1 button that a timer adds, and stopping that timer on pause. Ads count as
 * shown by the log lines tagged "admob loading". idleAfter sleeps, then drains the main looper, so
 * timer posts and the stub ad's load post both run before the next assertion. Each test builds its
 * own activity.
 */
package jungle.boat.river.race.gamelon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.plus.PlusOneButton;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Counts shown ads as the number of log lines MainActivity wrote under this tag.
     */
    private static int shown() {
        return ShadowLog.getLogsForTag("admob loading").size();
    }

    // The view finder's Timer ticks on its own thread after a second and posts to the main looper.
    private static void idleAfter(long millis) throws InterruptedException {
        Thread.sleep(millis);
        // Draining also runs the stub ad's onAdLoaded post, so idleAfter(0) only delivers pending
        // loads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity launched() {
        // setup() drives create, start, postCreate, resume and visible, so the activity returned
        // is resumed.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startSetsUnityViewAsContent() {
        ViewGroup content = launched().findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
    }

    @Test
    public void firstAdIsShownOnceLoadedAndTheNextLoadsAtOnce() throws InterruptedException {
        MainActivity activity = launched();
        // Runs the load posted during setup; the first loaded ad must be shown without any Launch
        // call.
        idleAfter(0);
        assertEquals(1, shown());
        activity.Launch();
        // Of the two calls only the second, even one adds a show.
        activity.Launch();
        assertEquals(2, shown());
    }

    @Test
    public void launchShowsAdsOnEvenCallsBelowTenOnly() throws InterruptedException {
        // Only created, so no ad has loaded; the even second call logs under the not-yet tag
        // instead of showing.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        activity.Launch();
        activity.Launch();
        assertEquals(1, ShadowLog.getLogsForTag("admob not yet").size());
        assertEquals(0, shown());

        activity = launched();
        List<Integer> showing = new ArrayList<>();
        for (int call = 1; call <= 12; call++) {
            // Idling before each call lets the next ad load, so a missing show means Launch
            // skipped that call: shows come at calls 2, 4, 6 and 8, none at 10 or 12.
            idleAfter(0);
            int before = shown();
            activity.Launch();
            if (shown() > before) {
                showing.add(call);
            }
        }
        assertEquals(Arrays.asList(2, 4, 6, 8), showing);
    }

    @Test
    public void plusOneButtonIsAddedBesideTheUnityViewOnce() throws InterruptedException {
        MainActivity activity = launched();
        // 1300 ms waits past the view finder's first tick at one second.
        idleAfter(1300);
        ViewGroup content = activity.findViewById(android.R.id.content);
        PlusOneButton button = activity.findViewById(R.id.plus_one_medium_button);
        // The button's grandparent is the content frame, so it sits in a wrapper beside the Unity
        // view.
        assertEquals(content, button.getParent().getParent());
        assertEquals("https://market.android.com/details?id=jungle.boat.river.race.gamelon", button.url);
        assertEquals(0, button.requestCode);
        idleAfter(1000);
        // A further tick adds nothing: content still holds only the Unity view and the button's
        // wrapper.
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void pauseStopsPollingAndResumeStartsItAgain() throws InterruptedException {
        // Paused before the first tick, so the button must not appear during the next 1300 ms.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().pause();
        idleAfter(1300);
        assertNull(controller.get().findViewById(R.id.plus_one_medium_button));
        controller.resume();
        idleAfter(1300);
        assertTrue(controller.get().findViewById(R.id.plus_one_medium_button) instanceof PlusOneButton);
    }
}
