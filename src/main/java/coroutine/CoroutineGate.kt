/*
 * Holds the AuthTokenStore given at construction as a public read-only property.
 */
package coroutine

import app.loader.AuthTokenStore

class CoroutineGate(
    val authTokenStore: AuthTokenStore,
)
