package note.book.zten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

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

    @Test
    public void launcherShowsDiaryAndButtonsReachEveryScreen() {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LogFrament);

        main.findViewById(R.id.tab_memo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MemoFrament);

        main.findViewById(R.id.tab_mind).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MindFragment);

        main.findViewById(R.id.tab_log).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LogFrament);

        main.findViewById(R.id.tab_edit).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        EditActivity colouring = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        QMUITopBarLayout topbar = colouring.findViewById(R.id.topbar);
        assertEquals("涂色", topbar.getTitleView().getText().toString());
    }
}
