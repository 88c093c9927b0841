/*
 * Drives the colouring screen under Robolectric with native graphics, so bitmaps hold real pixels
 * and the tests can check painted colours. Each test starts from MainActivity, clicks the edit tab
 * and builds EditActivity from the intent that click started. Setup then polls until the picture
 * has arrived. The helpers read views of that activity by id: the shown picture, swatch borders
 * and button icons. drag and stroke act as a user would, and until waits for work that finishes
 * later.
 */
package note.book.zten;

import static note.book.zten.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xinlan.imageeditlibrary.editimage.view.CustomPaintView;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.Callable;

import note.book.zten.activity.AddImageActivity;
import note.book.zten.activity.EditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {
    /**
     * RED is the first of ThisUtils.getGraffitiColor, the default pen colour, so strokes drawn
     * before any swatch is tapped come out in it.
     */
    private static final int RED = 0xFFF44336;
    /**
     * Relies on App.onCreate having already run, since App.getContext is null before that.
     */
    private final App app = App.getContext();
    private Activity edit;

    private <T extends View> T view(int id) {
        return edit.findViewById(id);
    }

    /**
     * The screen shows a new Bitmap object after each change, so comparing the returned references
     * tells when the picture was replaced.
     */
    private Bitmap picture() {
        return ((BitmapDrawable) ((ImageView) view(R.id.image_edit)).getDrawable()).getBitmap();
    }

    /**
     * Compares only the top-left pixel with the decoded resource. It tells the pictures apart only
     * as far as those pixels differ.
     */
    private boolean shows(int model) {
        return picture().getPixel(0, 0) == BitmapFactory.decodeResource(app.getResources(), model).getPixel(0, 0);
    }

    /**
     * getChildAt counts laid-out children, so index i is the i-th colour only while the list is
     * unscrolled.
     */
    private View swatch(int i) {
        return ((ViewGroup) view(R.id.recycler_graffiti_color)).getChildAt(i);
    }

    /**
     * Reads the border colour GraffitiColorAdapter gave the swatch: 0xFF333333 when selected,
     * 0xFFCCCCCC otherwise.
     */
    private int ring(int i) {
        return shadowOf((GradientDrawable) swatch(i).findViewById(R.id.swatch).getBackground()).getStrokeColor();
    }

    /**
     * Returns the resource the button's drawable was made from, so a test can tell a selected _s
     * icon from a plain one.
     */
    private int image(int button) {
        return shadowOf(((ImageView) view(button)).getDrawable()).getCreatedFromResId();
    }

    /**
     * setProgress alone calls onProgressChanged and not onStopTrackingTouch, so the listener's
     * stop callback is called by hand, as if the user had let go.
     */
    private void drag(int progress) {
        SeekBar bar = view(R.id.seekbar_graffiti);
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /**
     * Action 0 is ACTION_DOWN, so the touch goes down at x 130 and moves and lifts at x 190, all
     * at height y. This draws a horizontal line across x 160.
     */
    private void stroke(int y) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            view(R.id.paint_panel).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == 0 ? 130 : 190, y, 0));
        }
    }

    /**
     * Calls idle after each 20 ms sleep and fails after 100 tries, about two seconds of sleeping.
     */
    private static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; !done.call(); i++) {
            assertTrue(i < 100);
            Thread.sleep(20);
            idle();
        }
    }

    /**
     * Takes the intent the tab click handed to the application, so EditActivity is built as
     * MainActivity asked for it.
     */
    @Before
    public void open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_edit));
        edit = Robolectric.buildActivity(EditActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        until(() -> ((ImageView) view(R.id.image_edit)).getDrawable() != null);
    }

    /** The title, the default picture, seven swatches a row with the first selected, the pen on; back closes. */
    @Test
    public void openAndBack() {
        assertEquals("涂色", ((QMUITopBarLayout) view(R.id.topbar)).getTitleView().getText().toString());
        assertTrue(shows(R.mipmap.model_1));
        // Swatch 7 sits below swatch 6 while 0 and 6 share a top, so a row holds exactly seven
        // swatches.
        assertTrue(swatch(7).getTop() > swatch(6).getTop() && swatch(6).getTop() == swatch(0).getTop());
        // GraffitiColorAdapter starts with selected at 0, so the first swatch has the dark border
        // without any tap.
        assertEquals(0xFF333333, ring(0));
        assertEquals(R.mipmap.ic_graffiti_p_s, image(R.id.qib_graffiti_p));
        // The back button carries the id topbar_right_btn1.
        click(view(R.id.topbar_right_btn1));
        assertTrue(edit.isFinishing());
    }

    /** Swatches set the pen's colour; the bar sets the pen's or the eraser's width; the buttons switch. */
    @Test
    public void penAndEraser() {
        CustomPaintView paint = view(R.id.paint_panel);
        // A second tap on the selected swatch must keep it selected; updateSelection returns false
        // and redraws nothing.
        click(swatch(3));
        click(swatch(3));
        stroke(99);
        assertEquals(0xFF333333, ring(3));
        // Index 3 of the colours is 0xFF4CAF50, and x 160 lies on the line from 130 to 190.
        assertEquals(0xFF4CAF50, paint.getPaintBit().getPixel(160, 99));
        // Width 5 goes to the pen, which is still the tool in use.
        drag(5);
        click(view(R.id.qib_graffiti_e));
        assertEquals(R.mipmap.ic_graffiti_e_s, image(R.id.qib_graffiti_e));
        assertEquals(R.mipmap.ic_graffiti_p, image(R.id.qib_graffiti_p));
        drag(20);
        // Progress 20 is expected to give an eraser width of 30.
        assertEquals(30, paint.getEraserWidth(), 0);
        click(view(R.id.qib_graffiti_p));
        assertEquals(R.mipmap.ic_graffiti_p_s, image(R.id.qib_graffiti_p));
        // Switching back to the pen puts the bar back at the pen's 5, so each tool keeps its own
        // width.
        assertEquals(5, ((SeekBar) view(R.id.seekbar_graffiti)).getProgress());
    }

    /** 执行 draws the strokes onto the picture where they lie; undo and redo step back and forth. */
    @Test
    public void applyUndoRedo() throws Exception {
        // Kept to compare by reference while waiting and by pixels after undo.
        Bitmap before = picture();
        stroke(99);
        // Index 4 is 0xFF2196F3, so the second line, drawn at height 59, has that colour.
        click(swatch(4));
        stroke(59);
        click(view(R.id.search));
        // Waits for a different Bitmap object, not for different pixels.
        until(() -> picture() != before);
        Bitmap after = picture();
        assertEquals(RED, after.getPixel(100, 100));
        assertEquals(0xFF2196F3, after.getPixel(100, 60));
        // Applying the strokes clears the panel's bitmap.
        assertNull(((CustomPaintView) view(R.id.paint_panel)).getPaintBit());
        click(view(R.id.undo));
        // sameAs compares pixels, so undo must show the state from before the strokes, whether or
        // not it is the same object.
        assertTrue(picture().sameAs(before));
        click(view(R.id.redo));
        assertTrue(picture().sameAs(after));
    }

    /** 背景 picks another picture. */
    @Test
    public void changePicture() throws Exception {
        // background starts AddImageActivity, which is built from the intent it sent.
        click(view(R.id.background));
        Activity pick = Robolectric.buildActivity(AddImageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Child 1 of the three-picture grid is model_2.
        click(((ViewGroup) pick.findViewById(R.id.recycler_model)).getChildAt(1));
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // Robolectric does not pass results between activities by itself, so the picker's result
        // is handed to edit with the picker's intent as the request.
        shadowOf(edit).receiveResult(pick.getIntent(), Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        until(() -> shows(R.mipmap.model_2));
    }

    /** Without a permission the prompt shows; with one the painted picture is saved to the album. */
    @Test
    public void save() throws Exception {
        // Registers an external directory so the public Pictures directory behind App.getSavePath
        // resolves inside the test's storage.
        ShadowEnvironment.addExternalDir("external");
        // Sets the manage-storage app-op to ignored, so the screen finds storage access missing.
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        // topbar_right_btn is the save button; the later click with the permission granted saves
        // and closes the screen.
        click(view(R.id.topbar_right_btn));
        assertNotNull(find(dialog(), "未授予储存权限,是否去授权"));
        // 取消 only closes the prompt.
        click(dialog(), "取消");
        assertFalse(dialog().isShown());
        click(view(R.id.topbar_right_btn));
        click(dialog(), "授权");
        // 授权 opens this app's details page in system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This stroke is not applied with search, so saving must apply pending strokes itself.
        stroke(99);
        click(view(R.id.topbar_right_btn));
        until(edit::isFinishing);
        // Takes the first file in the album folder, which holds only this save.
        File saved = new File(app.getSavePath()).listFiles()[0];
        // Pixel (100, 100) is where the stroke at height 99 lands, as in applyUndoRedo.
        assertEquals(RED, BitmapFactory.decodeStream(new FileInputStream(saved)).getPixel(100, 100));
        assertEquals("保存成功！可在系统相册查看~", ShadowToast.getTextOfLatestToast());
    }
}
