package app.ui4

import app.home.product.HomeProduct

/** The id of a product on the home screen: its appliance's id. */
internal val HomeProduct.id: String
    get() = applianceId
