package app.auth.network

import app.serialization.JsonCodec

/**
 * The lazily built values of [AuthApiClient] that need nothing from the client, one per [kind]:
 * - 9: the [JsonCodec] that decodes error bodies.
 * Other kinds are not known to this provider.
 */
class ClientValueProvider(private val kind: Int) : () -> JsonCodec {
    override fun invoke(): JsonCodec = when (kind) {
        9 -> JsonCodec()
        else -> throw IllegalArgumentException("ClientValueProvider has no value of kind $kind")
    }
}
