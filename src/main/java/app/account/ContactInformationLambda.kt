/*
 * Renders one of two composable screens from a single callable object, and the constructor chooses
 * which: an editable contact form (phone number plus six address fields) or a search screen with a
 * query field, a prediction list and two panels. Both constructors fill the same fields, so most
 * fields change meaning and runtime type between the variants. invoke() casts them back according
 * to value. In the form, each text field writes its text into a caller-owned MutableState and its
 * validation result into a remembered error state, and every recomposition folds those errors and
 * the phone check into isValid. In the search variant the shared states go to callbacks and child
 * lambdas that read and write them.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.account

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import app.actions2.ActionViewModel
import app.api.Keys
import app.assist.ScreenContentLambda2 as ScreenContentLambda
import app.cards.CardSpec as CardOptions
import app.cards.ContentCards
import app.cards.CardBackground.Default as DefaultCardStyle
import app.common.AutofillHandler
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import androidx.compose.ui.focus.FocusManager as SessionHelper
import app.country.Country
import app.country.select.ScreenLambda2 as ScreenLambda
import app.country.select.StateSetterLambda
import app.events.ViewModelEventLambda
import app.keyboard.KeyboardActionLambda
import app.map2.OnFocusChangedCallback
import app.map2.OnQueryChangedCallback
import androidx.navigation.NavController as Navigator
import theme.AppTheme
import app.ui.actions.ActionLambda3 as ActionLambda
import app.ui.actions.ContentLambda3 as ContentLambda
import app.ui10.CountryCodeField
import app.ui10.LabeledTextField
import app.ui.components.SectionTitles
import app.ui10.Temperature
import app.ui.content.CameraState
import app.ui.controls.ModifierUtils
import app.ui.controls.SearchInput
import appliance.config.PhoneNumberType
import appliance.config.ValidationResult
import geojson.GeoJsonData
import androidx.compose.ui.platform.SoftwareKeyboardController as ApplianceCommand

/**
 * Composable lambda for the contact information composable.
 */
class ContactInformationLambda : @Composable () -> Unit {
  // Selects the content: 0 = contact information form, 1 = search screen.
  // The remaining fields are shared by both variants.
  val value: Int
  /**
   * Holds a String? phone number in the form variant and the predictions List in the search
   * variant; invoke() casts it according to value, so the stored type must match the constructor
   * that ran.
   */
  val phoneNumber: Any?
  val countryCode: Any?
  val labelResolver: LabelResolver
  /**
   * Given to ActionLambda for the country code field in the form and to ScreenLambda in the search
   * variant.
   */
  val navController: Navigator
  val actionViewModel: ActionViewModel
  /**
   * Street text in the form; in the search variant it is read as a Boolean, and the two panels are
   * hidden while it holds true.
   */
  val addressLine1: MutableState<Any?>
  /**
   * C/O text in the form; the search query in the search variant, where it must hold a non-null
   * String because it is cast with as String.
   */
  val careOf: MutableState<Any?>
  val postalCode: MutableState<Any?>
  val addressLine2: MutableState<Any?>
  /**
   * City text in the form; in the search variant its value is read as GeoJsonData? to supply the
   * search hint.
   */
  val city: MutableState<Any?>
  /**
   * A SoftwareKeyboardController in the form, used by the keyboard action; a FocusManager in the
   * search variant, given to ScreenContentLambda.
   */
  val command: Any?
  val onClick: Any?
  val stateProvince: MutableState<Any?>
  /**
   * Overwritten on every form recomposition with the combined validation result; in the search
   * variant it is only passed on to child lambdas.
   */
  val isValid: MutableState<Any?>

  /**
   * Form constructor: sets value to 0 and stores each argument in the field of the same name.
   */
  constructor(
    phoneNumber: String?,
    countryCode: Country?,
    labelResolver: LabelResolver,
    navController: Navigator,
    actionViewModel: ActionViewModel,
    addressLine1: MutableState<Any?>,
    careOf: MutableState<Any?>,
    postalCode: MutableState<Any?>,
    addressLine2: MutableState<Any?>,
    city: MutableState<Any?>,
    command: ApplianceCommand,
    onClick: () -> Unit,
    stateProvince: MutableState<Any?>,
    isValid: MutableState<Any?>
  ) {
    this.value = 0
    this.phoneNumber = phoneNumber
    this.countryCode = countryCode
    this.labelResolver = labelResolver
    this.navController = navController
    this.actionViewModel = actionViewModel
    this.addressLine1 = addressLine1
    this.careOf = careOf
    this.postalCode = postalCode
    this.addressLine2 = addressLine2
    this.city = city
    this.command = command
    this.onClick = onClick
    this.stateProvince = stateProvince
    this.isValid = isValid
  }

