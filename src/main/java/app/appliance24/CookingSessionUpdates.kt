package app.appliance24

/** Applies [change] to the session's state. */
fun CookingSession.update(change: (ProvisioningState) -> ProvisioningState) {
    updateState(transform = change)
}
