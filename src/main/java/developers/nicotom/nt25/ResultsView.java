package developers.nicotom.nt25;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Named by the player_search layouts (id resultsView); nothing reads it.
 */
public class ResultsView extends View {

    public ResultsView(Context context) {
        super(context);
    }

    public ResultsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
