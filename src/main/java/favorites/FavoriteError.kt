/*
 * Error value carrying a favorites failure message and optional cause.
 */
package favorites

import app.flow12.PelrovoError

data class FavoriteError(
    override val message: String?,
    override val cause: Throwable?
) : PelrovoError(message, cause)
