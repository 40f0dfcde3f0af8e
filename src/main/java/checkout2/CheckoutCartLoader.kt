/*
 * Builds the checkout contact and address details from the current shopping cart, and falls back
 * to the signed-in account when the cart lacks addresses. loadCart reads the cart once. It returns
 * cart addresses only when both delivery and billing exist, and it splits the delivery phone into
 * a local number and a dial code using the client's country list. loadCartCounterpart exposes just
 * the cart's billing address.
 */
package checkout2

import app.address.CheckoutUserAddress
import app.address.CheckoutUserDetails
import app.cart.model.ShoppingCartAddress
import session.AddressPair
import session.AddressProvider
import app.session2.ClientHolder
import com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.GetShoppingCartUseCase
import phonenumber.PhoneNumberCountry

/**
 * The client's country list feeds phone-prefix detection and dial-code lookup.
 */
class CheckoutCartLoader(
    private val shoppingCartUseCase: GetShoppingCartUseCase,
    private val addressProvider : AddressProvider,
    private val countryProvider : ClientHolder
) {

    suspend fun loadCart(): CheckoutUserDetails? {
        // No cart at all yields null, not the account fallback.
        return when (val cart = shoppingCartUseCase.getShoppingCart().value){
            null-> null
            else->{
                // A null delivery address, or a null result from this block, drops into the
                // account fallback below.
                cart.deliveryAddress?.let { deliveryAddress ->
                    if (cart.billingAddress != null) {
                        // The delivery address is built with a null country, unlike the billing
                        // address, which carries its countryCode.
                        val  deliveryUserAddress = CheckoutUserAddress(
                            deliveryAddress.firstName, deliveryAddress.lastName, deliveryAddress.line1, deliveryAddress.line2,
                            deliveryAddress.city, deliveryAddress.province, null, deliveryAddress.postcode,
                            deliveryAddress.fiscalCode,
                            deliveryAddress.vatNumber
                        )

                        val billingUserAddress = cart.billingAddress?.let{ billingAddress->
                            CheckoutUserAddress(
                                billingAddress.firstName, billingAddress.lastName, billingAddress.line1, billingAddress.line2,
                                billingAddress.city, billingAddress.province, billingAddress.countryCode, billingAddress.postcode,
                                billingAddress.fiscalCode,
                                billingAddress.vatNumber
                            )
                        }

                        // If the phone's matched dial code is "+39", then "+39 333 1234567"
                        // becomes "333 1234567"; with no match, the phone is only trimmed.
                        val phone = deliveryAddress.phone
                        val prefix = PhoneNumberCountry.findByNumber(phone,countryProvider.client.countries())?.dialCode
                        val phoneNumber = prefix?.let{
                            phone.removePrefix(it).trim()
                        }?: phone.trim()

                        // Returns from loadCart directly, bypassing the fallback. The dial code is
                        // looked up again from the untouched phone.
                        return CheckoutUserDetails(
                            deliveryUserAddress,
                            billingUserAddress,
                            deliveryAddress.email,
                            AddressPair( phoneNumber,
                                PhoneNumberCountry.findByNumber(phone,countryProvider.client.countries())?.dialCode)
                        )
                    } else
                        null
                } ?: run {
                    // Without both cart addresses, the account's own details are used instead
                    val user = addressProvider.account()
                    // The account address may be null, so every address field can be null.
                    val address = user.address
                    val userAddress = CheckoutUserAddress(
                        user.name, user.familyName,
                        address?.line1, address?.line2,
                        address?.city, address?.province, null, address?.postcode, null, null
                    )
                    // Billing is left null, and the phone number and prefix come from the address
                    // provider rather than from a cart phone.
                    CheckoutUserDetails(
                        userAddress,
                        null,
                        user.email,AddressPair(addressProvider.addressPair().number,addressProvider.addressPair().prefix)
                    )
                }
            }
        }
    }

    /**
     * Null when there is no cart or the cart has no billing address.
     */
    suspend fun loadCartCounterpart(): ShoppingCartAddress? {
        return when(val cart = shoppingCartUseCase.getShoppingCart().value){
            null-> null
            else->{cart.billingAddress}
        }
    }

    /** The dial code of the phone prefix list's country [code]; null when the list has no such country. */
    fun dialCodeOf(code: String): String? = app.country.Country.find(code, countryProvider.client.countries())?.dialCode

}
