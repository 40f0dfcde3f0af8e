/*
 * Handles a tap on a product document by asking the details view model to open the document's url
 * as manual content.
 */
package productcallbacks

import app.productdetails.ProductDetailsViewModel
import productdetails.ProductDetailsViewState

/** A product document chosen (kind 28): opens its link. */
internal class ProductCallback(private val kind: Int, private val viewModel: ProductDetailsViewModel) : (ProductDetailsViewState.Document) -> Unit {
    override fun invoke(document: ProductDetailsViewState.Document) {
        // The url may be null and is passed on unchanged.
        viewModel.openUrl(app.productdetails.ContentType2.MANUAL, document.url)
    }
}
