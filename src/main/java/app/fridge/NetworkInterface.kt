package app.fridge

import serializers.IntValueSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is optional and defaults to null. Only autoLocalTimeOffset goes through
 * IntValueSerializer instead of the default Int handling.
 */
@Serializable
data class NetworkInterface(
    val swVersion: String? = null,
    val otaState: String? = null,
    val linkQualityIndicator: String? = null,
    val niuSwUpdateCurrentDescription: String? = null,
    val swAncAndRevision: String? = null,
    @Serializable(with = IntValueSerializer::class)
    val autoLocalTimeOffset: Int? = null
)
