/*
 * Memo screen with two LitePal-backed lists: LogModel rows of type 1 (unfinished) in rv1 and type
 * 2 (done) in rv2, each with a count label. Tapping an unfinished memo offers to complete it (sets
 * type to 2) or delete it; tapping a done memo asks to delete it; the add button opens a text
 * dialog that saves a new type 1 row; tapping a count label slides its list. Clicks only record
 * pendingType, selectedLog or pendingViewId and call requestPendingAction; handlePendingAction
 * runs the step once onPendingActionReady posts it, and every database change ends in loadLogs,
 * which refreshes both lists and counts.
 */
package note.book.zten.fragment;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import java.util.List;

import note.book.zten.R;
import note.book.zten.common.BaseListFragment;
import note.book.zten.adapter.MemoAdapter;
import note.book.zten.entity.LogModel;

import org.litepal.LitePal;

public class MemoFrament extends BaseListFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.countUndone)
    QMUIAlphaTextView countUndone;

    @BindView(R.id.rv1)
    RecyclerView rv1;

    @BindView(R.id.countDone)
    QMUIAlphaTextView countDone;

    @BindView(R.id.rv2)
    RecyclerView rv2;

    @BindView(R.id.qib_add)
    QMUIAlphaImageButton qibAdd;

    private MemoAdapter unfinishedAdapter;
    private MemoAdapter doneAdapter;
    /**
     * Both start false, so the first tap on a count label slides its list out.
     */
    private boolean unfinishedExpanded;
    private boolean doneExpanded;
    public List<LogModel> unfinishedLogs;
    public List<LogModel> doneLogs;
    private LogModel selectedLog;
    /**
     * handlePendingAction never resets this; each item click sets it again before requesting.
     */
    private int pendingType = -1; // -1: 无操作, 1: 点击未完成列表，2：点击已完成列表
    /**
     * Checked first in handlePendingAction, so a pending view click wins over a selected item.
     */
    private int pendingViewId = -1; // -1: 无操作，R.id.countUndone：点击未完成按钮, R.id.countDone：点击已完成按钮, R.id.qib_add：点击添加按钮


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_memo;
    }

    @Override
    protected void initViews() {

        // 初始化未完成列表
        rv1.setLayoutManager(new LinearLayoutManager(context));
        unfinishedAdapter = new MemoAdapter();
        rv1.setAdapter(unfinishedAdapter);
        unfinishedAdapter.setOnItemClickListener((adapter, view, position) -> {
             onUnfinishedItemClick(adapter, view, position);
        });

        // 初始化已完成列表
        rv2.setLayoutManager(new LinearLayoutManager(context));
        doneAdapter = new MemoAdapter();
        rv2.setAdapter(doneAdapter);
        doneAdapter.setOnItemClickListener((adapter, view, position) -> {
            onDoneItemClick(adapter, view, position);
        });

        // 加载日程数据
        loadLogs();

        // 设置空视图
        unfinishedAdapter.setEmptyView(R.layout.empty_view);
        doneAdapter.setEmptyView(R.layout.empty_view);
    }

    private void onUnfinishedItemClick(BaseQuickAdapter adapter, View view, int position) {
        pendingType = 1;
        selectedLog = unfinishedAdapter.getItem(position);  // 获取选中的日志
        requestPendingAction();
    }

    private void onDoneItemClick(BaseQuickAdapter adapter, View view, int position) {
        pendingType = 2;
        selectedLog = doneAdapter.getItem(position);  // 获取选中的日志
        requestPendingAction();
    }

    @Override
    protected void onPendingActionReady() {
        // Defers handlePendingAction to a later turn of the main thread's message queue.
        rv1.post(() -> handlePendingAction());
    }

    private void handlePendingAction() {
        if (pendingViewId != -1) {
            switch (pendingViewId) {
                case R.id.qib_add:
                    showAddDialog();
                    break;
                case R.id.countUndone:
                    // Toggle trace: false becomes true and the list slides out; the next tap makes
                    // it false and the list slides back in.
                    unfinishedExpanded = !unfinishedExpanded;
                    if (unfinishedExpanded) {
                        slideOutView(rv1);
                    }else {
                        slideInView(rv1);
                    }
                    break;
                case R.id.countDone:
                    doneExpanded = !doneExpanded;
                    if (doneExpanded) {
                        slideOutView(rv2);
                    }else {
                        slideInView(rv2);
                     }
                    break;
                default:
                    break;
            }
        } else {
            // 默认情况下的处理
            if (selectedLog != null) {
                // The list that was tapped picks the dialog: unfinished items get
                // complete-or-delete, done items only delete.
                switch (pendingType) {
                    case 1:
                        showItemOptions(selectedLog);
                        break;
                    case 2:
                        showDeleteDialog(selectedLog);
                        break;
                    default:
                        break;
                }
            }
        }
        // pendingType is left as it is; the next item click overwrites it.
        selectedLog = null;  // 清空选中的日志和操作状态
        pendingViewId = -1;
    }


    private void showDeleteDialog(LogModel log) {
        QMUIDialog.MessageDialogBuilder dialogBuilder = new QMUIDialog.MessageDialogBuilder(getActivity());
        dialogBuilder.setTitle("提示：")
                .setMessage("确定要该备忘录吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Deletes by id, then reloads both lists so the counts match.
                        LitePal.delete(LogModel.class, log.getId());
                        loadLogs();
                        showToast("已删除");
                        dialog.dismiss();
                    }
                })
                .show();

    }


    /**
     * The choice index follows the array order: 0 completes, 1 deletes.
     */
    private void showItemOptions(final LogModel log) {
        String[] items = new String[]{"完成", "删除"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("请选择");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    ContentValues values = new ContentValues();
                    // Only the type column changes, from 1 to 2, so after the reload the memo
                    // moves from rv1 to rv2.
                    values.put("type", 2);
                    LitePal.update(LogModel.class, values, log.getId());

                } else {
                    LitePal.delete(LogModel.class, log.getId());

                }
                // Reloads after either choice so both lists and counts are current.
                loadLogs();
            }
        });
        builder.show();

    }

    private void slideInView(final View view){
        // Slides the view in over 200 ms from top to bottom and makes it visible once the
        // animation ends.
        QMUIViewHelper.slideIn(view, 200, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        }, true, QMUIDirection.TOP_TO_BOTTOM);
    }

    private void slideOutView(View view){
        // Slides the view out over 200 ms from bottom to top; the listener does nothing.
        QMUIViewHelper.slideOut(view,200,new Animation.AnimationListener(){

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        },true, QMUIDirection.BOTTOM_TO_TOP);
    }

    /**
     * Two queries, each newest first; setList runs even on an empty result, so the empty view
     * appears when a list has no rows.
     */
    private void loadLogs() {
        unfinishedLogs = LitePal.where("type=?", "1").order("id desc").find(LogModel.class);
        unfinishedAdapter.setList(unfinishedLogs);
        // Both branches produce the row count as text, for example 3 rows give "3" and none give
        // "0".
        if (unfinishedLogs.size() >0) {
            countUndone.setText(unfinishedLogs.size()+"");
           } else {
            countUndone.setText("0");
          }

        doneLogs = LitePal.where("type=?", "2").order("id desc").find(LogModel.class);
        doneAdapter.setList(doneLogs);
        if (doneLogs.size() >0) {
            countDone.setText(doneLogs.size()+"");
           } else {
            countDone.setText("0");
          }
    }


    private void showAddDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(context);
        builder.setTitle("备忘录")
                .setPlaceholder("添加日程...")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("保存", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Reads the text when Save is pressed.
                        String content = builder.getEditText().getText().toString();
                        if (!content.isEmpty()) {
                            LogModel logModel = new LogModel();
                            // Type 1 puts the new memo in the unfinished list; no date is set
                            // here.
                            logModel.setType(1);
                            logModel.setContent(content);
                            logModel.save();
                            loadLogs();
                        } else {
                            showSuccessTip(topBar, "未输入内容");
                        }
                        // The dialog closes whether or not anything was saved.
                        dialog.dismiss();
                    }
                })
                .create()
                .show();

    }

    /**
     * Declared without ids; the binder attaches it to countUndone, countDone and qib_add, and the
     * clicked view's id picks the action.
     */
    @OnClick
    public void onClick(View v) {
        pendingViewId = v.getId();  // 记录被点击的控件
        requestPendingAction();
    }

}
