package remote

/** The AirflowMode values that its callers name, in the order of their names. */
enum class AirflowMode {
    NotSet,
}
