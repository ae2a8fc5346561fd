package developers.nicotom.nt25;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Downloader;

import developers.nicotom.nt25.activities.CreateProfileActivity;
import developers.nicotom.nt25.data.Objective;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.firebase.FirebaseLivePack;
import developers.nicotom.nt25.firebase.FirebaseLiveRewardedAd;

import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part: what a device does for the app and Robolectric does not (giving Picasso its
 * context), plus a signed-out, empty stand-in server for each test.
 */
public final class Host {
    private Host() {
    }

    public static void start() {
        // A device creates Picasso's content provider; this machine has no network either, so
        // every download fails at once, as on an offline device.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                    .downloader(new Downloader() {
                        @Override
                        public Response load(Request request) throws IOException {
                            throw new IOException("no network: " + request.url());
                        }

                        @Override
                        public void shutdown() {
                        }
                    }).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test in this sandbox
        }
        // Robolectric gives each test a new application but keeps class statics: Objective's
        // cached TinyDB would still point at an earlier test's preferences.
        try {
            Field objectivesTinyDB = Objective.class.getDeclaredField("tinyDB");
            objectivesTinyDB.setAccessible(true);
            objectivesTinyDB.set(null, new TinyDB(RuntimeEnvironment.getApplication()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The live offers the home loaded in an earlier test are gone with its process on a device.
        FirebaseLivePack.live = false;
        FirebaseLiveRewardedAd.live = false;
        FirebaseFirestore.reset();
        Appodeal.reset();
        signIn(null);
    }

    /** The signed-in user of the Auth stand-in; null signs out. */
    public static void signIn(String email) {
        if (email == null) System.clearProperty("firebase.auth.email");
        else System.setProperty("firebase.auth.email", email);
    }

    /** Makes a profile as a new user does: the form filled in, both choices made, Continue. */
    public static void createProfile(String clubName) {
        try (ActivityController<CreateProfileActivity> c = Robolectric.buildActivity(CreateProfileActivity.class).setup()) {
            CreateProfileActivity activity = c.get();
            ((EditText) activity.findViewById(R.id.editText)).setText(clubName);
            activity.findViewById(R.id.portrait_squad).performClick();
            activity.findViewById(R.id.new_chem).performClick();
            tap(activity.findViewById(R.id.gotomainactivity));
            idle();
        }
    }

    /** A finger down and up in the middle of the view. */
    public static void tap(View view) {
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A finger down and up at (x, y) of the view, with nothing else run after it. */
    public static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /** One touch event (down, move or up) at (x, y) of the view, stamped with the clock's now. */
    public static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The texts a view draws, in drawing order. */
    public static List<String> drawnText(View view) {
        List<String> texts = new ArrayList<>();
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets ms of time pass a frame (16 ms) at a time, so animations step and posts made along the way run too. */
    public static void frames(long ms) {
        for (long t = 0; t < ms; t += 16) advance(16);
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Prints each visible view of the activity's screen: class, id name and text. */
    public static void printScreen(Activity activity) {
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() == View.NO_ID ? "" : " #" + name(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
