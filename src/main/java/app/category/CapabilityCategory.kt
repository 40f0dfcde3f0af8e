package app.category

/** The group of an appliance's settings screen that a capability is shown in. */
enum class CapabilityCategory {
    Controls,
    Wash,
    Dry,
    Options,
}
