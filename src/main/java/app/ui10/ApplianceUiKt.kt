/*
 * Builds the appliance UI from domain state. MelroZaCard turns a WellbeingDehumidifier and an
 * optional ApplianceOtaState into hero-bar icons, a header, body lines, a normal or error outcome
 * and a call-to-action, then hands them to MelroZaContent. When an ApplianceOtaState is given, its
 * title, body lines, error flag, CTA flag, label and click handler win over anything derived from
 * the dehumidifier. LocationsTopBar collects the ActionViewModel's state and events and wraps
 * LocationsContent in a ScreenScaffold with a back button and snackbar host. Small helpers test
 * ApplianceAlertState and pick favorite empty-state texts by appliance type.
 */
@file:JvmName("ApplianceUiKt")
package app.ui10

import app.R
import app.enummap.AirQualityLightHelper
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import app.appliance.model.ApplianceType
import app.ui11.resolveDrawableId
import favorite.ui.FavoriteEventUiModel2 as FavoriteEventUiModel
import app.dispatch6.ApplianceHeroBarItem
import herobar.HeroStatus as Outcome
import kotlinx.coroutines.flow.asStateFlow
import app.connectivity2.LabelResolver
import app.connectivity2.getString2
import app.api.Keys
import app.actions2.ActionViewModel
import app.ui11.placesState
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.product.ProductLine
import scaffold.ScaffoldPadding
import scaffold.ScreenScaffold
import app.snackbar.AppSnackbarHost as SnackbarControllerHost
import app.snackbar.rememberSnackbarController
import theme.AppTheme as ThemeTokens
import topbar.BackHandlerState as NavigationAction
import topbar.TitleStyle
import topbarstyle.DefaultTopBarStyle
import updates.ApplianceAlertState
import updates.ApplianceOtaState
import wellbeing.AirMode
import wellbeing.EcpComponentState as MelroZa
import wellbeing.ConnectionStatus
import wellbeing.QualityRating
import wellbeing.RunState2
import wellbeing.SensorType
import wellbeing.SupportAction
import wellbeing.UpdateConnectionState
import wellbeing.WellbeingDehumidifier

/**
 * Derives every value on each recomposition from the dehumidifier snapshot and the OTA state; the
 * only outward effects are the two callbacks, one reporting whether the hero name is visible and
 * one receiving the active error when the CTA is tapped without an OTA handler.
 */
