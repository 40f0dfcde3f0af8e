/*
 * Passes each chosen category string to the view model's selectCategory, which replaces the
 * products list's selected category.
 */
package productlistactions

import productslist.ProductsListViewModel

/** A product category chosen (kind 17). */
class ProductListAction(private val kind: Int, private val viewModel: ProductsListViewModel) : (String) -> Unit {
    override fun invoke(category: String) {
        viewModel.selectCategory(category)
    }
}
