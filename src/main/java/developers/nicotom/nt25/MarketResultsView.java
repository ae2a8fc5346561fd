/*
 * Adapter that fills a grid of market search results, one cell per PlayerEntity in items. For each
 * position, getView wraps the entity in a Player, reuses or inflates a cell, then fills in the
 * crest, owned marker, face, card frame, flag, name and rating. Crest and face images come from
 * MyApplication's loaders, which may finish later and replace a placeholder. Touching a cell tints
 * the name green, and releasing it opens MarketResultsActivity for that player's id.
 */
package developers.nicotom.nt25;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.activities.MarketResultsActivity;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.views.NTTextView;

import java.util.ArrayList;

public class MarketResultsView extends BaseAdapter {

    /**
     * Public, and read directly by getCount and getItem, so the grid follows the current contents
     * of this list; after changing it the owner must call notifyDataSetChanged for the grid to
     * redraw.
     */
    public ArrayList<PlayerEntity> items;
    private Context mContext;
    TinyDB tinyDB;
    /**
     * Colours are resolved once here instead of on every bind; green marks a pressed cell's name
     * and white restores it.
     */
    int green;
    int black;
    int white;

    public static class ViewHolder {
        FrameLayout main;
        NTTextView owned;
        ImageView face, card;
        ImageView flag, crest;
        NTTextView name;
        TextView rating;
    }

    public MarketResultsView(Context context, ArrayList<PlayerEntity> list) {

        mContext = context;
        tinyDB = new TinyDB(context);
        items = list;

        green = ContextCompat.getColor(context, R.color.newGreen2);
        black = ContextCompat.getColor(context, R.color.black);
        white = ContextCompat.getColor(context, R.color.white);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;


        // A new Player is built from the entity on every bind, so each cell reads the row's
        // current fields.
        Player player = new Player(items.get(position));

        int id = 0;
        // The holder is attached as the view's tag on first inflation, and its fields are looked
        // up again below on every bind, so a recycled cell always points at its own children.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.marketsearch_grid, null);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.main = convertView.findViewById(R.id.main);
        holder.owned = convertView.findViewById(R.id.owned);

        holder.crest = convertView.findViewById(R.id.crest);
        // Hero cards show the player's league emblem in the crest slot; all other cards show the
        // club badge.
        if (player.cardType.contains("hero")) {
            id = player.league;

            MyApplication.getLeagueImg(id, holder.crest);
        } else {
            id = player.club;
            MyApplication.getBadgeImg(id, holder.crest);
        }
        // Both branches set visibility, because a recycled cell keeps whatever state the previous
        // player left.
        if (!tinyDB.getMyClubPlayers().contains(player.id)) {
            holder.owned.setVisibility(View.GONE);
        } else {
            // recycled views may have been hidden for a previous player
            holder.owned.setVisibility(View.VISIBLE);
        }

        holder.face = convertView.findViewById(R.id.player_image);
        MyApplication.getFaceImg(player, holder.face);


        holder.card = convertView.findViewById(R.id.cardtype);
        // The drawable name is derived from the card type, with spaces and hyphens turned into
        // underscores, so a type "a-b c" looks up drawable "a_b_c"; getIdentifier returns 0 when
        // no such drawable exists.
        String cardType = player.cardType.replaceAll(" ", "_").replaceAll("-", "_");
        int resID = MyApplication.getContext().getResources().getIdentifier(cardType, "drawable", mContext.getPackageName());
        holder.card.setImageResource(resID);

        holder.flag = convertView.findViewById(R.id.flag);

        // A nation value n maps to the drawable named "flag_n", looked up the same way as the card
        // frame.
        String country = "flag_" + player.nation;
        resID = MyApplication.getContext().getResources().getIdentifier(country, "drawable", mContext.getPackageName());
        holder.flag.setImageResource(resID);

        holder.name = convertView.findViewById(R.id.name);
        holder.name.setText(player.cardName + " (" + player.position.toUpperCase() + ")");

        holder.rating = convertView.findViewById(R.id.rating);
        // The rating text uses the second entry of the colour array registered for this card type
        // in Player.colours.
        holder.rating.setTextColor(Player.colours.get(player.cardType)[1]);
        Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/font25_bold.otf");
        holder.rating.setTypeface(font);
        holder.rating.setText(String.valueOf(player.rating));

        // The touch lambda needs an effectively final reference, and holder is assigned in two
        // branches above.
        ViewHolder finalHolder = holder;

        holder.main.setOnTouchListener((view, event) -> {
            // Returning true on ACTION_DOWN keeps the gesture routed to this listener, so the
            // later UP or CANCEL also arrives here.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                finalHolder.name.setTextColor(green);
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                finalHolder.name.setTextColor(white);
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                finalHolder.name.setTextColor(white);

                // Only a completed press (ACTION_UP) opens the details screen, passing the
                // player's id as the extra "player".
                Intent intent = new Intent(MyApplication.getContext(), MarketResultsActivity.class);
                intent.putExtra("player", player.id);
                mContext.startActivity(intent);

                return true;
            }

            return true;
        });

        return convertView;
    }
}
