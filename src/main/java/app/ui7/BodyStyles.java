package app.ui7;

import G0.f_2;

/**
 * Eight body styles, each built from its own preview content constant and a distinct fixed integer
 * key.
 */
public abstract class BodyStyles {
    public static final f_2 bodyEmphasis;
    public static final f_2 bodyExtraSmall;
    public static final f_2 bodyInverse;
    public static final f_2 bodyLarge;
    public static final f_2 bodyMedium;
    public static final f_2 bodyMuted;
    public static final f_2 bodySmall;
    public static final f_2 bodyStrong;

    static {
        ComposablePreviewContent composablePreviewContent = ComposablePreviewContent.ListItemPreview;
        // Keys and preview constants are paired one to one here, so reordering lines is harmless
        // but swapping a key between styles changes which entry it identifies.
        bodyLarge = new f_2(composablePreviewContent, -248058748, false);
        bodyMedium = new f_2(ComposablePreviewContent.ListItemPreviewN, -122157381, false);
        bodySmall = new f_2(ComposablePreviewContent.ListItemPreviewX, -497990852, false);
        bodyExtraSmall = new f_2(ComposablePreviewContent.ListItemPreviewY, -873824323, false);
        bodyStrong = new f_2(ComposablePreviewContent.ListItemPreviewZ, -1249657794, false);
        bodyEmphasis = new f_2(ComposablePreviewContent.ListItemPreviewP, -1625491265, false);
        bodyMuted = new f_2(ComposablePreviewContent.ListItemPreviewQ, -2001324736, false);
        // This is the only positive key in the group; the value is kept as given rather than
        // derived.
        bodyInverse = new f_2(ComposablePreviewContent.ListItemPreviewR, 1917809089, false);
    }
}
