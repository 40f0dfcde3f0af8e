/*
 * Lists feedback survey answers, each carrying a serialized string value, and sorts all of them
 * into three fixed option groups that callers read through static getters. The converter for the
 * enum is created lazily from ServiceFactory(1) and reached through the Companion holder's
 * serializer(). This enum never sets stringKey, so value is the only per-constant data exposed.
 */
package app.survey;

import app.api.TextKey;

import java.util.List;

import kotlin.Lazy;
import core.lazy.LazyMode;

import kotlin.collections.CollectionsKt;

import app.screens2.LazyFactory;

import app.ui10.TextHelpers;

import core.codec.TypeBinding;

import kotlin.enums.EnumEntries;

@TypeBinding
public enum FeedbackTopic implements SurveyOption{

    /**
     * Each value usually camel-cases the constant name, but not always. For example,
     * FILTER_SURVEY_NOT_TRUST_FILTER_INDICATOR carries filterSurveyNotTrustingFilterLifeIndicator,
     * so renaming a constant leaves its value unchanged.
     */
    FUNCTIONS("functions"),
    NAVIGATING_THE_APP("navigatingTheApp"),
    NOTIFICATIONS_AND_REMINDERS("notificationsAndReminders"),
    RESPONSE_TIME("responseTime"),
    OTHER("other"),
    IMPORT_RESULTS("importResults"),
    LOADING_TIMES("loadingTimes"),
    OPTIMISATION_RESULTS("optimisationResults"),
    EASE_OF_USE("easeOfUse"),
    FILTER_SURVEY_DID_NOT_KNOW("filterSurveyDidNotKnow"),
    FILTER_SURVEY_CLEAN_INSTEAD("filterSurveyCleanInstead"),
    FILTER_SURVEY_TOO_EXPENSIVE("filterSurveyTooExpensive"),
    FILTER_SURVEY_IT_STILL_WORKS("filterSurveyItStillWorks"),
    FILTER_SURVEY_NOT_TRUST_FILTER_INDICATOR("filterSurveyNotTrustingFilterLifeIndicator"),
    FILTER_SURVEY_DO_NOT_KNOW_HOW("filterSurveyDoNotKnowHow"),
    FILTER_SURVEY_DO_NOT_HAVE_TIME("filterSurveyDoNotHaveTime"),
    FILTER_SURVEY_I_FORGET("filterSurveyIForget"),
    FILTER_SURVEY_THOUGHT_FILTERS_LAST_FOREVER("filterSurveyThoughtFiltersLastForever"),
    FILTER_SURVEY_WHICH_FILTER_TO_BUY("filterSurveyWhichFilterToBuy"),
    FILTER_SURVEY_HARD_TO_BUY("filterSurveyHardToBuy"),
    FILTER_SURVEY_HARD_TO_CHANGE("filterSurveyHardToChange");

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
    public static final FeedbackTopicSerializerHolder Companion = new FeedbackTopicSerializerHolder();

    /**
     * The three lists are disjoint and keep declaration order, with 5 love options (OTHER
     * included), 4 in the second group and 12 filter options. Since 5 + 4 + 12 = 21, every
     * constant appears in exactly one group.
     */
    private static final List<FeedbackTopic> loveSurveyOptions = CollectionsKt.listOf(new FeedbackTopic[]{FUNCTIONS, NAVIGATING_THE_APP, NOTIFICATIONS_AND_REMINDERS, RESPONSE_TIME, OTHER});
    private static final List<FeedbackTopic> garnoRiaSurveyOptions = CollectionsKt.listOf(new FeedbackTopic[]{IMPORT_RESULTS, LOADING_TIMES, OPTIMISATION_RESULTS, EASE_OF_USE});
    private static final List<FeedbackTopic> filterSurveyOptions = CollectionsKt.listOf(new FeedbackTopic[]{FILTER_SURVEY_DID_NOT_KNOW, FILTER_SURVEY_CLEAN_INSTEAD, FILTER_SURVEY_TOO_EXPENSIVE, FILTER_SURVEY_IT_STILL_WORKS, FILTER_SURVEY_NOT_TRUST_FILTER_INDICATOR, FILTER_SURVEY_DO_NOT_KNOW_HOW, FILTER_SURVEY_DO_NOT_HAVE_TIME, FILTER_SURVEY_I_FORGET, FILTER_SURVEY_THOUGHT_FILTERS_LAST_FOREVER, FILTER_SURVEY_WHICH_FILTER_TO_BUY, FILTER_SURVEY_HARD_TO_BUY, FILTER_SURVEY_HARD_TO_CHANGE});

    /**
     * Supplied to callers by FeedbackTopicSerializerHolder.serializer(), which resolves this Lazy
     * on first use. MultipleChoiceReason builds its own with ServiceFactory(0).
     */
    private static final Lazy $cachedSerializer = LazyFactory.lazy(LazyMode.PUBLICATION, new ServiceFactory(1));

    private final String value;
    private final TextKey stringKey;

    /**
     * stringKey is set to null for every constant, unlike MultipleChoiceReason, which fills it
     * from a text key.
     */
    private FeedbackTopic(String value) {
        this.value = value;
        this.stringKey = null;
    }

    public static final Lazy getCachedSerializer() {
        return $cachedSerializer;
    }

    /**
     * This getter and the two below return the stored list object itself rather than a copy, so
     * every caller shares one instance.
     */
    public static final List getFilterSurveyOptions() {
        return filterSurveyOptions;
    }

    public static final List getLoveSurveyOptions() {
        return loveSurveyOptions;
    }

    public static final List getGarnoRiaSurveyOptions() {
        return garnoRiaSurveyOptions;
    }

    public final String getValue() {
        return this.value;
    }
}
