package app.ui7;

import G0.f_2;

/**
 * Each style pairs a preview content constant with a fixed integer key; the false flag is passed
 * the same way for all four.
 */
public abstract class LabelStyles {
    public static final f_2 accentStyle;
    public static final f_2 primaryStyle;
    public static final f_2 secondaryStyle;
    public static final f_2 tertiaryStyle;

    static {
        ComposablePreviewContent composablePreviewContent = ComposablePreviewContent.CardWithAction;
        // The integer keys must stay unique and stable across these styles, since each one
        // identifies its own entry.
        primaryStyle = new f_2(composablePreviewContent, -689819024, false);
        secondaryStyle = new f_2(ComposablePreviewContent.CardWithoutAction, -218824217, false);
        tertiaryStyle = new f_2(ComposablePreviewContent.CardWithStartArrangement, -447614168, false);
        accentStyle = new f_2(ComposablePreviewContent.CustomBackgroundPreview, -1570537240, false);
    }
}
