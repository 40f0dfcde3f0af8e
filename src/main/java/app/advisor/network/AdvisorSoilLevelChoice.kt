package app.advisor.network

/**
 * The care advisor's choice for how soiled the garments are, as a search selection sends it. The choice ids are
 * placeholders: no file gives them, so each is the name of the [ClothingDirtiness] constant it stands for.
 */
class AdvisorSoilLevelChoice private constructor(val id: String) {
    override fun equals(other: Any?): Boolean = other is AdvisorSoilLevelChoice && other.id == id

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = id

    companion object {
        /** The choice for [clothingDirtiness]; null where there is none. */
        fun from(clothingDirtiness: ClothingDirtiness?): AdvisorSoilLevelChoice? = clothingDirtiness?.let { AdvisorSoilLevelChoice(it.name) }
    }
}
