package productdetails

import installation.RiskLevel

/** What the product details screen shows. */
sealed class ProductDetailsViewState {
    object Loading : ProductDetailsViewState()

    object Error : ProductDetailsViewState()

    class Content(
        val header: String?,
        val product: Product,
        val overview: String?,
        val documents: List<Document>,
        val installation: Installation,
        val pricing: String?,
        val specifications: List<Pair<String, String>>,
    ) : ProductDetailsViewState()

    class Product(val id: String, val name: String, val isPurchased: Boolean)

    class Document(val title: String, val url: String?)

    /** A product's installation: its risk and the links of its instructions and safety instructions. */
    class Installation(val riskLevel: RiskLevel, val highRiskUrl: String?, val instructionsUrl: String?, val safetyUrl: String?)
}
