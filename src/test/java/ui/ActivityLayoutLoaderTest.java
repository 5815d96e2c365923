/*
 * Checks that ActivityLayoutLoader, when called from a worker thread, inflates the layout and
 * hands the view to its callback on the main looper rather than on the calling thread.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityLayoutLoaderTest {

    @Test
    public void inflatesOnTheUiThreadWhateverThreadCalls() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<View> views = new ArrayList<>();
        Thread caller = new Thread(() -> new ActivityLayoutLoader().inflateLayout(activity,
                android.R.layout.simple_list_item_1, view -> {
                    assertTrue(Looper.getMainLooper().isCurrentThread());
                    views.add(view);
                }));
        caller.start();
        caller.join();
        // The callback has not run by the time the caller thread ends, so the inflation must be
        // posted rather than done on that thread.
        assertEquals(List.of(), views);

        // Running the main looper delivers the view; the platform's simple_list_item_1 layout is a
        // TextView whose id is text1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.R.id.text1, views.get(0).getId());
        assertTrue(views.get(0) instanceof TextView);
    }
}
