package app.boost4

import app.recipe2.HoodApplianceManager
import app.viewmodel2.FlowViewModel
import org.koin.core.context.GlobalContext

/**
 * Where the fan speed save sends its follow-up action (a hood review request, handled by
 * app.review.SendInAppReviewEvent): the app store's event flow, [FlowViewModel.events], the one the
 * hood manager publishes its own actions to.
 */
internal class HoodManagerEvents(private val publisher: FlowViewModel) {
    /** Emits [action] on the store's event flow, suspending until its collectors take it. */
    suspend fun send(action: Any) {
        publisher.events.emit(action)
    }
}

/** The events of the hood manager's store, resolved through Koin as the tree's other readers do. */
internal val HoodApplianceManager.events: HoodManagerEvents
    get() = HoodManagerEvents(GlobalContext.get().get())
