package capability

/**
 * The code of a program or of an option value as the appliance reports it (e.g. a program id or
 * a setting name such as EXTRA_RINSE_1); screens look up the icon, title and texts of a program
 * or option value by it.
 */
data class ApplianceCode(val value: String)
