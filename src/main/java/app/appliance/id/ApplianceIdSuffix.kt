package app.appliance.id

/**
 * The kinds of stored provisioning appliance (app.appliance.item.ApplianceItem) whose list key,
 * the fake identifier, is the appliance identifier plus the kind's [suffix]: one appliance can be
 * stored as several kinds at once (unregistered and waiting for an update ...), and the suffix
 * keeps their keys apart. The suffix is the entry's name after an underscore.
 */
enum class ApplianceIdSuffix {
    UNREGISTERED,
    OTA_AFTER_REG,
    GENERAL_ERROR,
    CONNECTION_ERROR,
    LOCAL_OTA,
    MIGRATED;

    /** What the identifier gets appended to make this kind's key. */
    val suffix: String get() = "_$name"

    /** The same as [suffix]. */
    fun suffix(): String = suffix
}
