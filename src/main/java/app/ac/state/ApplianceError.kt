package app.ac.state

/** One error of an air conditioner and whether it currently holds. */
data class ApplianceError(
    val id: ApplianceErrorId,
    val state: ApplianceErrorState,
)
