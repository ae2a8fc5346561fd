package developers.nicotom.nt25;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Named by the player_search layouts (id paramsListView); nothing reads it.
 */
public class ParametersListView extends View {

    public ParametersListView(Context context) {
        super(context);
    }

    public ParametersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
