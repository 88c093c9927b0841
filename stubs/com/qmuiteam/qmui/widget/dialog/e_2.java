package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;

/** Stand-in for the shrunk QMUITipDialog name: hands on to the served QMUITipDialog (QMUI 2.0.1). */
public class e_2 {
    private final QMUITipDialog dialog;

    e_2(QMUITipDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void cancel() {
        dialog.cancel();
    }

    public void setCancelable(boolean flag) {
        dialog.setCancelable(flag);
    }

    /** QMUITipDialog.Builder. */
    public static class a {
        private final QMUITipDialog.Builder builder;

        public a(Context context) {
            builder = new QMUITipDialog.Builder(context);
        }

        /** setIconType (QMUITipDialog.Builder.ICON_TYPE_*) */
        public a f(int iconType) {
            builder.setIconType(iconType);
            return this;
        }

        /** setTipWord */
        public a g(String tipWord) {
            builder.setTipWord(tipWord);
            return this;
        }

        /** create() */
        public e_2 a() {
            return new e_2(builder.create());
        }

        /** create(cancelable) */
        public e_2 b(boolean cancelable) {
            return new e_2(builder.create(cancelable));
        }
    }
}
