// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package surveyrefs

/** The reference viewModel::onSubmitClick ([kind] 0). */
class SubmitRef(
    val kind: Int, private val receiver: app.feedback6.SurveyViewModel, owner: Class<*>, name: String, signature: String, flags: Int, arity: Int,
) : () -> Any? {
    /** Calls the survey view model's onSubmitClick, as the function reference it stands for. */
    override fun invoke(): Any? {
        receiver.onSubmitClick()
        return Unit
    }
}
