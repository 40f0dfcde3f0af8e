package app.appliance.capability

/**
 * An appliance option that offers a fixed set of named settings (the washer's extra-rinse option
 * offers EXTRA_RINSE_OFF, EXTRA_RINSE_1 ...).
 */
interface ApplianceOption {
    /** The names of the settings this option offers, as the appliance reports them. */
    fun optionNames(): List<String>
}
