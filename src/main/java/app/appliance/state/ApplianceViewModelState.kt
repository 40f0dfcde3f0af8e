package app.appliance.state

/** The state of an appliance screen's banner: what its action does ([onAction]). */
class ApplianceViewModelState(val onAction: () -> Unit)
