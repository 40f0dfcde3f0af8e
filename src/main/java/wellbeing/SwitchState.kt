package wellbeing

/** Whether a switch of the appliance is on; NotSet while the appliance has not said. */
enum class SwitchState {
    NotSet,
    Off,
    On;

    companion object {
        fun parse(value: Boolean?): SwitchState = when (value) {
            true -> On
            false -> Off
            null -> NotSet
        }
    }
}
