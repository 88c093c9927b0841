/*
 * Lets tests act on the screen by its visible text. find() searches a view tree depth-first for
 * the first TextView whose whole text matches. Every click then drains the main looper, so dialogs
 * and list updates it posts are in place before the test checks them.
 */
package note.book.zten;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** Test helpers: runs the main looper and finds and clicks views by their words, as a user would. */
public final class Ui {
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest dialog's views. */
    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The TextView under root that shows text, or null. */
    public static View find(View root, String text) {
        // Only the whole text matches, so "A" does not find a view showing "AB".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the nearest view, from the one that shows text up, that takes clicks. */
    public static void click(View root, String text) {
        View view = find(root, text);
        // Climbs until a view with a listener is found. Text that is not shown leaves view null,
        // and this throws NullPointerException.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    public static void click(View view) {
        view.performClick();
        // Without this, work the click posts would not have run when the caller asserts.
        idle();
    }
}
