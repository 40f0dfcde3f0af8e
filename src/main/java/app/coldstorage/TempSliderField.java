package app.coldstorage;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * <p>defines the field names for the temperature slider data</p>
 * */
public enum TempSliderField {
    /**
     * The field names are used as names, so renaming a constant changes every key taken from its
     * name.
     */
    TempCurrent,
    TempMin,
    TempMax,
    TempStep;

    private static final EnumEntries<TempSliderField> ENTRIES = EnumEntriesKt.enumEntries(TempSliderField.values());
}
