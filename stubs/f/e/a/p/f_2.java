package f.e.a.p;

import android.content.Context;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/** Stand-in for the shrunk QMUIDisplayHelper name: hands on to the served QMUIDisplayHelper. */
public class f_2 {
    /** dp2px */
    public static int a(Context context, int dp) {
        return QMUIDisplayHelper.dp2px(context, dp);
    }
}
