package app.product.mapping

import app.product.ProductCoreDetails

/** The product shown for the loaded [details]; null when the cloud gave none. */
fun toProduct(details: ProductCoreDetails?): ProductCoreDetails? = details
