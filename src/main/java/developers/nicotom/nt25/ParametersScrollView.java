package developers.nicotom.nt25;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Named by the player_search layouts (id paramsScrollView); nothing reads it.
 */
public class ParametersScrollView extends ScrollView {

    public ParametersScrollView(Context context) {
        super(context);
    }

    public ParametersScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
