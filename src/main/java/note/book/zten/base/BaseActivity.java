/*
 * Base for the app's QMUI activities: onCreate runs the subclass hooks in a fixed order
 * (beforeInitViews, then the layout from getLayoutId, ButterKnife binding, initViews) and sets
 * slide animations for opening and closing. It keeps at most one loading dialog and one tip dialog
 * in fields; each show call replaces the current one, and onDestroy cancels both and clears them.
 * startPendingAction does nothing but forward to onAfterViewCreated, which subclasses may
 * override.
 */
package note.book.zten.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import note.book.zten.R;

public abstract class BaseActivity extends QMUIActivity {
    /**
     * activity and context both refer to this activity, but only once onCreate has assigned them,
     * so beforeInitViews still sees null here.
     */
    protected Activity activity;
    protected Context context;
    private QMUITipDialog loadingDialog;
    // 提示框
    private QMUITipDialog tipDialog;

    private void dismissTipDialog() {
        if (tipDialog!=null&&tipDialog.isShowing()){
            tipDialog.dismiss();
        }
    }

    protected abstract int getLayoutId();

    /**
     * Only dismisses; the reference stays until the next showLoadingDialog replaces it or
     * onDestroy clears it.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
    /**
     * 初始化控件
     */
    protected abstract void initViews();
    /**
     * 在初始化控件之前如果有什么动作，就执行这里
     */
    protected void beforeInitViews() {
    }

    /**
     * 请求执行待处理的动作，由 onAfterViewCreated 执行
     */
    public void startPendingAction() {
        onAfterViewCreated();
    }

    /**
     * 执行待处理的动作，子类覆盖
     */
    protected void onAfterViewCreated() {
    }

    /**
     * 显示提示框，一秒后关闭
     * @param msg 显示语句
     */
    public void showSuccessTip(View view,String msg) {
        // Each call builds a new dialog and overwrites tipDialog, so the delayed dismiss closes
        // whichever tip is current when the second is up.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        // The dismiss is posted to the given view's message queue, so the view must be attached
        // for the one-second close to run.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000);
    }


    /**
     * 显示加载数据的框
     * @param msg 显示语句
     */
    public void showLoadingDialog(String msg) {
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        loadingDialog=builder.create();
        // Not cancelable, so the back key cannot close it; only dismissLoadingDialog or onDestroy
        // ends it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }
    /**
     * 显示加载数据的框
     * @param msg 显示语句
     */
    protected void showLoadingDialogOnActivity(String msg) {
        loadingDialog = null;
        // Builds on the activity field, so this must run after onCreate has set it.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(activity);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        loadingDialog=builder.create(false);
        loadingDialog.show();
    }

    /**
     * 显示Toast
     *
     * @param msg 显示语句
     */
    protected void showToast(String msg) {
        // Uses the activity field, so toasts are only valid after onCreate.
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }


    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so the closing transition uses back_enter and back_exit instead
        // of the default.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeInitViews();
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // The layout must be set before ButterKnife.bind so the bound views exist, and initViews
        // runs last so it can use them.
        setContentView(getLayoutId());

        // From API 23 the content is laid out behind the status bar and the status bar icons are
        // drawn dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);

        }
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus, then cancels and drops both dialogs so none
        // outlives the activity.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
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
