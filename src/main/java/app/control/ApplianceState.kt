package app.control

/** The state of the save screen: whether it is loading the appliance's configuration. */
data class ApplianceState(
    val isLoading: Boolean = false,
)
