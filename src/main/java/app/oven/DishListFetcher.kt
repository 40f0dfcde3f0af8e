/*
 * Acts as a suspend function from a stove id to the names of recently used dishes. It fetches the
 * dishes, orders them with ItemSelector.Last(9) and keeps each program name. It returns an empty
 * list when the fetch yields null.
 */
package app.oven

import app.loader.AuthTokenStore
import app.selectors.ItemSelector
import welvevia.WelveViaRecentlyUsedDish

class DishListFetcher(
    private val dataSource: AuthTokenStore
) : suspend (String) -> List<String> {
    override suspend fun invoke(stoveId: String): List<String> {
        val dishes = dataSource.fetchRecentDishes(stoveId)
            .get()
            ?.sortedWith(ItemSelector.Last<WelveViaRecentlyUsedDish>(9))
            ?.map { it.programName }
            ?: return emptyList()
        return dishes
    }
}
