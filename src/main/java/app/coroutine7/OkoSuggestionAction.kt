/*
 * Handles the two answers to a program suggestion: variant 0 applies it and any other variant
 * declines it. Both branches fetch the tracking dispatcher from the root Koin scope, tag an
 * analytics event with the appliance, send it and then emit a dismiss. Applying also launches the
 * suggestion click handler and emits a check snackbar naming the program before the dismiss.
 */
package app.coroutine7

import app.analytics.AnalyticsEvent
import app.api.Keys
import app.appliance.model.Appliance
import app.care.lormelix.CareLormeLixViewModel
import app.care.lormelix.DefaultSingleton
import app.care.lormelix.SuggestionClickHandler
import app.connectivity2.TrackingDispatcher
import app.screens2.SettingsScreens3 as KoinHolder
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.util.Maps
import app.ui11.ApplianceNavigation
import checkout.StatefulViewModel

class OkoSuggestionAction(
    private val viewModel: CareLormeLixViewModel,
    private val variant: Int
) : () -> Unit {

    override fun invoke() {
        when (variant) {
            0 -> {
                StatefulViewModel.launch(viewModel, SuggestionClickHandler(viewModel, null))
                val appliance = viewModel.currentAppliance as Appliance
                val dispatcher = KoinHolder.current().scopeRegistry.rootScope
                    .get(TrackingDispatcher::class, null, null) as TrackingDispatcher
                appliance.details().model()
                val attributes = mapOf("okoProgramApply" to "true")
                val selection = appliance.settings().userSelection()
                // Properties map the user selection's key, stripped of its "userSelections/"
                // prefix, to its value, plus the okoProgramApply flag. With no selection only the
                // flag remains, and because map plus lets right-hand keys win, the flag overrides
                // a selection key of the same name.
                val properties = (
                    if (selection != null) {
                        Maps.entryOf(selection.key().path.removePrefix("userSelections/"), selection.value)
                    } else {
                        emptyMap()
                    }
                ) + attributes
                val event = AnalyticsEvent(4, "Remote_ExpandedView_OkoSuggestion_Action", properties)
                // Unlike the decline branch, applying adds both the appliance attributes and its
                // state to the event.
                ApplianceNavigation.putApplianceAttributes(event, appliance)
                ApplianceNavigation.putApplianceState(event, appliance)
                dispatcher.sendEvent(event)
                val message = viewModel.textResolver.format(
                    Keys.keyOf("Snackbar_ProgramChanged"),
                    viewModel.programName
                )
                viewModel.emit(SnackbarMessage(message, SnackbarType.CHECK))
                viewModel.emit(DefaultSingleton.dismiss)
            }
            else -> {
                val appliance = viewModel.currentAppliance as Appliance
                val dispatcher = KoinHolder.current().scopeRegistry.rootScope
                    .get(TrackingDispatcher::class, null, null) as TrackingDispatcher
                // The source route ends with the model id, so a model id X yields
                // "Home.ExpandedView.OkoPowerExperimentOpen.X".
                val route = "Home.ExpandedView.OkoPowerExperimentOpen.${appliance.details().model().id()}"
                val event = AnalyticsEvent(6, "Remote_ExpandedView_OkoSuggestion_NotNow", null)
                ApplianceNavigation.putSource(event, route)
                ApplianceNavigation.putApplianceAttributes(event, appliance)
                dispatcher.sendEvent(event)
                viewModel.emit(DefaultSingleton.dismiss)
            }
        }
    }
}
