/*
 * Renders the filter explanation screen and its action buttons from the recirculation view state.
 * The variant is set only through the constructors. The two secondary constructors take the same
 * arguments in a different order: view model before formatter gives 0, and formatter before view
 * model gives 1. Variant 0 draws a Done button that saves and a webshop button. Any other variant
 * draws the filter image, a header and body text, then a button bar that hosts a variant 0
 * instance, so the buttons appear beneath the text.
 */
package app.evsatec

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.api.Keys
import buttons.ButtonBar
import cards.CardStyle as ButtonParams
import cards.CardDefaults
import app.button.ButtonStyle
import app.connectivity2.ResourceStrings
import app.coroutine.HoodEvsaTecRecirculationViewModel
import app.coroutine.HoodEvsaTecRecirculationViewState
import app.ui10.TokenImage
import app.internal.StringFormatter
import app.resources.AppResources
import components.SizedSpacer as Divider
import app.strings.StringLookup
import theme.AppTheme
import app.ui11.AppText
import components.AppButton as Button

class HoodFilterContent constructor(val variant: Int, val uiState: HoodEvsaTecRecirculationViewState, val viewModel: HoodEvsaTecRecirculationViewModel, val resourceProvider: StringFormatter) {

    constructor(uiState: HoodEvsaTecRecirculationViewState, viewModel: HoodEvsaTecRecirculationViewModel, resourceProvider: StringFormatter) :
        this(0, uiState, viewModel, resourceProvider)

    constructor(uiState: HoodEvsaTecRecirculationViewState, resourceProvider: StringFormatter, viewModel: HoodEvsaTecRecirculationViewModel) :
        this(1, uiState, viewModel, resourceProvider)

    @Composable
    operator fun invoke() {
        // Only 0 selects the button column; the primary constructor accepts any other value, and
        // that value falls through to the explanatory layout.
        when (variant) {
            0 -> {
                Column {
                    val string = StringLookup.getString(AppResources.formatter(), "Done_Button")
                    val progress = uiState.progress
                    // Done stays disabled while a save is in progress or while the state disallows
                    // saving; for example, progress false and isSaveButtonEnabled false gives
                    // disabled true.
                    val disabled = progress || !uiState.isSaveButtonEnabled
                    Button(
                        text = string,
                        style = ButtonStyle.EMPHASIS,
                        isLoading = progress,
                        isDisabled = disabled,
                        onClick = { viewModel.save() }
                    )
                    // Separates the two buttons by the theme's button spacing.
                    Divider(AppTheme.defaults.spacing.buttonSpacing)
                    Button(
                        modifier = Modifier.semantics(mergeDescendants = false) {
                            // The accessibility label is read through resourceProvider, while the
                            // visible text comes from ResourceStrings, so the two come from
                            // different lookups.
                            contentDescription = StringLookup.getString(resourceProvider, "Button_Webshop")
                        },
                        text = ResourceStrings.getString2(Keys.textKey("Button_Webshop")),
                        iconRes = 2131165991,
                        style = ButtonStyle.SUBTLE,
                        onClick = viewModel::launchHoodWebshop
                    )
                }
            }
            else -> {
                Divider(AppTheme.defaults.spacing.topSpacing)
                // The image fills the full width, is kept at least 280 dp tall and has paragraph
                // spacing below it.
                TokenImage(
                    uiState.filterImage,
                    "",
                    Modifier.padding(bottom = AppTheme.defaults.spacing.paragraphSpacing)
                        .fillMaxWidth()
                        .heightIn(min = 280.dp)
                )
                AppText(
                    modifier = Modifier.padding(horizontal = AppTheme.defaults.spacing.textPadding)
                        .padding(bottom = AppTheme.defaults.spacing.paragraphSpacing)
                        .fillMaxWidth(),
                    text = ResourceStrings.getString2(Keys.textKey("WhatFilter_Header")),
                    style = AppTheme.defaults.typography.headline,
                    color = AppTheme.colors().textPrimary
                )
                AppText(
                    modifier = Modifier.padding(horizontal = AppTheme.defaults.spacing.textPadding)
                        .padding(bottom = AppTheme.defaults.spacing.paragraphSpacing)
                        .fillMaxWidth(),
                    text = ResourceStrings.getString2(Keys.textKey("WhatFilter_Body")),
                    style = AppTheme.defaults.typography.body,
                    color = AppTheme.colors().textSecondary
                )
                ButtonBar(
                    Modifier.padding(horizontal = AppTheme.defaults.spacing.cardPadding),
                    ButtonParams(CardDefaults)
                ) {
                    // This argument order selects the view-model-first constructor, so the bar
                    // holds the variant 0 buttons.
                    HoodFilterContent(uiState, viewModel, resourceProvider)()
                }
            }
        }
    }
}
