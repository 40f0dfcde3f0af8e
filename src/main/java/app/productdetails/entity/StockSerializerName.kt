package app.productdetails.entity

import kotlinx.serialization.KSerializer

/**
 * The serializer of a product's [Stock], under the name that [ProductDetailsResponseEntitySerializer]
 * gives it (element 10, "stock").
 */
internal val Preconditions: KSerializer<Stock>
    get() = Stock.serializer()
