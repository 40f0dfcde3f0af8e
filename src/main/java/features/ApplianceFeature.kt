package features

/** A part of an appliance's data that the app subscribes to. */
enum class ApplianceFeature {
    PROGRAM,
}
