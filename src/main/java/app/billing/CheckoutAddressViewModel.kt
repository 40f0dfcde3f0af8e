/*
 * Drives the checkout address form. It fetches the delivery and billing field definitions, fills
 * them from the cart's stored addresses on the first load only, and keeps each field's value and
 * validation in the view state. On continue, it either saves the address or opens a billing
 * screen. Edits and errors go through updateFieldValue and updateFieldError, which each swap one
 * element of a group's list for a changed copy. Snackbar messages and navigation Effects share the
 * sideEffects flow, and handleEffect turns them into UI actions. hasLoadedDefaults is shared
 * state: loadFields sets it, and serializeFields reads it. Fields move between screens as Base64
 * JSON built by serializeFields and read back by decodeFields.
 */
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
import androidx.compose.material3.SnackbarHostState
import app.address.CheckoutAddress
import app.address.CheckoutAddressDetails
import app.address.CheckoutUserAddress
import app.address.CheckoutUserDetails
import app.address.SelleZaField
import app.address.SelleZaForm
import app.delivery.fieldvalue.BillingCountryValue
import app.delivery.fieldvalue.BooleanValue
import app.delivery.fieldvalue.PhoneNumberValue
import app.flow12.Failure
import app.flow12.Success
import app.session2.PhoneNumber
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import checkouthelper.AddressFieldHelper
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Starts with no fields, loading off, and every label resolved once from its string key;
 * loadFields must run before the lists hold anything.
 */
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

    /**
     * Used as the snackbar text for every failed load, save or serialization.
     */
    val somethingWentWrongTitle = ResourceStrings.resolve(Keys.of("Error_SomethingWentWrong_Title"))
    private val defaultAddressLabel = sessionProvider.current().country?.name

    /**
     * False until the first successful loadFields; after that, reloads keep entered values and do
     * not read the cart again.
     */
    var hasLoadedDefaults = false

    fun updateFieldValue(field: SelleZaFieldUiModel, newValue: SelleZaFieldValue) {
        // Setting the same value again changes nothing, so the field's validation result also
        // stays.
        if (newValue == field.fieldValue) return

        val isBilling = field.isBillingGroup
        val fields = ((if (isBilling) getUiState().value.billingFields else getUiState().value.deliveryFields)).toMutableList()
        // The field is found by equality in the latest list, so a stale copy whose value or error
        // has since changed matches nothing, and the call does nothing.
        val index = fields.indexOf(field)
        if (index == -1) return

        // A passing result is dropped once the value changes, so it is checked again later; an
        // error result stays until updateFieldError replaces it.
        val validationResult = field.validationResult
        val updatedField =
            if (validationResult != null && !validationResult.isError) field.copy(fieldValue = newValue, validationResult = null)
            else field.copy(fieldValue = newValue)


        // The list is a fresh copy from toMutableList, so the state's old list is never changed in
        // place.
        fields[index] = updatedField
        // Changing the tax payer flag clears the fiscal code field
        if (field.fieldType == AddressField.IsPortugeseTaxPayer) {
            // Toggling the taxpayer flag empties the fiscal code and clears its error, so a code
            // typed under the other setting is not kept.
            val taxField = fields.find { it.fieldType == AddressField.FiscalCode } ?: return
            val taxIndex = fields.indexOf(taxField)
            if (taxIndex == -1) return
            fields[taxIndex] = taxField.copy(fieldValue = StringValue(""), validationResult = null)
        }

        // The list goes back to the group the field came from, leaving the other group as it was.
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

    fun updateFieldError(field: SelleZaFieldUiModel, validationResult: ValidationResult?) {
        // Passing the current result again (including null over null) writes nothing.
        if (validationResult == field.validationResult) return

        val isBilling = field.isBillingGroup
        val fields = ((if (isBilling) getUiState().value.billingFields else getUiState().value.deliveryFields)).toMutableList()
        val index = fields.indexOf(field)
        if (index == -1) return

        // Only the error changes here; the value is kept.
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
     * Returns null when encoding throws; onContinueClick then shows the generic error instead of
     * navigating.
     */
    fun serializeFields(sameAsDeliveryAddress: Boolean): String? {

        // Before the first load has filled defaults, billing text fields are sent blank while
        // boolean, phone and country values are kept as they are.
        val fields = if (sameAsDeliveryAddress && !hasLoadedDefaults) {
            getUiState().value.billingFields.map { field ->
                if (field.fieldValue is StringValue) {
                    field.copy(fieldValue = StringValue(""))
                } else {
                    field
                }
            }
        } else {
            // With the flag false, the delivery fields are sent; onContinueClick passes false to
            // hand them to the billing screen.
            if (sameAsDeliveryAddress) {
                getUiState().value.billingFields
            } else {
                getUiState().value.deliveryFields
            }
        }

        return try {
            // Validation results are not part of the serialized model, so they never cross
            // screens.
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

    /** The dialling prefix of the delivery form's phone number ("" while none is entered). */
    fun getPhoneNumberPrefix(): String = addressMapper.getPhoneNumber(getUiState().value)?.prefix ?: ""

    /** The delivery form's phone number without its prefix ("" while none is entered). */
    fun getPhoneNumber(): String = addressMapper.getPhoneNumber(getUiState().value)?.number ?: ""

    fun getTaxNumber() : String {
        val state = getUiState().value
        val phone = addressMapper.getPhoneNumber(state)
        return phone?.number ?: ""
    }

    /**
     * A null argument gives null; JSON that fails to parse also gives null rather than throwing.
     */
    fun decodeFields(json: String?): ArrayList<SelleZaFieldUiModel>? {
        return json?.let {
            // Reverses serializeFields: the Base64 is decoded with the same flags, then read as
            // UTF-8 text.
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

    /**
     * The session's country code, read once at construction; it is the delivery address's country
     * and the fallback for billing.
     */
    private val defaultCountryCode = sessionProvider.current().country?.code

    /** The one-off events of the address screen (besides the snackbar messages). */
    sealed interface Effect {
        /** The address was saved: the shipping modes come next. */
        object NavigateToShippingModes : Effect

        /** The billing address differs: the billing screen takes the delivery [fields] (serialized). */
        data class NavigateToBillingAddress(val fields: String, val sameAsDeliveryAddress: Boolean) : Effect
    }

    /**
     * Effects are pushed as plain values into the shared flow, so snackbar messages and Effect
     * objects arrive in one stream for handleEffect.
     */
    @Suppress("UNCHECKED_CAST")
    private fun emit(effect: Any) {
        launchInViewModelContext { (sideEffects as MutableSharedFlow<Any?>).emit(effect) }
    }

    /**
     * Error snackbars go through the same effect flow, so they are shown by handleEffect in the
     * order emitted.
     */
    private fun showError(message: String) = emit(SnackbarMessage(message, SnackbarType.ERROR))

    /** The phone number keeps its digits under the dial code of the country picked in the prefix list ([prefix], its code). */
    fun onPhonePrefixSelected(prefix: String, fieldHelper: AddressFieldHelper, state: CheckoutAddressViewState) {
        // Without a delivery phone field, the selection is ignored.
        val field = state.deliveryFields.firstOrNull { it.fieldType == AddressField.PhoneNumber } ?: return
        // The digits already entered are kept; a plain string value counts as the bare number, and
        // any other value starts empty.
        val number = when (val value = field.fieldValue) {
            is PhoneNumberValue -> value.value.number
            is StringValue -> value.value
            else -> ""
        }
        // When dialCodeOf gives null, the picked code itself becomes the prefix; the change goes
        // through updateFieldValue, so the field must still match the state's copy.
        updateFieldValue(field, PhoneNumberValue(PhoneNumber(number, addressRepository.dialCodeOf(prefix) ?: prefix)))
    }

    /** Shows a message in [hostState], or opens the screen an [Effect] names. */
    suspend fun handleEffect(
        effect: Any?,
        hostState: SnackbarHostState,
        navigateToShippingModes: () -> Unit,
        navigateToBillingAddress: (String, Boolean) -> Unit,
    ) {
        // Any other effect value is ignored.
        when (effect) {
            is SnackbarMessage -> hostState.showSnackbar(effect.message)
            is Effect.NavigateToShippingModes -> navigateToShippingModes()
            is Effect.NavigateToBillingAddress -> navigateToBillingAddress(effect.fields, effect.sameAsDeliveryAddress)
        }
    }

    /**
     * Loads the form's fields. Values already entered are kept; on the first load the fields are
     * filled from the cart's addresses (or the account's).
     */
    fun loadFields() {
        launchInViewModelContext {
            // The flag stays on until either branch below clears it.
            updateState { it.copy(isLoading = true) }
            when (val result = selleZaFieldsUseCase.handleEvent(Unit)) {
                is Success -> {
                    // A Success result is taken to carry a SelleZaForm; a different payload would
                    // fail this cast.
                    val form = result.data as SelleZaForm
                    // The cart is read only on the first load; if loadCart throws, defaults is
                    // null and every field starts blank or with its neutral default.
                    val defaults = if (hasLoadedDefaults) null else runCatching { addressRepository.loadCart() }.getOrNull()
                    // Read after the fetch returns, so edits made while it ran are still kept.
                    val current = getUiState().value
                    updateState {
                        it.copy(
                            isLoading = false,
                            deliveryFields = form.deliveryFields.map { f -> toUiModel(f, current.deliveryFields, defaults) }.sortedBy { f -> f.position },
                            billingFields = form.billingFields.map { f -> toUiModel(f, current.billingFields, defaults) }.sortedBy { f -> f.position },
                        )
                    }
                    // Set only after a successful load, so a failed first load retries the cart
                    // next time.
                    hasLoadedDefaults = true
                }
                else -> {
                    updateState { it.copy(isLoading = false) }
                    // On failure, the previous field lists stay unchanged.
                    showError(somethingWentWrongTitle)
                }
            }
        }
    }

    private fun toUiModel(field: SelleZaField, current: List<SelleZaFieldUiModel>, defaults: CheckoutUserDetails?): SelleZaFieldUiModel {
        // Matching is by field type: a City field already holding a value keeps that value and its
        // error on reload, and the cart's city is used only when no City field exists yet.
        val existing = current.firstOrNull { it.fieldType == field.fieldType }
        return SelleZaFieldUiModel(
            fieldType = field.fieldType,
            isBillingGroup = field.isBillingGroup,
            isRequired = field.isRequired,
            maxLength = field.maxLength,
            label = ResourceStrings.resolve(field.labelStringKey),
            position = field.position,
            fieldValue = existing?.fieldValue ?: defaultValue(field, defaults),
            validationResult = existing?.validationResult,
        )
    }

    private fun defaultValue(field: SelleZaField, defaults: CheckoutUserDetails?): SelleZaFieldValue {
        // Billing fields take their defaults from the billing address, all others from the
        // delivery address; email and phone come from the account details instead.
        val address: CheckoutUserAddress? = if (field.isBillingGroup) defaults?.billingAddress else defaults?.deliveryAddress
        return when (field.fieldType) {
            AddressField.FirstName -> StringValue(address?.firstName.orEmpty())
            AddressField.LastName -> StringValue(address?.lastName.orEmpty())
            AddressField.Line1 -> StringValue(address?.line1.orEmpty())
            AddressField.Line2 -> StringValue(address?.line2.orEmpty())
            AddressField.City -> StringValue(address?.city.orEmpty())
            AddressField.Province -> StringValue(address?.province.orEmpty())
            AddressField.PostalCode -> StringValue(address?.postalCode.orEmpty())
            AddressField.FiscalCode -> StringValue(address?.fiscalCode.orEmpty())
            AddressField.VatNumber -> StringValue(address?.vatNumber.orEmpty())
            AddressField.Email -> StringValue(defaults?.email.orEmpty())
            AddressField.PhoneNumber -> PhoneNumberValue(defaults?.phoneNumber ?: PhoneNumber("", ""))
            // Preset to true only when the stored fiscal code is non-empty.
            AddressField.IsPortugeseTaxPayer -> BooleanValue(!address?.fiscalCode.isNullOrEmpty())
            // Preset to "same as delivery" whenever no billing address is stored, including when
            // no defaults were loaded.
            AddressField.UseAsBillingAddress -> BooleanValue(defaults?.billingAddress == null)
            // Uses the stored address's country, otherwise the session's country.
            AddressField.BillingCountry -> BillingCountryValue(addressMapper.findBillingCountry(address?.countryCode ?: defaultCountryCode))
            else -> StringValue("")
        }
    }

    /**
     * Only text, phone number and country values can be empty; a boolean or other value always
     * counts as filled, so a required toggle never fails.
     */
    private fun isEmpty(value: SelleZaFieldValue?): Boolean = when (value) {
        null -> true
        is StringValue -> value.value.isBlank()
        is PhoneNumberValue -> value.value.number.isBlank()
        is BillingCountryValue -> value.value == null
        else -> false
    }

    /**
     * A missing field, or one not holding text, reads as "".
     */
    private fun stringOf(fields: List<SelleZaFieldUiModel>, type: AddressField): String =
        (fields.firstOrNull { it.fieldType == type }?.fieldValue as? StringValue)?.value.orEmpty()

    /**
     * Null when the field is missing or does not hold a boolean, which lets callers choose the
     * default.
     */
    private fun booleanOf(fields: List<SelleZaFieldUiModel>, type: AddressField): Boolean? =
        (fields.firstOrNull { it.fieldType == type }?.fieldValue as? BooleanValue)?.value

    /**
     * Optional parts (line2, province, fiscal and VAT codes) become null when empty; required
     * parts stay "" when empty.
     */
    private fun toAddress(fields: List<SelleZaFieldUiModel>, countryCode: String?): CheckoutAddress =
        CheckoutAddress(
            firstName = stringOf(fields, AddressField.FirstName),
            lastName = stringOf(fields, AddressField.LastName),
            line1 = stringOf(fields, AddressField.Line1),
            line2 = stringOf(fields, AddressField.Line2).ifEmpty { null },
            city = stringOf(fields, AddressField.City),
            province = stringOf(fields, AddressField.Province).ifEmpty { null },
            countryCode = countryCode,
            postalCode = stringOf(fields, AddressField.PostalCode),
            fiscalCode = stringOf(fields, AddressField.FiscalCode).ifEmpty { null },
            vatNumber = stringOf(fields, AddressField.VatNumber).ifEmpty { null },
        )

    /**
     * Checks the required fields (each empty one is marked invalid); a valid form either opens the
     * billing address (when it differs from the delivery one) or is saved, then the shipping modes follow.
     */
    fun onContinueClick() {
        val state = getUiState().value
        // The taxpayer flag is read only from the delivery group, but it makes the fiscal code
        // required in both groups.
        val fiscalRequired = booleanOf(state.deliveryFields, AddressField.IsPortugeseTaxPayer) == true
        // Whitespace counts as empty, so a required field holding "  " is flagged.
        val invalid = (state.deliveryFields + state.billingFields).filter { field ->
            (field.isRequired || (field.fieldType == AddressField.FiscalCode && fiscalRequired)) && isEmpty(field.fieldValue)
        }
        if (invalid.isNotEmpty()) {
            invalid.forEach { field ->
                val latest = getUiState().value.let { if (field.isBillingGroup) it.billingFields else it.deliveryFields }
                    .firstOrNull { it.fieldType == field.fieldType } ?: return@forEach
                updateFieldError(latest, ValidationResult(Keys.of("ValidationError_General"), true))
            }
            // The save stops at the first check; nothing is sent while any field is invalid.
            showError(state.invalidFieldLabel)
            return
        }
        // A missing toggle counts as "same as delivery".
        val sameAsDelivery = booleanOf(state.deliveryFields, AddressField.UseAsBillingAddress) ?: true
        // When billing differs and no billing fields exist yet, the delivery fields go to the
        // billing screen instead of being saved.
        if (!sameAsDelivery && state.billingFields.isEmpty()) {
            val fields = serializeFields(false)
            if (fields == null) showError(somethingWentWrongTitle)
            else emit(Effect.NavigateToBillingAddress(fields, false))
            return
        }
        // The delivery address always uses the session country, never a picked one.
        val delivery = toAddress(state.deliveryFields, defaultCountryCode)
        // With the same address, billing is the very same object; otherwise it uses the country
        // picked among the billing fields, or the session's country.
        val billing = if (sameAsDelivery) delivery
        else toAddress(state.billingFields, addressMapper.getBillingCountry(state)?.countryCode ?: defaultCountryCode)
        val details = CheckoutAddressDetails(
            deliveryAddress = delivery,
            billingAddress = billing,
            email = stringOf(state.deliveryFields, AddressField.Email),
            phone = addressMapper.getPhoneNumber(state)?.fullNumber.orEmpty(),
        )
        launchInViewModelContext {
            updateState { it.copy(isLoading = true) }
            val result = setCheckoutAddressUseCase.handleEvent(details)
            // Loading is cleared before the result is checked, so it ends on success and on
            // failure alike.
            updateState { it.copy(isLoading = false) }
            // Any result other than Failure counts as saved and moves on to the shipping modes.
            if (result is Failure) showError(somethingWentWrongTitle)
            else emit(Effect.NavigateToShippingModes)
        }
    }

}
