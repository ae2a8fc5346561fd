/*
 * Checks where the launcher leads. The app's own launch intent opens CreateProfileActivity, which
 * shows the profile form when no season number is stored. Once one is stored, it starts
 * HomeMenuActivity and finishes itself.
 */
package developers.nicotom.nt25;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import developers.nicotom.nt25.activities.CreateProfileActivity;
import developers.nicotom.nt25.activities.HomeMenuActivity;
import developers.nicotom.nt25.data.TinyDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void host() {
        Host.start();
    }

    // J1: a fresh install opens the profile form; once a profile exists, the launcher goes home.
    @Test
    public void launcherOpensProfileFormThenHome() {
        // The intent comes from the package manager, so the test follows the launch entry the
        // manifest declares rather than naming the activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        try (ActivityController<CreateProfileActivity> c = Robolectric.buildActivity(CreateProfileActivity.class, launch).setup()) {
            Host.idle();
            Host.printScreen(c.get());
            assertNotNull(c.get().findViewById(R.id.editText));
            // With no profile stored, the form stays on screen and starts no other activity.
            assertEquals(null, Host.nextStarted(c.get()));
        }
        // Storing season number 1 is what the second launch reads as an existing profile.
        new TinyDB(RuntimeEnvironment.getApplication()).putInt("SeasonNumber", 1);
        try (ActivityController<CreateProfileActivity> c = Robolectric.buildActivity(CreateProfileActivity.class, launch).setup()) {
            // This time home is started during setup itself, with no idle needed.
            assertEquals(HomeMenuActivity.class.getName(), Host.nextStarted(c.get()).getComponent().getClassName());
            assertTrue(c.get().isFinishing());
        }
    }
}
