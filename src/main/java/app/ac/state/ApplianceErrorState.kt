package app.ac.state

/** Whether an error of an appliance currently holds. */
enum class ApplianceErrorState {
    Active,
    InActive,
}
