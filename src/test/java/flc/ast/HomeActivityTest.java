/*
 * Checks that the manifest's launcher entry is HomeActivity and that the three tab buttons switch
 * the visible fragment, starting on TranFragment. Each click is followed by idle() so the fragment
 * transaction has run before shown() looks at the fragment manager.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import flc.ast.fragment.FileFragment;
import flc.ast.fragment.TranFragment;
import flc.ast.fragment.ZipFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeActivityTest extends AppTestBase {

    @Test
    public void launcherOpensHomeAndEachTabShowsItsFragment() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so the first tab is already
        // attached when it is checked.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        assertEquals(TranFragment.class, shown(home));
        home.findViewById(com.tapquick.lsxx.R.id.tvHomeFile).performClick();
        idle();
        assertEquals(FileFragment.class, shown(home));
        home.findViewById(com.tapquick.lsxx.R.id.tvHomeZip).performClick();
        idle();
        assertEquals(ZipFragment.class, shown(home));
        home.findViewById(com.tapquick.lsxx.R.id.tvHomeTran).performClick();
        idle();
        assertEquals(TranFragment.class, shown(home));
    }

    private static Class<?> shown(HomeActivity home) {
        Class<?> shown = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                // Fails as soon as a second visible fragment turns up; if no fragment is visible,
                // shown() returns null.
                assertEquals("one tab at a time", null, shown);
                shown = fragment.getClass();
            }
        }
        return shown;
    }
}
