package butterknife.b;

import android.view.View;

/**
 * Stand-in for butterknife.internal.DebouncingOnClickListener (the served runtime's classes would clash
 * with these names): at most one click goes through per frame, across all such listeners.
 */
public abstract class b implements View.OnClickListener {
    static boolean enabled = true;
    private static final Runnable ENABLE_AGAIN = () -> enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            v.post(ENABLE_AGAIN);
            a(v);
        }
    }

    public abstract void a(View v);
}
