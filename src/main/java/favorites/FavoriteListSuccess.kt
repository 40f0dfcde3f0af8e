/*
 * Successful result holding a favorites list, which value() returns unchanged.
 */
package favorites

import app.favorite.Favorite

data class FavoriteListSuccess(
    val data: List<Favorite>
) : ResultBaseC() {

    override fun value(): Any? = data
}
