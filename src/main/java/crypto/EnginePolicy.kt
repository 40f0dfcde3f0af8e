package crypto

import java.security.Provider

/** Builds a crypto engine for [method] from [provider] (the default lookup for null). */
interface EngineBuilder {
    fun create(method: String, provider: Provider?): Any?
}

/** Gives the cipher engine of [method]. */
interface EnginePolicy {
    fun getCipher(method: String): Any?
}
