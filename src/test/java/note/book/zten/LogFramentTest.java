/*
 * Checks the diary tab, MainActivity's default fragment. Pressing done in etContent saves an entry
 * of type 0, list1 shows entries newest first, a tap opens LogActivity, and a long press deletes
 * after a dialog. start builds a fresh MainActivity each time, so calling it again shows only what
 * the database kept. saved reads the type 0 rows by descending id, the order the list is expected
 * to match.
 */
package note.book.zten;

import static note.book.zten.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import note.book.zten.activity.LogActivity;
import note.book.zten.entity.LogModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogFramentTest {
    private MainActivity main;

    private RecyclerView start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main.findViewById(R.id.list1);
    }

    private void write(String text) {
        EditText etContent = main.findViewById(R.id.etContent);
        etContent.setText(text);
        // onEditorAction with IME_ACTION_DONE runs the editor action listener as the keyboard's
        // done key would.
        etContent.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    private List<LogModel> saved() {
        return LitePal.where("type=?", "0").order("id desc").find(LogModel.class);
    }

    /** Entries are saved newest first and outlive the screen; empty input saves nothing. */
    @Test
    public void writeAndRestart() {
        RecyclerView list = start();
        // The empty list shows 暂无数据.
        assertNotNull(find(list, "暂无数据"));
        write("");
        assertNotNull(find(dialog(), "未输入内容"));
        assertEquals(0, saved().size());
        write("第一篇");
        write("第二篇");
        // After a save the input is cleared for the next entry.
        assertEquals("", ((EditText) main.findViewById(R.id.etContent)).getText().toString());
        assertNotNull(find(list.getChildAt(0), "第二篇"));
        // A new activity still lists both entries, so they come from the database and not from the
        // old screen.
        list = start();
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(find(list.getChildAt(0), "第二篇"));
        assertNotNull(find(list.getChildAt(1), "第一篇"));
    }

    /** A tap on a row opens that entry. */
    @Test
    public void openEntry() {
        start();
        write("今天晴");
        // Row 0 is the only entry, 今天晴.
        click(((RecyclerView) main.findViewById(R.id.list1)).getChildAt(0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        LogActivity log = Robolectric.buildActivity(LogActivity.class, intent).setup().get();
        assertNotNull(find(log.getWindow().getDecorView(), "今天晴"));
    }

    /** A long press asks first: 取消 keeps the entry, 删除 removes it. */
    @Test
    public void deleteEntry() {
        RecyclerView list = start();
        write("一");
        write("二");
        // Row 0 is the newest entry, 二.
        list.getChildAt(0).performLongClick();
        assertNotNull(find(dialog(), "确定要删除这条日记吗？"));
        click(dialog(), "取消");
        assertEquals(2, saved().size());
        list.getChildAt(0).performLongClick();
        click(dialog(), "删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved().size());
        // Only 一 is left, so the delete removed the row that was pressed.
        assertEquals("一", saved().get(0).getContent());
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(find(list, "二"));
    }
}
