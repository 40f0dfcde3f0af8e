package app.ui7;

import G0.f_2;

/**
 * Thirteen list item styles that mix ComposablePreviewContent, PreviewCardContent and PreviewSlot
 * sources, each with a distinct fixed key.
 */
public abstract class ListItemStyles {
    public static final f_2 listAccentStyle;
    public static final f_2 listDisabledStyle;
    public static final f_2 listErrorStyle;
    public static final f_2 listIconStyle;
    public static final f_2 listInverseStyle;
    public static final f_2 listMutedStyle;
    public static final f_2 listPrimaryStyle;
    public static final f_2 listSecondaryStyle;
    public static final f_2 listSelectedStyle;
    public static final f_2 listSubtitleStyle;
    public static final f_2 listTertiaryStyle;
    public static final f_2 listTitleStyle;
    public static final f_2 listWarningStyle;

    static {
        ComposablePreviewContent composablePreviewContent = ComposablePreviewContent.ButtonEmphasisPreview;
        listTitleStyle = new f_2(composablePreviewContent, -2038793095, false);
        listSubtitleStyle = new f_2(ComposablePreviewContent.FallbackPreview, 1266461185, false);
        // The icon style is the only one here taken from PreviewCardContent.
        listIconStyle = new f_2(PreviewCardContent.CardScaffoldSlot, 29788607, false);
        // These styles reuse the success, info and warning slots and their action variants,
        // keeping the same status order as the snackbar kinds.
        listPrimaryStyle = new f_2(PreviewSlot.SuccessSlot, 1710361493, false);
        listSecondaryStyle = new f_2(PreviewSlot.InfoSlot, 1820460812, false);
        listTertiaryStyle = new f_2(PreviewSlot.WarningSlot, 1309448653, false);
        listAccentStyle = new f_2(PreviewSlot.SuccessActionSlot, 798436494, false);
        listMutedStyle = new f_2(PreviewSlot.InfoActionSlot, 386750028, false);
        listInverseStyle = new f_2(PreviewSlot.LoremSlot, -1181986813, false);
        listDisabledStyle = new f_2(PreviewSlot.WarningActionSlot, 1656567428, false);
        listSelectedStyle = new f_2(PreviewSlot.DismissSlot, 438493378, false);
        // The error and warning list styles come from custom surface and size previews rather than
        // from the warning slots above.
        listErrorStyle = new f_2(ComposablePreviewContent.CustomSurfacePreview, -122104164, false);
        listWarningStyle = new f_2(ComposablePreviewContent.CustomSizePreview, -1487974113, false);
    }
}
