/*
 * A local server rule answers every path under /purchase/ with the test's current status and body,
 * recording each request's URI and Authorization header. The tests set status and body before
 * calling the ProductApi resolved from Koin. Results come back with success, data and error
 * fields, so the tests check how 200, 204, 404 and 500 answers map onto them.
 */
package app.purchase.products

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.respondJson
import testsupport.ServerAtBaseUrl

/**
 * The shop's product details and product lists, read from the purchase service (a local server at
 * the base address setting) through the API that the app's Koin builds; the session goes as the bearer.
 */
@RunWith(RobolectricTestRunner::class)
class ProductApiTest {

    @get:Rule
    val server = ServerAtBaseUrl()
    /**
     * Each entry is the URI and the Authorization header joined by a space, so one string checks
     * both path and bearer.
     */
    private val requests = mutableListOf<String>()
    /**
     * Read by the handler at request time, so a test can change the answer between calls.
     */
    private var status = 200
    private var body = ""

    @Before
    fun start() {
        // The handler closes over status and body rather than copying them, so later changes apply
        // to later requests.
        server.handle("/purchase/") { exchange ->
            requests += "${exchange.requestURI} ${exchange.requestHeaders.getFirst("Authorization")}"
            exchange.respondJson(status, body)
        }
    }

    private fun api(): ProductApi = GlobalContext.get().get()

    @Test
    fun detailsOfAProductAreReadWithTheSessionAsBearer() = runBlocking {
        body = """{"code":"P1","name":"Filter","isPurchasable":true,"stock":{"stockLevel":3,"stockLevelStatus":"inStock"}}"""

        // Brand, locale, product code and session in that order; the URL assertion below shows
        // where each goes.
        val response = api().getProductDetails3("BR", "en_GB", "P1", "S-9")

        assertTrue(response.success)
        assertEquals("Filter", response.data?.name)
        // The body's stockLevel arrives as stock.level.
        assertEquals(3, response.data?.stock?.level)
        assertEquals(listOf("/purchase/api/v1/brands/BR/locales/en_GB/products/P1 Bearer S-9"), requests)
    }

    @Test
    fun noContentIsASuccessWithoutAProductAndAServerErrorIsNamed() = runBlocking {
        status = 204
        // A 204 with an empty body counts as success with null data, not as a failure.
        val empty = api().getProductDetails3("BR", "en_GB", "P1", "S-9")
        assertTrue(empty.success)
        assertNull(empty.data)

        status = 500
        body = """{"code":500,"error":"internal","message":"Server error","detail":"down"}"""
        val failed = api().getProductDetails3("BR", "en_GB", "P1", "S-9")
        assertFalse(failed.success)
        // The error's description names the request as getProductDetails().
        assertEquals("The request getProductDetails() failed", failed.error?.requestDescription)
    }

    @Test
    fun theProductsOfAnApplianceAreAskedByItsId() = runBlocking {
        status = 404
        body = """{"code":404,"error":"notFound","message":"none","detail":"none"}"""

        // The appliance id travels as the applianceId query parameter, not as a path segment.
        val response = api().getProductsList3("BR", "de_DE", "A1", "S-1")

        assertFalse(response.success)
        assertEquals("The request getProductsList() failed", response.error?.requestDescription)
        assertEquals(listOf("/purchase/api/v1/brands/BR/locales/de_DE/products?applianceId=A1 Bearer S-1"), requests)
    }
}
