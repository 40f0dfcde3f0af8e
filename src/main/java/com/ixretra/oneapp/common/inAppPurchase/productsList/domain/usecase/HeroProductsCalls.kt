package com.ixretra.oneapp.common.inAppPurchase.productsList.domain.usecase

import app.appliance.model.ApplianceType
import app.connectivity2.AppConfig

/*
 * What GetHeroProductsListUseCase reads, under the names it gives them.
 */

/** A product of the shop, as the products list gives it. */
typealias Product = app.pricing.ProductDetails

/** The service the shop's calls go to: the configured backend. */
internal val AppConfig.authService: ShopService get() = ShopService(environment.baseUrl)

/** The address of a service of the backend. */
internal class ShopService(private val url: String) {
    fun getUrl(): String = url
}

/** The product type as the products service names it: the appliance type's code. */
internal fun ApplianceType.apiValue(): String = code
