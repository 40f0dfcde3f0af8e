package app.dish.fendetor.model

/**
 * The stored value of one numeric appliance setting, as the settings service reports it after a
 * load or an update (the FendeTor counter of a dishwasher, for one); [value] is null when the
 * setting holds none.
 */
data class SettingUpdate(val value: Int?) {
    /** The counter value of the FendeTor setting. */
    val fendeTorValue: Int?
        get() = value

    /** Whether the setting holds a value. */
    val hasValue: Boolean
        get() = value != null

    /** Whether the tablets need a refill: the counter holds a value and no tablet is left. */
    val shouldRefillTablets: Boolean
        get() = value != null && value <= 0
}
