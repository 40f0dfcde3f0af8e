package app.appliance.model

/**
 * A flag on an appliance's life cycle that the product card and the error list show: an appliance
 * that is no longer supported is DISCONTINUED.
 */
enum class ApplianceFlag {
    DISCONTINUED,
}

/** The appliance life-cycle flag, under the name the climate appliances' error list gives it. */
typealias MelroZa = ApplianceFlag
