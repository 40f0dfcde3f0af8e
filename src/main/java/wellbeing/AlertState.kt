package wellbeing

/** Whether an alert of the appliance is still raised. */
enum class AlertState {
    Active,
    Inactive,
}
