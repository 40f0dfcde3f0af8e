package app.appliance.state

/** Whether a connected appliance can be reached and how. */
enum class ApplianceConnectionState { Available, Standby, Offline }

object ApplianceStates {
    fun isAvailable(state: ApplianceConnectionState): Boolean = state == ApplianceConnectionState.Available

    fun isStandby(state: ApplianceConnectionState): Boolean = state == ApplianceConnectionState.Standby
}
