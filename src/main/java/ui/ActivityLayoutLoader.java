/*
 * Inflates a layout resource with no parent view on the activity's UI thread, then passes the
 * resulting view to the callback on that same thread.
 */
package ui;

import android.app.Activity;
import android.view.View;

import callback.ViewCallback;
import loader.LayoutLoader;

public final class ActivityLayoutLoader implements LayoutLoader {

    @Override
    public void inflateLayout(Activity activity, int id, ViewCallback<View> cb) {
        activity.runOnUiThread(() -> {
            View view = activity.getLayoutInflater().inflate(id, null);
            cb.onResult(view);
        });
    }

}
