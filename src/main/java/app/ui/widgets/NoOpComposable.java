package app.ui.widgets;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpComposable implements Function2 {
    public static final NoOpComposable instance = new NoOpComposable();

    @Override
    public final Object invoke(Object composer, Object n) {
        Composer composer2 = (Composer)composer;
        // Nothing changed and skipping is allowed: jump to the end of the group.
        if ((((Number)n).intValue() & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
