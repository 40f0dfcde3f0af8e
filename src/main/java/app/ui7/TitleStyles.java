package app.ui7;

import G0.f_2;

/**
 * Eight title styles built the same way as the body styles, each from its own preview content
 * constant and fixed key.
 */
public abstract class TitleStyles {
    public static final f_2 titleEmphasis;
    public static final f_2 titleExtraSmall;
    public static final f_2 titleInverse;
    public static final f_2 titleLarge;
    public static final f_2 titleMedium;
    public static final f_2 titleMuted;
    public static final f_2 titleSmall;
    public static final f_2 titleStrong;

    static {
        ComposablePreviewContent composablePreviewContent = ComposablePreviewContent.ColumnLayoutPreview;
        // Keys are fixed literals, so changing one produces a different entry rather than an
        // error.
        titleLarge = new f_2(composablePreviewContent, -1255104172, false);
        titleMedium = new f_2(ComposablePreviewContent.DividerPreview, -1315068697, false);
        // Positive and negative keys appear side by side; the sign carries no meaning that this
        // code relies on.
        titleSmall = new f_2(ComposablePreviewContent.TitleDescriptionBadgePreview, 644797320, false);
        titleExtraSmall = new f_2(ComposablePreviewContent.LoremParagraphPreview, -885562873, false);
        titleStrong = new f_2(ComposablePreviewContent.LoremParagraphPreviewW, 741399216, false);
        titleEmphasis = new f_2(ComposablePreviewContent.LoremParagraphPreviewX, 2122559503, false);
        titleMuted = new f_2(ComposablePreviewContent.LoremParagraphPreviewY, -791247506, false);
        titleInverse = new f_2(ComposablePreviewContent.CustomBackgroundCyanPreview, -1919267927, false);
    }
}
