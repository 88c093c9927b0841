package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

/**
 * Stand-in for ButterKnife (the served runtime's own classes would clash with these names):
 * binding runs the target's generated {@code <Target>_ViewBinding(Target, View)} constructor.
 */
public final class ButterKnife {
    private ButterKnife() {
    }

    /** bind(Activity) */
    public static Unbinder a(Activity target) {
        return b(target, target.getWindow().getDecorView());
    }

    /** bind(Object, View) */
    public static Unbinder b(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            Class<?> binding;
            try {
                binding = Class.forName(cls.getName() + "_ViewBinding", true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                return (Unbinder) binding.getConstructor(cls, View.class).newInstance(target, source);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                throw new RuntimeException("Unable to bind " + cls.getName(), e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind " + cls.getName(), e);
            }
        }
        return () -> {
        };
    }
}
