/*
 * Base activity shared by the app's screens. onCreate loads five typefaces from assets into public
 * fields that subclasses read after calling super.onCreate. Three showToast overloads follow the
 * same steps: inflate a custom layout, build a rounded background in the toastcolor resource, fill
 * in text and image, then show it as a custom-view Toast. They differ only in layout, content,
 * bottom offset and duration.
 */
package developers.nicotom.nt25.activities;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.views.PlayerViewBig;

public class NTActivity extends AppCompatActivity {

    /**
     * These fields stay null until onCreate runs, so a subclass must call super.onCreate before
     * using them, as the subclasses here do.
     */
    public Typeface font;
    public Typeface font25;
    public Typeface font25_medium;
    public Typeface font25_bold;
    public Typeface italic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        italic = Typeface.createFromAsset(getAssets(),"fonts/font_italic.otf");
        font = Typeface.createFromAsset(getAssets(),"fonts/font19.otf");
        font25 = Typeface.createFromAsset(getAssets(),"fonts/font25_regular.otf");
        font25_medium = Typeface.createFromAsset(getAssets(),"fonts/font25_medium.otf");
        font25_bold = Typeface.createFromAsset(getAssets(),"fonts/font25_bold.otf");
    }

    /**
     * Shows an achievement toast: title goes to the text view and number to the coins view. The
     * image is looked up by drawable resource name in this package. It uses a short duration, 30
     * px from the bottom and side.
     */
    public void showToast(String title, String number, String image) {
        LayoutInflater layoutInflater = (LayoutInflater) MyApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.achievement_toast,
                (ViewGroup) findViewById(R.id.achievement_toast1));

        GradientDrawable shape =  new GradientDrawable();
        // GradientDrawable takes the corner radius in pixels, so the rounding is 50 px at any
        // screen density.
        shape.setCornerRadius(50);
        shape.setColor(getResources().getColor(R.color.toastcolor));

        TextView text = (TextView) view.findViewById(R.id.text);
        TextView coins = (TextView) view.findViewById(R.id.coins_number);
        coins.setTypeface(font);
        text.setTypeface(font);
        text.setText(title);
        coins.setText(number);
        ImageView imageView = (ImageView) view.findViewById(R.id.achievement_image);
        imageView.setImageResource(MyApplication.getContext().getResources().getIdentifier(image,
                "drawable", getPackageName()));
        view.setBackground(shape);

        Toast toast = new Toast(MyApplication.getContext());
        toast.setGravity(Gravity.BOTTOM, 30, 30);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * Shows the player's full name followed by the localized "purchased" string, with the card
     * drawn by PlayerViewBig. It stays up for the long duration.
     */
    public void showToast(Player p) {
        LayoutInflater layoutInflater = (LayoutInflater) MyApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.player_purchased_toast,
                (ViewGroup) findViewById(R.id.player_purchased_toast_1));

        GradientDrawable shape =  new GradientDrawable();
        shape.setCornerRadius(50);
        shape.setColor(getResources().getColor(R.color.toastcolor));

        TextView text = (TextView) view.findViewById(R.id.text);
        text.setTypeface(font);

        text.setText(p.fullName + " " + MyApplication.getContext().getString(R.string.purchased));
        PlayerViewBig pv = view.findViewById(R.id.bigcard_purchased);
        pv.setPlayer(p);
        view.setBackground(shape);
        Toast toast = new Toast(MyApplication.getContext());
        toast.setGravity(Gravity.BOTTOM, 30, 30);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    /**
     * Shows a message with an image looked up by drawable name, centred horizontally 60 px above
     * the bottom edge.
     */
    public void showToast(String text, String img) {
        LayoutInflater layoutInflater = (LayoutInflater) MyApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.not_enough_coins_toast,
                (ViewGroup) findViewById(R.id.custom_toast_layout_id));

        GradientDrawable shape =  new GradientDrawable();
        shape.setCornerRadius(50);
        shape.setColor(getResources().getColor(R.color.toastcolor));

        TextView textView = view.findViewById(R.id.text);
        ImageView image = view.findViewById(R.id.image);
        // If img names no drawable, getIdentifier returns 0, and ContextCompat.getDrawable then
        // throws Resources.NotFoundException.
        int id = MyApplication.getContext().getResources().getIdentifier(img, "drawable", getPackageName());
        image.setImageDrawable(ContextCompat.getDrawable(MyApplication.getContext(),id));
        textView.setTypeface(font);
        view.setBackground(shape);
        Toast toast = new Toast(MyApplication.getContext());
        textView.setText(text);
        toast.setGravity(Gravity.BOTTOM, 0, 60);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

}
