package app.integrityapi

/**
 * The integrity token provider that app.integrity.IntegrityService caches once it is prepared: the
 * [client] that its token requests go through and the [sessionId] of the prepared session
 * (app.integrity.IntegrityTokenPrepareAction reads both).
 */
class TokenProvider(
    @JvmField val client: TileProvider,
    @JvmField val sessionId: Long,
)
