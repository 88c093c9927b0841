/*
 * Drives the memo tab. To-dos (type 1) are listed in rv1 and done memos (type 2) in rv2, each
 * under a count view that folds its list. memo saves rows straight to LitePal before start, so the
 * tab loads them when it opens. counts checks that the shown counts and the stored rows agree. add
 * goes through the input dialog, and tapToDo picks an action from the options dialog.
 */
package note.book.zten;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static note.book.zten.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import note.book.zten.entity.LogModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemoFramentTest {
    private MainActivity main;

    private <T extends View> T view(int id) {
        return main.findViewById(id);
    }

    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(view(R.id.tab_memo));
    }

    private static void memo(String content, int type) {
        LogModel memo = new LogModel();
        memo.setContent(content);
        memo.setType(type);
        memo.save();
    }

    /** The counts shown and the memos saved, to do and done. */
    private void counts(int undone, int done) {
        // Joins both shown counts into one string, so a failure reports both at once.
        assertEquals(undone + "/" + done, ((TextView) view(R.id.countUndone)).getText() + "/"
                + ((TextView) view(R.id.countDone)).getText());
        assertEquals(undone, LitePal.where("type=?", "1").find(LogModel.class).size());
        assertEquals(done, LitePal.where("type=?", "2").find(LogModel.class).size());
    }

    private void add(String content, String action) {
        click(view(R.id.qib_add));
        EditText input = dialog().findViewById(R.id.qmui_dialog_edit_input);
        assertNotNull(find(dialog(), "备忘录\u200B"));
        assertEquals("添加日程...", input.getHint().toString());
        input.setText(content);
        click(dialog(), action);
    }

    private void tapToDo(int choice) {
        // Always row 0, the newest to-do.
        click(((RecyclerView) view(R.id.rv1)).getChildAt(0));
        ShadowAlertDialog options = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Item 0 is 完成 and item 1 is 删除.
        assertArrayEquals(new String[]{"完成", "删除"}, options.getItems());
        options.clickOnItem(choice);
        idle();
    }

    /** 保存 lists to-dos newest first; empty text saves nothing; 取消 closes. */
    @Test
    public void addMemo() {
        start();
        add("a", "保存");
        add("b", "保存");
        counts(2, 0);
        assertNotNull(find(((RecyclerView) view(R.id.rv1)).getChildAt(0), "b"));
        // Empty text raises the 未输入内容 warning instead of saving.
        add("", "保存");
        assertNotNull(find(dialog(), "未输入内容"));
        // 取消 closes the dialog without saving, so the counts stay 2 and 0.
        add("c", "取消");
        counts(2, 0);
        assertFalse(dialog().isShown());
    }

    /** 完成 moves a to-do to the done list; 删除 removes it. */
    @Test
    public void finishOrDeleteToDo() {
        memo("a", 1);
        memo("b", 1);
        start();
        // b is newest, so row 0 is b and 完成 moves it to rv2. Then a is row 0, and 删除 removes it.
        tapToDo(0);
        counts(1, 1);
        assertNotNull(find(view(R.id.rv2), "b"));
        tapToDo(1);
        counts(0, 1);
        assertNull(find(view(R.id.rv1), "a"));
    }

    /** A done memo asks first: 取消 keeps it, 删除 removes it. */
    @Test
    public void deleteDone() {
        memo("a", 2);
        start();
        // The first pass cancels and the second confirms, so only one row is ever removed.
        for (String action : new String[]{"取消", "删除"}) {
            click(((RecyclerView) view(R.id.rv2)).getChildAt(0));
            assertNotNull(find(dialog(), "确定要该备忘录吗？"));
            click(dialog(), action);
        }
        counts(0, 0);
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
    }

    /** A tap on a count folds its list, the next tap unfolds it. */
    @Test
    public void foldLists() {
        start();
        for (int[] pair : new int[][]{{R.id.countUndone, R.id.rv1}, {R.id.countDone, R.id.rv2}}) {
            // The first tap hides the list and the second shows it again.
            for (int visibility : new int[]{View.GONE, View.VISIBLE}) {
                click(view(pair[0]));
                // Advances the main looper by 500 ms so work posted by the tap runs before the
                // visibility is read.
                ShadowLooper.idleMainLooper(500, MILLISECONDS);
                assertEquals(visibility, view(pair[1]).getVisibility());
            }
        }
    }
}
