// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package survey

/** Where sending a survey stands. */
enum class SubmitStatus { IDLE, LOADING, DONE, FAILED }

/** The survey screen's submit button. */
data class SurveyState(private val label: app.ui.content.ButtonLabel = app.ui.content.ButtonLabel(""), private val valid: Boolean = false, private val submitStatus: SubmitStatus = SubmitStatus.IDLE) {
    fun buttonLabel(): app.ui.content.ButtonLabel = label
    fun isValid(): Boolean = valid
    fun status(): SubmitStatus = submitStatus
}
