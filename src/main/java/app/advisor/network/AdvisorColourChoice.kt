package app.advisor.network

/**
 * The care advisor's choice for a colour group of the garments, as a search selection sends it. The choice ids are
 * placeholders: no file gives them, so each is the name of the [CallContext] constant it stands for.
 */
class AdvisorColourChoice private constructor(val id: String) {
    override fun equals(other: Any?): Boolean = other is AdvisorColourChoice && other.id == id

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = id

    companion object {
        /** The choice for [clothingColor]; null where there is none. */
        fun from(clothingColor: CallContext?): AdvisorColourChoice? = clothingColor?.let { AdvisorColourChoice(it.name) }
    }
}
