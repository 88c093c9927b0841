/*
 * Diary screen: it loads LogModel rows with type 0 from LitePal, newest first, into a LogAdapter,
 * saves the text typed in etContent as a new entry, and deletes an entry after a long-press
 * confirmation. Editor actions and item taps only record state (pendingAction, selectedLog) and
 * call requestPendingAction; the work runs later in handlePendingAction, which
 * onPendingActionReady posts to list1. Each new entry takes the image of a randomly chosen
 * DataModel from DataModelSource.
 */
package note.book.zten.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import java.util.Date;
import java.util.List;
import java.util.Random;

import note.book.zten.R;
import note.book.zten.activity.LogActivity;
import note.book.zten.common.BaseListFragment;
import note.book.zten.adapter.LogAdapter;
import note.book.zten.entity.DataModel;
import note.book.zten.entity.LogModel;
import note.book.zten.util.DataModelSource;

import org.litepal.LitePal;

public class LogFrament extends BaseListFragment {
     @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.list1)
    RecyclerView list1;

    private LogAdapter logAdapter;

    /**
     * Replaced with a fresh query result on every loadLogs.
     */
    public List<LogModel> logs;

    private LogModel selectedLog;  // 当前选中的日志

    /**
     * Takes priority over selectedLog: while it is 1, a submit runs and any selected item is
     * ignored; both are reset after each handling.
     */
    private int pendingAction = -1; // -1: 无操作，1: 提交输入的内容

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_log;
    }

    @Override
    protected void initViews() {

        etContent.setOnEditorActionListener((v, actionId, event) -> {
            return onEditorAction(v, actionId, event);
        });
        // 初始化 RecyclerView
        list1.setLayoutManager(new LinearLayoutManager(context));
        logAdapter = new LogAdapter();
        list1.setAdapter(logAdapter);

        // 设置 Adapter 的点击事件
        logAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        logAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Deletion is handled directly in this dialog, not through the pending-action
                // path.
                new QMUIDialog.MessageDialogBuilder(getActivity()).setTitle("提示：").setMessage("确定要删除这条日记吗？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Deletes the row by the item's id first, then removes the same
                                // position from the adapter, so the list matches the database
                                // without a reload.
                                LitePal.delete(LogModel.class,logAdapter.getItem(position).getId());
                                 logAdapter.removeAt(position);
                                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();

                            }
                        }).show();
                // Returning true marks the long press as handled.
                return true;
            }
        });
        // 加载日志数据
        loadLogs();
        // 设置空视图
        logAdapter.setEmptyView(R.layout.empty_view);
    }

    private void loadLogs() {
        // 获取类型为日志的数据并倒序排列
        logs = LitePal.where("type=?", "0")
                .order("id desc")
                .find(LogModel.class);
        // With an empty result setList is skipped and the adapter keeps what it already shows; on
        // first load that is the empty view.
        if (logs.size() > 0) {
            logAdapter.setList(logs);
        }
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 始终返回 true，表示已消费该事件
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
            pendingAction = 1; // 设置为提交输入的内容
            requestPendingAction();
        }
        return true;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedLog = logAdapter.getItem(position);  // 获取选中的日志
        requestPendingAction();
    }

    /**
     * Either submits the typed text (pendingAction 1) or opens the tapped entry; for example,
     * typing "hi" and pressing Done saves one type 0 row with the current date and reloads, while
     * an empty field shows a tip instead.
     */
    private void handlePendingAction() {
        if (pendingAction != -1) {
            switch (pendingAction) {
                case 1:
                    String content = etContent.getText().toString();
                     // Picks an index from 0 to size-1; it is computed even when the content turns
                     // out empty.
                     int tem = new Random().nextInt(dataModels.size());
                    Date timeStamp = new Date();
                    if (!TextUtils.isEmpty(content)) {
                        LogModel logModel = new LogModel();
                        logModel.setContent(content);
                        logModel.setDate(timeStamp);
                        // Type 0 is what loadLogs filters on, so the new row shows up in this
                        // list.
                        logModel.setType(0);
                        logModel.setImg(dataModels.get(tem).getImg());
                        logModel.save();
                        etContent.setText("");
                        // Reloading by id desc places the new entry at the top.
                        loadLogs();
                    } else {
                        showSuccessTip(topBar, "未输入内容");
                    }
                    break;
                default:
                    break;
            }
        } else {
            // 默认情况下的处理
            if (selectedLog != null) {
                  // Reached only when no submit is pending and an item was tapped.
                  LogActivity.start(context, selectedLog, 1);
            }
        }
        // Both are reset whichever branch ran, so each request starts from a clean state.
        selectedLog = null;  // 清空选中的日志和操作状态
        pendingAction = -1;
    }

    /**
     * Filled once when the fragment is constructed, before initViews.
     */
    private List<DataModel> dataModels = DataModelSource.getDataModels();

    @Override
    protected void onPendingActionReady() {
        // Runs handlePendingAction in a later turn of the main thread's message queue instead of
        // inside this callback.
        list1.post(() -> handlePendingAction());
    }
}
