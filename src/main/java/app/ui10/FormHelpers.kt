/*
 * Builds Compose pieces for address forms and product instructions. buildAddressFormState picks a
 * validation mode from the UI state's ordinal. It turns each raw address value into an InputField
 * through validateRequired, which attaches an error only to an empty required value. The resulting
 * AddressFormState also carries the loading flag and the country and state option lists.
 * InstallationInstructions is separate from the form: it draws a spaced button bar with three
 * caller-supplied titles and click handlers when the product has instruction links.
 */
@file:JvmName("FormHelpers")
package app.ui10

import U4.AddressFormUIState
import U4.AddressFormat
import V4.AddressFormState
import theme.AppTheme.AppThemeDefaults
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.Spacing
import n4.AddressInputModel
import n4.ErrorText
import n4.InputField
import n4.NoError
import app.product.ProductLegalDetails
import buttons.ButtonBar
import yu.ButtonBarItem
import yu.ButtonBarStyle
import yu.ButtonBarVariant

  @Composable
    fun InstallationInstructions(
        modifier: Modifier,
        productLegalDetails: ProductLegalDetails,
        shouldBeInstalledByTechnicianTitle: String,
        installationInstructionsTitle: String,
        safetyInstructionsTitle: String,
        onInstallByTechnicianClicked: () -> Unit,
        onInstallationInstructionsClicked: () -> Unit,
        onSafetyInstructionsClicked: () -> Unit,
    ) {
        Column(modifier = modifier.fillMaxWidth().wrapContentHeight()) {

            // The section appears only when at least one of the two instruction URLs is not
            // blank; otherwise nothing beyond the column is drawn.
            val showInstructions =
                !productLegalDetails.assemblyInstructionsUrl.isBlank() ||
                        !productLegalDetails.safetyWarningArticleUrl.isBlank()

            // The spacer and the bar are emitted together, so the gap above the buttons only
            // appears when the buttons do.
            if (showInstructions) {
                Spacer(
                    modifier = Modifier.padding(
                        top = (AppThemeDefaults.spacing as Spacing).sectionSpacing(),
                    )
                )

                ButtonBar(
                    modifier = Modifier.wrapContentHeight().padding(bottom = 8.dp),
                    style = ButtonBarStyle(ButtonBarVariant.Default),
                ) {
                    // Once the section is visible, all three buttons are shown, including the
                    // technician one, which depends on neither URL. They appear in the order
                    // technician, installation, safety.
                    ButtonBarItem(
                        onClick = onInstallByTechnicianClicked,
                        text = shouldBeInstalledByTechnicianTitle
                    )
                    ButtonBarItem(
                        onClick = onInstallationInstructionsClicked,
                        text = installationInstructionsTitle
                    )
                    ButtonBarItem(
                        onClick = onSafetyInstructionsClicked,
                        text = safetyInstructionsTitle
                    )
                }
            }
        }
    }

/**
 * Only an empty string with isRequired true produces an error. A blank value such as a single
 * space counts as filled, and the value is kept in the field either way.
 */
fun validateRequired(value: String, isRequired: Boolean): InputField =
    if (value.isNotEmpty() || !isRequired) InputField(value, NoError)
    else InputField(value, ErrorText(2131827625, false))

fun buildAddressFormState(
    addressInputModel: AddressInputModel,
    addressFormUIState: AddressFormUIState,
    countryOptions: List<*>,
    stateOptions: List<*>,
    isLoading: Boolean,
): AddressFormState {
    // Ordinals 2 and 3 validate every field against the country's address format,
    // ordinal 1 validates only the first field, any other state shows no errors
    return when (addressFormUIState.ordinal) {
        2, 3 -> {
            // The format is looked up from the entered country code, so changing the country
            // changes which fields are required.
            val addressFormat = AddressFormat.forCountry(addressInputModel.countryCode)
            AddressFormState(
                validateRequired(addressInputModel.line1, addressFormat.line1Field().required && !isLoading),
                validateRequired(addressInputModel.line2, addressFormat.line2Field().required && !isLoading),
                validateRequired(addressInputModel.line3, addressFormat.line3Field().required && !isLoading),
                validateRequired(addressInputModel.city, addressFormat.cityField().required && !isLoading),
                validateRequired(addressInputModel.region, addressFormat.regionField().required && !isLoading),
                validateRequired(addressInputModel.postalCode, addressFormat.postalCodeField().required && !isLoading),
                validateRequired(addressInputModel.countryCode, addressFormat.countryField().required && !isLoading),
                isLoading,
                countryOptions,
                stateOptions,
            )
        }
        // Only line1 is checked here, required whenever not loading, whatever the country format.
        // The fallback branch below never reports errors, forces loading to true and drops both
        // option lists.
        1 -> AddressFormState(
            validateRequired(addressInputModel.line1, !isLoading),
            InputField(addressInputModel.line2, NoError),
            InputField(addressInputModel.line3, NoError),
            InputField(addressInputModel.city, NoError),
            InputField(addressInputModel.region, NoError),
            InputField(addressInputModel.postalCode, NoError),
            InputField(addressInputModel.countryCode, NoError),
            isLoading,
            countryOptions,
            stateOptions,
        )
        else -> AddressFormState(
            InputField(addressInputModel.line1, NoError),
            InputField(addressInputModel.line2, NoError),
            InputField(addressInputModel.line3, NoError),
            InputField(addressInputModel.city, NoError),
            InputField(addressInputModel.region, NoError),
            InputField(addressInputModel.postalCode, NoError),
            InputField(addressInputModel.countryCode, NoError),
            true,
            emptyList<Any?>(),
            emptyList<Any?>(),
        )
    }
}
