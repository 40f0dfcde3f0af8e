/*
 * Composable screens for space content, a mop path picker and a sensor detail view, along with
 * view helpers for icons inside text input layouts. The composables collect state flows with
 * collectAsState, so they recompose on each emission, and two of them obtain their view model
 * through Koin. The tint helpers merge the layout's drawable state with the icon's own state, pick
 * one color from a stateful tint list, and apply it to a mutated drawable. updateClickableState
 * keeps focus, click and accessibility flags consistent with the listeners that are present.
 * scaleTypeFromCode maps integer codes to ImageView scale types.
 */
package app.screens2

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView.ScaleType
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import theme.AppTheme
import app.api.Keys
import app.connectivity2.LabelResolver
import app.device.ui.ActionDispatcher
import app.capabilities2.WellbeingAc
import cleaning.Alignment
import cleaning.ApplianceWrapper
import cleaning.CleaningType
import cleaning.Gravity2
import cleaning.MopRoute
import app.ui10.MenuItemBuilder
import app.cooking.ui.SheetSize
import app.coroutine4.DorreVoScreen
import app.country.select.NerdViewSection
import app.analytics.AnalyticsEvent
import app.display.mode.HighPowerMode
import app.map.CleaningDetail
import app.map.RepetitionFrequency
import app.map.SpaceCleaningDetail
import topbar.TopBarType
import app.onboarding.ScreenState
import app.robot.settings.CleaningModeAction
import app.spaces.ui.SpaceScreenContent
import app.task3.RvcGeneralTaskProperties
import app.task.TaskItem
import tokens.AppSpacing
import datepicker.ComposeUtils
import app.ui5.CustomInsets
import app.screens2.PanelCalls as PanelKt
import app.wellbeing.AirQualityAppliance
import app.wellbeing.ClimateAppliance
import wellbeing.DeviceStatusSource
import wellbeing.SensorType
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import app.ui11.ApplianceNavigation
import app.screens2.MapScreenCalls as MapScreens
import caldatia.ScreenTracking
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.display.mode.HighPowerMode.INSTANCE as HighPowerMode

// Compose screens and icon helpers for text input layouts
object UiHelpers {
    /**
     * Collects the screen's dispatch flow and passes its content to SpaceScreenContent, rendered
     * inside ScreenWithTopNavBar.
     */
    @JvmStatic
    @Composable
    fun ShowMainContent(screen: DorreVoScreen) {
        val screenState: ScreenState by screen.dispatchFlow.collectAsState()
        val content = screenState.content
        MapScreens.ScreenWithTopNavBar(screenState, screen, { SpaceScreenContent(content) }, null)
    }

    /**
     * Looks up the task's properties, then the space whose spaceId equals spaceIndex, then the
     * cleaning detail whose id equals mopPathIndex. If any step finds nothing, or mopPathIndex is
     * null, a default detail with MopRoute.NotSet becomes the picker's selection.
     */
    @JvmStatic
    @Composable
    fun ShowMopPathSheet(
        spaceIndex: Int?,
        mopPathIndex: Int?,
        focusedTask: TaskItem?,
        setCurrentSheetType: (Any?) -> Unit
    ) {
        val rvcGeneralTaskProperties: RvcGeneralTaskProperties? = focusedTask?.properties as? RvcGeneralTaskProperties
        val spaceCleaningDetail: SpaceCleaningDetail? = rvcGeneralTaskProperties?.second?.firstOrNull { it.spaceId == spaceIndex }
        val mopPath = spaceCleaningDetail?.cleaningDetails?.firstOrNull { mopPathIndex != null && it.id == mopPathIndex } ?: CleaningDetail(
            0,
            "",
            Gravity2.NotSet, Alignment.NotSet, RepetitionFrequency.Once, CleaningType.NotSet, MopRoute.NotSet, false)
        // Returns before any view model lookup or remember call when the task is null or its
        // appliance is not an ApplianceWrapper, so no picker is shown.
        if (focusedTask?.appliance !is ApplianceWrapper) return
        val actionViewModel: ActionViewModel = koinViewModel()
        val title = Keys.keyOf("MopPath_Title")
        val mopRouteOptions = MopRoute.buildMopRouteOptions()
        val applianceAction1 = SheetSize.FULL
        // The dispatcher is rebuilt only when the callback changes.
        val locDataCache2 = remember(setCurrentSheetType) {
            ActionDispatcher(18, setCurrentSheetType)
        }
        // Keying on all four inputs means the action always works on the current space, task and
        // resolved mop path.
        val serialNumberAction2 = remember(spaceIndex, actionViewModel, focusedTask, mopPath) {
            CleaningModeAction(spaceIndex, actionViewModel, focusedTask, mopPath, 2)
        }
        PickerAndSerialUtils.showValuePicker(
            title = title,
            options = mopRouteOptions,
            selectedOption = mopPath.mopRoute,
            modalDescription = applianceAction1,
            clickAction = locDataCache2,
            clickAction2 = serialNumberAction2
        )
    }

