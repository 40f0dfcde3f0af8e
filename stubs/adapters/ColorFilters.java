// Thin adapter, not app code: hands on to Jetpack Compose ui-graphics unchanged. It stands in stubs/
// because Java files of the app build a tint filter the way ColorFilter.tint(color, blendMode) does
// inside the library (BlendModeColorFilter(color, blendMode, actualTintColorFilter(color, blendMode))),
// and Java can name neither that constructor (Kotlin-internal, value-class parameters) nor
// actualTintColorFilter-xETnrds; both are reached through a MethodHandle resolved once.
package adapters;

import androidx.compose.ui.graphics.AndroidColorFilter_androidKt;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.UndeclaredThrowableException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ColorFilters {
    private ColorFilters() {
    }

    private static final class Handles {
        static final MethodHandle NEW_BLEND_MODE = constructor();
        static final MethodHandle ACTUAL_TINT = tint();

        private static MethodHandle constructor() {
            try {
                return MethodHandles.publicLookup().findConstructor(BlendModeColorFilter.class,
                    MethodType.methodType(void.class, long.class, int.class, android.graphics.ColorFilter.class, DefaultConstructorMarker.class));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("library constructor not found: BlendModeColorFilter", e);
            }
        }

        private static MethodHandle tint() {
            try {
                return MethodHandles.publicLookup().findStatic(AndroidColorFilter_androidKt.class, "actualTintColorFilter-xETnrds",
                    MethodType.methodType(android.graphics.ColorFilter.class, long.class, int.class));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("library member not found: actualTintColorFilter-xETnrds", e);
            }
        }
    }

    /** BlendModeColorFilter(color, blendMode, nativeColorFilter): color packed as long, blendMode as its int. */
    public static BlendModeColorFilter blendModeColorFilter(long color, int blendMode, android.graphics.ColorFilter nativeColorFilter) {
        try {
            return (BlendModeColorFilter) Handles.NEW_BLEND_MODE.invokeExact(color, blendMode, nativeColorFilter, (DefaultConstructorMarker) null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** AndroidColorFilter_androidKt.actualTintColorFilter-xETnrds(color, blendMode): the platform filter. */
    public static android.graphics.ColorFilter actualTintColorFilter(long color, int blendMode) {
        try {
            return (android.graphics.ColorFilter) Handles.ACTUAL_TINT.invokeExact(color, blendMode);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) throw (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        throw new UndeclaredThrowableException(t);
    }
}
