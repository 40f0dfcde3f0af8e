package app.appliance.ui4

import app.appliance13.ApplianceModel
import app.care.actions.CareViewModel
import events.ApplianceEvent
import events.ViewEvent
import screen.ScreenEvent

// Passes appliance events to the view model; in mode 0 other events are ignored,
// in any other mode they post a screen event instead
class ApplianceActionHandler(
    private val viewModel: CareViewModel,
    private val appliance: ApplianceModel,
    private val mode: Int
) : (ViewEvent) -> Unit {
    /**
     * The selected appliance always comes from the constructor, never from the event, so one
     * handler instance is bound to one appliance.
     */
    override fun invoke(event: ViewEvent) {
        when (mode) {
            0 -> {
                if (event is ApplianceEvent) {
                    viewModel.selectAppliance(appliance.id)
                }
            }
            else -> {
                when (event) {
                    is ApplianceEvent -> viewModel.selectAppliance(appliance.id)
                    else -> viewModel.screenEvents.post(ScreenEvent)
                }
            }
        }
    }
}