    /**
     * Renders a sensor detail screen for one appliance and records a screen view, and it navigates
     * only to "home" when the appliance cannot be shown.
     */
    @JvmStatic
    @Composable
    fun navigateToNerdView(
        navController: NavController,
        valueType: SensorType,
        applianceId: String?
    ) {
        val actionViewModel2: ActionViewModel = koinInject()
        val labelResolver2: LabelResolver = koinInject()
        val stateObject = actionViewModel2.actionHandler.config
        // The config flow is exposed read-only and collected on the main dispatcher; findById
        // receives applianceId even when it is null.
        val rememberStateObject = stateObject.asStateFlow()
        val collectAsState = rememberStateObject.collectAsState(Dispatchers.Main)
        val collectedAppliances = collectAsState.value.coreState.appliances.findById(applianceId)
        // Picks the entry of valueType from the sensor values of the three supported appliance
        // kinds, and any other appliance gives null.
        val values = when (collectedAppliances) {
            is AirQualityAppliance -> {
                val safeArray = collectedAppliances.getValues()
                val findTypeArgument = MenuItemBuilder.findTypeArgument(safeArray, valueType)
                findTypeArgument
            }

            is ClimateAppliance -> {
                val safeArray1 = collectedAppliances.sensorValues
                val findTypeArgument1 = MenuItemBuilder.findTypeArgument(safeArray1, valueType)
                findTypeArgument1
            }

            is WellbeingAc -> {
                val safeArray2 = collectedAppliances.sensorValues
                val findTypeArgument2 = MenuItemBuilder.findTypeArgument(safeArray2, valueType)
                findTypeArgument2
            }

            else -> null
        }
        // Later steps need the appliance to be non-null and a DeviceStatusSource, so any other
        // case leaves for "home" before tracking or drawing anything.
        if (collectedAppliances == null || collectedAppliances !is DeviceStatusSource) {
            navController.navigate("home", null)
            return
        }
        val screenViewEvent = AnalyticsEvent(
            6, "screen_view", null)
        ApplianceNavigation.putScreenNames(screenViewEvent, "NerdView.")
        // The when covers every SensorType, so adding a new type will not compile until it is
        // handled here. The three pollen types give an empty name, and Temp, for example, gives
        // "NerdView.[applianceCode].Temperature".
        val screenName = when (valueType) {
            SensorType.PM2_5 -> {
                "NerdView.[applianceCode].PM2_5"
            }
            SensorType.TVOC -> {
                "NerdView.[applianceCode].TVOC"
            }
            SensorType.Temp -> {
                "NerdView.[applianceCode].Temperature"
            }
            SensorType.ECO2 -> {
                "NerdView.[applianceCode].EC02"
            }
            SensorType.Humidity -> {
                "NerdView.[applianceCode].Humidity"
            }
            SensorType.PM1 -> {
                "NerdView.[applianceCode].PM1"
            }
            SensorType.PM10 -> {
                "NerdView.[applianceCode].PM10"
            }
            SensorType.PollenTree, SensorType.PollenGrass, SensorType.PollenWeed -> {
                ""
            }
        }
        // A missing model becomes "", so the APPLIANCE_MODEL parameter is always present in the
        // event.
        var stringOrDefault = collectedAppliances.calneTec()?.model ?: ""
        val map = mapOf(Pair("APPLIANCE_MODEL", stringOrDefault))
        val modelEvent = AnalyticsEvent(4, "screen_view", map)
        ApplianceNavigation.putScreenNames(modelEvent, screenName)
        // The event gets its screen name, model parameter and appliance code before it is tracked.
        ApplianceNavigation.applyApplianceCode(modelEvent, collectedAppliances)
        ScreenTracking.TrackScreenView(modelEvent)
        val topBarStyle = HighPowerMode
        val navType = TopBarType.CENTRED
        // The title comes from the chosen sensor value's label, and a null values entry passes a
        // null label to the resolver.
        val parameterPositionIndex2 = values?.label
        val string2 = labelResolver2.getString2(parameterPositionIndex2)
        // Kept stable per navController, so recompositions do not create a new back callback,
        // which pops the back stack.
        val onBack = remember<() -> Unit>(navController) {
            { navController.popBackStack() }
        }
        val backButton = ComposeUtils.createEntry(false, onBack, "TopNavBar back button", 4)
        // Assumes the theme spacing is an AppSpacing. The horizontal value pads the left and right
        // sides, and the vertical value pads the top and bottom.
        val horizontalPadding = (AppTheme.defaults.spacing as AppSpacing).horizontalPadding()
        val verticalPadding = (AppTheme.defaults.spacing as AppSpacing).verticalPadding()
        val padding = PaddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        PanelKt.FullPanel(
            navType = navType,
            title = string2,
            rightButton = backButton,
            topBarStyle = topBarStyle,
            insets = CustomInsets(padding),
            lambda = { NerdViewSection(labelResolver2, values, collectedAppliances) }
        )
    }

