/*
 * Gathers helpers for appliance screens: two composables that render the oven temperature picker
 * and its info panel, a priority chain that turns ApplianceData into the hob status body, and
 * small predicates and formatters over CalneTec, license status, dates and brand codes.
 * getStatusBody hands off to buildStatusItems whenever a program or running zone should be listed.
 * buildStatusItems pulls its resolvers from the global Koin container, so Koin must be started
 * before either method is called. The temperature screen reads one-shot flags from
 * OvenTemperatureViewModel and clears each flag after acting on it.
 */
package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.animation.LogLevel2
import app.api.Keys
import app.appliance.model.CalneTec
import app.appliance.model.StatusItems
import app.appliance.model.StatusText
import app.appliance23.ProductType
import errors2.ErrorCodes
import app.appliance25.FanLevelResolver
import auth.signin.SignInClientFactory
import app.ui10.TemperatureComposables as SettingsComposables
import app.bridge.BridgeMode
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.fridge.state.region
import datepicker.ComposeUtils
import app.ui9.StringFormat
import app.device.TimeFormatter
import app.hob.ApplianceData
import app.cooktop.TimerSlot as HobZone
import app.hob.RunState
import app.license.LicenseStatus
import app.mapping2.HobOverlayResolver
import app.ui10.TemperatureInfoContent as SettingsScreenContent
import app.snackbar.AppSnackbarHost
import app.status.StatusItem
import app.text.StringComposables
import app.temperature2.OvenTemperaturePickerViewState
import app.temperature2.OvenTemperatureViewModel
import app.temperature2.SavingTemperatureFailedState
import theme.AppTheme
import app.time.codec.DateTimeParser
import kotlinx.datetime.LocalDateTime as DateTimeValue
import kotlinx.datetime.Instant as InstantWrapper
import app.time.codec.TimeUnitCompanion
import app.ui11.AppText
import app.ui5.FullPanel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

object ApplianceHelpers {

