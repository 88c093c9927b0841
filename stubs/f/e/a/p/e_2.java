package f.e.a.p;

import com.qmuiteam.qmui.util.QMUIDirection;

/** Stand-in for the shrunk QMUIDirection name: the served QMUIDirection constants the app uses. */
public final class e_2 {
    public static final QMUIDirection TOP_TO_BOTTOM = QMUIDirection.TOP_TO_BOTTOM;
    public static final QMUIDirection BOTTOM_TO_TOP = QMUIDirection.BOTTOM_TO_TOP;
}
