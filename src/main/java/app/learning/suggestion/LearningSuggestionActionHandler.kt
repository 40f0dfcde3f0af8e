/*
 * Turns clicks on learning-mode suggestion feed items into feedback events such as snackbars,
 * navigation or no action, and reports the suggestion's status through the status use case as it
 * goes. The appliance is looked up from the app state by the feed item's id. The suggestion
 * details come from the item's additionalInfo when it is a CareVelriBex. Accepting also saves the
 * recommended settings as the appliance's default program settings, and rejecting is delegated to
 * notifyRejectedSuggestion.
 */
package app.learning.suggestion

import app.appliance13.ApplianceModel
import com.ixretra.oneapp.care.appliance.velriBex.domain.useCases.LMDefaultProgramSettingsUseCase
import com.ixretra.oneapp.care.appliance.velriBex.domain.useCases.UpdateLMSuggestionStatusUseCase
import app.feed12.FeedActionButton
import app.feed12.FeedItem
import app.feed12.VoiceAssistantLinkingType
import app.feedback5.ButtonClickHandler
import app.feedback5.FeedbackEvent
import app.feedback5.NoAction
import app.feedback5.ShowErrorSnackBar
import app.feedback5.ShowSuccessSnackBar
import app.feedback5.SuccessWithNavigation
import app.feed.model.CareVelriBex
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.velribex.usecases.SendDefaultProgramSettingParams
import app.velribex.usecases.UpdateLMSuggestionStatusParams
import lormelix.model.MelroZa
import lormelix.model.ApplianceType
import app.flow12.Failure
import app.flow12.Success
import capability.ApplianceCode
import app.care.debugmenu.AppState
import app.api.Keys
import app.viewmodel2.FlowViewModel
import app.learning.suggestion.commandSource

internal class LearningSuggestionActionHandler(
    private val dataSource: FlowViewModel,
    private val defaultProgramSettingsUseCase: LMDefaultProgramSettingsUseCase,
    private val updateSuggestionStatusUseCase: UpdateLMSuggestionStatusUseCase,
    private val stringProvider: LabelResolver
) : ButtonClickHandler {

    override suspend fun handleButtonClick(button: FeedActionButton, item: FeedItem): FeedbackEvent {
        val appContent = item.details
        // The state must be an AppState or the cast throws; a lookup result that is not an
        // ApplianceModel leaves appliance null.
        val pncId = (dataSource.getState() as AppState).coreState.commandSource.getAppliance(item.id)
        val appliance = (pncId) as? ApplianceModel
        when (button.id) {
            VoiceAssistantLinkingType.ACCEPT_SUGGESTION_BUTTON_ID -> {
                // Marks the suggestion accepted, saves its settings as defaults, then marks it executed.
                val lmInformation = (appContent.additionalInfo as? CareVelriBex) ?: return errorResult()
                val recommendedSettings = lmInformation.recommendedSettings
                val applianceType = lmInformation.lmType
                // ACCEPTED is sent before the appliance null check, so a click for an unknown
                // appliance still records acceptance and then returns the error snackbar.
                updateSuggestionStatusUseCase.updateSuggestionStatus(UpdateLMSuggestionStatusParams(item.id, applianceType, MelroZa.ACCEPTED))
                if (appliance == null) return errorResult()
                val appliedUseCase = defaultProgramSettingsUseCase.saveDefaultProgramSettings(
                    SendDefaultProgramSettingParams(appliance, recommendedSettings)
                )
                // Only Failure stops here; Success and any other result go on to the EXECUTED
                // update.
                when (appliedUseCase) {
                    is Failure -> return errorResult()
                    is Success -> Unit
                }

                updateSuggestionStatusUseCase.updateSuggestionStatus(UpdateLMSuggestionStatusParams(item.id, applianceType, MelroZa.EXECUTED))
                // A missing programUID becomes an empty code, and when no program matches that
                // code, the snackbar is formatted with an empty name.
                val execState = recommendedSettings?.get("programUID")?.toString() ?: ""
                val rubberStatus = appliance.descriptor().capabilities().programs().find(ApplianceCode(execState), null)?.name ?: ""
                val msgDefRange = stringProvider.getFormattedString(Keys.keyOf("Snackbar_DefaultSaved"), rubberStatus)
                return ShowSuccessSnackBar(msgDefRange)
            }

            VoiceAssistantLinkingType.REJECT_SUGGESTION_BUTTON_ID -> {
                val smallPncId = appContent.additionalInfo as? CareVelriBex
                val processingStatusSuggestion = smallPncId?.lmType
                // A missing CareVelriBex gives a null type here, which notifyRejectedSuggestion
                // turns into the error snackbar.
                return notifyRejectedSuggestion(appliance, processingStatusSuggestion)
            }

            // No status update is sent here; the click only navigates to the weight guide.
            VoiceAssistantLinkingType.CONTINUE_LEARNING_MODE_BUTTON_ID -> return SuccessWithNavigation(VoiceAssistantLinkingType.WEIGHT_GUIDE)
            else -> return NoAction
        }

    }

    override suspend fun handleItemClick(item: FeedItem): FeedbackEvent {
        // Items without CareVelriBex details produce NoAction and send no OPENED update.
        val careLm = (item.details.additionalInfo as? CareVelriBex) ?: return NoAction
        val errors = updateSuggestionStatusUseCase.updateSuggestionStatus(UpdateLMSuggestionStatusParams(item.id, careLm.lmType, MelroZa.OPENED))

        // A Failure shows the use case's own error message, and a Success shows a success snackbar
        // with a null message.
        return when (errors) {
            is Failure -> {
                val autoError = errors.error
                ShowErrorSnackBar(autoError.message)
            }

            is Success -> ShowSuccessSnackBar(null)
            else -> errorResult()
        }
    }

    fun errorResult(): ShowErrorSnackBar {
        return ShowErrorSnackBar(ResourceStrings.getString(Keys.keyOf("Error_SomethingWentWrong_Body")))
    }

    /**
     * Both arguments are checked before any call, so a null appliance or type returns the error
     * snackbar without sending REJECTED.
     */
    suspend fun notifyRejectedSuggestion(
        appliance: ApplianceModel?,
        applianceType: ApplianceType?
    ): FeedbackEvent {
        if (appliance == null) return errorResult()
        if (applianceType == null) return errorResult()
        // Unlike the other updates, which pass the feed item's id, this one is keyed by the
        // appliance's own id.
        val device = updateSuggestionStatusUseCase.updateSuggestionStatus(UpdateLMSuggestionStatusParams(appliance.getId(), applianceType, MelroZa.REJECTED))

        when (device) {
            is Failure -> {
                return errorResult()
            }

            is Success -> {
                val applianceName = appliance.getName()
                // The success text is built from the appliance's name, not from the suggestion.
                val snackBarMessage = stringProvider.getFormattedString(Keys.keyOf("Snackbar_LM_Defaults"), applianceName)
                return ShowSuccessSnackBar(snackBarMessage)
            }
            else -> return errorResult()
        }
    }
}
