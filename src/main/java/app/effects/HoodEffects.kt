package app.effects

import app.brightness.HoodModel
import app.dispatch.HoodState
import app.dispatch.HoodViewModel
import app.feed12.FeedItem
import app.ui11.isActive
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs when the hood's active flag flips: a hood that stopped while it was being turned off
 * closes the turn-off dialog.
 */
class ActiveStateEffect(
    private val hood: HoodModel,
    private val state: HoodState,
    private val viewModel: HoodViewModel,
    private val onExpandedView: () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!hood.isActive() && state.isTurningOff) {
            viewModel.dismissDialog()
        }
    }
}

/** Runs when another feed item is shown: an item of this hood opens the hood's expanded view. */
class ListItemEffect(
    private val listItem: FeedItem,
    private val hood: HoodModel,
    private val viewModel: HoodViewModel,
    private val onExpandedView: () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (listItem.pncId == hood.id) {
            onExpandedView()
        }
    }
}
