package loader;

import android.app.Activity;
import android.view.View;

import callback.ViewCallback;

/**
 * Inflates the layout with the given id and hands the view to the callback.
 */
public interface LayoutLoader {

    void inflateLayout(Activity activity, int id, ViewCallback<View> cb);
}
