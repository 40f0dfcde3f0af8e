/*
 * Carries the AuthTokenStore given at construction as a read-only property.
 */
package profile

import app.loader.AuthTokenStore

class ProfileSource(
    val authTokenStore: AuthTokenStore,
)
