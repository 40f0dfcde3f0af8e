package app.caresetup

import app.connectivity2.FeatureToggleManager
import app.errorreport.ErrorReportingModule
import app.feedback4.FeedbackLogger
import app.stepper.StepperLogger

/**
 * Builds, on first use, a dependency of an [ErrorReportingModule] of the care data kind; [kind]
 * picks which: 28 the app's logger (its holder, over Koin's [StepperLogger]), 29 the feature toggles
 * (its lazy state, Koin's [FeatureToggleManager]), which app.feedback4.FeedbackSendCoroutine reads.
 */
class SetupDependencyInitializer(
    private val module: ErrorReportingModule,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        28 -> FeedbackLogger(module.getKoin().get<StepperLogger>())
        29 -> module.getKoin().get<FeatureToggleManager>()
        else -> throw IllegalArgumentException("No dependency of kind $kind")
    }
}
