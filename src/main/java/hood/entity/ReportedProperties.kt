package hood.entity

import kotlinx.serialization.Serializable

@Serializable
public class ReportedProperties(
    public val reported: PropertiesList? = null
) {
    /**
     * The decoder's constructor: bit 0 of [seen] tells that "reported" was in the input; without
     * it the value is left out (null).
     */
    public constructor(seen: Int, reported: PropertiesList?) : this(if (seen and 1 != 0) reported else null)

    /**
     * Equality and hashCode depend only on reported, so two instances with null reported are
     * equal.
     */
    public override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is ReportedProperties) return false
        other as ReportedProperties
        if (reported != other.reported) return false
        return true
    }

    /**
     * A null reported hashes to 0, matching equals.
     */
    public override fun hashCode(): kotlin.Int = reported?.hashCode() ?: 0

    /**
     * The text says Properties rather than the class name.
     */
    public override fun toString(): kotlin.String = "Properties(" + "reported=" + reported + ")"
}
