/*
 * Four untracked composable lambdas created once at class initialisation, each wrapping one
 * preview object from ComposablePreviewContent under its own key, so every read returns the same
 * instance.
 */
package app.ui7;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LabelStyles {
    public static final ComposableLambda accentStyle;
    public static final ComposableLambda primaryStyle;
    public static final ComposableLambda secondaryStyle;
    public static final ComposableLambda tertiaryStyle;

    static {
        Object composablePreviewContent = ComposablePreviewContent.getCardWithAction();
        primaryStyle = ComposableLambdaKt.composableLambdaInstance(-689819024, false, composablePreviewContent);
        secondaryStyle = ComposableLambdaKt.composableLambdaInstance(-218824217, false, ComposablePreviewContent.getCardWithoutAction());
        tertiaryStyle = ComposableLambdaKt.composableLambdaInstance(-447614168, false, ComposablePreviewContent.getCardWithStartArrangement());
        // accentStyle follows the same pattern but wraps the custom background preview rather than
        // one of the card previews.
        accentStyle = ComposableLambdaKt.composableLambdaInstance(-1570537240, false, ComposablePreviewContent.getCustomBackgroundPreview());
    }
}