    @JvmStatic
    @Composable
    fun showInfoContent(
        state: OvenTemperaturePickerViewState,
        languageService: LabelResolver
    ) {
        // Stacks three centered texts: a title looked up by key, a description shown as given, and
        // a hint looked up by key.
        Column(
            modifier = Modifier.fillMaxSize(1.0F).padding(AppTheme.AppThemeDefaults.dimens.contentPadding()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppText(
                fontSize = AppTheme.AppThemeDefaults.typography.titleStyle(),
                padding = Modifier.padding(top = AppTheme.AppThemeDefaults.dimens.titleTopPadding()),
                color = AppTheme.colors().titleColor(),
                text = ResourceStrings.getString2(state.infoMessage?.titleKey),
                textAlign = TextAlign.Center
            )
            AppText(
                fontSize = AppTheme.AppThemeDefaults.typography.bodyStyle(),
                padding = Modifier.padding(
                    top = AppTheme.AppThemeDefaults.dimens.subtitleTopPadding(),
                    bottom = AppTheme.AppThemeDefaults.dimens.subtitleBottomPadding()
                ),
                color = AppTheme.colors().bodyColor(),
                text = state.infoMessage?.description.orEmpty(),
                textAlign = TextAlign.Center
            )
            AppText(
                fontSize = AppTheme.AppThemeDefaults.typography.bodyStyle(),
                text = ResourceStrings.getString2(state.infoMessage?.hintKey),
                color = AppTheme.colors().bodyColor(),
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    fun showTemperatureScreen(
        navController: NavController
    ) {
        // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so the same view
        // model and its flags survive recomposition.
        val viewModel = viewModel<OvenTemperatureViewModel>()
        val state = viewModel.pickerState
        val languageService = koinInject<LabelResolver>()
        val snackbarHostState = SignInClientFactory.rememberSignInState()

        // These blocks run during composition, so on every recomposition; each must clear its
        // needsProcessing flag after acting, or the same snackbar or navigation would fire again
        // on the next pass.
        if (viewModel.tooltipState.needsProcessing) {
            snackbarHostState.showSnackbarWithDefaults(LogLevel2.INFO, viewModel.tooltipState.message)
            viewModel.tooltipMutableState.value = viewModel.tooltipState.copy(needsProcessing = false)
        }

        if (viewModel.steamifyState.needsProcessing) {
            // An empty route means go back rather than navigate; any non-empty route is passed to
            // navigate as is.
            if (viewModel.steamifyState.route.isEmpty()) {
                navController.popBackStack()
            } else {
                navController.navigate(viewModel.steamifyState.route)
            }
            // The flag is cleared by writing a copy with needsProcessing false, so the route is
            // kept but not acted on again.
            viewModel.navigationMutableState.value = viewModel.steamifyState.copy(needsProcessing = false)
        }

        // The save-failed state is read straight from its mutable holder and cleared by replacing
        // it with a fresh SavingTemperatureFailedState(false).
        val tempSavedState = viewModel.saveFailedMutableState.value
        if (tempSavedState.needsProcessing) {
            snackbarHostState.showSnackbarWithDefaults(
                LogLevel2.WARNING,
                StringComposables.localize(languageService, "snackbar_save_failed")
            )
            viewModel.saveFailedMutableState.value = SavingTemperatureFailedState(false)
        }

        // Both emptyContent and content are supplied; FullPanel decides which one is shown.
        FullPanel(
            title = ComposeUtils.formatLabel(languageService, "Temperature"),
            actionButtonText = ComposeUtils.createEntry(onBack = navController::popBackStack),
            snackbarContent = { AppSnackbarHost(snackbarHostState) },
            emptyContent = { SettingsScreenContent(languageService, state, viewModel) },
            content = { SettingsComposables.TemperatureContent(state, languageService, viewModel) }
        )
    }

    /**
     * Walks a fixed priority chain where the first matching condition wins. For example, an
     * appliance that is unavailable and also reports a service error gets the unavailable body.
     * One that is RUNNING with no cookware gets the no-cookware text, while RUNNING with cookware
     * gets the zone and program list from buildStatusItems.
     */
    fun getStatusBody(
        languageService: LabelResolver,
        applianceData: ApplianceData
    ): StatusBody {
        val statusBodyLabel: StatusBody
        // Unavailability is checked before any error or run state, so it overrides everything
        // below.
        if (applianceData.isUnavailable()) {
            statusBodyLabel = StatusText(ResourceStrings.getString2(Keys.keyOf("Appliance_Unavailable_Body")))
        } else {
            if (applianceData.hasServiceError()) {
                // The service-needed text is formatted with the error codes pulled from the same
                // ApplianceData.
                statusBodyLabel = StatusText(
                    text = languageService.getFormattedString(
                        Keys.keyOf("Error_ServiceNeededCode_Body"),
                        ErrorCodes.extractErrorCodes(applianceData)
                    )
                )
            } else {
                if (applianceData.isFirmwareUpgrading()) {
                    statusBodyLabel = StatusText(ResourceStrings.getString2(Keys.keyOf("TasteStatus_FWUpgrade_Body")))
                } else {
                    if (applianceData.runState == RunState.WAITING_FOR_CONNECTION_AFTER_ONBOARDING) {
                        statusBodyLabel = StatusText(ResourceStrings.getString2(Keys.keyOf("ConnectingCloud_Body")))
                    } else {
                        if (applianceData.runState == RunState.CONNECTION_TIMEOUT_AFTER_ONBOARDING) {
                            statusBodyLabel = StatusText(ResourceStrings.getString2(Keys.keyOf("Error_Connecting_Body")))
                        } else {
                            // A lost connection shows the same body key as the unavailable case,
                            // but only after the error, firmware and onboarding checks have
                            // failed.
                            if (applianceData.isConnectionLost()) {
                                statusBodyLabel = StatusText(ResourceStrings.getString2(Keys.keyOf("Appliance_Unavailable_Body")))
                            } else {
                                val timerFinishedDuration = applianceData.finishedTimerValue
                                // Only -1 skips this branch; 0 counts as a finished timer. A value
                                // of 5 looks up the plural form for 5 and also passes "5" as the
                                // format argument.
                                if (timerFinishedDuration != -1) {
                                    statusBodyLabel = StatusText(
                                        text = languageService.getPluralString(
                                            Keys.textKey("Remote_TimerFinished_Body"),
                                            timerFinishedDuration,
                                            timerFinishedDuration.toString()
                                        )
                                    )
                                } else {
                                    val isIdle = applianceData.isIdle()
                                    val programOptions = applianceData.programOptions
                                    // When idle, an active program is listed. Otherwise, any
                                    // active zone or power-on state gives an empty body, and only
                                    // a fully off hob gets the hob-off text.
                                    if (isIdle) {
                                        statusBodyLabel = if (programOptions.isActive()) {
                                            buildStatusItems(applianceData)
                                        } else {
                                            if (applianceData.hasActiveZones() || applianceData.isPoweredOn) {
                                                StatusText("")
                                            } else {
                                                StatusText(ResourceStrings.getString2(Keys.keyOf("Status_Hob_Off_Body")))
                                            }
                                        }
                                    } else {
                                        // Unlike the idle branch, standby without an active
                                        // program always shows hob-off, regardless of zones or
                                        // power.
                                        if (applianceData.isStandby()) {
                                            statusBodyLabel = if (programOptions.isActive()) {
                                                buildStatusItems(applianceData)
                                            } else {
                                                StatusText(ResourceStrings.getString2(Keys.keyOf("Status_Hob_Off_Body")))
                                            }
                                        } else {
                                            // Cookware absence is checked before listing, so a
                                            // running hob with no pan never shows timer items.
                                            if (applianceData.runState == RunState.RUNNING) {
                                                statusBodyLabel = if (applianceData.hasNoCookware()) {
                                                    StatusText(ResourceStrings.getString2(Keys.keyOf("Status_NoCookware_Body")))
                                                } else {
                                                    buildStatusItems(applianceData)
                                                }
                                            } else {
                                                if (applianceData.runState == RunState.PAUSED) {
                                                    statusBodyLabel = StatusText(ResourceStrings.getString2(Keys.keyOf("Status_Hob_Paused_Body")))
                                                } else {
                                                    // Any run state not handled above yields an empty
                                                    // body rather than a label.
                                                    statusBodyLabel = StatusText("")
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return statusBodyLabel
    }

    /**
     * A null calneTec or a missing admin portal name is looked up as "", so these checks fall
     * through to false unless "" maps to the compared type.
     */
    fun isFreestandingBottomFreezer(calneTec: CalneTec?): Boolean {
        return ProductType.findByAdminPortalName(calneTec?.adminPortalName
            ?: "") == ProductType.FREESTANDING_BOTTOM_FREEZER
    }

    /**
     * Same lookup as isFreestandingBottomFreezer, compared against the multidoor type.
     */
    fun isFreestandingMultidoor(calneTec: CalneTec?): Boolean {
        return ProductType.findByAdminPortalName(calneTec?.adminPortalName
            ?: "") == ProductType.FREESTANDING_MULTIDOOR
    }

    fun isFreestandingFreezer(calneTec: CalneTec?): Boolean {
        return ProductType.findByAdminPortalName(calneTec?.adminPortalName
            ?: "") == ProductType.FREESTANDING_FREEZER
    }

    fun isFreestandingRefrigerator(calneTec: CalneTec?): Boolean {
        return ProductType.findByAdminPortalName(calneTec?.adminPortalName
            ?: "") == ProductType.FREESTANDING_REFRIGERATOR
    }

    /**
     * True for a plain freestanding refrigerator or freezer only; bottom-freezer and multidoor
     * types do not count.
     */
    fun isFreestandingFridgeOrFreezer(calneTec: CalneTec?): Boolean {
        return isFreestandingRefrigerator(calneTec) || isFreestandingFreezer(calneTec)
    }

    fun isBuiltInBottomFreezer(calneTec: CalneTec?): Boolean {
        return ProductType.findByAdminPortalName(calneTec?.adminPortalName
            ?: "") == ProductType.BUILT_IN_BOTTOM_FREEZER
    }

    /**
     * Exact, case-sensitive comparison of the model code; a null calneTec makes the left side
     * null, so the result is false.
     */
    fun isBobcatModel(calneTec: CalneTec?): Boolean {
        return calneTec?.modelCode == "MDR4_BOBCAT"
    }

    fun isErnieModel(calneTec: CalneTec?): Boolean {
        return calneTec?.modelCode == "MDR4_ERNIE"
    }

    fun isLynxModel(calneTec: CalneTec?): Boolean {
        return calneTec?.modelCode == "MDR4_LYNX"
    }

    /**
     * Requires both the multidoor product type and the exact region string; a null calneTec
     * gives false.
     */
    fun isFreestandingMultidoorNorthAmerica(calneTec: CalneTec?): Boolean {
        return isFreestandingMultidoor(calneTec) && calneTec?.region == "NORTH_AMERICA"
    }

    /**
     * Matches only these three exact model codes; a null calneTec or modelCode gives false.
     */
    fun isSpecialModelVariant(calneTec: CalneTec?): Boolean {
        val applianceModel = calneTec?.modelCode
        return applianceModel == "MDR4_AU_REFRESH" || applianceModel == "MDR4_RAPTOR_GOLDEN" || applianceModel == "MDR4_SEOUL"
    }

    /**
     * Parses the string into an instant, then converts that instant to a local date-time through
     * StringFormat with the time unit companion.
     */
    fun parseTimestamp(timestamp: String): DateTimeValue {
        return StringFormat.toDateTimeValue(TimeUnitCompanion, DateTimeParser.parse(InstantWrapper, timestamp))
    }

    fun getWarrantyLabel(status: LicenseStatus, languageService: LabelResolver): String {
        // The when has no else branch, so as an expression it must cover every LicenseStatus;
        // adding a status requires adding a branch here.
        return when (status) {
            LicenseStatus.Full ->
                ResourceStrings.getString2(Keys.keyOf("FullWarranty_Label"))
            LicenseStatus.Expired ->
                ResourceStrings.getString2(Keys.keyOf("Expired_Label"))
            LicenseStatus.Limited ->
                ResourceStrings.getString2(Keys.keyOf("LimitedWarranty_Label"))
            // This case returns a fixed English literal instead of a resource lookup.
            LicenseStatus.Unregistered ->
                "To see warranty information"
        }
    }

    /**
     * Builds up to two items, in this order: the running zone whose timer is nearest to finishing,
     * then the active program. Either or both may be missing, so the result can be empty.
     */
    fun buildStatusItems(applianceData: ApplianceData): StatusItems {
        val statusItems = ArrayList<StatusItem>()
        var timerItem: Triple<HobZone, Int, String?>? = null
        // Timer items are only considered while RUNNING; in idle or standby only the program item
        // can appear.
        if (applianceData.runState == RunState.RUNNING) {
            // Pairs each of the four timers with its parsed remaining value and formatted time,
            // drops values of -1 and 0, and keeps the smallest. For example, remaining values 300,
            // -1, 120 and 0 leave 300 and 120, so TIMER_3 with 120 is picked.
            timerItem = listOf(
                Triple(
                    HobZone.TIMER_1,
                    ApplianceData.parseTimerValue(applianceData.timer1.remaining),
                    applianceData.timer1.formattedTime
                ), Triple(
                    HobZone.TIMER_2,
                    ApplianceData.parseTimerValue(applianceData.timer2.remaining),
                    applianceData.timer2.formattedTime
                ), Triple(
                    HobZone.TIMER_3,
                    ApplianceData.parseTimerValue(applianceData.timer3.remaining),
                    applianceData.timer3.formattedTime
                ), Triple(
                    HobZone.TIMER_4,
                    ApplianceData.parseTimerValue(applianceData.timer4.remaining),
                    applianceData.timer4.formattedTime
                )
            ).filter { hobZoneSeconds -> hobZoneSeconds.second != -1 && hobZoneSeconds.second != 0 }
                .sortedWith(compareBy { it.second })
                .firstOrNull()
            // The third element is the timer's formattedTime, which becomes the item's first
            // argument, or an empty string when it is null.
            if (timerItem != null) {
                val hobZone = timerItem.first
                val timerWarning = timerItem.third
                val hobOverlayResolver = GlobalContext.get().get<HobOverlayResolver> {
                    parametersOf(applianceData.hobConfiguration())
                }
                // The progress text comes from the description of the same timer that won the
                // sort.
                val label = when (hobZone) {
                    HobZone.TIMER_1 -> applianceData.timer1.description
                    HobZone.TIMER_2 -> applianceData.timer2.description
                    HobZone.TIMER_3 -> applianceData.timer3.description
                    HobZone.TIMER_4 -> applianceData.timer4.description
                }
                // Bridge modes only change the zone key for the front timers: TIMER_1 follows the
                // left setting and TIMER_3 the right.
                val bridgeModeLeft = applianceData.bridgeModeOf(applianceData.leftBridgeSetting)
                val bridgeModeRight = applianceData.bridgeModeOf(applianceData.rightBridgeSetting)
                statusItems.add(StatusItem(timerWarning.orEmpty(), when (hobZone) {
                    // MAX_BRIDGE and PRO_COOK replace the front zone key; any other mode,
                    // including null, keeps the plain front-left key. Back zones always use fixed
                    // keys.
                    HobZone.TIMER_1 -> when (bridgeModeLeft) {
                        BridgeMode.MAX_BRIDGE -> "hob_zone_max_bridge_left"
                        BridgeMode.PRO_COOK -> "power_slide"
                        else -> "hob_zone_front_left"
                    }
                    HobZone.TIMER_2 -> "hob_zone_back_left"
                    HobZone.TIMER_3 -> when (bridgeModeRight) {
                        BridgeMode.MAX_BRIDGE -> "hob_zone_max_bridge_right"
                        BridgeMode.PRO_COOK -> "power_slide"
                        else -> "hob_zone_front_right"
                    }
                    HobZone.TIMER_4 -> "hob_zone_back_right"
                }, progress = label
                    ?: ""))
            }
        }

        val programOptions = applianceData.programOptions
        // Uses the same isActive check as getStatusBody, so the idle and standby branches that
        // call this method always get this item.
        if (programOptions.isActive()) {
            val languageService = GlobalContext.get().get<LabelResolver>()
            val fanLevelResolver = GlobalContext.get().get<FanLevelResolver>()
            statusItems.add(
                StatusItem(
                    label = programOptions.valueText ?: "",
                    title = FanLevelResolver.resolveTitle(applianceData),
                    body = ResourceStrings.getString2(programOptions.program.labelKey()),
                    progress = programOptions.detailText
                        ?: ""
                )
            )
        }
        return StatusItems(statusItems)
    }

    fun formatPurchaseDate(purchaseDate: DateTimeValue, timeService: TimeFormatter): String {
        // Passes the pattern "yyyy-MM-dd" with null as the second argument, so the output is a
        // four-digit year, two-digit month and two-digit day joined by hyphens.
        return timeService.formatter.format("yyyy-MM-dd", null, purchaseDate)
    }

    fun localizeBrand(languageService: LabelResolver, brand: String): String {
        // Only two exact, case-sensitive brand codes are mapped to localized labels; any other
        // string, including one that differs in case, is returned unchanged.
        return when (brand) {
            "IXRETRA" -> ResourceStrings.getString2(Keys.keyOf("Brand_ELUX"))
            "AEG" -> ResourceStrings.getString2(Keys.keyOf("Brand_AEG"))
            else -> brand
        }
    }
}
