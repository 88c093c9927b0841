package f.e.a.p;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;

/** Stand-in for the shrunk QMUIViewHelper name: hands on to the served QMUIViewHelper. */
public class n {
    /** slideIn */
    public static TranslateAnimation i(View view, int duration, Animation.AnimationListener listener,
                                       boolean needAnimation, QMUIDirection direction) {
        return QMUIViewHelper.slideIn(view, duration, listener, needAnimation, direction);
    }

    /** slideOut */
    public static TranslateAnimation j(View view, int duration, Animation.AnimationListener listener,
                                       boolean needAnimation, QMUIDirection direction) {
        return QMUIViewHelper.slideOut(view, duration, listener, needAnimation, direction);
    }
}
