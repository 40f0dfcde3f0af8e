package cooking.model

/** The cooking settings of an oven as the settings screen shows them (the settings by key). */
data class CookingSettings(val values: Map<String, Any?>) {
    companion object {
        /** No settings. */
        @JvmField
        val EMPTY = CookingSettings(emptyMap())
    }
}
