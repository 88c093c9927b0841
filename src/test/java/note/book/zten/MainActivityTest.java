/*
 * Checks that the launcher intent resolves to MainActivity and that its buttons either swap the
 * fragment in container or start EditActivity. shownAfter clicks and then idles, because commit
 * runs the transaction later, and only then reads the fragment class.
 */
package note.book.zten;

import static note.book.zten.Ui.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import note.book.zten.activity.EditActivity;
import note.book.zten.fragment.LogFrament;
import note.book.zten.fragment.MemoFrament;
import note.book.zten.fragment.MindFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    private Class<?> shownAfter(int button) {
        main.findViewById(button).performClick();
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container).getClass();
    }

    /** The launcher intent starts on the diary; the buttons reach all four screens. */
    @Test
    public void launcherStartsDiaryAndButtonsReachEveryScreen() {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // MainActivity sets no listener on container, so this click changes nothing and shows the
        // fragment present at start.
        assertEquals(LogFrament.class, shownAfter(R.id.container));
        assertEquals(MemoFrament.class, shownAfter(R.id.tab_memo));
        assertEquals(MindFragment.class, shownAfter(R.id.tab_mind));
        assertEquals(LogFrament.class, shownAfter(R.id.tab_log));

        // tab_edit starts an activity instead of changing the fragment.
        main.findViewById(R.id.tab_edit).performClick();
        assertEquals(EditActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
