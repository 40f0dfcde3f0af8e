/*
 * Acts once a filter save has finished, and does nothing until the view state's saveDone is set.
 * From the feed, it puts a success text and a check icon into the view-model state, emits event 2
 * and pops the tab route, removing that entry too. During initial setup it navigates forward to
 * the odor filter route. Otherwise it pops back to that route and keeps it. All three paths then
 * emit event 3.
 */
package app.evsatec

import androidx.navigation.NavController
import app.brightness.FilterKind
import app.brightness.FilterToggle
import app.connectivity2.ResourceStrings
import app.coroutine.HoodEvsaTecRecirculationViewModel
import app.coroutine.HoodEvsaTecRecirculationViewState
import app.events.HoodEvent
import app.navigation.hoodFilterNavOptions
import app.strings.StringLookup
import app.toast.ToastIcon
import kotlinx.coroutines.flow.update

class EvsaTecNavigationJob(val filterState: HoodEvsaTecRecirculationViewState, val isFromEvsaTecFeed: Boolean, val viewModel: HoodEvsaTecRecirculationViewModel, val navController: NavController, val hoodId: String, val isEvsaTecInitialSetup: Boolean) {

    suspend operator fun invoke() {
        if (filterState.saveDone) {
            if (isFromEvsaTecFeed) {
                val stringFormatter = viewModel.stringFormatter
                val message = ResourceStrings.getString2(FilterToggle.ON.textKey())
                // A null or empty lookup result is replaced by the generic error title.
                viewModel.updateState {
                    it.copy(
                        errorMessage = message.takeUnless { text -> text.isNullOrEmpty() }
                            ?: StringLookup.getString(stringFormatter, "Error_SomethingWentWrong_Title"),
                        icon = ToastIcon.CHECK
                    )
                }
                viewModel.emitEvent(HoodEvent(2))
                // Passing true also removes the matched tab route entry itself, not just the
                // entries above it.
                navController.popBackStack(
                    "HoodEvsaTecTabViewRoute/$hoodId?isEvsaTecInitialSetup=$isEvsaTecInitialSetup&isFromEvsaTecFeed=$isFromEvsaTecFeed",
                    true
                )
            } else if (isEvsaTecInitialSetup) {
                val text = "hoodFilterViewRoute/$hoodId/${FilterKind.ODOR}"
                navController.navigate(text, hoodFilterNavOptions(hoodId, isEvsaTecInitialSetup))
            } else {
                navController.popBackStack("hoodFilterViewRoute/$hoodId/${FilterKind.ODOR}", false)
            }
            viewModel.emitEvent(HoodEvent(3))
        }
    }
}
