/*
 * Wraps the pick-colour slot from PreviewSlot.Companion once, at class initialisation, as the
 * single untracked composable lambda captionStyle.
 */
package app.ui7;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CaptionStyles {
    public static final ComposableLambda captionStyle;

    static {
        captionStyle = ComposableLambdaKt.composableLambdaInstance(-1334478438, false, PreviewSlot.Companion.getPickColorSlot());
    }
}
