/*
 * Builds the Compose UI for an air purifier's remote controls and for themed buttons and
 * token-based images, plus one serialization helper. ExpandedRemoteControls looks up the purifier
 * for a routine action, then stacks selectors, a humidity slider, option cards and a switch. Its
 * visibility and enabled states come from AirPurifierRules, resolved through Koin's GlobalContext.
 * Selector taps set a sheet type, then open the sheet. StyledButton draws a Box through the
 * themedButton modifier, with IconTextContent inside it and a spinner from StyledSeparator while
 * loading. TokenImage defers to ResolvedImage, which loads through loadTokenImage and falls back
 * to a placeholder token.
 */
package app.ui10

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.Encoder

import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext

import wellbeing.WellbeingAirPurifier as AirPurifier
import wellbeing.PurifierErrorCode as MelroZa
import wellbeing.WellbeingSettingKey as ControlKind
import wellbeing.EnableState as ControlState
import wellbeing.Visibility as ControlVisibility
import model.FanSpeed
import wellbeing.SwitchState
import ui.button.ThemeVariant
import buttons.themedButton
import card.CardBackground
import cards.CardStyle
import cards.OptionCard
import app.ui10.SectionHeader
import app.screens2.VerticalSpacer
import config.AppConstants
import app.dalvolia.AirDimensionAdapter as AirPurifierRules
import display.DensityImageScaling
import imaging.ImageCache
import imaging.ImageLoadState
import inputs.SliderConfig
import app.api.Keys
import media.ImageRepository
import app.product.ProductLine as ProductModel
import purifier.AirPurifierSettings
import remote.ExpandedRemoteViewModel
import app.automation.ControlEvent
import visibility.RemoteModeVisibility as ModeRules
import app.ui10.ControlSheetType as RemoteSheetType
import app.slider.SliderRange as SliderValue
import core.TextResolver
import app.connectivity2.localized
import theme.AppTheme
import androidx.compose.material3.CircularProgressIndicator as LoadingSpinner
import widgets.SliderRow

/**
 * Renders the optional icon and text of a button; the content is hidden while loading.
 */
@Composable
fun IconTextContent(
    text: String?,
    iconRes: Int?,
    style: ThemeVariant,
    isLoading: Boolean,
    collapsed: Boolean,
) {
    // Collapsed (icon-only) content drops the start and vertical padding, so the icon fills the
    // fixed icon-button size that StyledButton applies.
    val paddingStart = if (collapsed) 0.dp else AppTheme.dimens.paddingDefault
    val paddingEnd = when (style) {
        // OUTLINED keeps the default end padding even when collapsed, and uses its own
        // wider-or-narrower outlined end padding when it has text.
        ThemeVariant.OUTLINED -> if (collapsed) AppTheme.dimens.paddingDefault else AppTheme.dimens.paddingOutlinedEnd
        else -> if (collapsed) 0.dp else AppTheme.dimens.paddingDefault
    }
    val paddingVertical = if (collapsed) 0.dp else AppTheme.dimens.paddingVertical

    Row(
        modifier = Modifier
            .padding(start = paddingStart, end = paddingEnd)
            .padding(vertical = paddingVertical)
            .alpha(if (isLoading) 0f else 1f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (iconRes != null) {
            val painter = painterResource(iconRes)
            // This when is a statement, so a variant not listed here would simply draw no icon;
            // the three listed variants all use a 20 by 20 dp icon.
            when (style) {
                ThemeVariant.LIGHT, ThemeVariant.OUTLINED, ThemeVariant.DARK -> {
                    val iconSize = DpSize(20.dp, 20.dp)
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.size(iconSize.width, iconSize.height)
                    )
                }
            }
        }
        if (text != null) {
            // The expression has no else branch, so LIGHT, DARK and OUTLINED must cover every
            // ThemeVariant for this to compile.
            val textStyle = when (style) {
                ThemeVariant.LIGHT, ThemeVariant.DARK -> TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(2131230737)),
                    letterSpacing = 0.sp,
                    lineHeight = TextUnit.Unspecified,
                )
                ThemeVariant.OUTLINED -> AppTheme.typography.outlinedButtonText
            }
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = if (iconRes != null) AppTheme.dimens.paddingIconText else 0.dp),
                color = style.color(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = textStyle,
            )
        }
    }
    // Called outside the Row, so in StyledButton the spinner becomes a second child of the centred
    // Box and overlays the invisible content.
    StyledSeparator(style, isLoading)
}

