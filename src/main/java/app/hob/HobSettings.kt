package app.hob

/**
 * The hob models that need settings of their own, told apart by model code; any other code is
 * [UNKNOWN]. A model's code is its name as spelled here.
 */
enum class HobSettings {
    PEACOCK_HEL_COMBO_XTM_80_SENSE_2024,
    UNKNOWN;

    fun code(): String = name

    fun isSupported(): Boolean = this != UNKNOWN

    fun isXtm(): Boolean = name.contains("XTM")

    fun isCombo(): Boolean = name.contains("COMBO")

    companion object {
        @JvmStatic
        fun fromModel(modelId: String?): HobSettings = entries.firstOrNull { it.code() == modelId } ?: UNKNOWN

        @JvmStatic
        fun forKey(key: String?): HobSettings = fromModel(key)
    }
}
