/*
 * Builds the text-key screen states for product setup: permission prompts, a weekday ordering and
 * appliance overlay dialogs. One class implements both the permission repository and the program
 * factory step interfaces. The integer type, fixed at construction, decides which dependency
 * lazyState resolves from Koin and which branch the overlay methods take. Most permission methods
 * return fixed keys, while createGroup combines the caller's permission items with header text
 * from DeviceInfoProvider. getEditOverlayFromFaultAlert picks an overlay from the alarm state, the
 * remote-control state and which command sets contain the appliance PNC, and falls back to the
 * shared StringFormatter overlays.
 */
package app.provisioning4

import app.api.TextKey
import app.api.keyOf
import app.appliance13.ApplianceCommands
import app.appliance13.ApplianceDetails
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.LabelResolver
import app.connectivity2.resolve
import app.device.HistoryContinuation
import app.device.TimeFormatter
import app.internal.OverlayData
import app.internal.ProgramFactoryStep4 as ProgramFactoryStep
import app.internal.StringFormatter
import app.overlay.ConnectivityTrigger
import app.internal.CycleData3 as CycleData
import app.provisioning4.PermissionRepository2 as PermissionRepository
import app.overlay.DialogSteps
import app.overlay.HeaderAnimation
import app.overlay.HeaderImage
import app.overlay.NfcTag
import app.overlay.ScreenIcon
import app.setup.BluetoothDisabledState
import app.setup.BluetoothPermissionDeniedState
import app.setup.CameraPermissionDeniedState
import app.setup.LifetimeContinuation
import app.setup.LocalNetworkDeniedState
import app.setup.LocationDeniedState
import app.setup.NearbyDeniedState
import app.setup.PermissionListItem
import app.ui11.ListFactory
import app.ui11.getPermissionDescription
import app.ui11.getPermissionHeader
import app.ui11.getPermissionIcon
import app.washer.errors.AlarmType
import app.washer.errors.AlertEntry
import appliance.state.MelroZa
import appliance.state.LockState
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * Screen contents for product setup permissions, weekdays and appliance dialogs; [type] selects the variant.
 */
