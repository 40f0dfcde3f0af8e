package hood.entity

import kotlinx.serialization.json.Json

/**
 * The lazy initializers of the hood entity serializers, one per [kind]; kind 1 builds the lenient
 * codec that [HoodEntitySerializer] decodes each field with (keys it does not know are skipped).
 */
class AccountAlertState(private val kind: Int) : () -> Json {
    override fun invoke(): Json = when (kind) {
        1 -> Json { ignoreUnknownKeys = true }
        else -> throw IllegalArgumentException("No initializer $kind")
    }
}
