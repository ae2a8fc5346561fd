/*
 * Shows a long-duration custom toast built from the custom_toast layout, with a title, a subtitle
 * and an image, near the bottom of the screen. The Activity overload keeps the layout's own look
 * and treats the image as a drawable resource name. The Context overload paints its own rounded,
 * bordered background. It also accepts names of the form "badge_N", "league_N" or "player_N" and
 * loads image N through MyApplication, and falls back to a drawable name otherwise.
 */
package developers.nicotom.nt25;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class Toast {

    /**
     * This will call for a suitable toast by showing some information and an image
     *
     * @param maintext  String
     * @param subtext   String
     * @param image     name of a drawable
     * @param mcontext  activity
     */
    public static void showToast(String maintext, String subtext, String image, Activity mcontext) {
        // Set font
        Typeface fontRegular = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font25_regular.otf");

        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_toast,
                (ViewGroup) mcontext.findViewById(R.id.custom_toast_layout_id));
        TextView textBig = (TextView) layout.findViewById(R.id.big_text);
        TextView textSmall = (TextView) layout.findViewById(R.id.small_text);
        ImageView toastImage = layout.findViewById(R.id.image);

        // Looks up the drawable by its resource name; getIdentifier returns 0 when no drawable has
        // that name.
        int imageId = mcontext.getResources().getIdentifier(image, "drawable", mcontext.getPackageName());
        toastImage.setImageDrawable(ContextCompat.getDrawable(mcontext, imageId));

        textBig.setTypeface(fontRegular);

        android.widget.Toast toast = new android.widget.Toast(mcontext);

        textBig.setText(maintext);
        textSmall.setText(subtext);

        // Anchored to the bottom with a 60 px vertical offset.
        toast.setGravity(Gravity.BOTTOM, 0, 60);
        toast.setDuration(android.widget.Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    public static void showToast(String maintext, String subtext, String image, Context context) {
        // Set border width and scale
        int borderWidth = 2;
        float dp = 1;
        // The number of pixels in one dp, so the corner radius below is 5 dp whatever the screen
        // density.
        float scale = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                (dp), context.getResources().getDisplayMetrics());

        // Set font
        Typeface fontRegular = Typeface.createFromAsset(context.getAssets(), "fonts/font25_regular.otf");

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the view is handed to the toast through setView.
        View layout = inflater.inflate(R.layout.custom_toast, null);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(5 * scale); // radius
        background.setStroke(borderWidth, context.getColor(R.color.gray1)); // border color
        background.setColor(context.getColor(R.color.blackTransparent)); // background color
        TextView textBig = (TextView) layout.findViewById(R.id.big_text);
        TextView textSmall = (TextView) layout.findViewById(R.id.small_text);
        ImageView toastImage = layout.findViewById(R.id.image);

        // Uses contains, not a prefix check, and parses everything after the first underscore. For
        // example, "league_13" loads league image 13, while a non-numeric suffix makes
        // Integer.parseInt throw NumberFormatException.
        if (image.contains("badge_")) {
            int badgeInt = Integer.parseInt(image.substring(image.indexOf("_")+1));
            toastImage.setImageDrawable(MyApplication.getBadgeImg(badgeInt, toastImage));
        } else if (image.contains("league_")) {
            int leagueInt = Integer.parseInt(image.substring(image.indexOf("_")+1));
            toastImage.setImageDrawable(MyApplication.getLeagueImg(leagueInt, toastImage));
        } else if (image.contains("player_")) {
            int faceInt = Integer.parseInt(image.substring(image.indexOf("_")+1));
            toastImage.setImageDrawable(MyApplication.getFaceImg(faceInt, toastImage));
        } else {
            int imageId = context.getResources().getIdentifier(image, "drawable", context.getPackageName());
            toastImage.setImageDrawable(ContextCompat.getDrawable(context, imageId));
        }

        textBig.setTypeface(fontRegular);

        // The border from the GradientDrawable is 2 px (setStroke takes pixels), while the radius
        // is in dp.
        layout.setBackground(background);

        android.widget.Toast toast = new android.widget.Toast(context);

        textBig.setText(maintext);
        textSmall.setText(subtext);

        toast.setGravity(Gravity.BOTTOM, 0, 60);
        toast.setDuration(android.widget.Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

}
