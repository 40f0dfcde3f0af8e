package productdetail

/** The product detail screen's state: the product's [manual]. */
class ProductDetailState(val manual: ProductManual = ProductManual())

/** The product's manual: the [link] it is read at, where there is one. */
class ProductManual(val link: ManualLink? = null)

/** A link to a document: its [url], where known. */
class ManualLink(val url: String? = null)
