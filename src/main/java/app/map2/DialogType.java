package app.map2;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum DialogType {
    DELETE_DIALOG;

    /**
     * Cached list of constants; holds a single entry, DELETE_DIALOG.
     */
    private static final EnumEntries entries = TextHelpers.enumEntries(values());
}
