/*
 * Application subclass that holds process-wide state in static fields: a weak handle to the
 * application context and two Room databases copied from bundled assets. It also provides image
 * loaders for club badges, league emblems and player faces. Each loader first checks TinyDB for an
 * id recorded as saved and, if found, decodes the PNG from internal storage. Otherwise it returns
 * a silhouette placeholder at once and starts a Picasso download whose Target later swaps in the
 * real bitmap. Badges, leagues and year-25 faces are written back to files and recorded in TinyDB,
 * so later calls take the local path. All static helpers rely on onCreate having run first.
 */
package developers.nicotom.nt25;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.firebase.FirebaseApp;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import developers.nicotom.nt25.activities.ObjectivesActivity2;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class MyApplication extends Application {
    /**
     * Set only in onCreate; before that the field is null and getContext() would throw, which
     * every loader below would hit on its first line.
     */
    private static WeakReference<Context> mContext;
    /**
     * Both databases are built once in onCreate, and the getters below return null if they are
     * called earlier.
     */
    private static PlayerDatabase players25Db;
    private static PlayerDatabase playersRetroDb;
    // Picasso keeps targets weakly, so pending targets are held here until they finish.
    private static final Set<Target> pendingTargets = new HashSet<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = new WeakReference<>(getApplicationContext());
        FirebaseApp.initializeApp(this);

        // The databases are built during process start, so any class can reach them through the
        // static getters.
        buildDatabases(this);


    }

    public static Context getContext() {
        return mContext.get();
    }

    private static void buildDatabases(Context context) {
        // On first open, Room copies the bundled asset file; on a schema version mismatch it
        // rebuilds instead of migrating, so nothing stored locally survives; TRUNCATE journaling
        // avoids WAL side files; and main-thread queries are permitted.
        players25Db = Room.databaseBuilder(context, PlayerDatabase.class, "playerDatabase25")
                .fallbackToDestructiveMigration()
                .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                .createFromAsset("databases/playerDatabase25.db")
                .allowMainThreadQueries()
                .build();
        // Same setup as the first database, with its own file name and asset, so the two never
        // share storage.
        playersRetroDb = Room.databaseBuilder(context, PlayerDatabase.class, "playerDatabaseRetro")
                .fallbackToDestructiveMigration()
                .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                .createFromAsset("databases/playerDatabaseRetro.db")
                .allowMainThreadQueries()
                .build();
    }

    public static void createNotificationChannel() {
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        String channelID = "CHANNEL";
        // The single ID string is used both as the channel's identifier and as its user-visible
        // name.
        NotificationChannel channel = new NotificationChannel(channelID, channelID, importance);
        channel.setDescription("DESC");
        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        NotificationManager notificationManager = getContext().getSystemService(NotificationManager.class);
        // Creating a channel whose ID already exists does not add a second one, so repeated calls
        // are harmless.
        notificationManager.createNotificationChannel(channel);

    }

    public static PlayerDatabase get25PlayersDb() {
        return players25Db;
    }

    public static PlayerDatabase getRetroPlayersDb() {
        return playersRetroDb;
    }

    /**
     * Loads a club badge by id into view, which may be null, an ImageView that is filled directly,
     * or any other View that is only invalidated.
     */
    public static Drawable getBadgeImg(final int badge, final View view) {
        final Context context = MyApplication.getContext();
        final TinyDB tinyDB = new TinyDB(context);

        // The TinyDB record is what marks a badge as saved; the file itself is not checked for
        // existence here.
        if (tinyDB.getSavedBadges().contains(badge)) {
            File file = new File(context.getFilesDir(), "badge_" + badge + ".png");
            Drawable ret = Drawable.createFromPath(file.toString());
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(ret);
            }
            // A second Drawable is decoded from the same file, so the returned object is not the
            // one shown in the view.
            return Drawable.createFromPath(file.toString());
        } else {

            // Picasso holds this target only weakly; it stays reachable through pendingTargets
            // until one of the callbacks removes it.
            final Target target = new Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                    pendingTargets.remove(this);
                    // The file write and view update run in a later main-thread message, so the
                    // PNG encoding also happens on the main thread.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // The badge is stored before the null check, so it is cached on disk even
                        // when no view was given.
                        storeBadgeImage(bitmap, context, badge);
                        if (view == null) {
                            return;
                        }
                        if (view instanceof ImageView) {
                            ((ImageView) view).setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
                        } else {
                            view.invalidate();
                        }
                    });
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    // On failure nothing is recorded, so the next call for this badge tries the
                    // download again.
                    pendingTargets.remove(this);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };
            // The URL is keyed only by the badge id, for example badge 5 fetches "badge_5.png"
            // from the same storage folder.
            final String imageLoc = "https://storage.googleapis.com/fut21_badges/badge_" + badge + ".png";

            // Picasso's into() must run on the main thread, and the target is registered in the
            // same message so it is held before the load starts.
            new Handler(Looper.getMainLooper()).post(() -> {
                pendingTargets.add(target);
                // The memory cache is skipped because the file written by storeBadgeImage serves
                // as the cache.
                Picasso.get().load(imageLoc).memoryPolicy(MemoryPolicy.NO_CACHE).into(target);
            });
            // The caller gets the placeholder immediately, and onBitmapLoaded replaces it in the
            // view when the download completes.
            Drawable ret = ContextCompat.getDrawable(context, R.drawable.logo_silhouette);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(ret);
            } else {
                if (view != null) {
                    view.invalidate();
                }
            }
            return ret;
        }
    }

    /**
     * Same flow as getBadgeImg(int, View), but for league emblems, using the "league_" file prefix
     * and TinyDB's saved-leagues record.
     */
    public static Drawable getLeagueImg(final int league, final View view) {

        final Context context = MyApplication.getContext();
        final TinyDB tinyDB = new TinyDB(context);
        if (tinyDB.getSavedLeagues().contains(league)) {
            File file = new File(context.getFilesDir(), "league_" + league + ".png");
            Drawable ret = Drawable.createFromPath(file.toString());
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(ret);
            }
            return Drawable.createFromPath(file.toString());
        } else {

            final Target target = new Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                    pendingTargets.remove(this);
                    new Handler(Looper.getMainLooper()).post(() -> {
                        storeLeagueImage(bitmap, context, league);
                        if (view == null) {
                            return;
                        }
                        if (view instanceof ImageView) {
                            ((ImageView) view).setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
                        } else {
                            view.invalidate();
                        }
                    });
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    pendingTargets.remove(this);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };

            final String imageLoc = "https://storage.googleapis.com/fut21_badges/league_" + league + ".png";

            new Handler(Looper.getMainLooper()).post(() -> {
                pendingTargets.add(target);
                Picasso.get().load(imageLoc).memoryPolicy(MemoryPolicy.NO_CACHE).into(target);
            });
            Drawable ret = ContextCompat.getDrawable(context, R.drawable.logo_silhouette);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(ret);
            } else {
                if (view != null) {
                    view.invalidate();
                }
            }
            return ret;
        }
    }


    /**
     * Selector variant: the caller keeps the returned drawable, and a finished download later
     * replaces the element at index in leagueSelector.drawables, then redraws the selector.
     */
    public static Drawable getLeagueImg(final int league, final PlayerSearch.LeagueSelector leagueSelector, final int index) {

        final Context context = MyApplication.getContext();
        final TinyDB tinyDB = new TinyDB(context);
        if (tinyDB.getSavedLeagues().contains(league)) {
            File file = new File(context.getFilesDir(), "league_" + league + ".png");
            Drawable ret = Drawable.createFromPath(file.toString());
            return ret;
        } else {

            final Target target = new Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                    pendingTargets.remove(this);
                    new Handler(Looper.getMainLooper()).post(() -> {
                        storeLeagueImage(bitmap, context, league);
                        final Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                        // List.set does not grow the list, so drawables must already hold an
                        // element at index when this runs.
                        leagueSelector.drawables.set(index, drawable);
                        System.out.println("FIND ME HERE SETTING league:" + league + " index " + index);
                        leagueSelector.invalidate();
                    });
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    pendingTargets.remove(this);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };

            final String imageLoc = "https://storage.googleapis.com/fut21_badges/league_" + league + ".png";

            new Handler(Looper.getMainLooper()).post(() -> {
                pendingTargets.add(target);
                Picasso.get().load(imageLoc).memoryPolicy(MemoryPolicy.NO_CACHE).into(target);
            });
            // No view is touched here; the selector shows the placeholder until the download
            // overwrites its slot.
            return ContextCompat.getDrawable(context, R.drawable.logo_silhouette);
        }
    }

    /**
     * Club counterpart of the selector league loader, storing badges under "badge_" and updating
     * clubSelector.drawables at index.
     */
    public static Drawable getBadgeImg(final int badge, final PlayerSearch.ClubSelector clubSelector, final int index) {
        final Context context = MyApplication.getContext();
        final TinyDB tinyDB = new TinyDB(context);
        if (tinyDB.getSavedBadges().contains(badge)) {
            File file = new File(context.getFilesDir(), "badge_" + badge + ".png");
            Drawable ret = Drawable.createFromPath(file.toString());
            return ret;
        } else {
            final Target target = new Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                    pendingTargets.remove(this);
                    new Handler(Looper.getMainLooper()).post(() -> {
                        storeBadgeImage(bitmap, context, badge);
                        final Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                        clubSelector.drawables.set(index, drawable);
                        clubSelector.invalidate();
                        System.out.println("FIND ME HERE SETTING club:" + badge + " index " + index);
                    });
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    pendingTargets.remove(this);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };

            final String imageLoc = "https://storage.googleapis.com/fut21_badges/badge_" + badge + ".png";

            new Handler(Looper.getMainLooper()).post(() -> {
                pendingTargets.add(target);
                Picasso.get().load(imageLoc).memoryPolicy(MemoryPolicy.NO_CACHE).into(target);
            });
            return ContextCompat.getDrawable(context, R.drawable.logo_silhouette);
        }
    }


    /**
     * Loads a player face; the saved check and file name use only player.id, while player.year
     * picks the download location.
     */
    public static Drawable getFaceImg(final Player player, final View view) {
        final Context context = MyApplication.getContext();
        final TinyDB tinyDB = new TinyDB(context);

        if (tinyDB.getSavedImages().contains(player.id)) {
            File file = new File(context.getFilesDir(), "player_" + player.id + ".png");
            Drawable ret = Drawable.createFromPath(file.toString());
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(ret);
            }
            return Drawable.createFromPath(file.toString());
        } else {

            final Target target = new Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                    pendingTargets.remove(this);
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (view == null) {
                            return;
                        }
                        if (view instanceof ImageView) {
                            ((ImageView) view).setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
                        }
                        view.invalidate();
                        // Only year-25 faces are written to disk and recorded, so faces from other
                        // years are downloaded again on every call.
                        if (player.year == 25) {
                            storeFaceImage(bitmap, context, player.id);
                        }
                    });
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    pendingTargets.remove(this);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };

            // The year chooses the storage folder, for example year 23 with id 7 fetches
            // ".../fut23-players/player_7.png"; any year without its own branch, such as 20,
            // builds ".../player/2020/player_7.png".
            final String imageLoc = (player.year == 25 ?
                    "https://storage.googleapis.com/fut25-players/player_" + player.id + ".png" :
                    player.year == 24 ?
                            "https://storage.googleapis.com/fut24-players/player_" + player.id + ".png" :
                            player.year == 23 ?
                                    "https://storage.googleapis.com/fut23-players/player_" + player.id + ".png" :
                                    player.year == 22 ?
                                            "https://storage.googleapis.com/fut22-players/player_" + player.id + ".png" :
                                            player.year == 21 ?
                                                    "https://storage.googleapis.com/fut21_players/player_" + player.id + ".png" :
                                                    "https://storage.googleapis.com/YOUR_FIREBASE_PROJECT.appspot.com/player/20" + player.year + "/player_" + player.id + ".png");

            Player.clearImageDiskCache();

            new Handler(Looper.getMainLooper()).post(() -> {
                pendingTargets.add(target);
                // Besides skipping the memory cache, NO_CACHE and NO_STORE stop Picasso from
                // reading or writing its HTTP disk cache, so each load goes to the network.
                Picasso.get().load(imageLoc).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE).into(target);
            });

            // Faces fall back to the player silhouette, not to the crest placeholder used for
            // badges and leagues.
            Drawable ret = ContextCompat.getDrawable(context, R.drawable.player_silhouette);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(ret);
            }
            return ret;
        }
    }

    /**
     * Id-only face loader that always fetches from the year-24 folder and never writes the file
     * back, so its saved-image hit depends on files stored by other callers.
     */
    public static Drawable getFaceImg(final int id, final View view) {
        final Context context = MyApplication.getContext();
        final TinyDB tinyDB = new TinyDB(context);

        if (tinyDB.getSavedImages().contains(id)) {
            File file = new File(context.getFilesDir(), "player_" + id + ".png");
            Drawable ret = Drawable.createFromPath(file.toString());
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(ret);
            }
            return Drawable.createFromPath(file.toString());
        } else {

            final Target target = new Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                    pendingTargets.remove(this);
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (view == null) {
                            return;
                        }
                        if (view instanceof ImageView) {
                            ((ImageView) view).setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
                        }
                        // ObjectiveView2 draws from its own icon field, so the bitmap is assigned
                        // there before the view is invalidated.
                        if (view instanceof ObjectivesActivity2.ObjectiveView2) {
                            ((ObjectivesActivity2.ObjectiveView2) view).icon = new BitmapDrawable(context.getResources(), bitmap);
                        }
                        view.invalidate();
                    });
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    pendingTargets.remove(this);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };

            final String imageLoc = "https://storage.googleapis.com/fut24-players/player_" + id + ".png";

            Player.clearImageDiskCache();

            new Handler(Looper.getMainLooper()).post(() -> {
                pendingTargets.add(target);
                Picasso.get().load(imageLoc).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE).into(target);
            });

            Drawable ret = ContextCompat.getDrawable(context, R.drawable.player_silhouette);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(ret);
            }
            return ret;
        }
    }

    /**
     * The PNG is written to internal storage under "badge_<id>.png"; the quality argument has no
     * effect for lossless PNG.
     */
    static void storeBadgeImage(Bitmap image, Context context, int badge) {

        TinyDB tinyDB = new TinyDB(MyApplication.getContext());

        File file = new File(context.getFilesDir(), "badge_" + badge + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.PNG, 90, fos);

            fos.close();
            // The id is recorded only after the stream closes without error, so a failed write
            // leaves the badge unrecorded and it is fetched again next time.
            tinyDB.putSavedBadge(badge);

        } catch (FileNotFoundException e) {
            System.out.println("FIND ME NUMBER 1");
        } catch (IOException e) {
            System.out.println("FIND ME NUMBER 2");
        }
    }

    /**
     * Same write-then-record sequence as storeBadgeImage, using the "league_" prefix and TinyDB's
     * saved-leagues record.
     */
    static void storeLeagueImage(Bitmap image, Context context, int league) {

        TinyDB tinyDB = new TinyDB(MyApplication.getContext());

        File file = new File(context.getFilesDir(), "league_" + league + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.PNG, 90, fos);

            fos.close();
            tinyDB.putSavedLeague(league);

        } catch (FileNotFoundException e) {
            System.out.println("FIND ME NUMBER 1");
        } catch (IOException e) {
            System.out.println("FIND ME NUMBER 2");
        }
    }

    /**
     * Same write-then-record sequence for faces; the file name "player_<id>.png" is the one
     * getFaceImg reads when TinyDB lists the id.
     */
    static void storeFaceImage(Bitmap image, Context context, int id) {
        TinyDB tinyDB = new TinyDB(MyApplication.getContext());

        File file = new File(context.getFilesDir(), "player_" + id + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.PNG, 90, fos);

            fos.close();
            tinyDB.putSavedImage(id);

        } catch (FileNotFoundException e) {
            System.out.println("FIND ME NUMBER 1");
        } catch (IOException e) {
            System.out.println("FIND ME NUMBER 2");
        }
    }
}
