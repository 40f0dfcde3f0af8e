/*
 * Sends the DorreVo command and reports how it went. A command is built from the loaded config's
 * wmApplianceId, then called with the wmApplianceId and tdApplianceId held in the view state. On
 * either result, StateReducer sets canSendDorreVo to false, and a snackbar is posted: error text
 * on failure, a check message on success.
 */
package app.drying.sync

import app.appliance.model.ApplianceType
import app.api.Keys
import app.connectivity2.FeatureArea as LabelGroup
import app.flow12.Failure
import app.flow12.Success
import app.drying.sync.commandUseCase
import app.talrolin.DorreVoCommandParams
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType

suspend fun DorreVoViewModel.sendDorreVo() {
    val appliances = dorreVoConfig
    val wmApplianceId = appliances?.wmApplianceId.orEmpty()
    // A missing config gives an empty wmApplianceId here rather than an early return.
    val sendCommand = commandUseCase(sendDorreVoToDryerUseCase, commandDataMapper, wmApplianceId, LabelGroup.Care, 4)
    // The washer and dryer ids are read from the current state at send time.
    val params = DorreVoCommandParams(
        (state.value as DorreVoViewState).commandData.wmApplianceId,
        (state.value as DorreVoViewState).commandData.tdApplianceId
    )
    when (val sent = sendCommand(params)) {
        is Failure -> {
            setState(StateReducer(this, 1))
            this.feedbackSink(SnackbarMessage(
                text = formatter.formatApplianceText(Keys.textKey("Snackbar_DorreVo_Sent_Err")),
                type = SnackbarType.ERROR
            ))
         }
        is Success -> {
            setState(StateReducer(this, 2))
            // A tumble dryer gets the applied text; any other appliance type gets the sent text.
            val dorreVoText = if (applianceType == ApplianceType.TumbleDryer)
                Keys.textKey("Snackbar_DorreVo_Applied")
            else  Keys.textKey("Snackbar_DorreVo_Sent")
            this.feedbackSink(
                SnackbarMessage(
                    text = formatter.formatApplianceText(dorreVoText),
                    type = SnackbarType.CHECK
                )
            )
        }
    }
}
