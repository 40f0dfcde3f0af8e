package auth

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import util.Base64Util

@Serializable
data class TokenResponse(
	val accessToken: String? = null,
	val expirationTime: LocalDateTime? = null,
	val refreshToken: String? = null,
) {
	// True only while the expiration time lies more than 30 seconds ahead of now (both taken in UTC).
	fun isExpired(): Boolean {
		// A null expiration time yields false. Example: expiry 60 s ahead gives 60000 > 30000, so
		// true; 20 s ahead gives false.
		return expirationTime?.let { t ->
			t.toInstant(TimeZone.UTC).toEpochMilliseconds() - Clock.System.now().toLocalDateTime(
				TimeZone.UTC
			).toInstant(TimeZone.UTC).toEpochMilliseconds() > 30_000
		} == true
	}

	companion object {
		// Reads the middle, base64url-encoded part of a token made of three dot-separated parts.
		fun parse(token: String?): TokenPayload? {
			var ret: TokenPayload? = null
			token?.also {
				// Tokens without exactly two dots are not decoded, so the result stays null.
				if (it.count { c -> c == '.' } == 2) {
					// Maps the base64url alphabet to standard base64 before decoding. No padding
					// is added.
					val b64 = it.split('.')[1].replace("-", "+").replace("_", "/")
					ret = try {
						// Only serialization failures become null. Other errors thrown while
						// decoding propagate to the caller.
						Json { ignoreUnknownKeys = true }.decodeFromString(TokenPayload.serializer(), Base64Util.decode(b64))
					} catch (e: SerializationException) {
						null
					}
				}
			}
			return ret
		}
	}
}
