/*
 * Models an on/off setting with a text form ("ON"/"OFF") and a numeric form ("1"/"0"), plus NotSet
 * where both are null. Text parsing is delegated to the shared EnumParser, static accessors read
 * either field from a given constant, and getNumericOrEmpty turns NotSet's null into an empty
 * string.
 */
package wellbeing;

import core.codec.TypeBinding;
import kotlin.enums.EnumEntries;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import app.screens2.LazyFactory;
import providers.ProviderLambdas;
import kotlin.enums.EnumEntriesKt;

@TypeBinding
public enum OnOffState2 {
    NotSet(null, null),
    Off("OFF", "0"),
    On("ON", "1");
    
    private final String stringValue;
    private final String numericValue;
    private static final EnumEntries<OnOffState2> entries = EnumEntriesKt.enumEntries(values());
    /**
     * A shared singleton parser, not an instance per enum.
     */
    public static final EnumParser Companion = EnumParser.INSTANCE;
    // Serializer is created lazily by a shared provider (case 24).
    private static final Lazy<?> cachedSerializerDelegate = LazyFactory.create(LazyThreadSafetyMode.PUBLICATION, new ProviderLambdas(24));
    
    private OnOffState2(String stringValue, String numericValue) {
        this.stringValue = stringValue;
        this.numericValue = numericValue;
    }
    
    /** The constant whose text form is [code] (as Companion.fromCode); NotSet when none. */
    public static OnOffState2 fromCode(String code) {
        return Companion.fromCode(code);
    }

    /**
     * Static form of the getter; a null state throws NullPointerException.
     */
    public static final String getStringValue(OnOffState2 state) {
        return state.stringValue;
    }
    
    public static final String getNumericValue(OnOffState2 state) {
        return state.numericValue;
    }
    
    /** The text form of this constant; null for NotSet. */
    public final String getStringValue() {
        return this.stringValue;
    }

    /**
     * NotSet has null numeric text, so this returns "" for it; Off gives "0" and On gives "1".
     */
    public final String getNumericOrEmpty() {
        String numericValue = this.numericValue;
        return numericValue == null ? "" : numericValue;
    }

    /**
     * Returns the Lazy holder itself; the serializer is only created when its value is first read.
     */
    public static final Lazy getCachedSerializer() {
        return OnOffState2.cachedSerializerDelegate;
    }

}
