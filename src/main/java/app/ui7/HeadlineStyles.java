package app.ui7;

import G0.f_2;

/**
 * The single headline style uses a PreviewSlot constant instead of ComposablePreviewContent.
 */
public abstract class HeadlineStyles {
    public static final f_2 headlineLarge;

    static {
        headlineLarge = new f_2(PreviewSlot.ItemsTypeSlot, 92270153, false);
    }
}
