package app.billing

import android.util.Base64
import app.api.Keys
import app.connectivity2.LogTag
import app.connectivity2.ResourceStrings
import app.address.AddressField
import app.address2.ProfileFormHelper
import app.delivery.fieldvalue.SelleZaFieldUiModel
import app.delivery.fieldvalue.SelleZaFieldUiModelSerializable
import app.delivery.fieldvalue.SelleZaFieldValue
import app.delivery.fieldvalue.StringValue
import app.config8.Dispatcher
import app.session2.SessionProvider
import appliance.config.ValidationResult
import checkout.StatefulViewModel
import checkout2.CheckoutCartLoader
import kotlinx.coroutines.flow.update
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import com.ixretra.oneapp.common.inAppPurchase.delivery.domain.usecase.GetSelleZaFieldsUseCase
import com.ixretra.oneapp.common.inAppPurchase.delivery.domain.usecase.SetCheckoutAddressUseCase

class CheckoutAddressViewModel(
    dispatcher: Dispatcher,
    private val selleZaFieldsUseCase: GetSelleZaFieldsUseCase,
    private val setCheckoutAddressUseCase: SetCheckoutAddressUseCase,
    private val logTag: LogTag,
    sessionProvider: SessionProvider,
    val addressRepository: CheckoutCartLoader,
    private val addressMapper: ProfileFormHelper
) : StatefulViewModel<CheckoutAddressViewState>(
    CheckoutAddressViewState(
        isLoading = false,
        screenTitle = ResourceStrings.resolve(Keys.of("DeliveryAddress_Header")),
        saveAddressButtonLabel = ResourceStrings.resolve(Keys.of("SaveAddress_Button")),
        invalidFieldLabel = ResourceStrings.resolve(Keys.of("ValidationError_General")),
        phoneCountryPrefixLabel = ResourceStrings.resolve(Keys.of("CountryCode_Title")),
        portugeseFiscalCodeLabel = ResourceStrings.resolve(Keys.of("PTFiscalPT_TaxNumberPT")),
        deliveryFields = emptyList(),
        billingFields = emptyList()
    ), dispatcher, 0
) {

    val somethingWentWrongTitle = ResourceStrings.resolve(Keys.of("Error_SomethingWentWrong_Title"))
    private val defaultAddressLabel = sessionProvider.current().country?.name

    var hasLoadedDefaults = false

    fun updateFieldValue(field: SelleZaFieldUiModel, newValue: SelleZaFieldValue) {
        // An unchanged value is ignored, so the state flow is not re-emitted for no-op edits.
        if (newValue == field.fieldValue) return

        val isBilling = field.isBillingGroup
        // Only the group the field belongs to is copied and rewritten, and the other list is left
        // as it is.
        val fields = ((if (isBilling) getUiState().value.billingFields else getUiState().value.deliveryFields)).toMutableList()
        // The lookup relies on data-class equality, so the field passed in must match the current
        // state exactly. A stale copy with an older value or result returns -1 and is ignored.
        val index = fields.indexOf(field)
        if (index == -1) return

        val validationResult = field.validationResult
        // A passing validation result is dropped once the value changes, so no outdated success is
        // shown. An error result is kept until it is validated again.
        val updatedField =
            if (validationResult != null && !validationResult.isError) field.copy(fieldValue = newValue, validationResult = null)
            else field.copy(fieldValue = newValue)


        fields[index] = updatedField
        // Changing the tax payer flag clears the fiscal code field
        if (field.fieldType == AddressField.IsPortugeseTaxPayer) {
            val taxField = fields.find { it.fieldType == AddressField.FiscalCode } ?: return
            val taxIndex = fields.indexOf(taxField)
            if (taxIndex == -1) return
            // The fiscal code is reset to an empty string with no validation result, so a code
            // entered under the previous taxpayer choice is not carried over.
            fields[taxIndex] = taxField.copy(fieldValue = StringValue(""), validationResult = null)
        }

        if (isBilling) {
            // The copy is built from the latest state rather than the lambda argument. Both read
            // the same flow, and only the one list changes.
            stateFlow.update {
                getUiState().value.copy(
                    billingFields = fields
                )
            }
        } else {
            stateFlow.update {
                getUiState().value.copy(
                    deliveryFields = fields
                )
            }
        }
    }

    /**
     * Only the validation result is replaced. A result equal to the current one, or a field no
     * longer in the list, leaves the state untouched.
     */
    fun updateFieldError(field: SelleZaFieldUiModel, validationResult: ValidationResult?) {
        if (validationResult == field.validationResult) return

        val isBilling = field.isBillingGroup
        val fields = ((if (isBilling) getUiState().value.billingFields else getUiState().value.deliveryFields)).toMutableList()
        val index = fields.indexOf(field)
        if (index == -1) return

        fields[index] = field.copy(validationResult = validationResult)
        if (isBilling) {
            stateFlow.update {
                getUiState().value.copy(
                    billingFields = fields
                )
            }
        } else {
            stateFlow.update {
                getUiState().value.copy(
                    deliveryFields = fields
                )
            }
        }
    }

    /**
     * Returns URL-safe, unwrapped Base64 of the JSON field list. It returns null when encoding
     * throws.
     */
    fun serializeFields(sameAsDeliveryAddress: Boolean): String? {

        // When the billing address mirrors delivery before defaults are loaded, the text values
        // are blanked. Non-text values keep their state.
        val fields = if (sameAsDeliveryAddress && !hasLoadedDefaults) {
            getUiState().value.billingFields.map { field ->
                if (field.fieldValue is StringValue) {
                    field.copy(fieldValue = StringValue(""))
                } else {
                    field
                }
            }
        } else {
            // Once defaults are loaded, the billing list is sent as it is. With the flag off, the
            // delivery list is sent.
            if (sameAsDeliveryAddress) {
                getUiState().value.billingFields
            } else {
                getUiState().value.deliveryFields
            }
        }

        return try {
            // The serializable copy leaves out the validation result, so errors are not part of
            // the payload.
            Json.encodeToString<List<SelleZaFieldUiModelSerializable>>(
                fields.map {
                    SelleZaFieldUiModelSerializable(
                        fieldType = it.fieldType,
                        isBillingGroup = it.isBillingGroup,
                        isRequired = it.isRequired,
                        maxLength = it.maxLength,
                        label = it.label,
                        position = it.position,
                        fieldValue = it.fieldValue
                    )
                }
            ).encodeToByteArray().let { Base64.encodeToString(it, Base64.URL_SAFE or Base64.NO_WRAP) }
        } catch (e: Exception) {
            null
        }
    }

    fun getTaxNumber() : String {
        val state = getUiState().value
        val phone = addressMapper.getPhoneNumber(state)
        return phone?.number ?: ""
    }

    /**
     * Reverses serializeFields. A null input or undecodable JSON gives null, and every field comes
     * back with no validation result.
     */
    fun decodeFields(json: String?): ArrayList<SelleZaFieldUiModel>? {
        return json?.let {
            // Base64.decode sits outside runCatching, so malformed Base64 throws instead of
            // returning null.
            val decoded = Base64.decode(it, Base64.URL_SAFE or Base64.NO_WRAP).decodeToString()
            runCatching {
                Json.decodeFromString<List<SelleZaFieldUiModelSerializable>>(decoded)
            }.getOrNull()
                ?.map { field ->
                    SelleZaFieldUiModel(
                        fieldType = field.fieldType,
                        isBillingGroup = field.isBillingGroup,
                        isRequired = field.isRequired,
                        maxLength = field.maxLength,
                        label = field.label,
                        position = field.position,
                        fieldValue = field.fieldValue,
                        validationResult = null,
                    )
                }?.toCollection(ArrayList())
        }
    }

}
