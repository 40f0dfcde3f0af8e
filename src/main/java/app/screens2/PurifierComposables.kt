/*
 * Builds the air purifier options of a task sheet and the icons of timeline items with Jetpack
 * Compose. PurifierTaskSheet gets the view model from Koin and reads the task's purifier settings
 * and the appliance's per-feature visibility. It passes these, with update callbacks, to
 * PurifierOptionsContent. That function decides card by card what to show from each visibility
 * flag and whether the matching setting exists, and it sends taps either to the caller's sheet
 * callbacks or to the view model. ItemIcon is separate and maps a timeline icon type to one styled
 * OptionIcon.
 */
@file:JvmName("PurifierComposables")
package app.screens2

import app.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.api.Keys
import app.connectivity2.LabelResolver
import app.text.resolveText
import app.screen2.FeatureType
import app.task.TaskItem
import app.task3.AirPurifierTaskProperties
import app.ui.components2.ImageViewData
import app.ui.components2.ProgressViewData
import app.ui.components2.TextViewData
import app.ui.components2.Text
import app.ui10.TaskComposables
import theme.AppTheme
import app.timeline2.TimelineIconType
import app.timeline2.TimelineItemData
import caldatia.ApplianceEditorContent
import caldatia.applyAlpha
import app.ui11.resolveDrawableId
import kotlin.jvm.internal.Ref
import org.koin.androidx.compose.koinViewModel
import theme.ColorToken
import wellbeing.AirQualityType
import wellbeing.AmbientMode
import wellbeing.ApplianceModeValue
import wellbeing.EnableState
import wellbeing.OnOffSetting
import wellbeing.Visibility
import wellbeing.WellbeingPurifier

@Composable
fun PurifierTaskSheet(
    taskDetails: TaskItem,
    setCurrentSheetType: (FeatureType) -> Unit,
    setSheetState: (Boolean) -> Unit
) {
    // Obtained from Koin; the same instance serves the options content and both light-update
    // lambdas passed below.
    val viewModel: ActionViewModel =
        koinViewModel<ActionViewModel>()

    // Both casts are preconditions: a task whose properties or appliance have another type throws
    // ClassCastException here, before anything is drawn.
    val airPurifierSettings = taskDetails.applianceProperties as AirPurifierTaskProperties
    val applianceLevel = (taskDetails.appliance as WellbeingPurifier)
    // The fan swing card always opens this sheet type; PurifierOptionsContent receives it as
    // galriRixSheetType.
    val type = FeatureType.PURIFIER_FAN_SWING
    val galriRix = airPurifierSettings.galriRix
    // A missing fan swing gives an empty text. It is only used for the icon, which is drawn when
    // galriRix is non-null.
    val text = galriRix?.text ?: ""

    // This id keys every view model call made inside the options content, whereas the two light
    // lambdas pass the whole task.
    val internalTaskId = taskDetails.uniqueId

    // Interaction states come from whether each setting is null, so a null uiLight gives Disabled.
    // The UI light visibility is reduced to a Boolean here, while the other visibilities pass
    // through as Visibility.
    PurifierOptionsContent(
        internalTaskId,
        viewModel,
        airPurifierSettings,
        ColorToken.OnSurface,
        setCurrentSheetType,
        setSheetState,
        applianceLevel,
        airPurifierSettings.uiLight,
        if (airPurifierSettings.uiLight != null) EnableState.Enabled else EnableState.Disabled,
        applianceLevel.level.uiLightVisibility == Visibility.Visible,
        airPurifierSettings.uvLight,
        if (airPurifierSettings.uvLight != null) EnableState.Enabled else EnableState.Disabled,
        applianceLevel.level.uvLightVisibility,
        applianceLevel.level.galriRixVisibility,
        airPurifierSettings.galriRix,
        type,
        text,
        applianceLevel.level.pmLeadingModeVisibility,
        airPurifierSettings.pmLeadingMode,
        applianceLevel.level.ionizerVisibility,
        { enabled -> viewModel.updateUiLight(taskDetails, enabled) },
        { enabled -> viewModel.updateUvLight(taskDetails, enabled) },
        )

}

/**
 * Lays out the options in a fixed order: title, fan swing, air quality scale, air quality light,
 * UI light, UV light, ionizer. Each part appears only under its own condition, so any subset,
 * including none, can render. With a null viewModel, the air quality light picker only updates
 * local state and the ionizer toggle does nothing; the UI and UV light rows still work through
 * their callbacks.
 */
