package app.appliance.type

/**
 * The appliance type a setup flow sets up, where the flow itself fixes it (the Musketeer settings
 * step). [id] is the entry's name (placeholder).
 */
enum class ApplianceType {
    MUSKETEER;

    val id: String get() = name
}

/** The variant of the appliance being set up; a variant picks the setup's style and its QR scanner. */
enum class ApplianceVariant { STANDARD, PREMIUM, PROFESSIONAL }