@Composable
fun MelroZaCard(
    dehumidifier: WellbeingDehumidifier,
    haCIsAllowSupportAction: Boolean,
    localUpdateInfo: ApplianceOtaState?,
    heroApplianceNameVisible: (Boolean) -> Unit,
    errorCtaSelected: (MelroZa?) -> Unit,
) {
    val deviceConnectionState = dehumidifier.state
    // While onboarding is pending, errors are suppressed: activeUpdateError stays null and the
    // recovery outcome is off, even if hasErrors is true.
    val isOnboardingPending = deviceConnectionState.isOnboardingPending()
    val activeUpdateError = if (isOnboardingPending) null else findActive(dehumidifier.errors)
    val hasError = dehumidifier.hasErrors
    val shouldShowRecoveryButton = !isOnboardingPending && hasError
    val wiFiLevel = dehumidifier.signalStrength
    // Item order is fixed: the Wi-Fi item is always first, then dust filter, particle filter and
    // water tank, each added only when its condition holds.
    val heroBarItems = buildList {
        add(
            ApplianceHeroBarItem(
                imageToken = when (wiFiLevel) {
                    QualityRating.Excellent -> "iconWifiMax"
                    QualityRating.Good -> "iconWifiHigh"
                    QualityRating.Fair -> "iconWifiMid"
                    QualityRating.Weak -> "iconWifiMin"
                    QualityRating.Disconnected, QualityRating.None -> "iconNoWifi"
                }.resolveDrawableId(),
                backgroundToken = when (wiFiLevel) {
                    // Every connected level gets the max-Wi-Fi drawable as background, so Fair
                    // shows the mid icon over a full background; disconnected or None gives null,
                    // and the safe call skips resolveDrawableId.
                    QualityRating.Excellent, QualityRating.Good, QualityRating.Fair, QualityRating.Weak -> "iconWifiMax"
                    QualityRating.Disconnected, QualityRating.None -> null
                }?.resolveDrawableId(),
                contentDescription = when (wiFiLevel) {
                    QualityRating.Excellent -> Keys.keyOf("AltText_Wifi_Excellent_Icon")
                    QualityRating.Good -> Keys.keyOf("AltText_Wifi_Good_Icon")
                    QualityRating.Fair -> Keys.keyOf("AltText_Wifi_Fair_Icon")
                    QualityRating.Weak -> Keys.keyOf("AltText_Wifi_Weak_Icon")
                    QualityRating.Disconnected, QualityRating.None -> Keys.keyOf("AltText_Wifi_Disconnected_icon")
                }.getString2()
            )
        )
        // Added only when a dust filter exists and needs attention; its status description becomes
        // the item title.
        dehumidifier.dustFilter?.let { dustFilter ->
            if (dustFilter.needsAttention) {
                add(
                    ApplianceHeroBarItem(
                        imageToken = R.drawable.filters,
                        title = dustFilter.statusDescription.getString2(),
                        contentDescription = Keys.keyOf("AirFilters_Header_Singular").getString2()
                    )
                )
            }
        }
        // Requires both the appliance-level attention check and a non-null hepaFilterState; Eagle
        // and Husky use the hidden_gem_filters icon, every other product line uses the plain
        // filters icon.
        if (dehumidifier.needsFilterAttention()) {
            val particleFilter = dehumidifier.particleFilter
            if (particleFilter != null && particleFilter.hepaFilterState != null) {
                val productId = dehumidifier.calneTec?.productId.orEmpty()
                add(
                    ApplianceHeroBarItem(
                        imageToken = when (ProductLine.fromName(productId)) {
                            ProductLine.Eagle, ProductLine.Husky -> R.drawable.hidden_gem_filters
                            else -> R.drawable.filters
                        },
                        title = particleFilter.hepaFilterRemainingLifeTimePercentageString,
                        contentDescription = Keys.keyOf("Alttext_ParticleFilter_Icon").getString2()
                    )
                )
            }
        }
        // The tank item carries the Full label whenever a tank is reported present; no fill level
        // is read.
        if (dehumidifier.waterTankPresent) {
            add(
                ApplianceHeroBarItem(
                    imageToken = "full_tank".resolveDrawableId(),
                    title = Keys.keyOf("Full_Label").getString2(),
                    contentDescription = Keys.keyOf("Alttext_WaterTank_Icon").getString2()
                )
            )
        }
    }
    val modelName = dehumidifier.calneTec?.modelName.orEmpty()
    val productId = dehumidifier.calneTec?.productId.orEmpty()
    val pm2_5Sensor = dehumidifier.sensorValues.findTypeArgument(SensorType.PM2_5)
    val pm2_5Color = pm2_5Sensor?.color
    val modeState = dehumidifier.modeState
    val operativeModeState = dehumidifier.operativeModeState
    // Both this and dehumidifierPowerState read dehumidifier.power, so the two names always hold
    // the same value.
    val dehumidifierRunState = dehumidifier.power
    val displayLight = dehumidifier.displayLight
    // True only when the display light status is exactly ON; any other status passes false to the
    // AQI light lookup.
    val lightOnEmpty = displayLight.status == ConnectionStatus.ON
    val dehumidifierPowerState = dehumidifier.power
    // The resulting text is passed to MelroZaContent as line1, independent of header and body
    // precedence.
    val aqiLightProfile = AirQualityLightHelper.getAqiLightName(
        productId,
        pm2_5Color,
        dehumidifierRunState,
        modeState,
        operativeModeState,
        lightOnEmpty,
        dehumidifier.connectionState
    )
    val humiditySensor = dehumidifier.sensorValues.findTypeArgument(SensorType.Humidity)

    // Header precedence: OTA title, then waiting-for-connection, connection timeout, updating,
    // active error title, power off or delayed start, and last the humidity reading. For example,
    // Updating with hasError true shows the firmware title, not the error.
    val headerLine1 = localUpdateInfo?.title ?: run {
        val applianceTypeTag = dehumidifier.calneTec?.productId
        when {
            deviceConnectionState == UpdateConnectionState.WaitingForConnectionAfterOnboarding ->
                Keys.keyOf("ConnectingCloud_Header").getString2()
            deviceConnectionState == UpdateConnectionState.ConnectionAfterOnboardingTimeout ->
                Keys.keyOf("Error_Connecting_Header").getString2()
            deviceConnectionState == UpdateConnectionState.Updating -> Keys.keyOf("RVCStatus_FWUpgrade_Title").getString2()
            hasError -> activeUpdateError?.title.getString2()
            else -> {
                when (dehumidifierPowerState) {
                    RunState2.Off, RunState2.DelayedStart ->
                        Keys.keyOf("Home_Air_DeviceOff_Header").getString2()
                    else -> {
                        // Humidity text appears only when the sensor exists, its value is not the
                        // Int.MIN_VALUE sentinel, the connection state is not Unknown and power is
                        // not NotSet; otherwise the header is an empty string.
                        humiditySensor
                            ?.takeIf { it.intValue != Int.MIN_VALUE && deviceConnectionState != UpdateConnectionState.Unknown && dehumidifierRunState != RunState2.NotSet }
                            ?.let {
                                AirQualityLightHelper.getSensorValueText(
                                    it.type,
                                    it.intValue,
                                    applianceTypeTag
                                )
                            }
                            .orEmpty()
                    }
                }
            }
        }
    }

    // Without OTA info, a status line is chosen with the same precedence as the header; an error
    // body is formatted with its bodyArgs when there are any, else resolved as a plain key.
    val lineItems = localUpdateInfo?.bodyLines ?: mutableListOf<String>().apply {
        when {
            deviceConnectionState == UpdateConnectionState.WaitingForConnectionAfterOnboarding ->
                Keys.keyOf("ConnectingCloud_Body").getString2()
            deviceConnectionState == UpdateConnectionState.ConnectionAfterOnboardingTimeout ->
                Keys.keyOf("Error_Connecting_Body").getString2()
            deviceConnectionState == UpdateConnectionState.Updating -> Keys.keyOf("AspenStatus_FWUpgrade_body").getString2()
            // With hasError true but no active error (for example during pending onboarding), this
            // branch gives null and nothing is added, so the block below runs and the hasError
            // check there leaves the list empty.
            hasError -> if (activeUpdateError?.bodyArgs.isNullOrEmpty()) activeUpdateError?.let { it.body.getString2() }
            else activeUpdateError?.let {
                AirQualityLightHelper.languageService.getFormattedString(it.body, *it.bodyArgs.toTypedArray())
            }
            else -> null
        }?.let(this::add)

        // Reached only when no status line was added, that is for the else branch or a missing
        // active error; at most one line is added here.
        if (isEmpty()) {
            // Starts as the formatted target humidity and is then replaced by the per-product
            // choice below, which can also swap in the air quality line.
            var targetHumidityLine: String? = AirQualityLightHelper.languageService.getFormattedString(
                Keys.keyOf("TargetHumidity_Short_Header"),
                dehumidifier.targetHumidity.toString()
            )
            val airQualityLine = AirQualityLightHelper.languageService.getFormattedString(
                Keys.keyOf("AirQuality_Short"),
                dehumidifier.airQualityText.getString2()
            )
            val productIdTag = dehumidifier.calneTec?.productId
            val mode = dehumidifier.mode.value
            // Each product line shows the target humidity, the air quality or nothing depending on its mode
            targetHumidityLine = when (productIdTag) {
                ProductLine.Eagle.productId(),
                ProductLine.Husky.productId() -> when (mode) {
                    AirMode.Turbo, AirMode.Auto -> null
                    else -> targetHumidityLine
                }
                ProductLine.Yushan.productId() -> when (mode) {
                    AirMode.Turbo, AirMode.Purification -> airQualityLine
                    AirMode.Quiet, AirMode.Manual -> targetHumidityLine
                    else -> null
                }
                ProductLine.Ali.productId(),
                ProductLine.Dolomite.productId(),
                ProductLine.BlackHills.productId(),
                ProductLine.Beaver.productId() -> when (mode) {
                    AirMode.Manual,
                    AirMode.Continuous,
                    AirMode.SleepHygiene,
                    AirMode.Daily,
                    AirMode.CFL,
                    AirMode.LED,
                    AirMode.Regene -> targetHumidityLine
                    else -> null
                }
                else -> null
            }

            // Unknown is included because the status when above adds nothing for it, so this is
            // what keeps the humidity or air quality line out in that state.
            if (listOf(
                    UpdateConnectionState.WaitingForConnectionAfterOnboarding,
                    UpdateConnectionState.ConnectionAfterOnboardingTimeout,
                    UpdateConnectionState.Updating,
                    UpdateConnectionState.Unknown
                ).contains(deviceConnectionState) || hasError
            ) {
                targetHumidityLine = null
            }

            // No target humidity while the appliance is off, delayed or has no run state
            if (listOf(
                    RunState2.Off,
                    RunState2.DelayedStart,
                    RunState2.NotSet
                ).contains(dehumidifierPowerState)
            ) {
                targetHumidityLine = null
            }

            targetHumidityLine?.let(this::add)
        }
    }
    // A non-null isError from the OTA state decides the outcome even when false; only otherwise
    // does the dehumidifier's error-with-no-pending-onboarding rule apply.
    val outcome = if (localUpdateInfo?.isError ?: shouldShowRecoveryButton) Outcome.Error
    else Outcome.Normal
    // For the Connect support action, the button also needs haCIsAllowSupportAction; other actions
    // use the error's showCta as is, and with no active error the button is hidden.
    val showButton = localUpdateInfo?.showCta ?: if (SupportAction.Connect == activeUpdateError?.supportAction)
        haCIsAllowSupportAction && activeUpdateError?.showCta == true
    else activeUpdateError?.showCta ?: false

    // Without OTA info or an active error, the label is getString2 applied to a null key.
    val buttonLabel = localUpdateInfo?.ctaLabel ?: activeUpdateError?.ctaLabel.getString2()
    // The tap handler calls the OTA onCtaClick when present; whenever that chain gives null,
    // including a missing OTA state or handler, it falls through to errorCtaSelected with the
    // active error, which may itself be null.
    MelroZaContent(
        modelName = dehumidifier.name,
        onApplianceBarName = { heroApplianceNameVisible(it) },
        headerLine = headerLine1,
        outcome = outcome,
        modelTag = modelName,
        line1 = aqiLightProfile,
        line2 = lineItems,
        showButton = showButton,
        buttonText = buttonLabel,
        buttonAction = {
            localUpdateInfo?.onCtaClick?.invoke()
                ?: errorCtaSelected(activeUpdateError)
        },
        composeActions2 = heroBarItems,
    )
}

