/*
 * Immutable holder of four nullable String properties, all defaulting to null, annotated with
 * TypeBinding.
 */
package wellbeing2

import core.codec.TypeBinding

@TypeBinding
data class WellbeingAcNetworkInterfaceEntity(
    val linkQualityIndicator: String? = null,
    val otaState: String? = null,
    val swVersion: String? = null,
    val niuSwUpdateCurrentDescription: String? = null
) {
    companion object
}
