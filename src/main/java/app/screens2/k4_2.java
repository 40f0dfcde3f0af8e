package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The saved-state provider of a destination's content, in the compiled form that its callers call
 * (an explicit Composer and changed bits); it hands on to {@link SaveableEntryProviderKt}.
 */
public final class k4_2 {
    private k4_2() {
    }

    @SuppressWarnings("unchecked")
    public static void j(SaveableStateHolder holder, ComposableLambda content, Composer composer, int changed) {
        SaveableEntryProviderKt.SaveableEntryProvider(holder, (Function2<? super Composer, ? super Integer, Unit>) (Function2<?, ?, ?>) content, composer, changed & 0x7e);
    }
}
