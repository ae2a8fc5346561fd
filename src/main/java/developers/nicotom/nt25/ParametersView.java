package developers.nicotom.nt25;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Named by the player_search layouts (id paramsView); nothing reads it.
 */
public class ParametersView extends View {

    public ParametersView(Context context) {
        super(context);
    }

    public ParametersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
