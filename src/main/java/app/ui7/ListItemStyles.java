/*
 * Thirteen untracked composable lambdas built once at class initialisation, each wrapping a
 * content object from one of three sources: ComposablePreviewContent getters,
 * PreviewSlot.Companion getters, or the CardScaffoldSlot field of PreviewCardContent. Each field
 * has its own key for composableLambdaInstance. The objects are fetched in the order of the
 * assignments below, not the alphabetical order in which the fields are declared.
 */
package app.ui7;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ListItemStyles {
    public static final ComposableLambda listAccentStyle;
    public static final ComposableLambda listDisabledStyle;
    public static final ComposableLambda listErrorStyle;
    public static final ComposableLambda listIconStyle;
    public static final ComposableLambda listInverseStyle;
    public static final ComposableLambda listMutedStyle;
    public static final ComposableLambda listPrimaryStyle;
    public static final ComposableLambda listSecondaryStyle;
    public static final ComposableLambda listSelectedStyle;
    public static final ComposableLambda listSubtitleStyle;
    public static final ComposableLambda listTertiaryStyle;
    public static final ComposableLambda listTitleStyle;
    public static final ComposableLambda listWarningStyle;

    static {
        // listTitleStyle and listSubtitleStyle, plus listErrorStyle and listWarningStyle at the
        // end, take their content from ComposablePreviewContent.
        Object composablePreviewContent = ComposablePreviewContent.getButtonEmphasisPreview();
        listTitleStyle = ComposableLambdaKt.composableLambdaInstance(-2038793095, false, composablePreviewContent);
        listSubtitleStyle = ComposableLambdaKt.composableLambdaInstance(1266461185, false, ComposablePreviewContent.getFallbackPreview());
        // listIconStyle reads CardScaffoldSlot directly as a static field instead of through a
        // getter, so PreviewCardContent is initialised at this point if it was not already.
        listIconStyle = ComposableLambdaKt.composableLambdaInstance(29788607, false, PreviewCardContent.CardScaffoldSlot);
        // The next eight fields, listPrimaryStyle through listSelectedStyle, each wrap a slot
        // obtained from PreviewSlot.Companion.
        listPrimaryStyle = ComposableLambdaKt.composableLambdaInstance(1710361493, false, PreviewSlot.Companion.getSuccessSlot());
        listSecondaryStyle = ComposableLambdaKt.composableLambdaInstance(1820460812, false, PreviewSlot.Companion.getInfoSlot());
        listTertiaryStyle = ComposableLambdaKt.composableLambdaInstance(1309448653, false, PreviewSlot.Companion.getWarningSlot());
        listAccentStyle = ComposableLambdaKt.composableLambdaInstance(798436494, false, PreviewSlot.Companion.getSuccessActionSlot());
        listMutedStyle = ComposableLambdaKt.composableLambdaInstance(386750028, false, PreviewSlot.Companion.getInfoActionSlot());
        listInverseStyle = ComposableLambdaKt.composableLambdaInstance(-1181986813, false, PreviewSlot.Companion.getLoremSlot());
        listDisabledStyle = ComposableLambdaKt.composableLambdaInstance(1656567428, false, PreviewSlot.Companion.getWarningActionSlot());
        listSelectedStyle = ComposableLambdaKt.composableLambdaInstance(438493378, false, PreviewSlot.Companion.getDismissSlot());
        listErrorStyle = ComposableLambdaKt.composableLambdaInstance(-122104164, false, ComposablePreviewContent.getCustomSurfacePreview());
        listWarningStyle = ComposableLambdaKt.composableLambdaInstance(-1487974113, false, ComposablePreviewContent.getCustomSizePreview());
    }
}
