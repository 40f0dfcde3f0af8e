package app.care.meatball

/**
 * Where an appliance screen's actions go: its events ([onEvent], e.g. a factory reset) and the
 * actions of its meatball menu, each handed to [onEvent] before its success callback runs.
 */
class ApplianceActionHub(val onEvent: (Any?) -> Unit) {
    /** What choosing the meatball menu's [action] does: hands it to [onEvent], then runs [onSuccess] with it. */
    fun getMeatballActionHandler(action: Any?, onSuccess: (Any?) -> Unit): () -> Unit = {
        onEvent(action)
        onSuccess(action)
    }
}
