/*
 * Builds the checkout screen's first state, made of translated labels plus a shop
 * terms-and-conditions address chosen from the user's country and the app's brand. The companion's
 * invoke computes this state before the superclass constructor runs, and it is handed to
 * StatefulViewModel together with the test-mode value and 0. A few more labels are resolved into
 * plain properties of the view model itself.
 */
package app.payment.ui

import oneapp.border.Brand2 as Brand
import app.checkout.CheckoutEmitter
import app.connectivity2.LabelResolver
import app.connectivity2.LabelText
import app.connectivity2.ResourceStrings
import checkout.StatefulViewModel
import app.config8.Dispatcher as TestMode
import java.util.Locale

/**
 * The profile country and the brand are read only once, while the view model is being constructed.
 */
class CheckoutViewModel(
  defaultTestModeEnabled: TestMode,
  labelResolver: LabelResolver,
  config: CheckoutEmitter
) : StatefulViewModel<CheckoutViewState>(invoke(labelResolver, config), defaultTestModeEnabled, 0) {
  /**
   * These labels are resolved once, at construction, and are kept outside CheckoutViewState, so
   * they are not part of the state passed to the superclass.
   */
  public val emailPlaceholder: kotlin.String = LabelText.resolve(ResourceStrings.key("AccountManagement_Email_Placeholder"))
  public val deliveryAddressHeader: kotlin.String = LabelText.resolve(ResourceStrings.key("DeliveryAddress_Header"))
  public val addDeliveryAddressHelper: kotlin.String = LabelText.resolve(ResourceStrings.key("AddDeliveryAddress_Helper"))
  public val chooseShippingHelper: kotlin.String = LabelText.resolve(ResourceStrings.key("ChooseShipping_Helper"))
  public val shippingMethodHeader: kotlin.String = LabelText.resolve(ResourceStrings.key("ShippingMethod_Header"))

  private companion object {
    // Runs as the superclass constructor argument, before the instance exists. That is why it
    // lives in the companion and takes everything it needs as parameters.
    private fun invoke(labelResolver: LabelResolver, config: CheckoutEmitter): CheckoutViewState {
      // Lowercased with Locale.ROOT so that an upper-case code such as "GB" becomes "gb" whatever
      // the device language. A missing country gives null, which falls to the else branch of the
      // address choice.
      val countryCode: kotlin.String? = config.appState.get().profile.address.country?.code?.lowercase(Locale.ROOT)
      val brand: Brand = config.brandSettings.brand.current()
      // Most countries build the terms host from the brand's domainName plus the country suffix,
      // with some exceptions. "gb" uses .co.uk, "fr" uses the .be domain with an /fr path, "be"
      // and "ch" add /nl and /de paths, and "hu" and "lu" use fixed hosts whatever the brand. For
      // example, country "de" gives a shop host on domainName ending in .de. Any other country, or
      // a null one, gets the fixed fallback address.
      return CheckoutViewState(
        screenTitle = LabelText.resolve(ResourceStrings.key("Checkout_Header")),
        paymentMethodLabel = LabelText.resolve(ResourceStrings.key("PaymentMethod_Label")),
        enterDeliveryAddressLabel = LabelText.resolve(ResourceStrings.key("EnterAddress_Button")),
        payNowLabel = LabelText.resolve(ResourceStrings.key("PayNow_Button")),
        totalInclTaxesLabel = LabelText.resolve(ResourceStrings.key("TotalInclTax_Label")),
        totalInclTaxesReadLabel = LabelText.resolve(ResourceStrings.key("ReaderLabel_TotalTaxes")),
        termsAndConditionsLabel = labelResolver.format(
          ResourceStrings.key("PrivacyAndTerms_AppCheckout"),
          LabelText.resolve(ResourceStrings.key("TermsAndConditions_Title"))
        ),
        // Shop terms page for the user's country and the app's brand
        termsAndConditionsUrl = when (countryCode) {
          "be" -> "https://shop." + brand.domainName + ".be/nl/termsAndConditions"
          "cz" -> "https://shop." + brand.domainName + ".cz/TermsAndConditions"
          "de" -> "https://shop." + brand.domainName + ".de/TermsAndConditions"
          "dk" -> "https://shop." + brand.domainName + ".dk/TermsAndConditions"
          "se" -> "https://shop." + brand.domainName + ".se/TermsAndConditions"
          "ie" -> "https://shop." + brand.domainName + ".ie/TermsAndConditions"
          "fi" -> "https://shop." + brand.domainName + ".fi/TermsAndConditions"
          "gb" -> "https://shop." + brand.domainName + ".co.uk/TermsAndConditions"
          "no" -> "https://shop." + brand.domainName + ".no/TermsAndConditions"
          "at" -> "https://shop." + brand.domainName + ".at/TermsAndConditions"
          "pl" -> "https://shop." + brand.domainName + ".pl/TermsAndConditions"
          "pt" -> if (brand == Brand.Ixretra) {
            "https://shop.brandone-pt.example/TermsAndConditions"
          } else {
            // For "pt" and "es", brands other than Ixretra and AEG fall back to the same
            // address as the else branch.
            if (brand == Brand.AEG) {
              "https://shop.brandtwo-pt.example/termsAndConditions"
            } else {
              "https://shop.brandone.example/termsAndConditions"
            }
          }
          "ch" -> "https://shop." + brand.domainName + ".ch/de/TermsAndConditions"
          "es" -> if (brand == Brand.Ixretra) {
            "https://shop.brandone-es.example/TermsAndConditions"
          } else {
            // Same structure as the "pt" branch above, using the "es" hosts.
            if (brand == Brand.AEG) {
              "https://shop.brandtwo-es.example/termsAndConditions"
            } else {
              "https://shop.brandone.example/termsAndConditions"
            }
          }
          "sk" -> "https://shop." + brand.domainName + ".sk/termsAndConditions"
          "hu" -> "https://shop.brandone-hu.example/TermsAndConditions"
          "lu" -> "https://shop.brandtwo-lu.example/termsAndConditions"
          "nl" -> "https://shop." + brand.domainName + ".nl/termsAndConditions"
          "fr" -> "https://shop." + brand.domainName + ".be/fr/TermsAndConditions"
          "it" -> "https://shop." + brand.domainName + ".it/TermsAndConditions"
          else -> "https://shop.brandone.example/termsAndConditions"
        },
        termsAndConditionsTitle = LabelText.resolve(ResourceStrings.key("TermsAndConditions_Title")),
        deliverToLabel = LabelText.resolve(ResourceStrings.key("DeliverTo_Header")),
        editLabel = LabelText.resolve(ResourceStrings.key("Edit_Button")),
        closeButtonReadLabel = LabelText.resolve(ResourceStrings.key("Close_Button")),
        errorMessage = LabelText.resolve(ResourceStrings.key("Error_SomethingWentWrong_Title"))
      )
    }
  }
}
