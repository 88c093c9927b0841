/*
 * Drives MainActivity's mind tab under Robolectric and checks the document grid, creating, editing
 * and deleting against both the screen and the LitePal table. Every test calls open() first,
 * because it saves the seed documents, builds the activity and sets m and g, which the other
 * helpers read. pick() picks an option from the first item's dialog. edit() fills in the
 * DocumentAddActivity that m started, leaves it by save or back, and hands its result to m so the
 * list reloads.
 */
package note.book.zten;

import static android.app.Activity.*;
import static note.book.zten.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;
import android.widget.TextView;
import java.util.List;
import note.book.zten.activity.DocumentAddActivity;
import note.book.zten.entity.Document;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MindFragmentTest {
    MainActivity m;
    ViewGroup g;

    /**
     * Seeds are saved before the activity is built, so its list shows them. A second call in one
     * test builds a new activity and repoints m and g.
     */
    void open(String... t) {
        for (String s : t) { Document d = new Document(); d.setTitle(s); d.save(); }
        m = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(m.findViewById(R.id.tab_mind));
        g = m.findViewById(R.id.list);
    }

    List<Document> db() { return LitePal.findAll(Document.class, true); }

    void pick(int o) {
        // Always taps the first item; with seeds A and B that is A, as delete() shows.
        click(g.getChildAt(0));
        assertNotNull(find(dialog(), "查看"));
        assertNotNull(find(dialog(), "删除"));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(o);
    }

    void edit(String t) {
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(DocumentAddActivity.class.getName(), i.getComponent().getClassName());
        DocumentAddActivity a = Robolectric.buildActivity(DocumentAddActivity.class, i).setup().get();
        a.<TextView>findViewById(R.id.et_title).setText(t);
        a.<TextView>findViewById(R.id.et_content).setText("正文");
        click(a.findViewById(t == null ? R.id.qmui_topbar_item_left_back : R.id.document_save));
        int r = t == null ? RESULT_CANCELED : RESULT_OK;
        assertTrue(a.isFinishing());
        assertEquals(r, shadowOf(a).getResultCode());
        // The two activities are built separately, so the result is handed to m by hand. idle()
        // then runs whatever m posts in reply.
        shadowOf(m).receiveResult(i, r, null);
        idle();
    }

    /** Documents fill two columns 16dp apart; none shows 暂无数据. */
    @Test
    public void list() {
        open();
        assertNotNull(find(g, "暂无数据"));
        open("A", "B", "C");
        View a = g.getChildAt(0), b = g.getChildAt(1), c = g.getChildAt(2);
        assertNotNull(find(b, "B"));
        assertEquals(a.getTop(), b.getTop());
        // The gap is in pixels, which equal dp at Robolectric's default mdpi density.
        assertEquals(16, b.getLeft() - a.getRight());
        // c wraps to the second row, since two items fill the first.
        assertEquals(16, c.getTop() - a.getBottom());
    }

    /** 新建: back saves nothing, 保存 adds it. */
    @Test
    public void create() {
        open();
        click(m.findViewById(R.id.add));
        edit(null);
        assertTrue(db().isEmpty());
        click(m.findViewById(R.id.add));
        edit("新");
        assertEquals("正文", db().get(0).getContent());
        assertNotNull(find(g, "新"));
    }

    /** 查看 edits the tapped document in place. */
    @Test
    public void view() {
        open("A");
        pick(0);
        edit("B");
        assertNotNull(find(g, "B"));
        assertEquals(1, db().size());
    }

    /** 删除 asks: 取消 keeps it, 确定 deletes it. */
    @Test
    public void delete() {
        open("A", "B");
        pick(1);
        click(dialog(), "取消");
        assertEquals(2, db().size());
        pick(1);
        assertNotNull(find(dialog(), "确定删除吗？"));
        click(dialog(), "确定");
        assertNotNull(find(dialog(), "删除成功"));
        assertNull(find(g, "A"));
        assertEquals("B", db().get(0).getTitle());
    }
}
