package app.feedback6

import feedback.ThumbFeedback

/**
 * The state of the feedback survey: the thumbs offered ([items]) and the one chosen ([emoji]), the
 * reasons to tick ([choices]), the hint of the free-text field ([description]) and its text.
 */
data class SurveyState(
    val items: List<SurveyThumb> = emptyList(),
    val emoji: SurveyThumb? = null,
    val choices: List<UserFeedbackCheckboxData> = emptyList(),
    val description: String = "",
    val feedbackText: String = "",
    /** True while the answers are being sent. */
    val isSending: Boolean = false,
    /** The step of the survey shown: 0 the thumbs, then the reasons and the text. */
    val step: Int = 0,
    /** The survey option picked (app/dispatch8/SwitchFunction kind 7); null until one is. */
    val selectedOption: survey.SurveyOption? = null,
    /** The label of the option picked before. */
    val previousSelectedOption: String = "",
    /** The reasons offered for the option picked. */
    val checkboxOptions: List<UserFeedbackCheckboxData> = emptyList(),
) {
    /** Whether the survey is busy (its answers are being sent), as the submit button reads it from Java. */
    @JvmField
    val isLoading: Boolean = isSending

    /** Whether the submit button shows its progress (while the answers are being sent). */
    @JvmField
    val showProgress: Boolean = isSending
}

/** A thumb of the survey: its emoji, its text and its kind. */
data class SurveyThumb(
    val emoji: String,
    val text: String,
    val type: ThumbFeedback,
)
