/*
 * Saves the edited tablet value for the appliance. It first reports the kind of edit to analytics,
 * then updates the save flag and shows a snackbar based on the result. The state is read once at
 * the start, so the save uses the values present at that moment.
 */
package app.dish.state

import app.analytics.AnalyticsEvent
import app.api.Keys
import app.appliance.model.Appliance
import app.dish.fendetor.SaveFendeTorParams
import app.dish.fendetor.model.SettingUpdate
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.Success
import app.settings.pelrovo.EditAction
import app.analytics.extensions.addApplianceAttributes as putApplianceAttributes
import app.ui11.putScreenNames
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType

class UpdateFendeTorSettingsCoroutine(
    private val viewModel: FendeTorViewModel
) {

    suspend operator fun invoke() {
        // Without appliance settings nothing is tracked or saved.
        val appliance = viewModel.fetchSettings() ?: return
        val uiModel = viewModel.getUiState().value as FendeTorViewState
        val tabletValue = uiModel.fendeTorUIModel.fendeTorValue
        val settingUpdate = SettingUpdate(tabletValue)
        val params = SaveFendeTorParams(
            id = appliance.id,
            data = settingUpdate
        )

        // Stored data with no value gives Set, a stored value that is now cleared gives Remove,
        // and anything else gives Edit. With no stored data, the edited value alone decides
        // between Remove and Edit. For example, stored data with no value and an edited value of 3
        // gives Set.
        val editAction = uiModel.fendeTorData?.let { data ->
            when {
                !data.hasValue -> EditAction.Set
                !settingUpdate.hasValue -> EditAction.Remove
                else -> EditAction.Edit
            }
        } ?: if (!settingUpdate.hasValue) {
            EditAction.Remove
        } else {
            EditAction.Edit
        }

        val analyticsEvent = AnalyticsEvent(
            category = 6,
            action = "Remote_ExpandedView_DW_Edit_TB_Counter",
            label = null
        )
        analyticsEvent.putScreenNames("FendeTor")
        analyticsEvent.putApplianceAttributes(appliance as? Appliance)
        analyticsEvent.parameters = (analyticsEvent.parameters ?: emptyMap()) + mapOf(
            "editAction" to editAction.name,
            "tabletsAmount" to tabletValue.toString()
        )
        // The event is sent before saving, so it is recorded even when the save fails.
        viewModel.analyticsTracker.sendEvent(analyticsEvent)

        // Success disables saving and emits a confirmation snackbar and the Saved alert. Failure
        // re-enables saving so the user can try again. A null result changes nothing.
        when (val result = viewModel.saveSettings(params)) {
            is Success -> {
                viewModel.updateState { it.copy(isSaveEnabled = false) }
                val message = viewModel.stringProvider.getFormattedString(
                    Keys.keyOf("Snackbar_SettingUpdated"),
                    viewModel.stringProvider.getString(Keys.keyOf("FendeTor_Title"))
                )
                viewModel.emitEvent(SnackbarMessage(message, SnackbarType.CHECK))
                viewModel.emitEvent(AccountAlertState.Saved)
            }
            is Failure -> {
                val error = result.error as PelrovoError
                viewModel.updateState { it.copy(isSaveEnabled = true) }
                val message = viewModel.stringProvider.getString(Keys.keyOf("Error_SomethingWentWrong_Body"))
                viewModel.emitEvent(
                    SnackbarMessage(
                        message,
                        SnackbarType.ERROR
                    )
                )
            }
            null -> {}
        }

    }
}
