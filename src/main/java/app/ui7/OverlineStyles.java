/*
 * Wraps the markdown recipe preview from ComposablePreviewContent once, at class initialisation,
 * as the single untracked composable lambda overlineStyle.
 */
package app.ui7;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OverlineStyles {
    public static final ComposableLambda overlineStyle;

    static {
        overlineStyle = ComposableLambdaKt.composableLambdaInstance(-1171252031, false, ComposablePreviewContent.getMarkdownRecipePreview());
    }
}
