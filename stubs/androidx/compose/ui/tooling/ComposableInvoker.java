// Stand-in for androidx.compose.ui.tooling.ComposableInvoker (ui-tooling is not served): calls the
// composable method `methodName` of class `className` by reflection with the given arguments, the
// composer and zeroed changed/default flags, as the preview activity's content does.
package androidx.compose.ui.tooling;

import androidx.compose.runtime.Composer;
import java.lang.reflect.Method;

public final class ComposableInvoker {
    private ComposableInvoker() {
    }

    public static void invokeComposable(String className, String methodName, Composer composer, Object... args) {
        try {
            Class<?> owner = Class.forName(className);
            for (Method method : owner.getDeclaredMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (!method.getName().equals(methodName) || types.length < args.length + 2
                        || types[args.length] != Composer.class) {
                    continue;
                }
                Object[] values = new Object[types.length];
                System.arraycopy(args, 0, values, 0, args.length);
                values[args.length] = composer;
                for (int i = args.length + 1; i < types.length; i++) {
                    values[i] = 0;
                }
                method.setAccessible(true);
                Object target = java.lang.reflect.Modifier.isStatic(method.getModifiers()) ? null : owner.getDeclaredConstructor().newInstance();
                method.invoke(target, values);
                return;
            }
            throw new NoSuchMethodException(className + "." + methodName);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Composable " + className + "." + methodName + " not found", e);
        }
    }
}
