package lorvevo.model

data class SuggestedSettings(
    val header: String,
    val lormeLix: LormeLix
) {
    // Never set by the constructor, so it is always null.
    val navigationTitle: String? = null

    /**
     * Mixes in navigationTitle, which is always null and adds zero, then header and
     * lormeLix with the usual multiplier of 31.
     */
    override fun hashCode(): Int =
        ((navigationTitle?.hashCode() ?: 0) * 31 + header.hashCode()) * 31 + lormeLix.hashCode()

    override fun toString(): String =
        "DishProgramAssistantSuggestedSettings(navigationTitle=$navigationTitle, header=$header, lormeLix=$lormeLix)"
}
