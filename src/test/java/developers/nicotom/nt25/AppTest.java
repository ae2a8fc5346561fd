/*
 * Robolectric tests that start the app through its manifest and check both bundled databases and
 * every generated view binding. Each test runs after Host.start, and the layout test walks the
 * compiled binding classes and inflates each one.
 */
package developers.nicotom.nt25;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.LayoutInflater;

import developers.nicotom.nt25.activities.ConsentActivity;
import developers.nicotom.nt25.databases.PlayerEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void host() {
        Host.start();
    }

    // The application started from the manifest opens both bundled databases from their assets.
    @Test
    public void bothDatabasesOpenFromTheirAssets() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // Player 90451 must exist in the 25 database with year 25, and the table must hold more
        // than 400 rows.
        PlayerEntity reward = MyApplication.get25PlayersDb().playerDao().findByID(90451);
        assertNotNull(reward);
        assertEquals(25, reward.year.intValue());
        assertTrue(MyApplication.get25PlayersDb().playerDao().getSize() > 400);
        List<PlayerEntity> retro = MyApplication.getRetroPlayersDb().playerDao().draftSelectionRetro(75, 99, new String[]{"GK"});
        assertTrue(retro.size() >= 20);
        // Every row returned from the retro database must have a year from 11 through 24.
        for (PlayerEntity p : retro) assertTrue(p.year >= 11 && p.year <= 24);
    }

    // Every layout the code uses inflates and holds each view its binding class names, with that
    // class. TabLayout takes its TabItems out when it inflates, so only those may be missing.
    @Test
    public void everyLayoutInflatesWithItsViews() throws Exception {
        Host.createProfile("Layout FC");
        Activity activity = Robolectric.buildActivity(ConsentActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // The path is relative to the working directory, so this needs the project root and
        // compiled classes under target/classes.
        File dir = new File("target/classes/developers/nicotom/nt25/databinding");
        String[] names = dir.list();
        assertNotNull(names);
        int checked = 0;
        for (String name : names) {
            // Names with "$" are nested classes, which have no inflate method of their own.
            if (name.contains("$")) continue;
            Class<?> binding = Class.forName("developers.nicotom.nt25.databinding." + name.replace(".class", ""));
            try {
                // inflate is static, so the receiver is null; anything the binding throws arrives
                // wrapped in InvocationTargetException.
                binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (InvocationTargetException e) {
                String message = String.valueOf(e.getCause().getMessage());
                // Only a missing tabItem view with one trailing digit is let through; any other
                // cause fails with the class name.
                if (!message.matches("Missing required view with ID: .*:id/tabItem\\d")) {
                    throw new AssertionError(name + ": " + e.getCause(), e.getCause());
                }
            }
            checked++;
        }
        // Adding or removing a layout changes this count, so 61 must be updated with it.
        assertEquals(61, checked);
    }
}
