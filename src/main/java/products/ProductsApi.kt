package products

import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.pricing.ProductDetails
import app.productdetails.entity.ProductDetailsResponseEntitySerializer
import app.ui10.toProductModel
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLQueryComponent
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The shop's products client for the hero products of a product (the products shown with it), sent
 * with [api]'s client and headers to the base address its caller gives. No file gives the path or
 * the parameters' names, so the call goes under its own name with its parameters' names
 * (placeholders): GET `/getHeroProducts`, answered with a list of products in the
 * shape of the product details (mapped to product models as the products list maps them).
 */
class ProductsApi(private val api: AuthApiClient) {

    /** An answer: [data] on success, else the service's [error]. */
    data class Response(val success: Boolean, val data: List<ProductDetails>?, val error: ErrorResponse?)

    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false; coerceInputValues = true }

    /** The hero products of the product [productId] of type [productType], in [locale]. */
    suspend fun getHeroProducts(baseUrl: String, locale: String, productType: String, productId: String): Response {
        val query = listOf("locale" to locale, "productType" to productType, "productId" to productId)
            .joinToString("&") { (name, value) -> "$name=${value.encodeURLQueryComponent()}" }
        return try {
            val response = api.client.request {
                url("$baseUrl/getHeroProducts?$query")
                method = HttpMethod.Get
                headers { api.addHeaders(this, null) }
            }
            val text = if (response.status == HttpStatusCode.NoContent) "" else response.bodyAsText()
            val products = if (text.isBlank()) null
            else json.decodeFromString(ListSerializer(ProductDetailsResponseEntitySerializer), text).map { it.toProductModel() }
            Response(true, products, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException) {
            Response(false, null, ErrorResponse("", e.status.value, e.errorCode, e.errorMessage, e.errorDetail))
        } catch (e: Exception) {
            Response(false, null, ErrorResponse(e.message ?: "getHeroProducts failed", 0))
        }
    }
}