/**
 * Draws nothing unless the routine's appliance id matches a device that is an AirPurifier and the
 * appliance settings are AirPurifierSettings. When both match, it draws, in order: function
 * selector, a row with mode and fan speed, humidity slider, options card, options header, GalriRix
 * switch and extra options card. Interactive controls are disabled when enabled is false or the
 * purifier reports CapabilitiesMissing; each selector tap calls setCurrentSheetType, then
 * setSheetState(true).
 */
@Composable
fun ExpandedRemoteControls(
    routineAction: ControlEvent,
    setCurrentSheetType: (RemoteSheetType) -> Unit,
    setSheetState: (Boolean) -> Unit,
    enabled: Boolean,
) {
    // Only AirPurifierExtraOptions uses this resolver.
    val textResolver = TextResolver()
    val viewModel: ExpandedRemoteViewModel = koinViewModel()
    // Collecting the repository state makes the composable recompose when the devices list
    // changes.
    val devices = viewModel.homeRepository.state.asStateFlow().collectAsState().value.content.devices
    val appliance = routineAction.appliance
    val airPurifier = devices.find(appliance.applianceId ?: "") as? AirPurifier ?: return
    val settings = appliance.settings as? AirPurifierSettings ?: return

    // When this status is present, the selectors, switch and option cards are disabled regardless
    // of enabled.
    val capabilitiesMissing = containsStatus(airPurifier.statuses, MelroZa.CapabilitiesMissing)
    val productInfo = airPurifier.productInfo
    val isYushan = productInfo?.modelId == ProductModel.Yushan.modelId()
    // Only the Yushan model has an operative mode; it falls back to defaultOperativeMode when
    // unset. Every other model gets null, so each later `operativeMode ?: mode` reduces to mode.
    val operativeMode = if (isYushan) settings.operativeMode ?: defaultOperativeMode(airPurifier) else null
    val mode = settings.mode

    SectionHeader(
        modifier = Modifier
            .padding(top = AppTheme.dimens.paddingSectionTop, bottom = AppTheme.dimens.paddingDefault)
            .testTag("AirPurifierExpandedView control title"),
        text = localized(Keys.textKey("Remote_Controls_Subheader")),
    )

    // The function selector shows the operative mode for Yushan and the plain mode otherwise, both
    // as its value and as its label.
    if (airPurifier.functionVisibility == ControlVisibility.Visible) {
        SelectorRow(
            Modifier.fillMaxWidth(),
            !capabilitiesMissing && enabled,
            operativeMode ?: mode,
            localized(Keys.textKey("Function_Header")),
            localized(operativeMode?.labelKey() ?: mode.labelKey()),
        ) {
            setCurrentSheetType(RemoteSheetType.Function)
            setSheetState(true)
        }
        VerticalSpacer(16)
    }

    Row {
        // Mode visibility depends on the model id and the effective mode, so switching function
        // can hide this selector.
        if (ModeRules.modeVisibility(productInfo?.modelId, operativeMode ?: mode) == ControlVisibility.Visible) {
            SelectorRow(
                Modifier.weight(1f, fill = true),
                !capabilitiesMissing && enabled,
                mode,
                localized(Keys.textKey("Remote_Mode_Title")),
                localized(mode.labelKey()),
            ) {
                setCurrentSheetType(RemoteSheetType.Mode)
                setSheetState(true)
            }
            VerticalSpacer(16)
        }

        if (GlobalContext.get().get<AirPurifierRules>().fanSpeedVisibility(airPurifier.applianceCapabilities) == ControlVisibility.Visible) {
            // The rules decide the fan speed state from the capabilities and both modes. The key
            // passed says which setting governs it: OperativeMode for Yushan, Mode for others. The
            // result must be Enabled and the enabled flag true.
            val fanSpeedEnabled = GlobalContext.get().get<AirPurifierRules>().fanSpeedState(
                airPurifier.applianceCapabilities,
                operativeMode,
                mode,
                if (isYushan) ControlKind.OperativeMode else ControlKind.Mode,
            ) == ControlState.Enabled && enabled
            FanSpeedRow(
                Modifier.weight(1f, fill = true),
                fanSpeedEnabled,
                localized(Keys.textKey("Remote_FanSpeed_NoPlaceholder")),
                localized(FanSpeed.labelKey(settings.fanSpeed, isYushan, mode)),
            ) {
                setCurrentSheetType(RemoteSheetType.FanSpeed)
                setSheetState(true)
            }
        }
    }

    // The humidity slider is shown only when the rules allow it for this model, mode pair and
    // capabilities.
    if (GlobalContext.get().get<AirPurifierRules>().humidityVisibility(
            operativeMode ?: mode,
            mode,
            airPurifier.applianceCapabilities,
            productInfo?.modelId,
        ) == ControlVisibility.Visible
    ) {
        // 35 is used when no target humidity is set yet.
        val humidity = remember(routineAction, settings.targetHumidity) {
            // Keyed on the routine action and the stored target, so the local slider value resets
            // when either changes. Between those changes, drags update only this state and the
            // view model.
            mutableFloatStateOf(
                GlobalContext.get().get<AirPurifierRules>().humiditySliderValue(settings.targetHumidity ?: 35).toFloat()
            )
        }
        val minHumidity = humidityMin(airPurifier.humidityLimits())
        val maxHumidity = humidityMax(airPurifier.humidityLimits())
        // The slider gets two fewer steps than humiditySteps() reports; for example, 7 becomes 5.
        val steps = airPurifier.humiditySteps() - 2
        // A disabled slider receives no value at all; it is also disabled when capabilities are
        // missing.
        val sliderValue = if (!enabled) null else SliderValue(humidity.floatValue, minHumidity, maxHumidity, steps)
        val sliderDisabled = capabilitiesMissing || !enabled
        val unit = localized(Keys.textKey("AirDimension_Hum_unit"))
        val config = SliderConfig(
            value = sliderValue,
            disabled = sliderDisabled,
            unit = unit,
            onValueChange = { value: Float ->
                humidity.floatValue = value
                viewModel.onTargetHumidityChange(airPurifier, value)
            },
        )
        SliderRow(
            modifier = Modifier.padding(top = AppTheme.dimens.paddingItemTop),
            title = localized(Keys.textKey("TargetHumidity_Title")),
            disabled = !enabled,
            config = config,
        )
    }

    if (GlobalContext.get().get<AirPurifierRules>().optionsCardVisibility(
            airPurifier.applianceCapabilities,
            operativeMode ?: mode,
            mode,
            isYushan,
        ) == ControlVisibility.Visible
    ) {
        // The card's third argument is its disabled flag: capabilities missing or the controls not
        // enabled.
        OptionCard(
            Modifier.padding(top = 16.dp),
            CardStyle(CardBackground.Default),
            capabilitiesMissing || !enabled,
        ) {
            AirPurifierCardContent(capabilitiesMissing, enabled, airPurifier, settings, viewModel)
        }
    }

    // The Options header appears once if either of the two sections below will be drawn.
    if (supportsGalriRix(airPurifier) || hasExtraOptions(airPurifier)) {
        SectionHeader(
            modifier = Modifier
                .padding(top = AppTheme.dimens.paddingSectionTop)
                .testTag("AirPurifierExpandedView options title"),
            text = localized(Keys.textKey("Remote_Options")),
        )
    }

    if (supportsGalriRix(airPurifier)) {
        // The switch is on only when the stored galriRix state is SwitchState.On; toggling it goes
        // straight to the view model.
        SwitchRow(
            Modifier.padding(top = AppTheme.dimens.paddingItemTop),
            localized(Keys.textKey("GalriRix_Header")),
            localized(Keys.textKey("GalriRix_Vertical_Desc")),
            settings.galriRix == SwitchState.On,
            !capabilitiesMissing && enabled,
        ) { checked: Boolean ->
            viewModel.onGalriRixChange(airPurifier, checked)
        }
    }

    // Extra options receive the same disabled inputs as the card above, plus the text resolver.
    if (hasExtraOptions(airPurifier)) {
        OptionCard(
            Modifier.padding(top = 16.dp),
            CardStyle(CardBackground.Default),
            capabilitiesMissing || !enabled,
        ) {
            AirPurifierExtraOptions(capabilitiesMissing, enabled, textResolver, settings, viewModel, airPurifier)
        }
    }
}

