/*
 * On/off state with two wire forms per constant, a word ("ON"/"OFF") and a digit ("1"/"0"). NotSet
 * has neither form.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OnOffState
{
    /**
     * Both forms are null here, so the raw accessors return null and the OrEmpty getters return
     * "".
     */
    NotSet(null, null),
    Off("OFF", "0"),
    On("ON", "1");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final OnOffStateCompanion Companion = new OnOffStateCompanion();

    /** The state whose text form is [label] (see OnOffStateCompanion.fromLabel). */
    public static OnOffState fromLabel(String label)
    {
        return Companion.fromLabel(label);
    }

    private final String stringValue;

    private final String numericValue;

    OnOffState(String stringValue, String numericValue)
    {
        this.stringValue = stringValue;
        this.numericValue = numericValue;
    }

    /**
     * Raw accessor: returns null for NotSet and throws NullPointerException for a null state.
     */
    public static final String numericValueOf(OnOffState state)
    {
        return state.numericValue;
    }

    public static final String stringValueOf(OnOffState state)
    {
        return state.stringValue;
    }

    /**
     * Null-free form for building text: On gives "ON" and NotSet gives "".
     */
    public final String getStringOrEmpty()
    {
        String stringValue = this.stringValue;
        return stringValue != null ? stringValue : "";
    }

    public final String getNumericOrEmpty()
    {
        String numericValue = this.numericValue;
        return numericValue != null ? numericValue : "";
    }

}
