/*
 * Fragment counterpart of BaseActivity on QMUIFragment: onCreateView inflates getLayoutId, binds
 * ButterKnife fields to that view, then calls beforeInitViews and initViews, so both hooks already
 * see bound views. It shows tip dialogs that close after one second through a view's message
 * queue, shows long toasts, and cancels any dialog it holds in onDestroy.
 */
package note.book.zten.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends QMUIFragment {
    protected Context context;
    private QMUITipDialog loadingDialog;
    // 提示框
    private QMUITipDialog tipDialog;

    /**
     * 初始化控件
     */
    protected abstract void initViews();

    /**
     * 创建时执行
     */
    protected void beforeInitViews(){}


    @Override
    protected View onCreateView() {
        getActivity();
        context = getContext();
        // Inflated without a parent; the root view is returned to QMUIFragment, which places it.
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        // Binding happens before both hooks, so unlike BaseActivity, beforeInitViews here can
        // already use views.
        ButterKnife.bind(this,view);
        beforeInitViews();
        initViews();

        return view;
    }
    protected abstract int getLayoutId();


    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }


    /**
     * @param msg            显示语句
     */
    public void showSuccessTip(View view,String msg) {
        // Built on getActivity(), so it must be called while the fragment is attached.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000);
    }

    /**
     * 显示提示框，一秒后关闭
     * @param msg 显示语句
     */
    public void showFailTip(View view,String msg) {
        // Same flow as showSuccessTip with the info icon; both write the one tipDialog field, so
        // the latest tip is the one closed after 1000 ms.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000);
    }


    /**
     * 显示Toast
     *
     * @param msg 显示语句
     */
    protected void showToast(String msg) {
        // context is set in onCreateView, so toasts belong after the view is created.
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels and drops both dialogs so they do not outlive the fragment.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog!=null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

}
