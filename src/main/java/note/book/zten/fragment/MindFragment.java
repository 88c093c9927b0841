/*
 * Two-column grid of Document records loaded eagerly from LitePal. An item tap or the add button
 * sets pendingAction (with pendingPosition for taps) and calls requestPendingAction;
 * onPendingActionReady posts a switch that opens a view-or-delete choice or DocumentAddActivity,
 * then resets both fields. When that activity returns RESULT_OK for request 100, the whole list is
 * reloaded from the database.
 */
package note.book.zten.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import note.book.zten.R;
import note.book.zten.activity.DocumentAddActivity;
import note.book.zten.common.BaseListFragment;
import note.book.zten.adapter.DocumentAdapter;
import note.book.zten.entity.Document;
import note.book.zten.decoration.GridSpacingDecoration;

import org.litepal.LitePal;

public class MindFragment extends BaseListFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.list)
    RecyclerView list;

    private DocumentAdapter adapter;
    private ArrayList<Document> documents;
    /**
     * 1 uses pendingPosition to find the tapped document; 3 ignores it.
     */
    private int pendingAction = -1; // -1: 无操作，1: 点击列表，3：点击添加按钮
    private int pendingPosition = -1; // 当前选中项

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mind_ui;
    }

    @Override
    protected void initViews() {

        documents = new ArrayList<Document>();
        // Passing true loads the records eagerly, with their associated data.
        documents.addAll(LitePal.findAll(Document.class,true));
        adapter = new DocumentAdapter(documents);
        list.setLayoutManager(new GridLayoutManager(context,2));
        // Two spans with 16 dp spacing both ways, converted to pixels for the screen; at density
        // 2.0 that is 32 px.
        list.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(context,16),QMUIDisplayHelper.dp2px(context,16)));
        list.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter,view,position);
        });
    }

    @Override
    protected void onPendingActionReady() {
        list.post(new Runnable() {
            @Override
            public void run() {
                switch (pendingAction) {
                    case 1:
                        // Reads the item when the posted task runs, at the position stored by
                        // onItemClick.
                        showDocumentOptions(adapter.getItem(pendingPosition));
                        break;
                    case 3:
                        openDocumentEditor(null);
                        break;
                    default:
                        break;
                }
                // 重置状态
                pendingAction = -1;
                // Reset after every run, so a later request without new state falls to the default
                // case.
                pendingPosition = -1;
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        pendingAction = 1; // 1: 弹出对话框
        pendingPosition = position;
        requestPendingAction();
    }

    private void showDocumentOptions(Document document) {
        String[] items = new String[]{"查看", "删除"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("请选择");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 is "查看" (view), opening the editor with this document; any other choice
                // asks to confirm deletion.
                if (which == 0) {
                    openDocumentEditor(document);
                } else {
                    showDeleteConfirm(document);
                }
            }
        });
        builder.show();
    }

    private void showDeleteConfirm(Document document) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("请选择");
        builder.setMessage("确定删除吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Deletes the row by id, then removes the same object from the adapter without
                // reloading the list.
                LitePal.delete(Document.class,document.getId());
                showFailTip(topBar,"删除成功");
                adapter.remove(document);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void openDocumentEditor(Document document) {
        Intent intent = new Intent(getActivity(), DocumentAddActivity.class);
        if (document != null) {
            // The document goes in as the "data" extra only when one is being viewed; a null
            // argument starts a new document.
            intent.putExtra("data", document);
        }
        // The request code 100 is matched in onActivityResult.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return reloads; cancelling leaves the list as it is.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            documents.clear();
            // The list is refilled in place and the adapter is then told everything changed.
            documents.addAll(LitePal.findAll(Document.class,true));
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick
    public void onClick(View view) {
        // Declared without ids; the binder attaches it only to the add view, so every call means a
        // new document.
        pendingAction = 3; // 3: 新建文档
        requestPendingAction();
    }

}
