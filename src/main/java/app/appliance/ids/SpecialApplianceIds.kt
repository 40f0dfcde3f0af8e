package app.appliance.ids

/**
 * The appliance ids the app treats apart from the rest. No file of the tree names one, so the set
 * is empty (a placeholder).
 */
object SpecialApplianceIds {
    @JvmStatic
    val ids: Set<String> = emptySet()

    @JvmStatic
    fun isSpecial(id: String): Boolean = id in ids
}
