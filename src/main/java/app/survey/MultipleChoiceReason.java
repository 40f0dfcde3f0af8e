/*
 * Lists multiple-choice survey reasons, each tied to a TextKey built by Keys.keyOf, with its
 * serialized value taken from the constant's own name. The converter is created lazily from
 * ServiceFactory(0) and is read through the Companion holder, which casts it to Converter.
 */
package app.survey;

import app.api.Keys;
import app.api.TextKey;

import kotlin.Lazy;
import core.lazy.LazyMode;

import app.screens2.LazyFactory;

import app.ui10.TextHelpers;

import core.codec.TypeBinding;

import kotlin.enums.EnumEntries;

@TypeBinding
public enum MultipleChoiceReason implements SurveyOption {
    /**
     * Key strings do not follow constant names. For example, NOT_ENOUGH_ASSISTANCE uses
     * Survey_MultipleChoice_LackOfGuidance, so the key and the value can change independently.
     */
    JUST_EXPLORING_APP(Keys.keyOf("Survey_MultipleChoice_JustExploring")),
    NOT_ENOUGH_ASSISTANCE(Keys.keyOf("Survey_MultipleChoice_LackOfGuidance")),
    TOO_COMPLICATED(Keys.keyOf("Survey_MultipleChoice_TooComplicated")),
    DO_NOT_TRUST(Keys.keyOf("Survey_MultipleChoice_DontTrust")),
    WANTED_FOOD_NOT_AVAILABLE(Keys.keyOf("Survey_MultipleChoice_FoodUnavailable")),
    OTHER(Keys.keyOf("Survey_MultipleChoice_Other"));

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
    public static final MultipleChoiceSerializerHolder Companion = new MultipleChoiceSerializerHolder();
    private static final Lazy $cachedSerializer = LazyFactory.lazy(LazyMode.PUBLICATION, new ServiceFactory(0));

    private final TextKey stringKey;
    private final String value;

    /**
     * value copies name(), so DO_NOT_TRUST has the value DO_NOT_TRUST and renaming a constant
     * changes its value.
     */
    private MultipleChoiceReason(TextKey textKey) {
        this.stringKey = textKey;
        this.value = name();
    }

    public static final Lazy getCachedSerializer() {
        return $cachedSerializer;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final TextKey getStringKey() {
        return this.stringKey;
    }
}
