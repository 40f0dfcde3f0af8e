/*
 * Runs one of five unrelated suspend operations chosen by caseIndex, casting owner, input and
 * argument to whatever types that case needs. Cases 0 and 1 forward a control command or an option
 * change for an appliance model. Case 2 persists a care advisor selection and then sends the
 * selections. Case 3 updates an observable and passes its snapshots to a listener. Any other index
 * sends an AC mode command. Callers must pass objects that match the chosen case, or the casts
 * throw ClassCastException.
 */
package app.appliance.command

import advisor.ui.SuggestedSetting
import app.ac.commands.AcCommandSender
import app.appliance17.ControlCommand
import app.appliance13.ApplianceModel
import commands.CommandEntry
import app.appliance.model.Appliance
import app.appliance.settings.UserSelection
import app.capabilities2.WellbeingAc
import care2.ChangeApplianceOptionInput
import app.flow5.FendeTorFlowHandler
import app.observable.ObservableValue
import app.snapshot.ValueListener
import app.connectivity2.StorageMode
import app.userselections.SendOptimisticUserSelectionsParam
import app.util.collectSnapshots
import app.ui10.CacheHelper.putCached
import app.wellbeing.network.AcCommandRequest
import appliance.clean.CareAdvisorUserSelection
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.SendAdvisorSuggestedSettingsUseCase
import java.util.Locale

/**
 * Suspend action shared by several call sites; [caseIndex] selects which one runs.
 */
class OptimisticSyncSuspendAction(
    val owner: Any?,
    val input: Any?,
    val argument: Any?,
    val caseIndex: Int
) : suspend () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {
        // The result is whatever the chosen branch yields: the sender's result in case 0, Unit in
        // cases 1 to 3, and a Boolean for any other index.
        return when (caseIndex) {
            0 -> {
                val componentsManager = owner as ComponentsManager
                val applianceModel = input as ApplianceModel
                componentsManager.commandSender.send(applianceModel.id, argument as ControlCommand)
            }
            1 -> {
                val fendeTorFlowHandler = owner as FendeTorFlowHandler
                fendeTorFlowHandler.changeApplianceOption.invoke(
                    ChangeApplianceOptionInput(input as ApplianceModel, argument as CommandEntry)
                )
                Unit
            }
            2 -> {
                val sendAdvisorSuggestedSettingsUseCase = owner as SendAdvisorSuggestedSettingsUseCase
                val selections = input as List<UserSelection>
                val careAdvisorUserSelection = CareAdvisorUserSelection(
                    selections.map { userSelection -> SuggestedSetting(userSelection.selection, userSelection.value) }
                )
                // The selection is written to the persistent cache before sending, so it is stored
                // even if sending later fails; it is keyed by the fixed name and class.
                putCached(
                    sendAdvisorSuggestedSettingsUseCase.commandQueue.cache,
                    StorageMode.Persistent,
                    "LastCareAdvisorUserSelection",
                    careAdvisorUserSelection,
                    CareAdvisorUserSelection::class
                )
                sendAdvisorSuggestedSettingsUseCase.selectionService.sendUserSelections(
                    SendOptimisticUserSelectionsParam(argument as Appliance, selections)
                )
                Unit
            }
            3 -> {
                val observableValue = owner as ObservableValue
                // The value is updated before the listener starts collecting.
                observableValue.update(input)
                val listener = argument as ValueListener
                // Reads the observed value and hands each snapshot to the listener
                collectSnapshots({ observableValue.value }) { listener.onChanged(observableValue) }
                Unit
            }
            else -> {
                val wellbeingAc = owner as WellbeingAc
                // A disabled config returns true without sending anything, so callers see success.
                if (!wellbeingAc.config.isEnabled) {
                    true
                } else {
                    val acCommandSender = input as AcCommandSender
                    // Upper-casing with Locale.ROOT keeps the result independent of the device
                    // locale; a mode that prints as cool becomes COOL.
                    val mode = acCommandSender.modeProvider.get().toString().uppercase(Locale.ROOT)
                    // Only whether the call succeeded is returned; the rest of the result is
                    // dropped.
                    acCommandSender.api.sendCommand(
                        argument as String,
                        wellbeingAc.calneTec,
                        AcCommandRequest(mode = mode),
                        ""
                    ).isSuccess
                }
            }
        }
    }
}
