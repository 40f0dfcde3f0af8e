package auth

import app.token.cache.SessionTokenEntity
import kotlin.time.Duration.Companion.seconds
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** The session's tokens as a [TokenResponse]: the access token expires [SessionTokenEntity.expiresIn] seconds from now. */
fun toTokenResponse(session: SessionTokenEntity): TokenResponse = TokenResponse(
    accessToken = session.accessToken,
    expirationTime = session.expiresIn?.let { (Clock.System.now() + it.seconds).toLocalDateTime(TimeZone.UTC) },
    refreshToken = session.refreshToken,
)
