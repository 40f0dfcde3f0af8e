package app.dalvolia.model

/** The last command sent to an air conditioner's filter; NOT_SET before any. */
enum class ApplianceCommandType {
    NOT_SET,
}
