package app.drying.sync

import app.api.TextKey
import app.appliance.model.ApplianceType
import app.connectivity2.FeatureArea
import app.di4.ApplianceFormatter
import app.flow12.Failure
import app.flow12.PelrovoError
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.stepper.StepperLogger
import app.talrolin.DorreVoCommandParams
import app.talrolin.DorreVoConfig
import com.ixretra.oneapp.care.appliance.dorrevo.usecases.SendDorreVoToDryerUseCase
import failable.Failable

/*
 * What sending the DorreVo program ([sendDorreVo]) reads of the view model, under the names it
 * reads them by.
 */

/** The DorreVo config the sync read ([DorreVoViewModel.startSync]); null while it has not been read. */
val DorreVoViewModel.dorreVoConfig: DorreVoConfig?
    get() = try {
        currentDorreVoConfig
    } catch (e: UninitializedPropertyAccessException) {
        null
    }

/** The type of the appliance the DorreVo screen is shown for (from its config; null before it is read). */
val DorreVoViewModel.applianceType: ApplianceType?
    get() = dorreVoConfig?.currentApplianceType

/** The formatter of the screen's texts. */
val DorreVoViewModel.formatter: ApplianceFormatter
    get() = dorreVoConfigRepository

/** [text]'s text, as the formatter gives it. */
fun ApplianceFormatter.formatApplianceText(text: TextKey): String = formatText(text)

/** A snackbar message with [text], under the parameter name the DorreVo send gives it. */
fun SnackbarMessage(text: String, type: SnackbarType): SnackbarMessage = SnackbarMessage(message = text, type = type)

/**
 * The DorreVo send command for the washer [applianceId]: it sends its params through [useCase] and
 * gives its result, logging a failure through [logger] under [logGroup]. [defaults] is the
 * compiled call's defaults mask; no parameter is left to its default.
 */
fun commandUseCase(
    useCase: SendDorreVoToDryerUseCase,
    logger: StepperLogger,
    applianceId: String,
    logGroup: FeatureArea,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
): suspend (DorreVoCommandParams) -> Failable<PelrovoError, Unit> = { params ->
    val result = useCase.sendDorreVoToDryer(params)
    if (result is Failure) {
        logger.log("DorreVo send failed: " + result.error.message, null, logGroup, emptyMap(), applianceId)
    }
    result
}