@Composable
fun StyledButton(
    modifier: Modifier,
    text: String?,
    iconRes: Int,
    style: ThemeVariant,
    isLoading: Boolean,
    isSelected: Boolean = false,
    elevation: Float,
    callback: () -> Unit,
) {
    // A null text means an icon-only button: fixed square size and collapsed padding in
    // IconTextContent.
    val iconOnly = text == null
    // mergeDescendants is false, so the Button role is added without merging the semantics of the
    // inner Text.
    val semanticsModifier = modifier.semantics(mergeDescendants = false) { role = Role.Button }
    val sizedModifier = if (!iconOnly) {
        if (style == ThemeVariant.OUTLINED) {
            // Outlined text buttons enforce both a minimum width and height; other text styles
            // enforce only a minimum height.
            semanticsModifier.defaultMinSize(AppTheme.dimens.buttonMinWidth, AppTheme.dimens.buttonMinHeight)
        } else {
            semanticsModifier.defaultMinSize(minHeight = AppTheme.dimens.buttonMinHeight)
        }
    } else {
        semanticsModifier.size(AppTheme.dimens.iconButtonSize)
    }
    Box(
        modifier = sizedModifier
            .composed { themedButton(elevation, style, isSelected, isLoading, callback) }
            .testTag("Button button"),
        contentAlignment = Alignment.Center,
    ) {
        IconTextContent(text, iconRes, style, isLoading, iconOnly)
    }
}

