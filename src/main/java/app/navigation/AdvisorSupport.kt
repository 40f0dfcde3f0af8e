package app.navigation

import advisor.ui.AdvisorState
import advisor.ui.AdvisorStep
import advisor.ui.CareAdvisorViewModel
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea

/** The advisor's logger: errors go to the app's remote log with the appliance they concern. */
internal class AdvisorLogger(private val logger: DatadogLogger) {
    fun error(message: String, area: FeatureArea?, applianceId: String) {
        logger.logError(message, area, mapOf("applianceId" to applianceId))
    }
}

/** The care advisor's logger, under the name its callbacks log by. */
internal val CareAdvisorViewModel.logger: AdvisorLogger
    get() = AdvisorLogger(DatadogLogger())

/** Shows [step] of the advisor (see CareAdvisorViewModel.showStep), under the name its callbacks call. */
internal fun CareAdvisorViewModel.setStepState(step: AdvisorStep, animated: Boolean) = showStep(step, animated)

/** The advisor screen's title: the headline of its state. */
internal val AdvisorState.title: String
    get() = headline
