package app.product

import app.api.ApiResponse

/** Loads a product's details from the cloud by its id. */
interface MessageQueue {
    suspend fun getProduct(id: String): ApiResponse<ProductCoreDetails>
}
