package heroproducts

import app.appliance.model.ApplianceType

/** Which product's hero products to fetch: the product [id] and its [productType]. */
data class HeroProductsParams(val id: String, val productType: ApplianceType)
