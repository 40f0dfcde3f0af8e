/*
 * Draws one of thirty UI sections, chosen by an index fixed at construction, from two untyped
 * values captured alongside it. Compose runs the object through invoke with a Composer and change
 * flags. invoke forwards to the stored content lambda, which calls Content. Content's when
 * statement sends the index to one private render method. That method casts model and state to the
 * types its section needs and draws list rows, buttons, text or whole screens. Nothing is shared
 * between sections. Each caller must pass the model/state pair that matches its index, or the
 * section fails at a cast when it is first drawn.
 */
package app.country.select

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.account.LinkedAccount
import app.air.AirDimension
import app.air.AirDimensionInfo
import app.air.AirMode
import app.air.DrainInstructions
import app.airpurifier.AirPurifierAppliance
import app.api.Keys
import app.appliance.location.ApplianceLocationState
import app.appliance.model.Appliance4 as Appliance
import app.appliance10.BetaProgramViewModel
import app.appliance10.BetaProgramViewState
import app.welvevia.ui.WelveViaOptionsContent
import app.veltedex.WelveViaOptionsViewModel
import app.veltedex.WelveViaOptionsViewState
import app.sysavan.WelveViaProgramsList
import app.sysavan.WelveViaProgramsV2ViewModel
import app.sysavan.WelveViaProgramsV2ViewState
import app.bullets.BulletItem
import app.button.ButtonSize
import app.button.ButtonVariant
import care.personalization.CareProgramPersonalizationState2 as CareProgramPersonalizationState
import app.care.personalization.CareProgramPersonalizationViewModel
import app.code.CodeViewModel
import app.progress.MaterialTheme as ColorRole
import app.components.AppTopBar
import app.components.ButtonPreviewRow
import app.components.CountrySelector
import app.ui10.showDrainInfo as DrainInstructionsPage
import app.components.LabeledCheckbox
import app.components.ListRow
import app.components.RemoteImage
import app.components.SegmentedPicker
import app.components.SpaceDetailsContent
import app.components.parseAirMode
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.country.CountryOption
import app.country.CountrySelectionContent
import app.dehumidifier.DustFilterState
import app.divider.DividerThickness
import app.fan.HoodFanTimerViewModel
import app.fan.HoodFanTimerViewState
import app.favorites.FavoriteProgramViewModel
import app.favorites.FavoriteViewState
import app.favorites.options.ProgramOptionsSection
import app.feed.ui.ContentSlot
import app.feed.ui.DrawableSlot
import app.listitem.ItemDescription
import app.listitem.ItemTitle
import app.feed.ui.SelectionSlot
import app.feed.ui.VectorSlot
import app.icons.GoogleLogo
import app.imaging.PixelSize
import app.landing.LandingViewModel
import app.landing.LandingViewState
import app.lists.BulletList
import app.modes.ModeViewModel
import app.navigation13.Destination as Destination
import app.navigation.navigateToDeviceLocation
import app.navigation.navigateToGoogleAccount
import app.onboarding.success.OnboardingSuccessViewModel
import app.password.UpdatePasswordViewState
import app.picker.PickerOption
import app.picker.PickerOptions
import app.cooking.ui.PickerSize2 as PickerSize
import app.preview.ButtonPreviewSettings
import app.purchase.RegisteredPurchase
import components.AppDivider
import app.ui11.AppText as BodyText
import app.screens.CodeContent
import app.screens.CodeMissingContent
import app.screens.DeviceNavHost
import app.screens.LoadingErrorContent
import app.screens.ModeDetails
import app.spaces.SpaceDetails
import theme.AppTheme
import app.util.hasValue
import app.warranty.interstitial.WarrantyInterstitialViewModel
import app.warranty.interstitial.WarrantyInterstitialViewState
import app.ui11.AppText
import app.widgets.PollenFilledButton
import app.ui.resources.ResourceUtils.dpToPx
import app.widgets.iconResId
import app.widgets.verticalScrollbar
import welvevia.WelveViaChildNode
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref

/**
 * Renders one of several composable sections.
 * The [switchIndex] selects which section is drawn; [model] and [state]
 * are the values captured when the section was created.
 */
