/*
 * Supplies a list or grid with one MarketResultView per FirebaseBid in items, reusing recycled
 * views where offered. Every view shares the single purchaseView handed to the constructor, and
 * each getView call rebinds the view to the bid at its position.
 */
package developers.nicotom.nt25.grids;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import developers.nicotom.nt25.activities.MarketResultsActivity;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.firebase.FirebaseBid;

import java.util.ArrayList;

public class MarketResultsAdapter extends BaseAdapter {

    private Context mContext;

    TinyDB tinyDB;

    /**
     * items is public and read on every call, so getCount and getView reflect whatever the list
     * holds at that moment.
     */
    public ArrayList<FirebaseBid> items;
    MarketResultsActivity.PurchaseView purchaseView;

    PlayerDatabase db;

    public MarketResultsAdapter (Context c, ArrayList<FirebaseBid> items, PlayerDatabase db, MarketResultsActivity.PurchaseView purchaseView){
        mContext = c;
        tinyDB = new TinyDB(c);
        this.items = items;
        this.purchaseView = purchaseView;

        this.db = db;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }
    public long getItemId(int position) {
        // Every position reports id 0, so the adapter offers no distinct per-item ids.
        return 0;
    }
    //create a new MarketResultView for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        MarketResultsActivity.MarketResultView view;
        FirebaseBid bid = items.get(position);

        if (convertView == null) {  // if it's not recycled, initialize some attributes
            view = new MarketResultsActivity.MarketResultView(mContext);
            view.purchaseView = purchaseView;
            // Only newly created views get the shared purchaseView and layout params of full width
            // and zero height; recycled views keep what they were given.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            convertView = view;
        } else {
            view = (MarketResultsActivity.MarketResultView) convertView;
        }
        // setBid runs for both new and recycled views, so a reused view never keeps showing its
        // previous bid.
        view.setBid(bid);

        return convertView;
    }
}
