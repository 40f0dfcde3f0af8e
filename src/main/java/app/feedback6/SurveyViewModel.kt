package app.feedback6

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feedback.FeedbackEntity
import kotlinx.coroutines.launch
import app.api.Keys
import app.config8.Dispatcher
import app.connectivity2.LabelResolver
import app.navigation13.ReservedDestinationFive
import com.ixretra.oneapp.care.appliance.feed.domain.usecases.UserFeedbackUseCase
import feedback.ThumbFeedback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** View model of the care feedback survey: the thumb chosen, the reasons ticked and the text written. */
class SurveyViewModel(
    val dispatcher: Dispatcher,
    val destinations: ReservedDestinationFive,
    val userFeedbackUseCase: UserFeedbackUseCase,
) : ViewModel() {
    val labelResolver = LabelResolver()

    /** The analytics of the survey. */
    val tracker: SurveyTracker = SurveyTracker()

    /** The survey being shown, set by [setSchedulerState]; null until then. */
    var surveyType: CareUserFeedbackType? = null
        private set

    private val mutableState = MutableStateFlow(SurveyState())

    val state: StateFlow<SurveyState> = mutableState.asStateFlow()

    /** The same state, under the name some screens read it by. */
    val uiState: StateFlow<SurveyState> get() = state

    /**
     * Offers the two thumbs and the hint of the text field when the survey is first shown (the
     * thumbs' label keys are their names: placeholder values, README).
     */
    fun onScreenShown() {
        mutableState.update { state ->
            if (state.items.isNotEmpty()) {
                state
            } else {
                state.copy(
                    items = listOf(
                        SurveyThumb("\uD83D\uDC4D", labelResolver.getString(Keys.keyOf(ThumbFeedback.THUMB_UP.name)), ThumbFeedback.THUMB_UP),
                        SurveyThumb("\uD83D\uDC4E", labelResolver.getString(Keys.keyOf(ThumbFeedback.THUMB_DOWN.name)), ThumbFeedback.THUMB_DOWN),
                    ),
                    description = labelResolver.getString(Keys.keyOf("MoreFeedback_ProgramAssistant_Label")),
                )
            }
        }
    }

    fun onThumbSelected(thumb: SurveyThumb) {
        mutableState.update { it.copy(emoji = thumb) }
    }

    /** Ticks or unticks the reason named [tag]; [accountOk] then tells whether any reason is ticked. */
    fun onSelect(tag: String, accountOk: MutableState<Boolean>?) {
        mutableState.update { state ->
            state.copy(choices = state.choices.map { if (it.option.name == tag) it.copy(isChecked = !it.isChecked) else it })
        }
        accountOk?.value = mutableState.value.choices.any { it.isChecked }
    }

    /** Ticks or unticks the reason [item] (a [UserFeedbackCheckboxData]); other items change nothing. */
    fun onItemClick(item: Any?, showConfirmation: Boolean) {
        val reason = item as? UserFeedbackCheckboxData ?: return
        mutableState.update { state ->
            state.copy(choices = state.choices.map { if (it.option == reason.option) it.copy(isChecked = !it.isChecked) else it })
        }
    }

    /**
     * Sends the survey: the thumb chosen, the reasons ticked and the text written, as one feedback
     * of the survey's type (service "survey": a placeholder, README); [SurveyState.isSending] is on
     * meanwhile.
     */
    fun onSubmitClick() {
        val state = mutableState.value
        val reasons = state.choices.filter { it.isChecked }.joinToString(",") { it.option.name }
        val message = listOf(reasons, state.feedbackText).filter { it.isNotEmpty() }.joinToString("\n")
        mutableState.update { it.copy(isSending = true) }
        viewModelScope.launch {
            try {
                userFeedbackUseCase.feedbackRepository.sendFeedback(
                    FeedbackEntity("survey", surveyType?.toString().orEmpty(), state.emoji?.type?.name.orEmpty(), message),
                )
            } finally {
                mutableState.update { it.copy(isSending = false) }
            }
        }
    }

    /** Back one step of the survey; on its first step nothing changes. */
    fun onBack() {
        mutableState.update { if (it.step > 0) it.copy(step = it.step - 1) else it }
    }

    /** On to the next step of the survey. */
    fun onNext() {
        mutableState.update { it.copy(step = it.step + 1) }
    }

    fun onTextChange(text: String) {
        mutableState.update { it.copy(feedbackText = text) }
    }

    /** The reasons of the survey of [type] (whether the scheduler was used, the program assistant ...). */
    fun setSchedulerState(type: CareUserFeedbackType) {
        surveyType = type
        mutableState.update { it.copy(choices = UserFeedbackCheckboxData(labelResolver, type)) }
    }

    /**
     * The survey of [type] is shown (assistant.AssistantSuggestionEffect, for the program
     * assistant's suggestion): its reasons are set up ([setSchedulerState]) and its thumbs offered
     * ([onScreenShown]).
     */
    fun onEvent(type: CareUserFeedbackType) {
        setSchedulerState(type)
        onScreenShown()
    }
}