  /**
   * Search constructor: parameter names do not match the fields they fill. For example,
   * predictions goes to phoneNumber, onButtonClick to countryCode, identifiers to command,
   * sessionHelper to onClick and onSearch to navController, and invoke() reads them back under
   * those field names.
   */
  constructor(
    addressLine1: MutableState<Any?>,
    careOf: MutableState<Any?>,
    onChange: ActionViewModel,
    postalCode: MutableState<Any?>,
    labelResolver: LabelResolver,
    predictions: List<*>,
    addressLine2: MutableState<Any?>,
    city: MutableState<Any?>,
    onButtonClick: CameraState,
    stateProvince: MutableState<Any?>,
    isValid: MutableState<Any?>,
    identifiers: SessionHelper,
    sessionHelper: GeoJsonData,
    onSearch: Navigator
  ) {
    // Marks the search variant; invoke() treats any value other than 0 the same way.
    this.value = 1
    this.addressLine1 = addressLine1
    this.careOf = careOf
    this.actionViewModel = onChange
    this.postalCode = postalCode
    this.labelResolver = labelResolver
    this.phoneNumber = predictions
    this.addressLine2 = addressLine2
    this.city = city
    // This CameraState is cast back for the first AnimatedVisibility's content.
    this.countryCode = onButtonClick
    this.stateProvince = stateProvince
    this.isValid = isValid
    this.command = identifiers
    this.onClick = sessionHelper
    this.navController = onSearch
  }

