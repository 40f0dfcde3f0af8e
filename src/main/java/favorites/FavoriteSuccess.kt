/*
 * Successful result holding one favorite, which value() returns unchanged.
 */
package favorites

import app.favorite.Favorite

data class FavoriteSuccess(
    val data: Favorite
) : ResultBaseB() {

    override fun value(): Any? = data
}
