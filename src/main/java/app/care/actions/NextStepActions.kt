package app.care.actions

import app.connectivity2.TrackingDispatcher
import commands.CommandEntry

/**
 * The option callback of a care appliance's options screen (app.appliance.ui4.SlideScreenContent,
 * mode 1), bound to the screen's [analytics] and [viewModel]; [kind] 9 selects the picked option on
 * the appliance through the view model (CareViewModel.onOptionSelected sends it). [analytics] is
 * kept for the screen's tracking; no file names an event for this screen.
 */
class NextStepAction(
    val kind: Int,
    val analytics: TrackingDispatcher,
    val viewModel: CareViewModel,
) : (CommandEntry) -> Unit {

    override fun invoke(option: CommandEntry) {
        when (kind) {
            9 -> viewModel.onOptionSelected(option)
        }
    }
}