  /**
   * Branches on value alone, so every cast inside a branch relies on the matching constructor
   * having filled the fields.
   */
  @Composable
  override fun invoke() {
    when (value) {
      0 -> {
        Column(modifier = Modifier.fillMaxSize()) {
          // Builds the number to validate: with dial code +46 and number 701234567 it yields
          // +46701234567. A null or empty number yields an empty string, and a null country drops
          // the prefix.
          val number = phoneNumber as String?
          val country = countryCode as Country?
          val fullNumber = if (!number.isNullOrEmpty()) {
            ((country?.dialCode ?: "") + number).trim()
          } else {
            ""
          }
          // Computed fresh on each recomposition rather than remembered, so it tracks the current
          // phoneNumber and countryCode; a null result counts as valid.
          val phoneError = PhoneNumberType.PHONE_NUMBER.validator(fullNumber)
          // Error states are remembered so they survive recomposition; they start as null, which
          // counts as valid, and change only through the onValidation setters of the matching
          // fields below.
          val streetError = remember { mutableStateOf<ValidationResult?>(null) }
          val careOfError = remember { mutableStateOf<ValidationResult?>(null) }
          val postalCodeError = remember { mutableStateOf<ValidationResult?>(null) }
          val apartmentNumberError = remember { mutableStateOf<ValidationResult?>(null) }
          val cityError = remember { mutableStateOf<ValidationResult?>(null) }
          val stateProvinceError = remember { mutableStateOf<ValidationResult?>(null) }
          // The flag follows validation through recomposition: a setter writes an error state,
          // that write schedules a new composition, and the next pass recomputes this conjunction.
          isValid.value = phoneError == null && streetError.value == null && careOfError.value == null &&
            postalCodeError.value == null && apartmentNumberError.value == null &&
            cityError.value == null && stateProvinceError.value == null

          SectionTitles.SectionTitle(text = ResourceStrings.get(Keys.of("PhoneNumber_Title")))
          // Shows the dial code and number, each empty when absent. Both handlers are remembered
          // keyed on navController and actionViewModel, so they are rebuilt only when those
          // objects change; the last handler does nothing.
          CountryCodeField(
            ResourceStrings.get(Keys.of("CountryCode_Title")),
            ResourceStrings.get(Keys.of("PhoneNumber_Title")),
            country?.dialCode ?: "",
            number ?: "",
            remember(navController) { ActionLambda(navController, 13) },
            remember(actionViewModel) { ViewModelEventLambda(actionViewModel, 4) },
            {}
          )
          Spacer(Modifier.height(AppTheme.tokens.spacing.sectionSpacing))

          SectionTitles.SectionTitle(text = ResourceStrings.get(Keys.of("Label_Address")))
          // The background and the outline use the same RoundedCornerShape radius, so fill and
          // border follow one shape.
          ContentCards.ContentCard(
            modifier = ModifierUtils.outlined(
              Modifier.background(
                AppTheme.colors.surface,
                RoundedCornerShape(AppTheme.tokens.corners.cornerRadius)
              ),
              AppTheme.borders.thin.width,
              AppTheme.colors.outline,
              RoundedCornerShape(AppTheme.tokens.corners.cornerRadius)
            ),
            options = CardOptions(DefaultCardStyle),
            content = AddressCardContent(labelResolver, actionViewModel, 0)
          )

          // Every address field follows one pattern. The value comes from its MutableState, with
          // null shown as empty, and both autofill and typing write back to that state. Validation
          // writes to the field's own error state, whose code labelResolver turns into the error
          // text. Validation setters are remembered without keys because their error state is
          // itself remembered and stays the same object.
          Temperature.LabeledTextField(
            modifier = Modifier
              .fillMaxWidth()
              .padding(top = AppTheme.tokens.spacing.itemSpacing)
              .testTag("EditContactInformationView street input"),
            value = addressLine1.value as String? ?: "",
            label = ResourceStrings.get(Keys.of("Label_StreetAndNumber")),
            readOnly = false,
            autofillTypes = listOf(AutofillType.AddressStreet),
            onAutofill = remember(addressLine1) { StateSetterLambda(12, addressLine1) },
            error = labelResolver.errorMessage(streetError.value?.code, "60"),
            hasNextField = true,
            type = PhoneNumberType.ADDRESS_STREET,
            onValidation = remember { StateSetterLambda(13, streetError) },
            onValueChange = remember(addressLine1) { StateSetterLambda(14, addressLine1) }
          )
          // C/O has no autofill types, and its autofill handler does not receive careOf, so
          // autofill leaves this state untouched.
          Temperature.LabeledTextField(
            modifier = Modifier
              .fillMaxWidth()
              .padding(top = AppTheme.tokens.spacing.itemSpacing)
              .testTag("EditContactInformationView C/O input"),
            value = careOf.value as String? ?: "",
            label = ResourceStrings.get(Keys.of("Label_CareOf")),
            readOnly = false,
            autofillTypes = emptyList(),
            onAutofill = remember { AutofillHandler(24) },
            error = labelResolver.errorMessage(careOfError.value?.code, "40"),
            hasNextField = true,
            type = PhoneNumberType.ADDRESS,
            onValidation = remember { StateSetterLambda(15, careOfError) },
            onValueChange = remember(careOf) { StateSetterLambda(16, careOf) }
          )
          Temperature.LabeledTextField(
            modifier = Modifier
              .fillMaxWidth()
              .padding(top = AppTheme.tokens.spacing.itemSpacing)
              .testTag("EditContactInformationView postal code input"),
            value = postalCode.value as String? ?: "",
            label = ResourceStrings.get(Keys.of("Label_PostalCode")),
            readOnly = false,
            autofillTypes = listOf(AutofillType.PostalCode),
            onAutofill = remember(postalCode) { StateSetterLambda(17, postalCode) },
            error = labelResolver.errorMessage(postalCodeError.value?.code, "40"),
            hasNextField = true,
            type = PhoneNumberType.ADDRESS,
            onValidation = remember { StateSetterLambda(19, postalCodeError) },
            onValueChange = remember(postalCode) { StateSetterLambda(18, postalCode) }
          )
          Temperature.LabeledTextField(
            modifier = Modifier
              .fillMaxWidth()
              .padding(top = AppTheme.tokens.spacing.itemSpacing)
              .testTag("EditContactInformationView apartment number input"),
            value = addressLine2.value as String? ?: "",
            label = ResourceStrings.get(Keys.of("Label_ApartmentNumber")),
            readOnly = false,
            autofillTypes = listOf(AutofillType.AddressAuxiliaryDetails),
            onAutofill = remember(addressLine2) { StateSetterLambda(20, addressLine2) },
            error = labelResolver.errorMessage(apartmentNumberError.value?.code, "40"),
            hasNextField = true,
            type = PhoneNumberType.ADDRESS,
            onValidation = remember { StateSetterLambda(21, apartmentNumberError) },
            onValueChange = remember(addressLine2) { StateSetterLambda(22, addressLine2) }
          )
          Temperature.LabeledTextField(
            modifier = Modifier
              .fillMaxWidth()
              .padding(top = AppTheme.tokens.spacing.itemSpacing)
              .testTag("EditContactInformationView city input"),
            value = city.value as String? ?: "",
            label = ResourceStrings.get(Keys.of("Label_City")),
            readOnly = false,
            autofillTypes = listOf(AutofillType.AddressLocality),
            onAutofill = remember(city) { StateSetterLambda(23, city) },
            error = labelResolver.errorMessage(cityError.value?.code, "40"),
            hasNextField = true,
            type = PhoneNumberType.ADDRESS,
            onValidation = remember { StateSetterLambda(24, cityError) },
            onValueChange = remember(city) { StateSetterLambda(25, city) }
          )

          // The last field handles every keyboard action with the same callback.
          val keyboardAction = remember(command, onClick) {
            // Keyed on command and onClick, so a new controller or click handler rebuilds the
            // callback; the casts need the form constructor's types.
            KeyboardActionLambda(15, command as ApplianceCommand, onClick as () -> Unit)
          }
          // The six positional arguments fill the done, go, next, previous, search and send slots,
          // so any IME action runs the same callback.
          val keyboardActions = KeyboardActions(
            keyboardAction,
            keyboardAction,
            keyboardAction,
            keyboardAction,
            keyboardAction,
            keyboardAction
          )
          // The only field with hasNextField false and explicit keyboardActions; its extra bottom
          // padding closes the form column.
          Temperature.LabeledTextField(
            modifier = Modifier
              .fillMaxWidth()
              .padding(top = AppTheme.tokens.spacing.itemSpacing)
              .padding(bottom = AppTheme.tokens.spacing.itemSpacing)
              .testTag("EditContactInformationView state/provence input"),
            value = stateProvince.value as String? ?: "",
            label = ResourceStrings.get(Keys.of("Label_StateProvince")),
            readOnly = false,
            autofillTypes = listOf(AutofillType.AddressRegion),
            onAutofill = remember(stateProvince) { StateSetterLambda(26, stateProvince) },
            error = labelResolver.errorMessage(stateProvinceError.value?.code, "40"),
            keyboardActions = keyboardActions,
            hasNextField = false,
            type = PhoneNumberType.ADDRESS,
            onValidation = remember { StateSetterLambda(10, stateProvinceError) },
            onValueChange = remember(stateProvince) { StateSetterLambda(11, stateProvince) }
          )
        }
      }
      else -> {
        Column(
          modifier = Modifier
            .padding(top = AppTheme.tokens.spacing.topSpacing)
            .padding(bottom = AppTheme.tokens.spacing.itemSpacing)
        ) {
          // Local aliases give the reused fields their search meanings: addressLine1 as the focus
          // flag and careOf as the query.
          val focusState = addressLine1
          val query = careOf
          // Rebuilt when focusState, query, actionViewModel or postalCode changes; it also
          // captures addressLine2 and city, which are not keys.
          val onFocusChanged = remember(focusState, query, actionViewModel, postalCode) {
            OnFocusChangedCallback(actionViewModel, focusState, query, postalCode, addressLine2, city, 1)
          }
          // Falls back to the Search_Hint string when city holds no GeoJsonData or that data has
          // no hint.
          val searchData = city.value as GeoJsonData?
          val hint = searchData?.labels?.hint ?: ResourceStrings.get(Keys.of("Search_Hint"))
          // The field shows query's text and reports focus changes through the remembered
          // callback.
          SearchInput.SearchField(
            Modifier
              .padding(start = AppTheme.tokens.spacing.horizontalPadding)
              .padding(end = AppTheme.tokens.spacing.horizontalPadding)
              .padding(bottom = AppTheme.tokens.spacing.itemSpacing)
              .onFocusChanged(onFocusChanged),
            query.value as String,
            remember(postalCode, query, actionViewModel) {
              // Rebuilt when postalCode, query or actionViewModel changes.
              OnQueryChangedCallback(actionViewModel, addressLine2, postalCode, query, 1)
            },
            hint,
            1
          )
          // weight(1f) gives this panel the column's remaining height. It shares its visibility
          // condition with the last panel, so both hide together while focusState holds true.
          AnimatedVisibility(
            visible = !(focusState.value as Boolean),
            modifier = Modifier.weight(1f),
            content = ContentLambda(countryCode as CameraState, stateProvince, isValid, 11)
          )
          // The search constructor stores the predictions list here; an empty list hides the
          // prediction screen.
          val predictions = phoneNumber as List<*>
          AnimatedVisibility(
            visible = predictions.isNotEmpty(),
            content = ScreenContentLambda(
              predictions,
              query,
              command as SessionHelper,
              actionViewModel,
              addressLine2,
              city,
              isValid
            )
          )
          // Without a weight, this panel takes only its own height after the others.
          AnimatedVisibility(
            visible = !(focusState.value as Boolean),
            content = ScreenLambda(
              labelResolver,
              onClick as GeoJsonData,
              actionViewModel,
              navController,
              addressLine2,
              city
            )
          )
        }
      }
    }
  }
}
