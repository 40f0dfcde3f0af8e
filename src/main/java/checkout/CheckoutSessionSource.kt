/*
 * Holds the AuthTokenStore passed to checkout code that takes this source.
 */
package checkout

import app.loader.AuthTokenStore

class CheckoutSessionSource(
    val authTokenStore: AuthTokenStore,
)
