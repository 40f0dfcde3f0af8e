/*
 * Turns a delivery-address form from the session service into a SelleZaForm, and sends a chosen
 * checkout address back. Both public suspend methods first read an access token from
 * AuthRepository. If the token is blank they return a failed response without calling the service.
 * Otherwise they pass the token, userId and pid to DeliveryAddressService and copy its success
 * flag and error into the app's response types. Fetched form data goes through
 * createSelleZaFields, which splits fields into shipping and billing lists, attaches label keys
 * and fixed sort positions, and orders each list.
 */
package app.deliveryaddress

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.api.Keys
import app.address.AddressField2 as AddressField
import app.address.CheckoutAddressDetails
import app.address.SelleZaField
import app.address.SelleZaForm
import app.auth2.AuthRepository
import selleza.AddressFormFormEntity
import sessions.DeliveryAddressService

class DeliveryAddressRepository(
        private val deliveryAddressService: DeliveryAddressService,
        private val authHeaderProvider: AuthRepository
) : org.koin.core.component.KoinComponent {

    companion object {
        /**
         * Returns null for a null form. Otherwise each form field whose idKey AddressField.mapFrom
         * recognises becomes one SelleZaField, and every field it does not recognise is dropped.
         */
        private fun createSelleZaFields(form: AddressFormFormEntity?): SelleZaForm? {
            if (form == null) {
                return null
            }

            val addressFields = mutableListOf<SelleZaField>()
            val billingAddressFields = mutableListOf<SelleZaField>()

            form.formFields.forEach {
                // return@forEach skips only this field, so one unrecognised idKey does not end the
                // loop over the remaining fields.
                val addressField = AddressField.mapFrom(it.idKey) ?: return@forEach

                val isMarkedAsBillingBySessionService = it.billingGroup
                // A UseAsBillingAddress field with billingGroup true still goes to addressFields;
                // any other field with billingGroup true goes to the billing list.
                val forceRenderFieldInShippingForm =
                    addressField == AddressField.UseAsBillingAddress
                val isBillingAddressField =
                    isMarkedAsBillingBySessionService && !forceRenderFieldInShippingForm

                // This when is used as an expression and has no else branch, so every AddressField
                // value needs a label here; a new value stops compilation until a branch is added.
                val label = when (addressField) {
                    AddressField.FirstName -> Keys.keyOf("FirstName_Label")
                    AddressField.LastName -> Keys.keyOf("LastName_Label")
                    AddressField.Country -> Keys.keyOf("AccountManagement_Country")
                    AddressField.Address -> Keys.keyOf("Address_Label")
                    AddressField.Line2 -> Keys.keyOf("Address2_Label")
                    AddressField.City -> Keys.keyOf("City_Label")
                    AddressField.Province -> Keys.keyOf("Province_Label")
                    AddressField.PostalCode -> Keys.keyOf("PostalCode_Label")
                    AddressField.FiscalCode -> Keys.keyOf("FiscalCode_Label")
                    AddressField.IsPortugeseTaxPayer -> Keys.keyOf("FiscalPT_ValidTaxNumber")
                    AddressField.VatNumber -> Keys.keyOf("VatNumber_Label")
                    AddressField.UseAsBillingAddress -> Keys.keyOf("UseForBilling_Heading")
                    AddressField.Email -> Keys.keyOf("AccountManagement_Email_Placeholder")
                    AddressField.Phone -> Keys.keyOf("PhoneNumber_Title")
                }

                val optionalFieldKey = Keys.keyOf("Optional_InputField")

                // Non-required fields get the optional marker, except Line2, UseAsBillingAddress
                // and IsPortugeseTaxPayer, which never get one; required fields always get null.
                // For example, a non-required City gets optionalFieldKey while a non-required
                // Line2 gets null.
                val optionalLabel = if (!it.isRequired &&
                    addressField != AddressField.Line2 &&
                    addressField != AddressField.UseAsBillingAddress &&
                    addressField != AddressField.IsPortugeseTaxPayer) {
                    optionalFieldKey
                } else {
                    null
                }

                // form positions for shipping address field
                val sortPosition = when (addressField) {
                    AddressField.Email -> 10
                    AddressField.FirstName -> 20
                    AddressField.LastName -> 30
                    AddressField.Phone -> 40
                    AddressField.FiscalCode -> 50
                    AddressField.IsPortugeseTaxPayer -> 60
                    AddressField.VatNumber -> 70
                    AddressField.Country -> 80
                    AddressField.Address -> 90
                    AddressField.Line2 -> 100
                    AddressField.City -> 110
                    AddressField.Province -> 120
                    AddressField.PostalCode -> 130
                    AddressField.UseAsBillingAddress -> 140
                }

                val field = SelleZaField(
                        id = addressField,
                        isRequired = it.isRequired,
                        isForBillingAddress = isBillingAddressField,
                        maxLength = it.maxLength,
                        regEx = it.regEx,
                        patternHint = it.patternHint,
                        labelKey = label,
                        optionalLabel = optionalLabel,
                        sortPosition = sortPosition)

                // Each field lands in exactly one of the two lists.
                if (isBillingAddressField) {
                    billingAddressFields.add(field)
                } else {
                    addressFields.add(field)
                }
            }

            // sortedBy is stable, so two fields with the same id keep the order the service sent
            // them in.
            val sortedAddressFields = addressFields.sortedBy { it.sortPosition }
            val sortedBillingAddressFields = billingAddressFields.sortedBy { it.sortPosition }

            return SelleZaForm(sortedAddressFields, sortedBillingAddressFields)
        }

    }

    suspend fun fetchDeliveryAddressFields(userId: String, pid: String):
            ApiResponse<SelleZaForm?> {
        val authToken = authHeaderProvider.getAccessToken()

        if (authToken.isBlank()) {
            return ApiResponse(
                errorResponse = ErrorResponse(
                    "The request fetchDeliveryAddressFields() failed. No authorization header was provided"
                ),
                data = null,
                success = false
            )
        }

        val apiCallResponse = deliveryAddressService.fetchDeliveryAddressFields(authToken, userId, pid)
        // A successful call with null data still yields success true with null data, because
        // createSelleZaFields maps a null form to null.
        return if (apiCallResponse.success) {
            val formEntity = apiCallResponse.data
            val selleZaField = createSelleZaFields(formEntity)

            ApiResponse(
                errorResponse = null,
                data = selleZaField,
                success = true
            )
        } else {
            // On failure the service's errorResponse is passed through unchanged and no form is
            // built.
            ApiResponse(
                errorResponse = apiCallResponse.errorResponse,
                data = null,
                success = false
            )
        }
    }

    suspend fun setDeliveryAddress(
        userId: String,
        pid: String,
        sessionId: String,
        addressDetails: CheckoutAddressDetails
    ): ApiResponseEmpty {
        // This uses the same blank-token guard as fetchDeliveryAddressFields: the service is not
        // called, and the failure carries a local message.
        val authToken = authHeaderProvider.getAccessToken()

        if (authToken.isBlank()) {
            return ApiResponseEmpty(
                false,
                ErrorResponse(
                    "The request setDeliveryAddress() failed. No authorization header was provided"
                )
            )
        }

        val apiCallResponse =
            deliveryAddressService.setDeliveryAddress(authToken, userId, pid, sessionId, addressDetails)
        // Only the success flag and errorResponse of apiCallResponse are read.
        return if (apiCallResponse.success) {
            ApiResponseEmpty(true, null)
        } else {
            ApiResponseEmpty(false, apiCallResponse.errorResponse)
        }
    }

    override fun getKoin(): org.koin.core.Koin {
        // Satisfies KoinComponent by returning the global Koin instance held by KoinJavaComponent.
        return org.koin.java.KoinJavaComponent.getKoin()
    }
}
