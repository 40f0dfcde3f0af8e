/*
 * Wraps the items-type slot from PreviewSlot.Companion once, at class initialisation, as the
 * single untracked composable lambda headlineLarge.
 */
package app.ui7;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HeadlineStyles {
    public static final ComposableLambda headlineLarge;

    static {
        headlineLarge = ComposableLambdaKt.composableLambdaInstance(92270153, false, PreviewSlot.Companion.getItemsTypeSlot());
    }
}
