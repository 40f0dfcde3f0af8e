package productslist

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** What the products list shows. */
sealed class ProductsListViewState {
    class Content(val products: List<*>) : ProductsListViewState()

    object Empty : ProductsListViewState()

    object Error : ProductsListViewState()

    object Loading : ProductsListViewState()
}

/** The products list's view model: the selected category. */
class ProductsListViewModel : androidx.lifecycle.ViewModel() {
    private val category = MutableStateFlow("")

    val selectedCategory: StateFlow<String> get() = category

    fun selectCategory(value: String) {
        category.value = value
    }
}
