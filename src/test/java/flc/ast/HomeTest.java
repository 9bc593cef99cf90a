/*
 * Robolectric tests that the home screen's three tabs each show only their own entry views, and
 * that three activities each put a single root view into their content frame. Tabs are switched by
 * clicking their labels and draining the main looper before checking. The assertShown helper
 * requires every given id to be found and visible.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import britevel.jizhang.android.ui.aopoyp15.Bmhfcc2Activity;
import britevel.jizhang.android.ui.aopoyp15.Brrsyq16Activity;
import britevel.jizhang.android.ui.aopoyp15.Cafyrob40Activity;
import flc.ast.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import britevel.jizhang.android.R;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsEachTabsOwnEntries() {
        // setupActivity runs the activity up to resumed, so the first tab's views already exist
        // here.
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        assertShown(home, R.id.tvBeauty, R.id.tvFilter, R.id.tvAdjust, R.id.tvCrop, R.id.tvText, R.id.tvSticker, R.id.tvCamera);
        // Null rather than hidden: the video tab's entries must not be in the hierarchy at all
        // while the picture tab is shown.
        assertNull(home.findViewById(R.id.tvVideoClipping));

        home.findViewById(R.id.tvTabVideo).performClick();
        // Drains work the tab click posted to the main looper, so the checks below see the new
        // tab's content.
        ShadowLooper.idleMainLooper();
        assertShown(home, R.id.tvVideoClipping, R.id.tvVideoVariableSpeed, R.id.tvVideoText, R.id.tvVideoMosaic,
                R.id.tvVideoPlaybackInReverse, R.id.tvVideoFilter);
        assertNull(home.findViewById(R.id.tvBeauty));

        home.findViewById(R.id.tvTabAlbum).performClick();
        ShadowLooper.idleMainLooper();
        assertShown(home, R.id.llNewAlbum, R.id.rvAlbum);
        assertNull(home.findViewById(R.id.tvVideoClipping));
    }

    @Test
    public void britevelActivitiesOpenTheirLayouts() {
        for (Class<? extends Activity> cls : java.util.List.of(Bmhfcc2Activity.class, Brrsyq16Activity.class, Cafyrob40Activity.class)) {
            ViewGroup content = Robolectric.setupActivity(cls).findViewById(android.R.id.content);
            // The class's simple name is the failure message, so a failing loop pass names its
            // activity.
            assertEquals(cls.getSimpleName(), 1, content.getChildCount());
        }
    }

    private static void assertShown(Activity activity, int... ids) {
        for (int id : ids) {
            View view = activity.findViewById(id);
            // The id's resource entry name is the failure message, so a missing view is reported
            // by name.
            assertNotNull(activity.getResources().getResourceEntryName(id), view);
            assertEquals(View.VISIBLE, view.getVisibility());
        }
    }
}
