package app.screens2;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * The lazy column that app.settings4.HomeEmptyState calls as PaymentMethodComposables.render, in
 * Compose's compiled form (Kotlin can't pass the Composer itself). Its shape clashes with the
 * payment screen's render in PaymentMethodComposables.kt, so it stands beside it.
 */
public final class PaymentMethodComposables2 {
    private PaymentMethodComposables2() {
    }

    public static void render(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Function1 content, Composer composer, int changed, int defaults) {
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, content, composer, changed, defaults);
    }
}
