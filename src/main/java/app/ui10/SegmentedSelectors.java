package app.ui10;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import selectors.SelectorOptions;
import selectors.SelectorSize;

/**
 * The segmented selector in its compiled form, as the hand-compiled screens call it (Kotlin
 * compiled with the Compose plugin cannot call a composable's compiled form; Java can): it draws
 * {@link SegmentedSelectorRowKt#SegmentedSelectorRow} in the given composer.
 */
@SuppressWarnings("unchecked")
public final class SegmentedSelectors {
    private SegmentedSelectors() {
    }

    public static void show(Modifier modifier, boolean fill, boolean compact, SelectorSize size, SelectorOptions options,
            String selectedId, Function1<Object, ?> onSelected, Composer composer, int changed, int defaults) {
        SegmentedSelectorRowKt.SegmentedSelectorRow(modifier == null ? Modifier.Companion : modifier, options, selectedId,
                (Function1<Object, Unit>) onSelected, composer, 0);
    }
}
