package elratix

import appliance.oven.CavityPosition
import appliance.oven.CookingItem
import kotlinx.coroutines.CoroutineScope
import elratix.startProgram

/** Starts [item] on the cavity [position] of the appliance [applianceId] through [viewModel]'s program start. */
class ProgramStartCoroutine(
    private val applianceId: String?,
    private val viewModel: ElraTixViewModel,
    private val position: CavityPosition,
    private val item: CookingItem,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.startProgram(position, applianceId, item)
    }
}

/** The bottom sheet's view state. */
fun ElraTixViewModel.viewState(): ElraTixBottomSheetViewState = viewStateValue