/**
 * Shows a progress indicator in the button's content color while loading.
 */
@Composable
fun StyledSeparator(style: ThemeVariant, isLoading: Boolean) {
    if (isLoading) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(AppTheme.dimens.loaderSize),
                color = style.color(),
                strokeWidth = 1.5.dp,
                trackColor = Color.Transparent,
                strokeCap = StrokeCap.Butt,
            )
        }
    }
}

/**
 * Renders the image behind an image token, falling back to the app's placeholder token.
 */
@Composable
fun TokenImage(
    imageToken: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
    backgroundColor: Color = AppTheme.colors.imageBackground,
    contentScale: ContentScale = ContentScale.Fit,
    scaling: ImageScaling = DensityImageScaling(LocalContext.current.resources.displayMetrics.density),
) {
    // The app's placeholder token becomes the fallback, and no background is drawn for the loaded
    // image.
    val placeholderToken = AppConstants.images.placeholderToken()
    ResolvedImage(
        modifier,
        imageToken,
        contentDescription,
        colorFilter,
        placeholderToken,
        backgroundColor,
        contentScale,
        scaling,
        false,
    )
}

/**
 * Loads the image for [imageToken] and shows a loading placeholder, a bundled resource,
 * the loaded bitmap or the image of [fallbackToken], depending on the load result.
 */
