package app.appliance.model

/**
 * The appliance kinds that setup's scan classification names (ProvisioningRepository
 * detectAppliances), in another shape than [ApplianceType]: constant-style entries with the
 * serial prefixes that mark them in advertised names and the [ApplianceGroup] they fall in.
 * Codes and prefixes are README placeholders (no file gives them): each is the entry's name.
 */
enum class ApplianceType2(val code: String) {
    WASHING_MACHINE("WASHING_MACHINE"),
    BUILT_IN_OVEN("BUILT_IN_OVEN");

    /** The markers that an advertised name carries for this kind. */
    fun serialPrefixes(): List<ApplianceType2> = listOf(this)

    /** The family this kind falls in. */
    fun group(): ApplianceGroup = when (this) {
        WASHING_MACHINE -> ApplianceGroup.CARE
        BUILT_IN_OVEN -> ApplianceGroup.TASTE
    }

    companion object {
        /** The kind with this [code], or null. */
        fun fromCode(code: String?): ApplianceType2? = entries.firstOrNull { it.code == code }
    }
}
