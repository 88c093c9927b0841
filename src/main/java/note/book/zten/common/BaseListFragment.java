/*
 * requestPendingAction calls onPendingActionReady straight away on the caller's thread, so the
 * subclass action has run before the request returns.
 */
package note.book.zten.common;

import note.book.zten.base.BaseFragment;

/**
 * Base for the list fragments: requestPendingAction() runs onPendingActionReady().
 */
public abstract class BaseListFragment extends BaseFragment {

    /**
     * 请求执行待处理的动作
     */
    protected void requestPendingAction() {
        onPendingActionReady();
    }

    /**
     * 执行待处理的动作
     */
    protected abstract void onPendingActionReady();
}
