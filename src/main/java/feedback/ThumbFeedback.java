/*
 * Names a thumbs-up or thumbs-down rating with its lowercase string value. getEntries exposes all
 * constants in declaration order.
 */
package feedback;

import kotlin.enums.EnumEntries;
import app.ui10.TextHelpers;

public enum ThumbFeedback {
    THUMB_UP("thumb_up"),
    THUMB_DOWN("thumb_down");

    private static final EnumEntries entries = TextHelpers.enumEntries(values());
    private final String value;

    ThumbFeedback(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
