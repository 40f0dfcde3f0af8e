package app.ui7;

import G0.f_2;

/**
 * The single overline style, built from a preview content constant with a fixed key.
 */
public abstract class OverlineStyles {
    public static final f_2 overlineStyle;

    static {
        overlineStyle = new f_2(ComposablePreviewContent.MarkdownRecipePreview, -1171252031, false);
    }
}
