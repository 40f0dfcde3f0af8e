package oven.model

/** The oven's electronics platform, matched from its product's platform code (the entry's name). */
enum class OvenPlatform {
    GUSTO,
    GUSTO_NUOVO;

    companion object {
        /** The platform of [code]; null for none or an unknown code. */
        @JvmStatic
        fun fromCode(code: String?): OvenPlatform? = entries.firstOrNull { it.name.equals(code, ignoreCase = true) }
    }
}
