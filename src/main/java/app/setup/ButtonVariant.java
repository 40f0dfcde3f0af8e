/*
 * Visual styles for setup buttons: primary, secondary or plain text.
 */
package app.setup;

import kotlin.enums.EnumEntries;
import app.ui10.TextHelpers;

public enum ButtonVariant {
    PRIMARY,
    SECONDARY,
    TEXT;

    private static final EnumEntries entries = TextHelpers.enumEntries(values());

    private ButtonVariant() {
    }
}
