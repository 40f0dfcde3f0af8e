package app.oven.entity

import kotlinx.serialization.Serializable

/**
 * The (Int, PropertiesList?) constructor takes seen from the serializer; reported is only kept
 * when bit 0x01 is set.
 */
@Serializable(with = DualOvenPropertiesSerializer::class)
data class DualOvenProperties(
    val reported: PropertiesList? = null,
) {
    // Used by the serializer: reported stays null when its bit is not set in seen
    constructor(
        seen: Int,
        reported: PropertiesList?,
    ) : this(
        if ((seen and 0x01) == 0) null else reported,
    )

    /**
     * Prints under the nested name Properties.
     */
    override fun toString(): String = "Properties(reported=$reported)"
}
