package app.security

import java.security.MessageDigest

/**
 * The SHA-256 digest of this text as lower-case hex: lets logs tell tokens apart without holding
 * the tokens themselves.
 */
fun String.hash(): String =
    MessageDigest.getInstance("SHA-256")
        .digest(toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }
