/*
 * Carries the five localized strings shown for a toggle setting: top bar title, option title, card
 * title, description, and the text for the disabled state. Equality, hash and text form cover all
 * five strings.
 */
package app.elneto

class ToggleViewResourceDataImpl(
    override val topBarTitle: String,
    override val optionTitle: String,
    override val cardTitle: String,
    override val optionDescription: String,
    override val disabledDescription: String,
) : LocalizedLabels {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other is ToggleViewResourceDataImpl) == false) return false

        if (topBarTitle != other.topBarTitle) return false
        if (optionTitle != other.optionTitle) return false
        if (cardTitle != other.cardTitle) return false
        if (optionDescription != other.optionDescription) return false
        if (disabledDescription != other.disabledDescription) return false

        return true
    }

    /**
     * Folds the five hashes with the multiplier 31, in declaration order, over the same fields
     * that equals compares.
     */
    override fun hashCode(): Int {
        var result = topBarTitle.hashCode()
        result = 31 * result + optionTitle.hashCode()
        result = 31 * result + cardTitle.hashCode()
        result = 31 * result + optionDescription.hashCode()
        result = 31 * result + disabledDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToggleViewResourceDataImpl(topBarTitle=$topBarTitle, optionTitle=$optionTitle, cardTitle=$cardTitle, optionDescription=$optionDescription, disabledDescription=$disabledDescription)"
    }
}