    /**
     * A stateful tint list is reduced to the single color for the combined state and applied as a
     * one-color list, so the tint stays fixed until this runs again. A null or non-stateful list
     * is applied as it is, and the tint mode is set only when one is given.
     */
    @JvmStatic
    fun applyIconTint(
        view: TextInputLayout,
        iconImageView: CheckableImageButton,
        tintColorStateList: ColorStateList?,
        tintModel: PorterDuff.Mode?
    ) {
        // With no drawable, no tint is applied, and the later comparison finds null on both sides,
        // so the image is left untouched.
        var drawable = iconImageView.drawable
        if (drawable != null) {
            // Mutating first keeps the tint change off other users that share this drawable's
            // constant state.
            val drawable2 = drawable.mutate()
            if (tintColorStateList != null && tintColorStateList.isStateful) {
                // Resolve the tint against the layout's and the icon's combined drawable state
                val drawableState = view.drawableState
                val drawableState2 = iconImageView.drawableState
                val parentStateCount = drawableState.size
                // The layout state comes first, followed by the icon state, so [focused] and
                // [pressed] merge to [focused, pressed]; the list's default color is used when no
                // state set matches.
                val mergedState = Arrays.copyOf(drawableState, drawableState.size + drawableState2.size)
                System.arraycopy(drawableState2, 0, mergedState, parentStateCount, drawableState2.size)
                val colorStateList = ColorStateList.valueOf(
                    tintColorStateList.getColorForState(
                        mergedState,
                        tintColorStateList.getDefaultColor()
                    )
                )
                DrawableCompat.setTintList(drawable2, colorStateList)
            } else {
                DrawableCompat.setTintList(drawable2, tintColorStateList)
            }
            if (tintModel != null) {
                DrawableCompat.setTintMode(drawable2, tintModel)
            }
            drawable = drawable2
        }
        val current = iconImageView.drawable
        // The image is replaced only when mutate returned a different drawable object, which
        // avoids a needless reset.
        if (current != drawable) {
            iconImageView.setImageDrawable(drawable)
        }
    }

    /**
     * An icon with only a long-click listener becomes focusable and long-clickable but not
     * clickable or pressable. With neither listener it is unfocusable and marked as not important
     * for accessibility.
     */
    @JvmStatic
    fun updateClickableState(checkableImageButton: CheckableImageButton, onLongClickListener: View.OnLongClickListener?) {
        val hasOnClick: Boolean = ViewCompat.hasOnClickListeners(checkableImageButton)
        val hasOnLongClick = onLongClickListener != null
        val focusable: Boolean = hasOnClick || hasOnLongClick
        checkableImageButton.setFocusable(focusable)
        checkableImageButton.setClickable(hasOnClick)
        checkableImageButton.setPressable(hasOnClick)
        checkableImageButton.setLongClickable(hasOnLongClick)
        // 1: important for accessibility, 2: not important
        val important = 1
        val accessibilityMode = if (!focusable) 2 else important
        ViewCompat.setImportantForAccessibility(checkableImageButton, accessibilityMode)
    }

    /**
     * Does the same state merge as applyIconTint, but returns early when there is no drawable or
     * when the tint list is null or not stateful. It leaves the tint mode unchanged and always
     * reassigns the mutated drawable.
     */
    @JvmStatic
    fun tintIconForState(view: TextInputLayout, iconImageView: CheckableImageButton, iconTintList: ColorStateList?) {
        val wrapped = iconImageView.drawable
        if (iconImageView.drawable == null) return
        if (iconTintList == null || !iconTintList.isStateful) return
        val stateIntArray = view.drawableState
        val buttonState = iconImageView.drawableState
        val parentStateCount = stateIntArray.size
        val mergedState = Arrays.copyOf(stateIntArray, parentStateCount + buttonState.size)
        System.arraycopy(buttonState, 0, mergedState, parentStateCount, buttonState.size)
        val defaultColor = iconTintList.getColorForState(mergedState, iconTintList.defaultColor)
        val drawable2 = wrapped.mutate()
        DrawableCompat.setTintList(drawable2, ColorStateList.valueOf(defaultColor))
        iconImageView.setImageDrawable(drawable2)
    }

    /**
     * Codes 0 to 3, 5 and 6 map directly, while 4 and any other value, including negative ones,
     * give CENTER.
     */
    @JvmStatic
    fun scaleTypeFromCode(code: Int): ScaleType {
        return when (code) {
            0 -> ScaleType.FIT_XY
            1 -> ScaleType.FIT_START
            2 -> ScaleType.FIT_CENTER
            3 -> ScaleType.FIT_END
            5 -> ScaleType.CENTER_CROP
            6 -> ScaleType.CENTER_INSIDE
            else -> ScaleType.CENTER
        }
    }
}
