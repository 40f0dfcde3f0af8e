package app.ui7;

import G0.f_2;

/**
 * The single caption style, built from a PreviewSlot constant with a fixed key.
 */
public abstract class CaptionStyles {
    public static final f_2 captionStyle;

    static {
        captionStyle = new f_2(PreviewSlot.PickColorSlot, -1334478438, false);
    }
}
