package app.advisor.network

/**
 * The care advisor's choice for a kind of garment, as a search selection sends it. The choice ids are
 * placeholders: no file gives them, so each is the name of the [ClothingType] constant it stands for.
 */
class AdvisorTextileChoice private constructor(val id: String) {
    override fun equals(other: Any?): Boolean = other is AdvisorTextileChoice && other.id == id

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = id

    companion object {
        /** The choice for [clothingType]; null where there is none. */
        fun from(clothingType: ClothingType?): AdvisorTextileChoice? = clothingType?.let { AdvisorTextileChoice(it.name) }
    }
}
