/*
 * Holds the text pieces for showing one water hardness value: a headline, the value, a separate
 * text for accessibility readers and an optional description. Equality, hash and text form cover
 * all four.
 */
package app.elneto

class WaterHardnessValue(
    val headLine: String,
    val value: String,
    val accessibilityValue: String,
    val valueDescription: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other is WaterHardnessValue) == false) return false

        if (headLine != other.headLine) return false
        if (value != other.value) return false
        if (accessibilityValue != other.accessibilityValue) return false
        if (valueDescription != other.valueDescription) return false

        return true
    }

    override fun hashCode(): Int {
        var result = headLine.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + accessibilityValue.hashCode()
        // A null description hashes as 0, which fits equals treating two null descriptions as
        // equal.
        result = 31 * result + (valueDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WaterHardnessValue(headLine=$headLine, value=$value, accessibilityValue=$accessibilityValue, valueDescription=$valueDescription)"
    }
}
