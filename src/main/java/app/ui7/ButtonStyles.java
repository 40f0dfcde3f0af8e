/*
 * Six untracked composable lambdas built once when the class initialises, five from
 * ComposablePreviewContent slider preview getters and one from PreviewSlot.Companion. Each uses
 * its own key with composableLambdaInstance, so the same instances are returned on every read.
 */
package app.ui7;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ButtonStyles {
    public static final ComposableLambda buttonIcon;
    public static final ComposableLambda buttonLarge;
    public static final ComposableLambda buttonMedium;
    public static final ComposableLambda buttonMuted;
    public static final ComposableLambda buttonSmall;
    public static final ComposableLambda buttonStrong;

    static {
        Object composablePreviewContent = ComposablePreviewContent.getSliderValuePreview();
        buttonLarge = ComposableLambdaKt.composableLambdaInstance(1468740351, false, composablePreviewContent);
        buttonMedium = ComposableLambdaKt.composableLambdaInstance(-351515146, false, ComposablePreviewContent.getSliderMinValuePreview());
        buttonSmall = ComposableLambdaKt.composableLambdaInstance(1737809783, false, ComposablePreviewContent.getSliderMaxValuePreview());
        buttonStrong = ComposableLambdaKt.composableLambdaInstance(-467832584, false, ComposablePreviewContent.getSliderStepsPreview());
        buttonMuted = ComposableLambdaKt.composableLambdaInstance(1621492345, false, ComposablePreviewContent.getSliderSuffixPreview());
        // buttonIcon is the only field that takes its content from PreviewSlot.Companion, the
        // decimal-places slot, rather than from a slider preview getter.
        buttonIcon = ComposableLambdaKt.composableLambdaInstance(-682647218, false, PreviewSlot.Companion.getDecimalPlacesSlot());
    }
}