@Composable
fun PurifierOptionsContent(
    internalTaskId: String,
    viewModel: ActionViewModel?,
    airPurifierSettings: AirPurifierTaskProperties,
    TextColor: ColorToken?,
    setCurrentSheetType: (FeatureType) -> Unit,
    setSheetState: (Boolean) -> Unit,
    purifier: app.appliance.model.Appliance,
    uiLightValue: Boolean?,
    uiLightInteractionState: EnableState,
    uiLightVisibilityState: Boolean,
    uvLightValue: OnOffSetting?,
    uvLightInteractionState: EnableState,
    uvLightVisibilityState: Visibility,
    galriRixVisibilityState: Visibility,
    galriRixValue: ApplianceModeValue?,
    galriRixSheetType: FeatureType,
    galriRixText: String?,
    pmLeadingModeVisibilityState: Visibility,
    pmLeadingModeValue: AirQualityType?,
    ionizerVisibilityState: Visibility,
    onUpdateUILight: suspend (Boolean) -> Unit,
    onUpdateUVLight: suspend (Boolean) -> Unit,
) {
    // A null aqiLight hides the light card and also counts against the title rule below.
    val aqiLightMode = airPurifierSettings.aqiLight
    // remember has no key, so both values keep their first-composition result, and a later change
    // to aqiLight does not reset them. Example: Ambient gives selected "Ambient" and on = true;
    // Off gives "Off" and false.
    var selectedAirQualityLight by remember { mutableStateOf(aqiLightMode?.name) }
    var isAirQualityLightOn by remember { mutableStateOf(aqiLightMode != AmbientMode.Off) }

    // Created anew on every recomposition and shared by both light rows.
    val resolver = LabelResolver()

    // The title needs a visible option and a present setting, but the two tests are independent.
    // Example: galriRix visible yet null, with aqiLight set, still shows the title although no fan
    // swing card follows.
    val hasExpandedOptionSettings = airPurifierSettings.galriRix != null || aqiLightMode != null || airPurifierSettings.uiLight != null
    val isExpandedMenuSettingsVisible = galriRixVisibilityState == Visibility.Visible || uiLightVisibilityState

    if (isExpandedMenuSettingsVisible && hasExpandedOptionSettings) {
        Text(
            modifier = Modifier.padding(top = AppTheme.defaults.spacing.level40)
                .testTag("AirPurifierExpandedView options title"),
            text = resolveText(Keys.keyOf("Remote_Options"))
        )

    }

    // Needs both visibility and a value. The tap sets the sheet type before opening the sheet, so
    // the caller knows which editor to show.
    if (galriRixVisibilityState == Visibility.Visible && airPurifierSettings.galriRix != null) {
        caldatia.ApplianceEditorContent(
            modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
            iconDrawable = resolveDrawableId(galriRixText),
            header = resolveText(Keys.keyOf("GalriRix_Header")),
            subHeader = resolveText(galriRixValue?.description),
            onClick = {
                setCurrentSheetType(galriRixSheetType)
                setSheetState(true)
            },
        )
    }
    // Only visibility is checked here, so a null pmLeadingModeValue still shows the card, with its
    // subheader resolved from null.
    if (pmLeadingModeVisibilityState == Visibility.Visible) {
        caldatia.ApplianceEditorContent(
            modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
            header = resolveText(Keys.keyOf("AirQualityScale_Header")),
            subHeader = resolveText(pmLeadingModeValue?.label),
            onClick = {
                setCurrentSheetType(FeatureType.PURIFIER_AIR_QUALITY_SCALE)
                setSheetState(true)
            },
        )
    }
    // Gated by the UI light visibility flag and by aqiLight being present.
    if (uiLightVisibilityState && aqiLightMode != null) {
        // Only Ambient and On are offered; Off is reached through the card's toggle, not the
        // dropdown.
        val options = listOf(AmbientMode.Ambient to R.drawable.thinq20_ic_light_mode_ambient, AmbientMode.On to R.drawable.thinq20_ic_light_mode_on)

        // Options are keyed by the enum name. The same name is the value stored in
        // selectedAirQualityLight, the value sent to the view model and the key for each
        // description.
        val additionalContent = DropdownData(
            OptionGroup(options.map { (mode, icon) ->
                OptionItem(icon, 20, mode.name, resolveText(mode.labelId), false)
            }),
            false,
            selectedAirQualityLight,
            onSelectionChange = { mode: String ->
                selectedAirQualityLight = mode
                viewModel?.updateAirQualityLightMode(internalTaskId, mode)
            },
            null,
            options.associate { (mode, _) -> mode.name to resolveText(mode.descriptionId) },
            37
        )

        // Toggling sends the on flag together with the currently selected mode name, so a mode
        // picked earlier in the dropdown goes along with the toggle.
        TaskComposables.ControlCard(
            modifier = Modifier.padding(top = 16.dp),
            header = resolveText(Keys.keyOf("Remote_AirQualityLight_Header")),
            textColor = TextColor,
            panel = createPanel(isSelected = aqiLightMode != AmbientMode.Off, isEnabled = true, onToggle = { isOn: Boolean ->
                isAirQualityLightOn = isOn
                viewModel?.updateAirQualityLight(internalTaskId, isOn, selectedAirQualityLight)
            }),
            additionalContent = additionalContent
        )
    }
    // A fresh BooleanRef on each recomposition carries the current value into
    // AnimatedSettingsContent; null counts as off.
    val uiLightBooleanRef = Ref.BooleanRef()
    uiLightBooleanRef.element = uiLightValue ?: false
    // Hidden when uiLightValue is null even if the light is visible, and animated in and out as
    // either changes.
    AnimatedVisibility(
        visible = uiLightVisibilityState && uiLightValue != null,
    ) {
        // The last argument tells the two light rows apart, 0 here and 1 for UV.
        AnimatedSettingsContent(
            resolver,
            uiLightInteractionState,
            uiLightBooleanRef,
            TextColor,
            onUpdateUILight,
            purifier,
            0
        )
    }
    val uvLightBooleanRef = Ref.BooleanRef()
    // Only OnOffSetting.On maps to true; null and any other value read as off.
    uvLightBooleanRef.element = uvLightValue == OnOffSetting.On
    // Unlike the UI light, only visibility decides here. A null uvLightValue still shows the row,
    // switched off, and with Disabled interaction when it comes from PurifierTaskSheet.
    AnimatedVisibility (
        visible = uvLightVisibilityState == Visibility.Visible,
    ) {

        AnimatedSettingsContent(
            resolver,
            uvLightInteractionState,
            uvLightBooleanRef,
            TextColor,
            onUpdateUVLight,
            purifier,
            1
        )
    }
    // Shown only with a non-null ionizer; isSelected is true only when ionizer == true.
    if (ionizerVisibilityState == Visibility.Visible && airPurifierSettings.ionizer != null) {
        TaskComposables.ControlCard(
            modifier = Modifier.padding(top = 16.dp),
            header = resolveText(Keys.keyOf("Remote_Ionizer")),
            subHeader =  resolveText(Keys.keyOf("Remote_Ionizer_Description")),
            textColor = TextColor,
            panel = createPanel(isSelected = airPurifierSettings.ionizer == true, isEnabled = true, onToggle = { enabled: Boolean ->
                viewModel?.updateIonizer(internalTaskId, enabled)
            })
        )
    }
}

