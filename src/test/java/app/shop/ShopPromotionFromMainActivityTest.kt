package app.shop

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import cloud.CloudServer
import testsupport.AppDriver
import testsupport.CloudStandIn

/**
 * The shop's promotions, as the code offers them (the tree holds no voucher code entry: a product's
 * promotion comes with the product from the cloud, ProductDetailsResponseEntity.potentialPromotions).
 * The stand-in is seeded with the sample, its hob scraper under a percentage promotion; signed in on
 * MainActivity, the Shop tab's scraper opens its details, which show the promotion's code, the
 * promotional price, the struck-through original price and the percentage badge; the price button
 * adds the product to the stand-in's cart. The cart's line shows the product at its promotional price
 * with the promotion's code and percentage badges, and the cart's summary the promotion's discount.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class ShopPromotionFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.json(sampleWithPromotion())

    @After
    fun stop() = stopKoin()

    @Test
    fun aPromotedProductShowsItsPromotionalPriceAndDiscountAndGoesToTheCart() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Home_Shop")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Ceramic hob scraper"))
        AppDriver.click(home, "Ceramic hob scraper")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "7.92 EUR"))
        // The promotion's code, the struck-through original price and the percentage badge (its description).
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).containsAll(listOf("SPRING20", "OriginalPrice_Label 9.90 EUR")))
        assertTrue(AppDriver.nodes(AppDriver.root(home)).any { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("-20%") })
        AppDriver.clickLabel(home, "ProductDetailsAddToCartButton")
        AppDriver.settle { cartCodes().isNotEmpty() }
        assertEquals(listOf("PRD-HB-SCRAPER"), cartCodes())
        // The cart: its line at the promotional price with the promotion's badges; its summary the discount.
        back(home)
        AppDriver.clickLabel(home, "ShopShoppingCartIcon")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Ceramic hob scraper"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).containsAll(listOf("7.92 EUR", "Discount_Label", "-1.98 EUR", "9.90 EUR")))
        val descriptions = AppDriver.nodes(AppDriver.root(home)).mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription) }.flatten()
        assertTrue(descriptions.toString(), descriptions.containsAll(listOf("SPRING20", "-20%")))
        val cart = cloud.server.items("carts").single()
        assertEquals("1.98 EUR", (cart["totalDiscounts"] as JsonObject)["formattedValue"]?.jsonPrimitive?.content)
    }

    private fun back(activity: Activity) {
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppDriver.settle(1_500) { false }
    }

    private fun cartCodes(): List<String> = cloud.server.items("carts").flatMap { cart ->
        (cart["entries"] as? JsonArray).orEmpty().mapNotNull {
            ((it as? JsonObject)?.get("product") as? JsonObject)?.get("code")?.jsonPrimitive?.content
        }
    }

    private companion object {
        /** The sample data, its hob scraper (9.90 EUR) under a 20 % promotion that prices it 7.92 EUR. */
        fun sampleWithPromotion(): String {
            val sample = Json.parseToJsonElement(File(CloudServer.SAMPLE).readText()).jsonObject
            val products = sample.getValue("products").jsonArray.map { product ->
                val p = product.jsonObject
                if (p["code"]?.jsonPrimitive?.content != "PRD-HB-SCRAPER") p
                else JsonObject(p + buildJsonObject {
                    putJsonObject("promotionalDiscountPrice") {
                        put("currencyIso", "EUR"); put("formattedValue", "7.92 EUR"); put("priceType", "BUY"); put("value", 7.92)
                    }
                    putJsonArray("potentialPromotions") {
                        add(buildJsonObject {
                            put("code", "SPRING20"); put("hasFixedPrice", false); put("hasPercentageDiscount", true)
                            put("percentageDiscount", 20); put("promoMessage", "Spring offer"); put("stickerDescription", "-20%")
                        })
                    }
                })
            }
            return JsonObject(sample + ("products" to JsonArray(products))).toString()
        }
    }
}
