package app.dalvolia.model

/** Whether an appliance's firmware is being updated. */
enum class OtaState {
    Updating,
}