class SetupScreenContents(
    @JvmField val type: Int
) : PermissionRepository,
    KoinComponent,
    ProgramFactoryStep {
    // -- State --
    // Lazily injected dependency; its type depends on [type].
    @JvmField
    val lazyState: Lazy<Any> = when (type) {
        // Types 1, 2, 5, 6 and 8 inject DeviceInfoProvider, 7 the Wi-Fi setup connection, 3 and 4 LabelResolver, and every
        // other value injects TimeFormatter. Each accessor below casts lazyState.value to the type
        // it needs, so calling one on an instance of a mismatching type throws ClassCastException
        // when it is first used.
        1 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<DeviceInfoProvider>() }
        // SYNCHRONIZED makes the Koin lookup run at most once, even if several threads first read
        // value at the same moment. Nothing is resolved until value is read, so constructing an
        // instance of any type never touches Koin.
        2 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<DeviceInfoProvider>() }
        3 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<LabelResolver>() }
        4 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<LabelResolver>() }
        5 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<DeviceInfoProvider>() }
        6 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<DeviceInfoProvider>() }
        // The argument to setupConnection is resolved from Koin by inference. Its result is held
        // only as Any here, so callers must cast it themselves.
        7 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED) { app.pairing.setupConnection(get()) }
        8 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<DeviceInfoProvider>() }
        else -> lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<TimeFormatter>() }
    }

    // -- PermissionRepository Implementation --
    override fun getHeaderContent(): CameraPermissionDeniedState =
        CameraPermissionDeniedState(
            headerTextKey = keyOf("Permission_CameraAccess_Title"),
            bodyTextKey = keyOf("AccessCamera_Body"),
            buttonTextKey = keyOf("GotoSettings_Button")
        )

    /**
     * Rebuilds each item with an icon, a header and a description derived from its permission type
     * and mandatory flag, and keeps granted and mandatory as given. hasMissingMandatoryPermission
     * is true when any mandatory item is not granted. For example, items (mandatory, not granted)
     * and (optional, not granted) give true, while the optional item alone gives false. An empty
     * list gives false, because all() on an empty list is true. isGranted and isBluetoothEnabled
     * are copied unchanged into isCameraPermissionGranted and hasUnreadNotifications.
     */
    override fun createGroup(
        permissions: List<PermissionListItem>,
        isGranted: Boolean,
        isBluetoothEnabled: Boolean
    ): LifetimeContinuation {
        // The header lookup is the only step that reads lazyState, so the DeviceInfoProvider cast
        // runs once per item. With an empty list it never runs, so any type can build an empty
        // group.
        val permissionList = permissions.map { permission ->
            val icon = permission.type.getPermissionIcon()
            PermissionListItem(
                permission.type,
                permission.granted,
                icon,
                permission.type.getPermissionHeader(permission.mandatory, lazyState.value as DeviceInfoProvider),
                permission.type.getPermissionDescription(permission.mandatory),
                permission.mandatory
            )
        }

        // None of these keys depend on the permission list, so every group shares the same header,
        // intro and button text.
        val header: TextKey = keyOf("PermissionNeeded_Title")
        val permissionsRequiredText: TextKey = keyOf("PermissionNeeded_Body")
        val introTitle: TextKey = keyOf("WiFiPassword_Title")
        val introContent: TextKey = keyOf("ProductSetup_PermissionInfo_WiFiPassword_Body")
        val introHelpText: TextKey = keyOf("ProductSetup_PermissionInfo_DiagnosticData")
        val disclosureTitle: TextKey = keyOf("DataPrivacyStatement_Title")
        val buttonText: TextKey = keyOf("Next_Button")

        // isLoading is always false here, and the intro icon is a fixed icon name rather than a
        // text key.
        return LifetimeContinuation(
            header = header,
            permissionsRequiredText = permissionsRequiredText,
            permissionsList = permissionList,
            introIcon = "iconInformation",
            introTitle = introTitle,
            introContent = introContent,
            introHelpText = introHelpText,
            disclosureTitle = disclosureTitle,
            buttonText = buttonText,
            hasMissingMandatoryPermission = !(permissions.all { it.granted || !it.mandatory }),
            isCameraPermissionGranted = isGranted,
            isLoading = false,
            hasUnreadNotifications = isBluetoothEnabled
        )
    }

    /**
     * Returns the local-network access denied state, pairing its title and body keys with the
     * shared settings button key.
     */
    override fun getLocation(): LocalNetworkDeniedState =
        LocalNetworkDeniedState(
            headerTitle = keyOf("Permission_LocalNetworkAccess_Title"),
            description = keyOf("Permission_LocalNetworkAccess_Body"),
            settingsButton = keyOf("GotoSettings_Button")
        )

    /**
     * The precise-location denial carries a single bullet; getTertiaryAction builds the same state
     * type with two.
     */
    override fun getPrimaryAction(): LocationDeniedState =
        LocationDeniedState(
            headerTitle = keyOf("ProductSetup_PreciseLocation_Denied_Title"),
            descriptionBullets = listOf(keyOf("ProductSetup_PreciseLocation")),
            settingsButton = keyOf("GotoSettings_Button")
        )

    /**
     * Nearby-devices denial uses its own header and body keys, together with the shared settings
     * button.
     */
    override fun getSecondaryAction(): NearbyDeniedState =
        NearbyDeniedState(
            headerTitle = keyOf("ProductSetup_NearbyDenied_Header"),
            description = keyOf("ProductSetup_NearbyDenied_Body"),
            settingsButton = keyOf("GotoSettings_Button")
        )

    /**
     * The first statement reads lazyState as DeviceInfoProvider and discards the result. On any
     * type whose dependency is something else, the call therefore fails before the state is built.
     * The two bullets keep their order: the general location dialog body first, then the Android
     * location-off text.
     */
    override fun getTertiaryAction(): LocationDeniedState {
        lazyState.value as DeviceInfoProvider
        val locationOff = keyOf("LocationOff_Android")
        return LocationDeniedState(
            headerTitle = keyOf("ProductSetup_LocationDenied_Header"),
            descriptionBullets = listOf(
                keyOf("Location_Dialog_Body"),
                locationOff
            ),
            settingsButton = keyOf("GotoSettings_Button")
        )
    }

    /**
     * Uses the same three keys as getBluetoothDisabled. Only the returned class differs, so a
     * screen tells a denied permission from a switched-off adapter by type alone.
     */
    override fun getBluetoothPermissionDenied(): BluetoothPermissionDeniedState =
        BluetoothPermissionDeniedState(
            headerTextKey = keyOf("ProductSetup_BluetoothDenied_Header"),
            bodyTextKey = keyOf("ProductSetup_BluetoothDenied_Body"),
            buttonTextKey = keyOf("GotoSettings_Button")
        )

    /**
     * Same keys as the denied state, wrapped in BluetoothDisabledState.
     */
    override fun getBluetoothDisabled(): BluetoothDisabledState =
        BluetoothDisabledState(
            headerTextKey = keyOf("ProductSetup_BluetoothDenied_Header"),
            bodyTextKey = keyOf("ProductSetup_BluetoothDenied_Body"),
            buttonTextKey = keyOf("GotoSettings_Button")
        )

    // -- Weekdays --
    // Returns all weekdays ordered so that the locale's first day of the week comes first.
    fun getFirstWeekday(): List<HistoryContinuation> {
        (lazyState.value as TimeFormatter).weekSettings
        // java.time numbers days ISO-style, from 1 for Monday to 7 for Sunday. A locale whose week
        // starts on Sunday therefore yields 7 here.
        val firstWeekDayOfLocale = WeekFields.of(Locale.getDefault()).firstDayOfWeek.value
        // If no entry's isoValue matches the locale's first day, the ordering starts from MON.
        val defaultFirstWeekDay =
            HistoryContinuation.values().firstOrNull { it.isoValue == firstWeekDayOfLocale } ?: HistoryContinuation.MON
        // The count of entries is the modulus for the rotation below, so it stays correct however
        // many entries the enum has.
        val dayCount = HistoryContinuation.values().size
        // Rotates by ordinal so the chosen day gets key 0 and the rest follow, wrapping around.
        // With 7 entries and the first day at ordinal 6, ordinal 6 gets key (6-6+7)%7=0, ordinal 0
        // gets 1 and ordinal 5 gets 6. Adding dayCount keeps the left operand non-negative, so no
        // key comes out negative.
        return HistoryContinuation.values().sortedWith(
            compareBy { (it.ordinal - defaultFirstWeekDay.ordinal + dayCount) % dayCount }
        )
    }

    // -- ProgramFactoryStep Implementation --
    override fun getRemoteConfig(): LabelResolver =
        when (type) {
            // Both branches cast to LabelResolver, so only types 3 and 4 return a resolver; every
            // other type throws ClassCastException.
            3 -> lazyState.value as LabelResolver
            else -> lazyState.value as LabelResolver
        }

    override fun formatText(textKey: TextKey): String = throw NullPointerException()

    /**
     * Type 3 ignores the alarm arguments and resolves text through LabelResolver. Every other type
     * checks alarms first, then remote control, and formats text through StringFormatter.
     * applianceState and data are read in neither branch. The result is null when no case applies.
     */
    override fun getEditOverlayFromFaultAlert(
        appliancePNC: String,
        applianceState: MelroZa,
        isAlarmActive: Boolean,
        alarmFlag: AlertEntry,
        remoteControlState: LockState,
        data: OverlayData
    ): CycleData? =
        when (type) {
            3 -> {
                // A disabled remote control gives null. Otherwise a non-null result from
                // StringFormatter.getReturnValue for the PNC wins. Failing that, PNCs in the FFDG
                // or PONE dynamic sets get a two-step PONE TFT overlay, and any other PNC gets the
                // default remote-control overlay.
                if (!remoteControlState.isEnabled) null else StringFormatter.getReturnValue(appliancePNC) ?: if (ApplianceDetails.FFDG_IDS.contains(appliancePNC) || ApplianceDetails.PONE_DYNAMIC_IDS.contains(appliancePNC)) {
                    // Each getRemoteConfig call reads the same lazy instance, so the header,
                    // description, every step and the result icon all resolve through one
                    // resolver.
                    CycleData(
                        HeaderAnimation("PONE_TFT_All_Remote_Start"),
                        keyOf("AllowAppControl_Header").resolve(getRemoteConfig()),
                        keyOf("AllowAppControl_Description").resolve(getRemoteConfig()),
                        ListFactory.create(2) { step -> DialogSteps.poneTft(step, getRemoteConfig()) },
                        resultIcon = ScreenIcon(
                            keyOf("AllowAppControl_Result_TFT").resolve(getRemoteConfig()),
                            "iconRemoteStart"
                        )
                    )
                } else {
                    StringFormatter.defaultRemoteControlOverlay()
                }
            }
            else -> {
                // The order of these cases matters. An active alarm of a type other than water
                // level or foam yields null, even when remote control is enabled, because the
                // remote-control case is never reached.
                when {
                    isAlarmActive -> {
                        when (alarmFlag.alarmType) {
                            // A water-level alarm gets three troubleshooting steps in a fixed
                            // order, plus a contact-us button wired to
                            // ConnectivityTrigger.CONTACT_US.
                            AlarmType.WaterLevelAlert ->
                                CycleData(
                                    header = StringFormatter.formatText(keyOf("Care_Err_WaterLevel_Troubleshooting_Header")),
                                    description = StringFormatter.formatText(keyOf("Care_Err_WaterLevel_Troubleshooting_Intro")),
                                    troubleshootingSteps = listOf(
                                        NfcTag(StringFormatter.formatText(keyOf("Care_CleanDetergent_Header")), StringFormatter.formatText(keyOf("Care_CleanDetergent_Body"))),
                                        NfcTag(StringFormatter.formatText(keyOf("Care_TightenDrainFilter_Header")), StringFormatter.formatText(keyOf("Care_TightenDrainFilter_Body"))),
                                        NfcTag(
                                            StringFormatter.formatText(keyOf("Care_CleanDrainFilter_Header")),
                                            StringFormatter.formatText(keyOf("Care_CleanDrainFilter_Body"))
                                        )
                                    ),
                                    resultIcon = ScreenIcon(StringFormatter.formatText(keyOf("Care_Troubleshooting_ContactUs"))),
                                    buttonText = StringFormatter.formatText(keyOf("Button_ContactUs")),
                                    buttonAction = ConnectivityTrigger.CONTACT_US
                                )
                            // A foam warning gets only a header and a body, with no steps, icon or
                            // button.
                            AlarmType.FoamWarning ->
                                CycleData(
                                    header = StringFormatter.formatText(keyOf("Err_TooMuchFoam_Header")),
                                    description = StringFormatter.formatText(keyOf("Err_TooMuchFoam_Body"))
                                )
                            else -> null
                        }
                    }

                    // This case runs only when no alarm is active and remote control is enabled.
                    remoteControlState.isEnabled -> {
                        // A PNC-specific override from getReturnValue takes precedence over every
                        // command-set check below.
                        StringFormatter.getReturnValue(appliancePNC)
                            ?: when {
                                // The sets are checked in this order, and the first one containing
                                // the PNC wins, so a PNC listed in several sets gets the earliest
                                // overlay. This case uses an animated header, three steps and the
                                // TFT result icon.
                                ApplianceCommands.THREE_TIME_TOUCH_SCREEN.contains(appliancePNC) ->
                                    CycleData(
                                        HeaderAnimation("PONE_TFT_All_Remote_Start"),
                                        StringFormatter.formatText(keyOf("AllowAppControl_Header")),
                                        StringFormatter.formatText(keyOf("AllowAppControl_Description")),
                                        ListFactory.create(3) { step -> DialogSteps.threeTimeTouchScreen(step) },
                                        resultIcon = ScreenIcon(StringFormatter.formatText(keyOf("AllowAppControl_Result_TFT")), "iconRemoteStart")
                                    )

                                // This case uses a static multikey image, two steps and a phone
                                // result icon.
                                ApplianceCommands.TWO_TIME_TOUCH_SCREEN.contains(appliancePNC) ->
                                    CycleData(
                                        HeaderImage("Multikey(No_icon)_RemoteStart", null, null),
                                        StringFormatter.formatText(keyOf("AllowAppControl_Header")),
                                        StringFormatter.formatText(keyOf("AllowAppControl_Description")),
                                        ListFactory.create(2) { step -> DialogSteps.twoTimeTouchScreen(step) },
                                        resultIcon = ScreenIcon(StringFormatter.formatText(keyOf("AllowAppControl_Result_PhoneIcon")), "iconPhone")
                                    )

                                // The header and icon match the previous case; only the step
                                // builder differs.
                                ApplianceCommands.PONE_STYLE_BUTTON.contains(appliancePNC) ->
                                    CycleData(
                                        HeaderImage("Multikey(No_icon)_RemoteStart", null, null),
                                        StringFormatter.formatText(keyOf("AllowAppControl_Header")),
                                        StringFormatter.formatText(keyOf("AllowAppControl_Description")),
                                        ListFactory.create(2) { step -> DialogSteps.poneStyleButton(step) },
                                        resultIcon = ScreenIcon(StringFormatter.formatText(keyOf("AllowAppControl_Result_PhoneIcon")), "iconPhone")
                                    )

                                // The hood-style case keeps the multikey image and phone icon,
                                // with two hood-specific steps.
                                ApplianceCommands.HOOD_STYLE_BUTTON.contains(appliancePNC) ->
                                    CycleData(
                                        HeaderImage("Multikey(No_icon)_RemoteStart", null, null),
                                        StringFormatter.formatText(keyOf("AllowAppControl_Header")),
                                        StringFormatter.formatText(keyOf("AllowAppControl_Description")),
                                        ListFactory.create(2) { step -> DialogSteps.hoodStyleButton(step) },
                                        resultIcon = ScreenIcon(StringFormatter.formatText(keyOf("AllowAppControl_Result_PhoneIcon")), "iconPhone")
                                    )

                                // This case uses the old two-key remote image with three steps and
                                // the TFT result icon.
                                ApplianceCommands.THREE_TOUCH_SCREEN_HWOOAH_STYLE.contains(appliancePNC) ->
                                    CycleData(
                                        HeaderImage("2keyRemote(Old)_RemoteStart", null, null),
                                        StringFormatter.formatText(keyOf("AllowAppControl_Header")),
                                        StringFormatter.formatText(keyOf("AllowAppControl_Description")),
                                        ListFactory.create(3) { step -> DialogSteps.hwooahStyle(step) },
                                        resultIcon = ScreenIcon(StringFormatter.formatText(keyOf("AllowAppControl_Result_TFT")), "iconRemoteStart")
                                    )

                                // Identical to the previous case except that the steps come from
                                // twoKeyStyle.
                                ApplianceCommands.THREE_TOUCH_SCREEN_TWO_KEY_STYLE.contains(appliancePNC) ->
                                    CycleData(
                                        HeaderImage("2keyRemote(Old)_RemoteStart", null, null),
                                        StringFormatter.formatText(keyOf("AllowAppControl_Header")),
                                        StringFormatter.formatText(keyOf("AllowAppControl_Description")),
                                        ListFactory.create(3) { step -> DialogSteps.twoKeyStyle(step) },
                                        resultIcon = ScreenIcon(StringFormatter.formatText(keyOf("AllowAppControl_Result_TFT")), "iconRemoteStart")
                                    )

                                else -> StringFormatter.defaultRemoteControlOverlay()
                            }
                    }

                    else -> null
                }
            }
        }

    /**
     * Type 3 always returns null. Every other type builds the before-machine-clean dialog through
     * getRemoteConfig, so among them only type 4 has a LabelResolver and completes the call.
     */
    override fun getDialogContentForLockedFlag(): CycleData? =
        when (type) {
            3 -> null
            else -> {
                // The header is resolved now, while each of the three steps resolves its own text
                // through the same resolver inside its lambda.
                val header = keyOf("Maintenance_BeforeMachineClean_Title").resolve(getRemoteConfig())
                // The description is deliberately an empty string, and the result icon is the
                // shared default.
                CycleData(
                    header = header,
                    description = "",
                    instructions = ListFactory.create(3) { step -> DialogSteps.beforeMachineClean(step, getRemoteConfig()) },
                    resultIcon = ScreenIcon.DEFAULT
                )
            }
        }
}