@Composable
private fun ResolvedImage(
    modifier: Modifier,
    imageToken: String,
    contentDescription: String?,
    colorFilter: ColorFilter?,
    fallbackToken: String?,
    backgroundColor: Color,
    contentScale: ContentScale,
    scaling: ImageScaling,
    showBackground: Boolean = false,
) {
    val textResolver: TextResolver = koinInject()
    val imageRepository: ImageRepository = koinInject()
    val imageCache: ImageCache = koinInject()
    val scope = rememberCoroutineScope()
    // Not keyed, so the previous result stays visible until a restarted load overwrites it.
    val loadState = remember { mutableStateOf(ImageLoadState()) }
    // 0 means no bundled resource was found; the branch further down relies on this.
    val resourceId = remember { mutableIntStateOf(0) }
    val description = remember(contentDescription) { mutableStateOf(contentDescription) }

    // Restarts whenever the token or fallback changes, cancelling the previous load.
    // loadTokenImage reports back only by writing the three mutable states passed in.
    LaunchedEffect(scope, imageToken, fallbackToken) {
        loadTokenImage(
            imageToken,
            imageRepository,
            scaling,
            imageCache,
            description,
            textResolver,
            loadState,
            resourceId,
        )
    }

    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Landscape always uses ContentScale.Inside, overriding the caller's scale so the image is
    // never enlarged or cropped.
    val scale = if (isLandscape) ContentScale.Inside else contentScale

    // The branches are checked in order: still loading, fallback requested, bundled resource,
    // bitmap, fallback token, then a spinner when nothing applies.
    if (loadState.value.isLoading) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            LoadingSpinner(modifier = modifier.wrapContentSize())
        }
    } else if (loadState.value.useFallback && fallbackToken != null) {
        // The nested call gets a null fallback, so the recursion goes at most one level deep; if
        // it fails too, it ends on its own spinner branch.
        ResolvedImage(
            modifier.imageModifier(),
            fallbackToken,
            description.value,
            colorFilter,
            null,
            backgroundColor,
            scale,
            scaling,
        )
    } else if (resourceId.intValue != 0) {
        // Only this branch honours showBackground, which the second fallback call below sets to
        // true.
        val imageModifier = if (showBackground) modifier.background(backgroundColor, RectangleShape) else modifier
        Image(
            painter = painterResource(resourceId.intValue),
            contentDescription = description.value,
            modifier = imageModifier.imageModifier(),
            contentScale = scale,
            colorFilter = colorFilter,
        )
    } else if (loadState.value.bitmap != null) {
        val bitmap = loadState.value.bitmap as ImageBitmap
        Image(
            bitmap = bitmap,
            contentDescription = description.value,
            modifier = modifier.imageModifier(),
            contentScale = scale,
            colorFilter = colorFilter,
        )
    } else if (!fallbackToken.isNullOrEmpty()) {
        // Reached when the load ended with neither a resource nor a bitmap; this fallback is drawn
        // with the background enabled.
        ResolvedImage(
            modifier.imageModifier(),
            fallbackToken,
            description.value,
            colorFilter,
            null,
            backgroundColor,
            scale,
            scaling,
            true,
        )
    } else {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            LoadingSpinner(modifier = modifier.wrapContentSize())
        }
    }
}

/**
 * A nullable descriptor means the serializer handles null itself, so the value is passed through
 * unchanged. Otherwise a null value is written with encodeNull, and any other value goes to the
 * serializer.
 */
@OptIn(ExperimentalSerializationApi::class)
internal fun encodeNullableSerializable(
    encoder: Encoder,
    serializer: SerializationStrategy<Any?>,
    value: Any?,
) {
    if (serializer.descriptor.isNullable) {
        encoder.encodeSerializableValue(serializer, value)
    } else if (value == null) {
        encoder.encodeNull()
    } else {
        encoder.encodeSerializableValue(
            serializer,
            value,
        )
    }
}

/**
 * A themed button: its icon (a drawable id; none when 0) and [label], coloured by [variant], taking
 * [weight] of the width it is given, faded and not clickable while not [enabled]; [onClick] runs on
 * a click. Nothing is drawn while not [visible].
 */
@Composable
fun themedButton(
    modifier: Modifier,
    label: String,
    icon: Int,
    variant: ui.button.ThemeVariant,
    enabled: Boolean,
    visible: Boolean,
    weight: Float,
    onClick: () -> Unit,
) {
    // Returning before any layout means a hidden button takes no space at all.
    if (!visible) return
    Row(
        modifier = modifier
            .fillMaxWidth(weight.coerceIn(0f, 1f))
            .then(buttons.themedButton(radius = 24f, style = variant, disabled = !enabled, inProgress = false, onClick = onClick))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
    ) {
        if (icon != 0) {
            // Padding is applied after the 24 dp size, so the icon draws in a 16 by 24 dp area and
            // leaves an 8 dp gap before the label.
            Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp).padding(end = 8.dp))
        }
        app.ui11.AppText(text = label)
    }
}
