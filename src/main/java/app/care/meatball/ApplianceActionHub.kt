package app.care.meatball

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Where an appliance screen's actions go: its events ([onEvent], e.g. a factory reset) and the
 * actions of its meatball menu, each handed to [onEvent] before its success callback runs.
 */
class ApplianceActionHub(val onEvent: (Any?) -> Unit) {
    /** A hub with no event handler: its owner only tracks the busy flag and the pending action. */
    constructor() : this({})

    /** The scope its actions run in. */
    var scope: CoroutineScope? = null
    /** The busy flag while an action runs; [busy] is its read-only view, which the owner may set. */
    var mutableBusy: MutableStateFlow<Boolean> = MutableStateFlow(false)
    var busy: StateFlow<Boolean> = mutableBusy
    /** The pending action, which the owner cancels. */
    var job: Job? = null

    /** What choosing the meatball menu's [action] does: hands it to [onEvent], then runs [onSuccess] with it. */
    fun getMeatballActionHandler(action: Any?, onSuccess: (Any?) -> Unit): () -> Unit = {
        onEvent(action)
        onSuccess(action)
    }
}