/**
 * Picks the OptionIcon variant by icon type (image, progress or step-number text), always at
 * iconSize converted to dp.
 */
@Composable
fun ItemIcon(itemData: TimelineItemData, iconSize: Float) {
    when (itemData.iconType) {
        TimelineIconType.PIN -> OptionIcon(
          ImageViewData(
                drawableId = R.drawable.app_ic_arrow,
                10,
                tintColor = AppTheme.colors.secondary,
                modifier = null
            ),
            containerColor = AppTheme.colors.primary,
            size = iconSize.dp
        )
        // Reads KwhProgress.current() each time this branch composes, and its percent drives the
        // progress.
        TimelineIconType.ZZZ_WITH_CLOUD -> {
            OptionIcon(
                progress = ProgressViewData(
                    percent = KwhProgress.current().percent,
                    color = AppTheme.colors.onSurfaceVariant
                ),
                size = iconSize.dp
            )
        }
        TimelineIconType.ARROW_BACK -> OptionIcon(
           ImageViewData(
                drawableId = R.drawable.app_ic_arrow_back,
                2,
                tintColor = AppTheme.colors.onSurface,
                modifier = Modifier.applyAlpha(180f)
            ),
            containerColor = AppTheme.colors.tertiary,
            tintPercent = 2f,
            size = iconSize.dp
        )
        // Uses the same back-arrow drawable, alpha and container as ARROW_BACK; only the tint
        // changes, to the error color.
        TimelineIconType.CLOCK -> OptionIcon(
            ImageViewData(
                drawableId = R.drawable.app_ic_arrow_back,
                2,
                tintColor = AppTheme.colors.error,
                modifier = Modifier.applyAlpha(180f)
            ),
            containerColor = AppTheme.colors.tertiary,
            tintPercent = 2f,
            size = iconSize.dp
        )
        TimelineIconType.CLOCK_WITH_TIMELINE -> OptionIcon(
            ImageViewData(
                drawableId = R.drawable.app_ic_clock_with_timeline,
                10,
                tintColor = AppTheme.colors.secondary,
                modifier = null
            ),
            containerColor = AppTheme.colors.primary,
            size = iconSize.dp
        )
        // The step number is drawn as text; STEP_ERROR below differs only by its error font color.
        TimelineIconType.STEP_PRIMARY -> OptionIcon(
            textViewData = TextViewData(
                text = itemData.stepNumber.toString(),
                textStyle = AppTheme.defaults.typography.bodyText(),
                fontColor = AppTheme.colors.onSurface
            ),
            size = iconSize.dp,
            containerColor = AppTheme.colors.tertiary
        )
        TimelineIconType.STEP_ERROR -> OptionIcon(
            textViewData = TextViewData(
                text = itemData.stepNumber.toString(),
                textStyle = AppTheme.defaults.typography.bodyText(),
                fontColor = AppTheme.colors.error
            ),
            size = iconSize.dp,
            containerColor = AppTheme.colors.tertiary
        )
        // Reverses the usual pairing, with a surface-colored tint on an onSurface container.
        TimelineIconType.STEP_WHITE -> OptionIcon(
            ImageViewData(
                drawableId = R.drawable.thinq20_ic_step,
                10,
                tintColor = AppTheme.colors.surface,
                modifier = null
            ),
            containerColor = AppTheme.colors.onSurface,
            size = iconSize.dp
        )
    }
}