/**
 * The view model comes from Koin unless passed in; the label resolver is always injected from
 * Koin.
 */
@Composable
fun LocationsTopBar(
    navController: NavController,
    actionViewModel: ActionViewModel = koinViewModel(),
) {
    // Collecting as state recomposes the screen on every handler state change; only placesState is
    // read from it here.
    val appState by actionViewModel.actionHandler.stateFlow.asStateFlow().collectAsState()
    val placesState = appState.placesState
    val languageService: LabelResolver = koinInject()
    val snackbarController = rememberSnackbarController()
    val events = actionViewModel.actionHandler.events
    // Keyed on the lifecycle owner, so collection restarts only when the owner changes; each event
    // is routed to onEvent with the snackbar controller and resolver it needs to show messages.
    LaunchedEffect(LocalLifecycleOwner.current) {
        events.collect { event ->
            actionViewModel.onEvent(event, snackbarController, languageService)
        }
    }
    // The title is looked up once per resolver instance rather than on every recomposition.
    val title = remember(languageService) { languageService.getString(Keys.keyOf("Locations_Title")) }
    val horizontalPadding = ThemeTokens.dimens.screenHorizontalPadding
    val verticalPadding = ThemeTokens.dimens.screenVerticalPadding

    ScreenScaffold(
        isLoading = placesState.isLoading,
        titleStyle = TitleStyle.INLINE,
        title = title,
        navigationAction = NavigationAction(
            onClick = navController::popBackStack,
            contentDescription = "TopNavBar back button",
        ),
        snackbarHost = { SnackbarControllerHost(snackbarController) },
        topBarStyle = DefaultTopBarStyle,
        contentPadding = ScaffoldPadding(
            PaddingValues(horizontal = horizontalPadding, vertical = verticalPadding)
        ),
        content = { LocationsContent(placesState, languageService, navController, actionViewModel) },
    )
}

