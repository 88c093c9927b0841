package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** Stand-in for QMUIFragment (QMUI's arch module; no registry serves it): onCreateView() builds the view. */
public abstract class QMUIFragment extends Fragment {
    /** 创建 fragment 的根视图 */
    protected abstract View onCreateView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the view bare; QMUIFragment wraps it in a swipe-back layout.
        return onCreateView();
    }
}
