/*
 * Models one checkbox option of a feedback survey, made of its label, the FeedbackReason it
 * reports and whether it is ticked, and builds the option list for a CareUserFeedbackType. The
 * companion invoke is called like a constructor with a LabelResolver and a type. It resolves each
 * label by key through ResourceStrings and pairs it with a reason. Every built option starts
 * unchecked, because isChecked keeps its false default. A type without its own branch yields no
 * options.
 */
package app.feedback6

import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import feedback.FeedbackReason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable so the options can be carried inside UserFeedbackMessage; the SerialName fixes the
 * class name written into serialized data, so that name does not follow the Kotlin package.
 */
@Serializable
@SerialName("com.ixretra.oneapp.care.appliance.feed.presentation.UserFeedbackCheckboxData")
data class UserFeedbackCheckboxData(
    val translation: String,
    val option: FeedbackReason,
    val isChecked: Boolean = false
) {
    companion object {

        /**
         * As an operator invoke on the companion, a call like UserFeedbackCheckboxData(resolver,
         * type) returns a whole list rather than one instance. Kotlin tells it apart from the data
         * constructor by its parameter types.
         */
        operator fun invoke(
            languageService: LabelResolver,
            careUserFeedbackType: CareUserFeedbackType
        ): List<UserFeedbackCheckboxData> {
            // In each branch OTHER is the last option. The TechnicalIssues and Other keys appear
            // in all three branches, and Difficult appears in two, so changing one of those keys
            // changes every list that uses it.
            return when (careUserFeedbackType) {
                // Four options for this type, in the order shown: didn't work, difficult,
                // technical issues, other.
                CareUserFeedbackType.SchedulerUsed -> {
                    listOf(
                        UserFeedbackCheckboxData(
                            ResourceStrings.resolve(Keys.of("Survey_MultipleChoice_DidntWork")),
                            FeedbackReason.DONT_WORK_AS_EXPECTED
                        ),
                        UserFeedbackCheckboxData(
                            ResourceStrings.resolve(Keys.of("Survey_MultipleChoice_Difficult")),
                            FeedbackReason.DIFFICULT_USE
                        ),
                        UserFeedbackCheckboxData(
                            ResourceStrings.resolve(Keys.of("Survey_MultipleChoice_TechnicalIssues")),
                            FeedbackReason.TECH_ISSUES
                        ),
                        UserFeedbackCheckboxData(
                            ResourceStrings.resolve(Keys.of("Survey_MultipleChoice_Other")),
                            FeedbackReason.OTHER
                        ),
                    )
                }
                // Six options, the longest list. The first label is a literal string passed
                // straight in, so it is not looked up by key like the others.
                CareUserFeedbackType.SchedulerNotUsed -> {
                    listOf(
                        UserFeedbackCheckboxData(
                            "[I changed my mind or didn't need it]",
                            FeedbackReason.CHANGED_MIND
                        ),
                        UserFeedbackCheckboxData(
                            ResourceStrings.resolve(Keys.of("Survey_Scheduler_MultipleChoice_JustExploring")),
                            FeedbackReason.EXPLORING_APP
                        ),
                        UserFeedbackCheckboxData(
                            ResourceStrings.resolve(Keys.of("Survey_MultipleChoice_DontTrust_Schedule")),
                            FeedbackReason.DONT_TRUST_SCHEDULER_WORKS
                        ),
                        UserFeedbackCheckboxData(
                            ResourceStrings.resolve(Keys.of("Survey_MultipleChoice_Difficult")),
                            FeedbackReason.DIFFICULT_USE
                        ),
                        UserFeedbackCheckboxData(
                            ResourceStrings.resolve(Keys.of("Survey_MultipleChoice_TechnicalIssues")),
                            FeedbackReason.TECH_ISSUES
                        ),
                        UserFeedbackCheckboxData(
                            ResourceStrings.resolve(Keys.of("Survey_MultipleChoice_Other")),
                            FeedbackReason.OTHER
                        ),
                    )
                }
                // Four options; the exploring key is shared with the SchedulerNotUsed branch,
                // while the suggestion-trust reason appears only here.
                CareUserFeedbackType.ProgramAssistantSuggestionInput -> {
                    listOf(
                        UserFeedbackCheckboxData(
                            ResourceStrings.resolve(Keys.of("Survey_Scheduler_MultipleChoice_JustExploring")),
                            FeedbackReason.EXPLORING_APP
                        ),
                        UserFeedbackCheckboxData(
                            ResourceStrings.resolve(Keys.of("Survey_MultipleChoice_DidntTrustSuggestion")),
                            FeedbackReason.DONT_TRUST_SUGGESTION
                        ),
                        UserFeedbackCheckboxData(
                            ResourceStrings.resolve(Keys.of("Survey_MultipleChoice_TechnicalIssues")),
                            FeedbackReason.TECH_ISSUES
                        ),
                        UserFeedbackCheckboxData(
                            ResourceStrings.resolve(Keys.of("Survey_MultipleChoice_Other")),
                            FeedbackReason.OTHER
                        ),
                    )
                }
                else -> emptyList()
            }
        }
    }
}
