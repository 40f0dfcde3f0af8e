/*
 * Eight untracked composable lambdas built once during class initialisation, each wrapping a
 * different preview getter from ComposablePreviewContent under its own key. The fields are
 * declared alphabetically but assigned from titleLarge down to titleInverse, so every read returns
 * the same instance.
 */
package app.ui7;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TitleStyles {
    public static final ComposableLambda titleEmphasis;
    public static final ComposableLambda titleExtraSmall;
    public static final ComposableLambda titleInverse;
    public static final ComposableLambda titleLarge;
    public static final ComposableLambda titleMedium;
    public static final ComposableLambda titleMuted;
    public static final ComposableLambda titleSmall;
    public static final ComposableLambda titleStrong;

    static {
        // Only the first content object goes through a local; the other seven are fetched inline.
        // titleInverse takes the cyan custom background preview rather than a lorem paragraph
        // variant.
        Object composablePreviewContent = ComposablePreviewContent.getColumnLayoutPreview();
        titleLarge = ComposableLambdaKt.composableLambdaInstance(-1255104172, false, composablePreviewContent);
        titleMedium = ComposableLambdaKt.composableLambdaInstance(-1315068697, false, ComposablePreviewContent.getDividerPreview());
        titleSmall = ComposableLambdaKt.composableLambdaInstance(644797320, false, ComposablePreviewContent.getTitleDescriptionBadgePreview());
        titleExtraSmall = ComposableLambdaKt.composableLambdaInstance(-885562873, false, ComposablePreviewContent.getLoremParagraphPreview());
        titleStrong = ComposableLambdaKt.composableLambdaInstance(741399216, false, ComposablePreviewContent.getLoremParagraphPreviewW());
        titleEmphasis = ComposableLambdaKt.composableLambdaInstance(2122559503, false, ComposablePreviewContent.getLoremParagraphPreviewX());
        titleMuted = ComposableLambdaKt.composableLambdaInstance(-791247506, false, ComposablePreviewContent.getLoremParagraphPreviewY());
        titleInverse = ComposableLambdaKt.composableLambdaInstance(-1919267927, false, ComposablePreviewContent.getCustomBackgroundCyanPreview());
    }
}
