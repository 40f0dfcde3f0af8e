package app.promo

import app.feedback6.SurveyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The work app.assist.ActionDispatcher launches in the survey view model's scope for its submit
 * click (kinds 6-9, the function reference SurveyViewModel::onSubmitClick): sends the survey.
 */
class PromoReloadTask(
    private val viewModel: SurveyViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onSubmitClick()
    }
}