class ComposeSectionLambda(
    @JvmField val switchIndex: Int,
    @JvmField val model: Any?,
    @JvmField val state: Any?
) : Function2<Composer, Int, Unit> {

    /**
     * Takes the resolver first and switchIndex last, then hands switchIndex, model and state to
     * the primary constructor in its order. Only those three values are stored.
     */
    constructor(resolver: LabelResolver, model: Any?, state: Any?, switchIndex: Int) :
        this(switchIndex, model, state)

    /**
     * Same as the constructor above, but with model before the resolver. The two positional shapes
     * are told apart by where the LabelResolver argument sits.
     */
    constructor(model: Any?, resolver: LabelResolver, state: Any?, switchIndex: Int) :
        this(switchIndex, model, state)

    // Handed on as a composable lambda object, the class is that compiled form: its body (Content) runs
    // in the caller's composition (a composable function type as a supertype gives no such entry).
    private val content: @Composable () -> Unit = { Content() }

    /**
     * Runs the Content body under the composer Compose supplies. The unchecked cast depends on a
     * composable no-argument lambda being callable at runtime as a function of Composer and the
     * changed flags; changed is passed through untouched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    /**
     * switchIndex is a val, so one instance draws the same section on every recomposition. Indices
     * 0 to 28 each map to their own section. Every other value, negatives included, falls through
     * to renderSaveButton.
     */
    @Composable
    fun Content() {
        when (this.switchIndex) {
            0 -> renderDimensionTitle(this.model, this.state)
            1 -> renderLocationRow(this.model, this.state)
            2 -> renderDimensionDescription(this.model, this.state)
            3 -> renderFanTimerButton(this.model, this.state)
            4 -> renderNavHost(this.model, this.state)
            5 -> renderSaveFavoriteButton(this.model, this.state)
            6 -> renderProgramOptions(this.model, this.state)
            7 -> renderGoogleAccount(this.model, this.state)
            8 -> renderCode(this.model, this.state)
            9 -> renderSendLink(this.model, this.state)
            10 -> renderModeSelection(this.model, this.state)
            11 -> renderCountryList(this.model, this.state)
            12 -> renderCountrySelector(this.model, this.state)
            13 -> renderDustFilter(this.model, this.state)
            14 -> renderDrainInstructions(this.model, this.state)
            15 -> renderWarrantyRow(this.model, this.state)
            16 -> renderWarrantyButton(this.model, this.state)
            17 -> renderSpaceDetails(this.model, this.state)
            18 -> renderButtonPreview(this.model, this.state)
            19 -> renderPurchaseDate(this.model, this.state)
            20 -> renderBetaTopBar(this.model, this.state)
            21 -> renderBetaButton(this.model, this.state)
            22 -> renderBetaProgram(this.model, this.state)
            23 -> renderOptionList(this.model, this.state)
            24 -> renderItemList(this.model, this.state)
            25 -> renderContent(this.model, this.state)
            26 -> renderPrograms(this.model, this.state)
            27 -> renderCloseButton(this.model, this.state)
            28 -> renderDeviceLocation(this.model, this.state)
            else -> renderSaveButton(this.model, this.state)
        }
    }

    /**
     * Shows the dimension's title as a clickable row. model may be null. The click passes that
     * same, possibly null, info to the callback held in state.
     */
    @Composable
    private fun renderDimensionTitle(model: Any?, state: Any?) {
        val info = model as AirDimensionInfo?
        val title = ItemTitle(ResourceStrings.getString2(info?.titleKey))
        // At runtime this cast only checks that state is a one-argument function. A callback with
        // a different parameter type would fail only when the row is clicked.
        val onSelect = state as (AirDimensionInfo?) -> Unit
        ListRow(
            title = title,
            onClick = { onSelect(info) }
        )
    }

    /**
     * Builds a "location" row from the appliance in state. The title is "-" when there is no
     * location name, the name alone when the area text is blank, and otherwise "name (area)".
     * Example: area value 1234.0 formats as "1234" and 12.34 as "12.3". The unit text then comes
     * from the appliance's resolver.
     */
    @Composable
    private fun renderLocationRow(model: Any?, state: Any?) {
        // The key is looked up before the resolver check, and the header string comes from
        // ResourceStrings rather than from the captured resolver.
        val key = Keys.keyOf("AccessLocationAir_Header")
        // A resolver has to be captured for this section.
        model as LabelResolver
        val header = ResourceStrings.getString2(key)
        val appliance = state as AirPurifierAppliance
        val locationName = appliance.locationName
        // A dash is shown whenever the location name is null.
        var text = "-"
        if (locationName != null) {
            val area = appliance.locationArea
            val areaText = if (area != null) {
                // Grouping is off, at most one fraction digit is kept, and a trailing separator is
                // never shown. Whole numbers therefore print with no decimal part. The separator
                // character follows the default locale.
                val format = DecimalFormat()
                format.isGroupingUsed = false
                format.maximumFractionDigits = 1
                format.isDecimalSeparatorAlwaysShown = false
                // Formats through the appliance's own labelResolver, not the resolver captured in
                // model. The formatted number is the only format argument.
                appliance.labelResolver.format(area.unitKey, arrayOf(format.format(area.value)))
            } else {
                ""
            }
            // A location name without a usable area is shown on its own; otherwise the row shows
            // "name (area)".
            if (areaText.isNotBlank()) {
                text = "$locationName ($areaText)"
            } else {
                text = locationName
            }
        }
        // The leading icon is a fixed drawable resource with no tint.
        ListRow(
            label = header,
            title = ItemTitle(text),
            leading = DrawableSlot(2131166453, null)
        )
    }

    /**
     * Draws the description text, an optional humidity disclaimer and a caption footnote. The
     * disclaimer appears only for Humidity, when three things hold together. First, the device is
     * not a humidifier currently in HUMIDIFICATION mode. Second, it has no humidity control.
     * Third, it is not humidity-calibrated. Example: hasHumidifier true in HUMIDIFICATION mode
     * hides the disclaimer. A device with all three flags false shows it.
     */
    @Composable
    private fun renderDimensionDescription(model: Any?, state: Any?) {
        val info = model as AirDimensionInfo?
        AppText(
            text = ResourceStrings.getString2(info?.descriptionKey),
            color = AppTheme.colors.textSecondary
        )
        if (info != null) {
            // state is cast only when info is non-null. With a null model the appliance is never
            // read.
            val appliance = state as Appliance
            if (info.type == AirDimension.Humidity) {
                // When there is no reported state or mode, an empty string is passed to
                // parseAirMode.
                val mode = parseAirMode(appliance.reportedState?.mode ?: "")
                if ((!appliance.capabilities.hasHumidifier || mode != AirMode.HUMIDIFICATION) &&
                    !appliance.capabilities.hasHumidityControl &&
                    !appliance.capabilities.isHumidityCalibrated
                ) {
                    AppText(
                        modifier = Modifier.padding(top = AppTheme.dimens.contentSpacing),
                        text = ResourceStrings.getString2(Keys.keyOf("AirDimension_Humidity_Disclaimer")),
                        color = AppTheme.colors.textSecondary
                    )
                }
            }
        }
        // The footnote is drawn even when info is null. Its key is then null too.
        AppText(
            modifier = Modifier.padding(top = AppTheme.dimens.contentSpacing),
            text = ResourceStrings.getString2(info?.footnoteKey),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.textSecondary
        )
    }

    /**
     * Button text and loading spinner both come from the view state. A click goes straight to the
     * view model's set-or-stop handler.
     */
    @Composable
    private fun renderFanTimerButton(model: Any?, state: Any?) {
        val viewState = model as HoodFanTimerViewState
        val viewModel = state as HoodFanTimerViewModel
        PollenFilledButton(
            text = viewState.setOrStopButtonText,
            variant = ButtonVariant.EMPHASIS,
            isLoading = viewState.progress,
            onClick = viewModel::onSetOrStopClick
        )
    }

    /**
     * Hosts the device navigation graph at full size. model must be the NavController and state
     * the start Destination.
     */
    @Composable
    private fun renderNavHost(model: Any?, state: Any?) {
        DeviceNavHost(model as NavController, state as Destination, false, Modifier.fillMaxSize())
    }

    /**
     * The button reads "Apply" when the selected program is already a favorite with a non-empty
     * name, and the save-favorite label for any other selected program. With no selected program
     * the text is null. The saving flag is read from the MutableState, so a change to it
     * recomposes this button.
     */
    @Composable
    private fun renderSaveFavoriteButton(model: Any?, state: Any?) {
        val modifier = Modifier.padding(
            start = AppTheme.dimens.contentSpacing,
            end = AppTheme.dimens.contentSpacing
        )
        val viewModel = model as FavoriteProgramViewModel
        val program = viewModel.selectedProgram
        val text = if (program != null) {
            val labels = viewModel.labels
            if (program.isFavorite && hasValue(program.favoriteName)) {
                labels.resolver.getString(Keys.keyOf("Button_Apply"))
            } else {
                labels.resolver.getString(Keys.keyOf("SaveFavorite_CTA"))
            }
        } else {
            null
        }
        val isSaving = (state as MutableState<FavoriteViewState>).value.isSaving
        PollenFilledButton(
            modifier = modifier,
            text = text,
            variant = ButtonVariant.EMPHASIS,
            size = ButtonSize.LARGE,
            isLoading = isSaving,
            onClick = { viewModel.onSaveClick() }
        )
    }

    /**
     * Adds one row per program option. The description shows only for a selected option with
     * non-blank text. The icon appears only when iconName is non-empty. Every row except the last
     * gets a divider: with three options, indices 0 and 1 have one and index 2 does not. An empty
     * list draws nothing, and state is then never cast.
     */
    @Composable
    private fun renderProgramOptions(model: Any?, state: Any?) {
        val options = (model as ProgramOptionsSection).options
        options.forEachIndexed { index, option ->
            val info = option.info
            // A null description is turned into an empty string when the row is built, so
            // ItemDescription always gets a String.
            val description = if (option.isSelected && info.description.length > 0) info.description else null
            val icon = DrawableSlot(iconResId(info.iconName), AppTheme.colors.textSecondary)
            val viewModel = state as FavoriteProgramViewModel
            ListRow(
                enabled = !option.isDisabled,
                title = ItemTitle(info.title),
                description = ItemDescription(description ?: ""),
                leading = if (info.iconName.length > 0) icon else null,
                trailing = SelectionSlot(null, option.isSelected, 6),
                showDivider = index != options.lastIndex,
                onClick = { viewModel.onOptionSelected(option) }
            )
        }
    }

    /**
     * The row's description is the linked display name when it is non-empty, otherwise the
     * not-linked status text. The row is drawn only when that status is non-null. A click
     * navigates to the Google account screen through the NavController held in state.
     */
    @Composable
    private fun renderGoogleAccount(model: Any?, state: Any?) {
        val account = model as LinkedAccount?
        val displayName = account?.displayName
        val status = if (displayName != null && displayName.length != 0) {
            account?.displayName
        } else {
            ResourceStrings.getString2(Keys.keyOf("Status_NotLinked"))
        }
        val description = if (status != null) ItemDescription(status) else null
        if (description != null) {
            val navController = state as NavController
            ListRow(
                modifier = Modifier.testTag("LinkedAccountsView linked Google Account"),
                title = ItemTitle(ResourceStrings.getString2(Keys.keyOf("BrandName_Google"))),
                description = description,
                leading = VectorSlot(null, GoogleLogo),
                onClick = { navController.navigateToGoogleAccount() }
            )
        }
    }

    /**
     * A null or empty code shows the missing-code content. state is cast to the CodeViewModel only
     * when a code is present.
     */
    @Composable
    private fun renderCode(model: Any?, state: Any?) {
        val code = model as String?
        if (!code.isNullOrEmpty()) {
            CodeContent(state as CodeViewModel, code)
        } else {
            CodeMissingContent()
        }
    }

    /**
     * Shows the body text above a centered send-link button whose spinner follows the view state's
     * sending flag. A click sets the Boolean held in state to true.
     */
    @Composable
    private fun renderSendLink(model: Any?, state: Any?) {
        Text(
            text = ResourceStrings.getString2(Keys.keyOf("CreateNewPassword_Body")),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Remembered without keys, so the handler keeps the MutableState from the first
            // composition even if a different state object is passed later.
            val onSendClick = remember {
                val showConfirmation = state as MutableState<Boolean>
                val onClick: () -> Unit = { showConfirmation.value = true }
                onClick
            }
            PollenFilledButton(
                modifier = Modifier
                    .padding(top = AppTheme.dimens.smallSpacing)
                    .testTag("UpdatePasswordView send link input"),
                text = ResourceStrings.getString2(Keys.keyOf("SendLink_Button")),
                variant = ButtonVariant.EMPHASIS,
                isLoading = (model as UpdatePasswordViewState).isSending,
                onClick = onSendClick
            )
        }
    }

    /**
     * Shows a segmented picker only when the section has modes. Each option's value is the mode's
     * value as text. The Int state holds that mode value, not a list position. Example: with modes
     * valued 0 and 1, tapping the second stores 1. ModeDetails then receives false, because it
     * gets true only while the stored value is 0.
     */
    @Composable
    private fun renderModeSelection(model: Any?, state: Any?) {
        val viewModel = model as ModeViewModel
        val section = viewModel.modeSection
        val selectedIndex = state as MutableState<Int>
        if (section.modes.isNotEmpty()) {
            SegmentedPicker(
                modifier = Modifier.padding(bottom = AppTheme.dimens.contentSpacing),
                size = PickerSize.SMALL,
                options = PickerOptions(
                    section.modes.map {
                        // Picker values are Int strings, so toInt in onValueChange can parse any
                        // value the picker reports.
                        PickerOption(28, it.value.toString(), ResourceStrings.getString2(it.labelKey), null, false)
                    }
                ),
                selectedValue = selectedIndex.value.toString(),
                onValueChange = remember<(String) -> Unit> { { value -> selectedIndex.value = value.toInt() } }
            )
        }
        // ModeDetails and the footnote below are drawn even when the mode list is empty.
        ModeDetails(selectedIndex.value == 0, viewModel)
        val footnoteKey = section.footnoteKey
        if (footnoteKey != null) {
            AppText(
                modifier = Modifier.padding(top = AppTheme.dimens.contentSpacing),
                text = ResourceStrings.getString2(footnoteKey),
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary
            )
        }
    }

    /**
     * The country list is read through a Ref.ObjectRef, so the current element is taken at each
     * composition. Each row's test tag appends the country code with no separator. Every row
     * except the last gets a divider. A click hands the country to the callback in state.
     */
    @Composable
    private fun renderCountryList(model: Any?, state: Any?) {
        val countries = model as Ref.ObjectRef<List<CountryOption>>
        countries.element.forEachIndexed { index, country ->
            val onSelect = state as (CountryOption) -> Unit
            ListRow(
                modifier = Modifier.testTag("LandingView select country list item" + country.country.code),
                title = ItemTitle(country.name),
                trailing = SelectionSlot(null, country.isSelected, 6),
                showDivider = index != countries.element.lastIndex,
                onClick = { onSelect(country) }
            )
        }
    }

    /**
     * Draws the country selector only while the landing content is CountrySelectionContent. Any
     * other content draws nothing. Reading .value subscribes this section to changes in the
     * landing state.
     */
    @Composable
    private fun renderCountrySelector(model: Any?, state: Any?) {
        val content = (model as MutableState<LandingViewState>).value.content
        val countryContent = content as? CountrySelectionContent
        if (countryContent != null) {
            val viewModel = state as LandingViewModel
            CountrySelector(countryContent, viewModel::onCountryClick)
        }
    }

    /**
     * The leading slot comes from a Ref.ObjectRef and may be null, which leaves the row with no
     * leading content.
     */
    @Composable
    private fun renderDustFilter(model: Any?, state: Any?) {
        val modifier = Modifier.testTag("DehumidifierDustFilterView filter remaining percentage")
        val filter = model as DustFilterState
        ListRow(
            modifier = modifier,
            label = filter.title,
            title = ItemTitle(filter.remainingText),
            leading = (state as Ref.ObjectRef<ContentSlot?>).element
        )
    }

    /**
     * The page index is read from a Ref.IntRef, a plain field. Changing it does not by itself
     * cause this section to recompose.
     */
    @Composable
    private fun renderDrainInstructions(model: Any?, state: Any?) {
        Column(modifier = Modifier.fillMaxSize()) {
            DrainInstructionsPage(model as DrainInstructions, (state as Ref.IntRef).element)
        }
    }

    /**
     * A single row showing the secondary action text. A click runs the no-argument callback held
     * in state.
     */
    @Composable
    private fun renderWarrantyRow(model: Any?, state: Any?) {
        val viewState = model as WarrantyInterstitialViewState
        val onClick = state as () -> Unit
        ListRow(
            title = ItemTitle(viewState.secondaryActionText),
            onClick = { onClick() }
        )
    }

    /**
     * Continue button with 16dp padding and a fixed icon resource. A click calls the view model's
     * continue handler.
     */
    @Composable
    private fun renderWarrantyButton(model: Any?, state: Any?) {
        val viewState = model as WarrantyInterstitialViewState
        val viewModel = state as WarrantyInterstitialViewModel
        PollenFilledButton(
            modifier = Modifier.padding(16.dp),
            text = viewState.buttonText,
            iconRes = 2131165991,
            variant = ButtonVariant.EMPHASIS,
            onClick = { viewModel.onContinueClick() }
        )
    }

    /**
     * Delegates entirely to SpaceDetailsContent with the space and a resolver.
     */
    @Composable
    private fun renderSpaceDetails(model: Any?, state: Any?) {
        SpaceDetailsContent(model as SpaceDetails, state as LabelResolver)
    }

    /**
     * A debug preview. The top row holds six equal-width checkboxes; each one toggles one flag by
     * copying the whole settings value, so the MutableState tells its readers. Below them is a
     * scrolling column with one preview row per ButtonVariant, followed by a 16dp separator strip.
     * The strip shows if any flag other than enabled is set. The toggle lambdas are remembered
     * without keys and keep the first state object.
     */
    @Composable
    private fun renderButtonPreview(model: Any?, state: Any?) {
        Column {
            Row(
                modifier = Modifier.padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val settings = state as MutableState<ButtonPreviewSettings>
                LabeledCheckbox(
                    Modifier.weight(1f, true),
                    settings.value.enabled,
                    "enab",
                    remember<(Boolean) -> Unit> { { checked -> settings.value = settings.value.copy(enabled = checked) } }
                )
                LabeledCheckbox(
                    Modifier.weight(1f, true),
                    settings.value.showSizes,
                    "size",
                    remember<(Boolean) -> Unit> { { checked -> settings.value = settings.value.copy(showSizes = checked) } }
                )
                LabeledCheckbox(
                    Modifier.weight(1f, true),
                    settings.value.showText,
                    "text",
                    remember<(Boolean) -> Unit> { { checked -> settings.value = settings.value.copy(showText = checked) } }
                )
                LabeledCheckbox(
                    Modifier.weight(1f, true),
                    settings.value.showImage,
                    "imag",
                    remember<(Boolean) -> Unit> { { checked -> settings.value = settings.value.copy(showImage = checked) } }
                )
                LabeledCheckbox(
                    Modifier.weight(1f, true),
                    settings.value.showTextAndImage,
                    "te+im",
                    remember<(Boolean) -> Unit> { { checked -> settings.value = settings.value.copy(showTextAndImage = checked) } }
                )
                LabeledCheckbox(
                    Modifier.weight(1f, true),
                    settings.value.showProgress,
                    "prog",
                    remember<(Boolean) -> Unit> { { checked -> settings.value = settings.value.copy(showProgress = checked) } }
                )
            }
            // The same state is cast again for the preview list. Both parts must see the same
            // MutableState.
            val settings = state as MutableState<ButtonPreviewSettings>
            Column(modifier = Modifier.verticalScrollbar(model as ScrollState)) {
                for (variant in ButtonVariant.values()) {
                    ButtonPreviewRow(variant, settings.value)
                }
                val value = settings.value
                // enabled is left out of this check, so turning on only enabled draws no strip.
                if (value.showSizes || value.showText || value.showImage || value.showTextAndImage || value.showProgress) {
                    Spacer(
                        modifier = Modifier
                            .height(16.dp)
                            .fillMaxWidth()
                            .background(AppTheme.colors.separator)
                    )
                }
            }
        }
    }

    /**
     * Two rows: the purchase date under its header with a divider, then product name and serial
     * number with a trailing drawable. Each row merges its descendants' semantics, so
     * accessibility services read it as one item. Only the second row is clickable, and it calls
     * the callback in state.
     */
    @Composable
    private fun renderPurchaseDate(model: Any?, state: Any?) {
        val modifier = Modifier.semantics(mergeDescendants = true) {}
        val title = ResourceStrings.getString2(Keys.keyOf("PurchaseDate_Header"))
        val purchase = model as RegisteredPurchase
        ListRow(
            modifier = modifier,
            label = title,
            title = ItemTitle(purchase.purchaseDate),
            showDivider = true
        )
        val detailsModifier = Modifier.semantics(mergeDescendants = true) {}
        val onEdit = state as () -> Unit
        ListRow(
            modifier = detailsModifier,
            title = ItemTitle(purchase.productName),
            description = ItemDescription(purchase.serialNumber),
            trailing = DrawableSlot(2131165767, null),
            onClick = { onEdit() }
        )
    }

    /**
     * The top bar's back icon pops the NavController's back stack. The title comes from the beta
     * view state in state.
     */
    @Composable
    private fun renderBetaTopBar(model: Any?, state: Any?) {
        val navController = model as NavController
        AppTopBar(
            title = (state as BetaProgramViewState).title,
            showNavigationIcon = true,
            onNavigationClick = navController::popBackStack
        )
    }

    /**
     * Join-beta button. Its text comes from model's view state, and a click calls onJoinBeta on
     * the view model in state.
     */
    @Composable
    private fun renderBetaButton(model: Any?, state: Any?) {
        val modifier = Modifier.testTag("BetaProgramView button")
        val text = (model as BetaProgramViewState).joinBetaButton
        val beta = state as BetaProgramViewModel
        PollenFilledButton(
            modifier = modifier,
            text = text,
            variant = ButtonVariant.EMPHASIS,
            onClick = { beta.onJoinBeta() }
        )
    }

    /**
     * A scrolling column driven by the ScrollState in model. It holds an image, the header, the
     * intro, a get-started heading, two bullets, a thick divider and the stop-testing text, all
     * from the view state in state. Chained padding calls add up: the header gets 32dp on top and
     * 32dp on each side.
     */
    @Composable
    private fun renderBetaProgram(model: Any?, state: Any?) {
        Column(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 64.dp)
                .verticalScrollbar(model as ScrollState)
                .fillMaxWidth()
        ) {
            val items = state as BetaProgramViewState
            // The image is 256dp tall on screen and is requested at dpToPx(256) pixels. toInt
            // drops any fraction of that pixel count.
            RemoteImage(
                url = items.imageToken,
                contentDescription = null,
                modifier = Modifier
                    .testTag("BetaProgramView image")
                    .fillMaxWidth()
                    .height(256.dp),
                contentScale = androidx.compose.ui.layout.ContentScale.FillWidth,
                size = PixelSize(dpToPx(256).toInt())
            )
            BodyText(
                modifier = Modifier
                    .testTag("BetaProgramView Header")
                    .padding(top = 32.dp)
                    .padding(horizontal = 32.dp),
                text = items.header,
                style = AppTheme.typography.headline,
                color = AppTheme.colors.textPrimary
            )
            BodyText(
                modifier = Modifier
                    .testTag("BetaProgramView Intro")
                    .padding(top = 12.dp)
                    .padding(horizontal = 32.dp),
                text = items.intro,
                style = AppTheme.typography.bodyLarge,
                color = AppTheme.colors.textSecondary
            )
            BodyText(
                modifier = Modifier
                    .testTag("BetaProgramView get started header")
                    .padding(top = 32.dp)
                    .padding(bottom = 24.dp)
                    .padding(horizontal = 32.dp),
                text = items.getStartedHeader,
                style = AppTheme.typography.subtitle,
                color = AppTheme.colors.textSecondary
            )
            // The bullet list always has exactly two items, built from the two get-started info
            // texts.
            BulletList(
                Modifier.testTag("BetaProgramView get started bullet list"),
                listOf(BulletItem(items.getStartedInfo1), BulletItem(items.getStartedInfo2))
            )
            AppDivider(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth(),
                thickness = DividerThickness.Thick,
                color = ColorRole.OnBackground
            )
            BodyText(
                modifier = Modifier
                    .testTag("BetaProgramView stop testing text")
                    .padding(top = 32.dp)
                    .padding(bottom = 64.dp)
                    .padding(horizontal = 32.dp),
                text = items.stopTesting,
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary
            )
        }
    }

    /**
     * Passes the options view state and the view model's click handler to the shared options
     * content.
     */
    @Composable
    private fun renderOptionList(model: Any?, state: Any?) {
        val vm = state as WelveViaOptionsViewModel
        WelveViaOptionsContent(model as WelveViaOptionsViewState, vm::onOptionClick)
    }

    /**
     * Adds one row per option, each cast to WelveViaChildNode and tagged with its name. A row is
     * selected when it equals the state's selectedOption. The selected row gets no click handler,
     * so only other options forward to the callback in state. Every row except the last gets a
     * divider.
     */
    @Composable
    private fun renderItemList(model: Any?, state: Any?) {
        val option = model as WelveViaOptionsViewState
        val listOfOptions = option.listOfOptions
        listOfOptions.forEachIndexed { i, value ->
            val clickAction = value as WelveViaChildNode
            val selected = option.selectedOption == clickAction
            val onOptionClick = state as (WelveViaChildNode) -> Unit
            val onClick = { onOptionClick(clickAction) }
            ListRow(
                modifier = Modifier.testTag(clickAction.name),
                title = ItemTitle(clickAction.localizedName),
                trailing = SelectionSlot(null, selected, 6),
                showDivider = i != listOfOptions.lastIndex,
                onClick = if (!selected) onClick else null
            )
        }
    }

    /**
     * Calls the composable slot held in model with the snackbar data from state. The !! throws a
     * NullPointerException when state is null.
     */
    @Composable
    private fun renderContent(model: Any?, state: Any?) {
        val data = state as androidx.compose.material3.SnackbarData?
        (model as @Composable (androidx.compose.material3.SnackbarData) -> Unit)(data!!)
    }

    /**
     * Shows the program list only when the state is neither loading nor in error. Otherwise
     * LoadingErrorContent gets both flags and loadProgramsIfNeeded as its retry action. Reading
     * .value subscribes this section to state changes.
     */
    @Composable
    private fun renderPrograms(model: Any?, state: Any?) {
        val viewState = state as MutableState<WelveViaProgramsV2ViewState>
        val viewModel = model as WelveViaProgramsV2ViewModel
        if (!viewState.value.isLoading && !viewState.value.hasError) {
            WelveViaProgramsList(viewState.value, viewModel::onItemClick)
        } else {
            LoadingErrorContent(
                null,
                null,
                viewState.value.isLoading,
                viewState.value.hasError,
                viewModel::loadProgramsIfNeeded
            )
        }
    }

    /**
     * A full-width box with section spacing on top, and the close button aligned to its bottom
     * center. A click calls the onboarding-success view model's close handler.
     */
    @Composable
    private fun renderCloseButton(model: Any?, state: Any?) {
        Box(
            modifier = Modifier
                .padding(top = AppTheme.dimens.sectionSpacing)
                .fillMaxWidth()
        ) {
            val modifier = Modifier.align(Alignment.BottomCenter)
            val key = Keys.keyOf("Close_Button")
            // A resolver has to be captured for this section.
            model as LabelResolver
            val text = ResourceStrings.getString2(key)
            val viewModel = state as OnboardingSuccessViewModel
            PollenFilledButton(
                modifier = modifier,
                text = text,
                variant = ButtonVariant.EMPHASIS,
                onClick = viewModel::closeOnboardingSuccessView
            )
        }
    }

    /**
     * Shows the device location row. The title is the appliance address text, or "-" when it is
     * null. The trailing drawable is tinted with the secondary icon color. A click navigates to
     * the device-location screen through the NavHostController in model.
     */
    @Composable
    private fun renderDeviceLocation(model: Any?, state: Any?) {
        val title = ResourceStrings.getString2(Keys.keyOf("MenuItem_DeviceLocation"))
        val location = (state as MutableState<ApplianceLocationState>).value.applianceAddressText
        val desc = if (location != null) {
            location
        } else {
            "-"
        }
        val trailing = DrawableSlot(2131165767, AppTheme.colors.iconSecondary)
        val navController = model as NavHostController
        ListRow(
            label = title,
            title = ItemTitle(desc),
            trailing = trailing,
            onClick = { navController.navigateToDeviceLocation() }
        )
    }

    /**
     * The save button is disabled when the name equals the original name or is marked invalid.
     * Example: original "Eco" with name "Eco" is disabled, while "Eco2" that is not invalid is
     * enabled. Its spinner follows isSaving. Every switchIndex outside 0 to 28 lands here, so
     * state must be this personalization MutableState.
     */
    @Composable
    private fun renderSaveButton(model: Any?, state: Any?) {
        val modifier = Modifier.padding(horizontal = AppTheme.dimens.contentSpacing)
        val viewState = state as MutableState<CareProgramPersonalizationState>
        val value = viewState.value
        val isDisabled = value.name == value.originalName || value.isNameInvalid
        val isSaving = viewState.value.isSaving
        val text = ResourceStrings.getString2(Keys.keyOf("Save_Button"))
        val viewModel = model as CareProgramPersonalizationViewModel
        PollenFilledButton(
            modifier = modifier,
            text = text,
            variant = ButtonVariant.EMPHASIS,
            size = ButtonSize.LARGE,
            isLoading = isSaving,
            isDisabled = isDisabled,
            onClick = { viewModel.onSaveClick() }
        )
    }
}
