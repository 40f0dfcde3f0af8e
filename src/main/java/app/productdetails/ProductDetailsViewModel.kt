/*
 * Holds the product details screen state and opens the links that its sections offer. The screen
 * state lives in the StatefulViewModel base and starts at ApplianceStateUpdate. loadingState is a
 * separate flag that the cart extension sets and clears. Two openUrl overloads take different
 * section enums; both send repair requests to openRepairUrl, which picks an address from the
 * current country and brand, and both open other links through externalLinkOpener.
 */
package app.productdetails

import app.billing.product.RegionPricing
import app.config8.Dispatcher
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.device.ExternalLinkOpener
import app.price.UnitPriceLabel
import checkout.StatefulViewModel
import com.ixretra.oneapp.common.inAppPurchase.productDetails.domain.usecase.GetProductDetailsUseCase
import com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.AddItemToShoppingCartUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import oneapp.border.Brand2
import app.productdetails.ContentType2 as ContentType

/**
 * The use cases and eventLogger are public, because the extension functions in this package call
 * them and extension functions cannot reach private members.
 */
internal class ProductDetailsViewModel(
  dispatcher:  Dispatcher,
  val productDetailsUseCase: GetProductDetailsUseCase,
  val addItemToCartUseCase: AddItemToShoppingCartUseCase,
  private val externalLinkOpener: ExternalLinkOpener,
  private val analytics : UnitPriceLabel,
  private val regionConfig : RegionPricing,
  val eventLogger : TrackingDispatcher,
  private val textProvider : LabelResolver,
) : StatefulViewModel<RootViewItemState>(
  ApplianceStateUpdate, dispatcher = dispatcher
) {

  /**
   * Mutable so that addToCart can emit to it; it starts as false.
   */
  val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

  /**
   * Read-only view of loadingState, typed as a nullable Boolean even though the source is declared
   * non-null.
   */
  val loadingFlow: StateFlow<Boolean?> = loadingState.asStateFlow()

  /**
   * For REPAIR the url argument is ignored and the address is built from the region. For the other
   * cases a null url does nothing. WARRANTY_RULES opens inside the app; the other three open
   * outside it.
   */
  internal fun openUrl(urlOpeningReason: ContentType, url: String?) {
    when (urlOpeningReason) {
      ContentType.REPAIR -> openRepairUrl()
      ContentType.MANUAL,
      ContentType.WARRANTY,
      ContentType.USER_INFORMATION -> url?.let {
        externalLinkOpener.open(it)
      }

      ContentType.WARRANTY_RULES -> url?.let {
        externalLinkOpener.openInApp(it)
      }
    }
  }

  /**
   * The links of the product page's sections: repair builds its own address; every other section
   * opens [qrCodeToken], its link, outside the app, and does nothing when it is null.
   */
  internal fun openUrl(contentType: app.productdetails.ContentType, qrCodeToken: String?) {
    when (contentType) {
      app.productdetails.ContentType.Repair -> openRepairUrl()
      else -> qrCodeToken?.let { externalLinkOpener.open(it) }
    }
  }

  private fun openRepairUrl() {
    // The country is lowercased before matching, so "DE" and "de" pick the same address. A null
    // country matches no branch and ends in the default.
    val countryCode = regionConfig.getCurrentCountry()?.lowercase()
    val brand = regionConfig.getCurrentBrand()
    // Branches are tried in order and the first match wins. A country listed once uses brand.code
    // in the host for every brand. A country listed twice has one fixed address per named brand,
    // and any other brand falls to the default. For example, country "CZ" with any brand gives the
    // Czech repairs page on that brand's host.
    val url = when {
      countryCode == "cz" -> "https://www.${brand.code}.cz/support/repairs/"
      countryCode == "de" && brand == Brand2.Ixretra -> "https://www.brandone-de.example/support/repairs/"
      countryCode == "de" && brand == Brand2.AEG -> "https://www.brandtwo-de.example/support/book-a-service/"
      countryCode == "dk" -> "https://www.${brand.code}.dk/support/repairs/"
      countryCode == "se" -> "https://www.${brand.code}.se/support/repairs/"
      countryCode == "ie" -> "https://www.${brand.code}.ie/support/repairs/"
      countryCode == "fi" -> "https://www.${brand.code}.fi/support/repairs/"
      countryCode == "fr" -> "https://www.${brand.code}.fr/support/repairs/"
      countryCode == "gb" -> "https://shop.${brand.code}.co.uk/contact-us"
      countryCode == "no" -> "https://www.${brand.code}.no/support/repairs/"
      countryCode == "at" && brand == Brand2.Ixretra -> "https://www.brandone-at.example/support/reparaturen/"
      countryCode == "at" && brand == Brand2.AEG -> "https://www.brandtwo-at.example/support/repairs/"
      countryCode == "pl" -> "https://www.${brand.code}.pl/support/services/repairs/"
      countryCode == "pt" -> "https://www.${brand.code}.pt/support/repairs/"
      countryCode == "ch" -> "https://www.${brand.code}.ch/de-ch/support/repairs/"
      countryCode == "es" -> "https://www.${brand.code}.es/support/repairs/"
      countryCode == "sk" -> "https://www.${brand.code}.sk/support/repairs/"
      countryCode == "hu" -> "https://www.${brand.code}.hu/support/szerviz/"
      countryCode == "lu" -> "https://www.${brand.code}.lu/support/book-a-service/"
      countryCode == "be" && brand == Brand2.Ixretra -> "https://www.brandone-be.example/nl-be/support/repairs/"
      countryCode == "be" && brand == Brand2.AEG -> "https://www.brandtwo-be.example/nl-be/support/services/repairs/"
      countryCode == "nl" && brand == Brand2.Ixretra -> "https://www.brandone-nl.example/support/repairs/"
      countryCode == "nl" && brand == Brand2.AEG -> "https://www.brandtwo-nl.example/support/services/repairs/"
      countryCode == "it" && brand == Brand2.Ixretra -> "https://www.brandone-it.example/support/services/assistenza-zero-pensieri/"
      countryCode == "it" && brand == Brand2.AEG -> "https://www.brandtwo-it.example/support/assistenza-zero-pensieri/"
      else -> "https://www.${brand}.com/support/repairs/"
    }
    // The repair page always opens outside the app, unlike the WARRANTY_RULES link.
    externalLinkOpener.open(url)
  }

}
