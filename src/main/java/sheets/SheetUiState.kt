package sheets

/** The state of a bottom sheet: what it shows ([content]) for which [appliance]. */
data class SheetUiState(
    val content: Any? = null,
    val appliance: Any? = null,
)
