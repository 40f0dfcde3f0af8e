package app.shop

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import androidx.lifecycle.ViewModelProvider
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.components.core.Amount
import testsupport.AppDriver
import testsupport.CloudStandIn
import testsupport.TouchDriver

/**
 * The shop, from the app's start: a user signs in on MainActivity (the cloud's stand-in seeded with the
 * sample account, its appliances and the shop's products) and opens the Shop tab, which the code offers
 * (its market and toggle). The shop lists the stand-in's products for the first appliance (the hob); a
 * product opens its details; its add-to-cart section's quantity raised to 2, its button adds two to the cart, which
 * the stand-in then holds (the cart costs twice the price); the
 * shop's cart icon opens the cart, which shows the product. Its checkout opens the delivery address form
 * of the stand-in's fields: a required field left empty shows its message and nothing is sent; once
 * filled in, the address reaches the stand-in, which then offers its delivery modes: the one chosen reaches the stand-in
 * and the cart shows again, with the address and the delivery mode that the stand-in's cart now holds; its payment
 * method entry lists the stand-in's payment methods for the cart, and the one chosen shows in the cart; Pay Now
 * opens the payment of the cart's total, which runs the chosen method's component of the payment SDK (its stand-in,
 * with the client key that came with the methods); its pay button submits the component, whose state goes to the
 * payment service as the cart's payment; the service (its stand-in) refuses it, and the code's failed payment
 * dialog shows. Back on
 * the cart, the product's delete button takes it out of the stand-in's cart, and the cart shows empty.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class ShopFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    @Test
    fun addsAProductToTheCartAndChecksOutToTheDeliveryModeAndPaymentMethods() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Home_Shop")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Ceramic hob scraper"))
        AppDriver.click(home, "Ceramic hob scraper")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "A scraper for the hob's glass surface."))
        // The add-to-cart section's plus button raises the quantity to 2; its button adds that many.
        AppDriver.clickLabel(home, "ProductDetailsQuantityPlus")
        AppDriver.clickLabel(home, "ProductDetailsAddToCartButton")
        AppDriver.settle { cartCodes().contains("PRD-HB-SCRAPER") }
        assertEquals(listOf("PRD-HB-SCRAPER"), cartCodes())
        assertEquals(listOf(2), cloud.server.items("carts").flatMap { (it["entries"] as kotlinx.serialization.json.JsonArray).map { e -> (e as JsonObject)["quantity"]!!.jsonPrimitive.content.toInt() } })
        back(home)
        AppDriver.clickLabel(home, "ShopShoppingCartIcon")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "EnterAddress_Button"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).any { it.contains("Ceramic hob scraper") })
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).contains("19.80 EUR"))
        // Checkout: the delivery address form of the stand-in's fields; a required field left empty shows its message.
        AppDriver.click(home, "EnterAddress_Button")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "PostalCode_Label"))
        // The phone number's country code opens the country list, headed by the account's name; a pick gives the number its dial code.
        AppDriver.click(home, "CountryCode_Title")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Anna Berg"))
        assertTrue(AppDriver.screenTexts(home).toString(), "PostalCode_Label" !in AppDriver.screenTexts(home))
        AppDriver.click(home, "SE +46")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "PostalCode_Label"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).contains("CountryCode_Title +46"))
        AppDriver.type(home, "FirstName_Label", "Anna")
        AppDriver.type(home, "LastName_Label", "Berg")
        AppDriver.type(home, "Address_Label", "Storgatan 1")
        AppDriver.type(home, "City_Label", "Stockholm")
        AppDriver.type(home, "AccountManagement_Email_Placeholder", "anna.berg@example.com")
        AppDriver.type(home, "PhoneNumber_Title", "701234567")
        AppDriver.click(home, "SaveAddress_Button")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "ValidationError_General"))
        assertTrue(cloud.server.receivedAt("/setDeliveryAddress").isEmpty())
        AppDriver.type(home, "PostalCode_Label", "11122")
        AppDriver.click(home, "SaveAddress_Button")
        AppDriver.settle { cloud.server.receivedAt("/setDeliveryAddress").isNotEmpty() }
        val sent = cloud.server.receivedAt("/setDeliveryAddress").single().body
        assertTrue(sent, sent.contains("11122") && sent.contains("Storgatan 1") && sent.contains("+46701234567"))
        // The delivery modes that the stand-in offers, each with its cost; the one chosen reaches the stand-in and the cart shows again.
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Standard delivery"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).containsAll(listOf("Express delivery", "9.90 EUR", "4.90 EUR")))
        val modes = cloud.server.receivedAt("/getDeliveryModes").last().query.orEmpty()
        assertTrue(modes, Regex("(^|&)brand=[^&]+").containsMatchIn(modes) && modes.contains("cartId=cart-1"))
        AppDriver.click(home, "Express delivery")
        AppDriver.settle { cloud.server.receivedAt("/setDeliveryMode").isNotEmpty() }
        val mode = cloud.server.receivedAt("/setDeliveryMode").single()
        assertEquals("PUT", mode.method)
        assertTrue(mode.query.orEmpty(), mode.query.orEmpty().contains("deliveryModeCode=express"))
        // The use case's brand and cart id reach the query (none of them empty).
        assertTrue(mode.query.orEmpty(), Regex("(^|&)brand=[^&]+").containsMatchIn(mode.query.orEmpty()) && mode.query.orEmpty().contains("cartId=cart-1"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "PayNow_Button"))
        // The cart shows what was chosen, as the stand-in's cart now holds it: the delivery address and the delivery mode.
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Storgatan 1, 11122 Stockholm"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).containsAll(listOf("DeliverTo_Header", "Express delivery - Next working day")))
        // The payment methods that the stand-in offers for the cart.
        AppDriver.click(home, "PaymentMethod_Label")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Credit Card"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).contains("PayPal"))
        val methods = cloud.server.receivedAt("/getPaymentMethods").single().query.orEmpty()
        assertTrue(methods, methods.contains("cartId=cart-1") && methods.contains("platform=android"))
        // A method chosen, the cart shows again; Pay Now opens the payment of the cart's total, whose payment the
        // payment stand-in leaves unpaid: the screen shows the code's failed payment texts.
        AppDriver.click(home, "Credit Card")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "PayNow_Button"))
        // The cart shows the payment method chosen (and not the list's other method).
        AppDriver.settle { AppDriver.screenTexts(home).let { "PayPal" !in it && "Credit Card" in it } }
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).let { "PayPal" !in it && "Credit Card" in it })
        AppDriver.click(home, "PayNow_Button")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Close_Button"))
        // The amount reads as a price (two decimals), not as the raw sum 29.700000000000003.
        val total = AppDriver.screenTexts(home).first { it.matches(Regex("[0-9]+\\.[0-9]{2} EUR")) }.removeSuffix(" EUR").toDouble()
        // The payment step runs the chosen method's component of the payment SDK (its stand-in), with the client key
        // and environment that came with the stand-in's methods and the cart's total; the SDK takes no payment: its
        // failure shows the code's failed payment dialog.
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).contains("Credit Card"))
        // a finger's tap: the pay button is drawn under the payment component, with a size
        testsupport.TouchDriver.tap(home, "PayNow_Button")
        AppDriver.settle { dialogTexts().contains("PaymentFailed_Header") }
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("PaymentFailed_Header", "PaymentFailed_Body", "TryAgain_Button")))
        // The component's state went to the payment service as the cart's payment, which it refused (nothing is paid).
        val payment = cloud.server.receivedAt("/makePayment2").single().body
        assertTrue(payment, payment.contains("\"cartId\":\"cart-1\"") && payment.contains("\"type\":\"scheme\""))
        val card = ViewModelProvider(home as ComponentActivity)[CardComponent::class.java]
        assertEquals("scheme", card.paymentMethod.type)
        assertEquals("test_stand-in", card.configuration.clientKey)
        assertEquals(Amount("EUR", Math.round(total * 100)), card.configuration.amount)
        dialogClick("TryAgain_Button")
        // Back on the cart, the product's delete button takes it out: the stand-in's cart is empty and so is the screen's.
        back(home)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Ceramic hob scraper"))
        deleteButtonOf(home, "Ceramic hob scraper").config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle { cartCodes().isEmpty() }
        assertEquals(emptyList<String>(), cartCodes())
        assertEquals("DELETE", cloud.server.receivedAt("/removeProductFromShoppingCart/ixretra/user-1/cart-1/0").single().method)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "ShoppingCart_Empty_Title"))
    }

    /** The button without text in the clickable row that shows [name] (the cart row's delete icon). */
    private fun deleteButtonOf(activity: Activity, name: String): SemanticsNode {
        val clickable = { n: SemanticsNode -> n.config.getOrNull(SemanticsActions.OnClick) != null }
        val row = AppDriver.nodes(AppDriver.root(activity)).first { clickable(it) && AppDriver.texts(it).contains(name) }
        return AppDriver.nodes(row).first { it !== row && clickable(it) && AppDriver.texts(it).isEmpty() }
    }

    /** The root of the latest dialog's composition (the payment's failure dialog). */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun dialogRoot(): SemanticsNode? {
        fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return null
        val root = find(dialog.window!!.decorView) ?: return null
        root.measureAndLayoutForTest()
        return root.semanticsOwner.unmergedRootSemanticsNode
    }

    private fun dialogTexts(): List<String> = dialogRoot()?.let { AppDriver.texts(it) }.orEmpty()

    private fun dialogClick(text: String) {
        val root = dialogRoot() ?: throw AssertionError("No dialog")
        AppDriver.nodes(root).first { it.config.getOrNull(SemanticsActions.OnClick) != null && AppDriver.texts(it).contains(text) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle(1_500) { false }
    }

    /**
     * A payment method picked, the list goes back to the cart under it (app.navigation9.CheckoutNavActions 11 and 12,
     * FeedRouter.navigateBackTo), so back leaves the cart for the shop. Before, the pick stacked a new cart on the
     * list, and back went from the cart to the list and from the list to the cart again.
     */
    @Test
    fun aPaymentMethodPickReturnsToTheCartAndBackLeavesIt() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Home_Shop")
        AppDriver.click(home, "Ceramic hob scraper")
        AppDriver.clickLabel(home, "ProductDetailsAddToCartButton")
        AppDriver.settle { cartCodes().contains("PRD-HB-SCRAPER") }
        back(home)
        AppDriver.clickLabel(home, "ShopShoppingCartIcon")
        AppDriver.click(home, "PaymentMethod_Label")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Credit Card"))
        AppDriver.click(home, "Credit Card")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "PayNow_Button"))
        back(home)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "MyShop_Label"))
        assertTrue(AppDriver.screenTexts(home).toString(), listOf("PayNow_Button", "PayPal").none { it in AppDriver.screenTexts(home) })
    }

    /** The appliance selector stands above the products and the empty state: a tap on its chips switches the shop. */
    @Test
    fun theApplianceSelectorSwitchesTheShopAndBackFromAnEmptyOne() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Home_Shop")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Ceramic hob scraper"))
        TouchDriver.tap(home, "Robot vacuum")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "NoProducts_Label"))
        TouchDriver.tap(home, "Induction hob")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Ceramic hob scraper"))
    }

    /** The specifications' toggle has its title and opens the product's dimensions. */
    @Test
    fun aProductsSpecificationsOpenItsDimensions() {
        cloud.server.put("products", "PRD-HB-SCRAPER", "dimensions", Json.parseToJsonElement("""{"weight": 120, "width": 10, "height": 2, "length": 15, "depth": null, "color": null}"""))
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Home_Shop")
        AppDriver.click(home, "Ceramic hob scraper")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "A scraper for the hob's glass surface."))
        assertTrue("Length: 15" !in AppDriver.screenTexts(home))
        // The details scroll to their end, where the specifications' toggle is.
        AppDriver.nodes(AppDriver.root(home)).filter { it.config.contains(SemanticsActions.ScrollBy) }.forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5_000f) }
        AppDriver.settle(500) { false }
        TouchDriver.tap(home, "Specifications_Label")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).containsAll(listOf("Length: 15", "Width: 10", "Weight: 120")))
        // Left open, the details keep the next test's sign-in from moving on (under Robolectric): leave them.
        back(home)
    }

    /** A product added three times is one cart row that shows its quantity, and the cart's title counts it. */
    @Test
    fun aCartRowShowsItsQuantity() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Home_Shop")
        AppDriver.click(home, "Ceramic hob scraper")
        repeat(2) { AppDriver.clickLabel(home, "ProductDetailsQuantityPlus") }
        AppDriver.clickLabel(home, "ProductDetailsAddToCartButton")
        AppDriver.settle { cartCodes().isNotEmpty() }
        back(home)
        AppDriver.clickLabel(home, "ShopShoppingCartIcon")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "ShoppingCart_Label 3"))
        val badge = AppDriver.nodes(AppDriver.root(home)).single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("3") }
        assertTrue(badge.boundsInWindow.toString(), badge.boundsInWindow.width > 0)
    }

    private fun back(activity: Activity) {
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppDriver.settle(1_500) { false }
    }

    /** The product codes of the carts' entries that the stand-in holds. */
    private fun cartCodes(): List<String> = cloud.server.items("carts").flatMap { cart ->
        (cart["entries"] as? kotlinx.serialization.json.JsonArray).orEmpty().mapNotNull {
            ((it as? JsonObject)?.get("product") as? JsonObject)?.get("code")?.jsonPrimitive?.content
        }
    }
}
