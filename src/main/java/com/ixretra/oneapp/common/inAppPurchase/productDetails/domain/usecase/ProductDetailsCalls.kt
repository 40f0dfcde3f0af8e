package com.ixretra.oneapp.common.inAppPurchase.productDetails.domain.usecase

import app.api.ApiResponse
import app.connectivity2.DeviceInfoProvider
import app.continuation3.ProductRepository
import app.pricing.ProductDetails
import app.purchase.products.ProductApi
import app.ui10.toProductModel
import org.koin.core.component.get

/**
 * The product details of [productId] for [brand], fetched with the caller's [accessToken] in the
 * device's locale, mapped to the product model (data null when the response has none).
 */
suspend fun ProductRepository.getProductDetails(brand: String, accessToken: String, productId: String): ApiResponse<ProductDetails> {
    val response = get<ProductApi>().getProductDetails3(brand, DeviceInfoProvider.getLocale(), productId, accessToken)
    return ApiResponse(
        errorResponse = response.errorResponse,
        data = if (response.success) response.data?.toProductModel() else null,
        success = response.success,
    )
}