/**
 * A null receiver gives false.
 */
fun ApplianceAlertState?.isFlagSet() = this?.flagged ?: false
fun ApplianceAlertState?.hasActiveAlert(): Boolean {
    // True when either the primary or secondary alert is active; a null state or null alerts count
    // as inactive.
    return this?.primaryAlert?.isActive() == true || this?.secondaryAlert?.isActive() == true
}

/**
 * Builds a non-loading favorite model whose texts all come from getString2; only the two
 * empty-state texts depend on the appliance type.
 */
fun buildFavoriteEmptyState(
    languageService: LabelResolver,
    applianceType: ApplianceType
) = FavoriteEventUiModel(
    title = Keys.keyOf("NewFavorite_Title").getString2(),
    nextButtonText = Keys.keyOf("Next_Button").getString2(),
    bodyLine2 = Keys.keyOf("Current_Settings_Header").getString2(),
    suggestedSetting = Keys.keyOf("SuggestedSettings_Title_Long").getString2(),
    recentlyUsedTitle = Keys.keyOf("RecentlyUsed_Header").getString2(),
    emptyActivityTitle = Keys.keyOf("RecentActivity_EmptyState_Header").getString2(),
    emptyActivityBody = Keys.keyOf("RecentActivity_EmptyState_Body").getString2(),
    emptyStateHeader = when (applianceType) {
        in ApplianceType.entries.filter(ApplianceType::isAirPurifier) -> Keys.keyOf("Favorite_NoSettingsToSave_Heading").getString2()
        // Air-purifier types are tested first, so any type matching isAirPurifier gets that text
        // before the Battery and HouseAndAwaySettings branch is reached.
        ApplianceType.Battery, ApplianceType.HouseAndAwaySettings -> Keys.keyOf("Favorite_NoFunction_EmptyState_Header").getString2()
        else -> Keys.keyOf("Favorite_NoSettings_Header").getString2()
    },
    emptyStateBody = when (applianceType) {
        in ApplianceType.entries.filter(ApplianceType::isAirPurifier) -> Keys.keyOf("Favorite_NoSettingsToSave_Body").getString2()
        ApplianceType.Battery, ApplianceType.HouseAndAwaySettings -> Keys.keyOf("Favorite_NoFunction_EmptyState").getString2()
        else -> Keys.keyOf("Favorite_NoSettings_EmptyState").getString2()
    },
    isLoading = false
)

/**
 * The appliance screen in the compiled form app.actions.ActionRouter calls (the changed flags first). No
 * file gives its content: it shows its title key and a back button.
 */
@Suppress("UNUSED_PARAMETER")
fun ApplianceUiScreen(changed: Int, viewModel: app.actions2.ActionViewModel, navController: androidx.navigation.NavController, composer: androidx.compose.runtime.Composer) {
    app.navigation9.showPlainDestination("ApplianceUiScreen", navController, composer, changed)
}
