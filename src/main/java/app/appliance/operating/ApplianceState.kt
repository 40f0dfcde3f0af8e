package app.appliance.operating

/** The state of the load-sensing (prosense) function; OPTISENSE_RUNNING while it weighs. */
enum class ApplianceState {
    UNKNOWN,
    OPTISENSE_RUNNING,
}
