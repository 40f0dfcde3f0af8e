/*
 * Turns a hob's ApplianceData snapshot into display state: one ApplianceZone per cooking zone
 * (front-left, back-left, front-right, back-right and center) and a FanState for the fan tile,
 * each carrying an accessibility sentence. For each side, the bridge mode of that side's module
 * decides the grid cell, the title wording, the bridge text and the wave image. The shared helpers
 * getZoneLevelText, getBoostIconName, getWaveImageName and buildZoneDescription keep the five zone
 * builders consistent, and the is*Active checks decide the active or inactive icon pair. Two
 * separate factories sit beside them: one locates a system emoji font provider, and one picks a
 * DisplayProvider by appliance type. No function keeps state between calls, so callers may invoke
 * the builders in any order.
 */
package app.screens2

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.util.Log
import app.api.Keys
import app.appliance.model.ApplianceType
import app.appliance13.PresenceCheck
import app.bridge.BridgeMode
import app.bundle.PresenceSource
import app.cache.TextCache
import app.screens2.WasherDryerDisplay as ApplianceDataResolver
import app.checkout.models.PreferencesStore
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.screens2.ApplianceOptionAdapter as ApplianceAdapter
import app.screens2.OptionInfoDisplay as OptionInfoProvider
import app.dispatch2.EmojiConfig
import androidx.emoji2.text.FontRequestEmojiCompatConfig as FontRequestEmojiConfig
import app.effect.HealthState
import app.emoji.FontRequest
import app.hob.ApplianceData
import app.hob.ApplianceZone
import app.brightness.FanLevel as FanSpeed
import app.hob.FanState
import app.hob.HobModule
import app.hob.HobZone
import app.hob.ProgramSource
import app.hob.RunState
import app.hob.ZoneSettings
import app.internal.DisplayProvider
import app.screens2.TileDisplay as TileService
import app.mapping2.HobOverlayResolver
import util.DoubleMath
import app.repository.LocalRepository
import app.router.RouterView
import app.text.StringComposables
import text.StringUtils
import app.ui10.ApplianceTextUtils
import app.ui11.Caldatia
import app.washer.errors.WasherDisplay
import appliance.clean.ApplianceIdUtils

/**
 * Stateless helper functions for building the hob screen state.
 */
object HobUiHelpers {

    /**
     * Scans the content providers that answer the emoji font load action and takes the first one
     * whose owning application has FLAG_SYSTEM set. From that provider's authority, package name
     * and signing certificates it builds a FontRequest, wraps it in the library's
     * FontRequestEmojiCompatConfig and then in EmojiConfig. Returns null when no system provider
     * exists or the package lookup fails.
     */
    @JvmStatic
    fun createDefaultEmojiConfig(context: Context): EmojiConfig? {
        var matchingProviderInfo: ProviderInfo? = null
        val manager = context.packageManager
        Caldatia.requireNonNull(manager, "Package manager required to locate emoji font provider")
        val emojiProviderIntent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        val emojiProviderInfoList = manager.queryIntentContentProviders(emojiProviderIntent, 0)

        // The loop stops at the first match, so if several system providers exist, the order
        // returned by queryIntentContentProviders decides which one is used. Providers that are
        // not system apps are never chosen.
        for (resolveInfo in emojiProviderInfoList) {
            val candidateProviderInfo = resolveInfo.providerInfo
            if (candidateProviderInfo != null) {
                val appInfo = candidateProviderInfo.applicationInfo
                // The flag must be present in the flags bit mask. A provider whose applicationInfo
                // is null counts as not a system app and is skipped.
                val isSystemApp = appInfo != null && (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
                if (isSystemApp) {
                    matchingProviderInfo = candidateProviderInfo
                    break
                }
            }
        }

        // All signature byte arrays of the package are placed together in one inner list, which is
        // the only entry of the outer certificate list.
        val fontRequest: FontRequest? = if (matchingProviderInfo != null) {
            try {
                FontRequest(
                    matchingProviderInfo.authority,
                    matchingProviderInfo.packageName,
                    listOf(manager.getPackageInfo(matchingProviderInfo.packageName, PackageManager.GET_SIGNATURES).signatures!!.map { it.toByteArray() }),
                    "emojicompat-emoji-font"
                )
            } catch (e: PackageManager.NameNotFoundException) {
                // If the package disappears between the query and this lookup, the failure is
                // logged and the request becomes null, so the method returns null instead of
                // throwing.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                null
            }
        } else {
            null
        }

        // When the request is null, both wrapping steps are skipped and the caller receives null.
        return fontRequest?.let { FontRequestEmojiConfig(context, it) }?.let { EmojiConfig(it) }
    }

    /**
     * Builds the provider in three steps. It first chooses a data source from the id and the
     * presence state, then chooses an option source by appliance type, and finally combines both
     * into a provider for that type. Types other than the four listed get a TileService built
     * without arguments.
     */
    fun createApplianceController(
        applianceType: ApplianceType,
        applianceId: String,
        presence: PresenceCheck?
    ): DisplayProvider {
        // A local id takes precedence over presence, so it is always wrapped in LocalRepository.
        // For other ids, a null or absent presence gives the bare HealthState. Only a present one
        // wraps that HealthState in PresenceSource.
        val localRepository = if (ApplianceIdUtils.isLocalId(applianceId)) {
            LocalRepository(HealthState(applianceType, applianceId))
        } else if (presence == null || !presence.isPresent) {
            HealthState(applianceType, applianceId)
        } else {
            PresenceSource(HealthState(applianceType, applianceId))
        }

        // Only TumbleDryer passes the caller's presence into its option source. WasherDryer wraps
        // an empty PresenceSource and the same adapter type that WashingMachine uses inside a
        // RouterView.
        val optionSource = when (applianceType) {
            ApplianceType.TumbleDryer -> PresenceSource(presence)
            ApplianceType.Dishwasher -> PreferencesStore(6)
            ApplianceType.WasherDryer -> RouterView(PresenceSource(null), ApplianceAdapter(7), false)
            ApplianceType.WashingMachine -> ApplianceAdapter(7)
            else -> PresenceSource(null)
        }

        // Dishwasher and TumbleDryer share OptionInfoProvider and differ only in the trailing
        // argument. WasherDryer's resolver also receives the id and the presence.
        return when (applianceType) {
            ApplianceType.TumbleDryer -> OptionInfoProvider(localRepository, optionSource, 1)
            ApplianceType.Dishwasher -> OptionInfoProvider(localRepository, optionSource, 0)
            ApplianceType.WashingMachine -> WasherDisplay(localRepository, optionSource, applianceId)
            ApplianceType.WasherDryer -> ApplianceDataResolver(localRepository, applianceId, presence, optionSource)
            else -> TileService()
        }
    }

    /**
     * Joins up to four parts with ", " in a fixed order: title, bridge info, timer and heat. Null
     * or empty parts are dropped. Example: title "Front left", no merge flags, percentage "50%",
     * timer "5:00", heat "7" and cookware present give "Front left, <percentage label with 50%>,
     * <Timer_Header> 5:00, <HeatLevel_Header> 7". Every caller in this object passes a non-empty
     * percentage, so the bridge part is present unless power slide replaces it.
     */
    @JvmStatic
    fun buildZoneDescription(
        languageService: LabelResolver,
        noCookware: Boolean,
        timer: String,
        heatLevel: String,
        isMaxBridge: Boolean,
        isPowerSlide: Boolean,
        isLeftSide: Boolean,
        bridgePercentage: String,
        defaultTitle: String
    ): String {
        var description = defaultTitle
        // In a merged mode, the zone's own title is replaced by the title for the whole side.
        // isLeftSide picks which side title is used.
        if (isMaxBridge || isPowerSlide) {
            description = if (isLeftSide) {
                StringComposables.getLabel(languageService, "HobZone_LeftSide_Title")
            } else {
                StringComposables.getLabel(languageService, "HobZone_RightSide_Title")
            }
        }

        // The Powerslide label takes priority over the percentage. An empty percentage leaves the
        // bridge part out entirely.
        val bridgeInfo = if (isPowerSlide) {
            StringComposables.getLabel(languageService, "ReaderLabel_Powerslide")
        } else if (bridgePercentage.isNotEmpty()) {
            languageService.getFormattedString(Keys.keyOf("ReaderLabel_FlexibridgePercentage"), bridgePercentage)
        } else {
            null
        }

        // When no cookware is detected, the timer is left out and the heat slot carries the
        // no-cookware label instead of a level.
        val timerText = if (timer.isNotEmpty() && !noCookware) {
            DoubleMath.concat(StringComposables.getLabel(languageService, "Timer_Header"), " ", timer)
        } else {
            null
        }

        val heatInfo = if (noCookware) {
            StringComposables.getLabel(languageService, "ReaderLabel_Hob_NoCookware")
        } else {
            DoubleMath.concat(StringComposables.getLabel(languageService, "HeatLevel_Header"), " ", heatLevel)
        }

        val parts = mutableListOf<String?>(description, bridgeInfo, timerText, heatInfo)
        // The filter drops both nulls and empty strings, so a label lookup that returns an empty
        // string also disappears from the sentence.
        val items = parts.filter { !it.isNullOrEmpty() }

        val result = items.joinToString(", ")
        return result
    }

    /**
     * Maps a bridge mode to a scale fraction and a percentage text. The front zones and the center
     * zone use the text as the bridge percentage in their description. Every mode other than
     * STANDARD and BIG_BRIDGE, such as MAX_BRIDGE or PRO_COOK, gets the full (1.0, "100%") pair.
     */
    fun getBridgeSizeOption(bridgeMode: BridgeMode): Pair<Float, String> {
        return when (bridgeMode) {
            BridgeMode.STANDARD -> Pair(0.5f, "50%")
            BridgeMode.BIG_BRIDGE -> Pair(0.265f, "25%")
            else -> Pair(1.0f, "100%")
        }
    }

    /**
     * Builds the fan tile from programOptions, the power flag, the child lock and the run state.
     * The connected flag only controls isEnabled. The accessibility sentence combines the on/off
     * status, an optional timer and the speed label.
     */
    fun buildFanState(
        applianceData: ApplianceData,
        adapter: HobOverlayResolver,
        labelResolver: LabelResolver,
        connected: Boolean
    ): FanState {
        val fanOptions = applianceData.programOptions
        val fanIsRunning = fanOptions.isRunning
        val timerText = fanOptions.timer ?: ""
        val isPoweredOn = applianceData.isPowered
        val speedSource = fanOptions.source
        val mappedSpeed = fanOptions.speed
        // The power check comes first, so an unpowered hob shows OFF even when the options report
        // an automatic source or a speed.
        val fanSpeed = if (!isPoweredOn) {
            FanSpeed.OFF
        } else {
            if (speedSource == ProgramSource.AUTOMATIC) FanSpeed.AUTOMATIC else mappedSpeed
        }

        val backgroundIcon = if (fanIsRunning) "hob_fan_rect_active" else "hob_fan_rect_inactive"
        val levelIcon = adapter.fanLevelResolver.resolveFanLevelKey(applianceData)
        // Icon precedence works as follows. An automatic source with mapped speed OFF gives the
        // generic fan icon. Otherwise a non-empty key from the level resolver is used. Failing
        // that, the icon is the auto-level icon or the mapped speed's own iconKey. This uses
        // mappedSpeed rather than fanSpeed, so the icon still follows the reported speed while the
        // hob is unpowered.
        val iconName = if (mappedSpeed == FanSpeed.OFF && speedSource == ProgramSource.AUTOMATIC) {
            "iconFan"
        } else if (StringUtils.isEmpty(levelIcon)) {
            if (speedSource == ProgramSource.AUTOMATIC) "hob_fan_level_auto" else mappedSpeed.iconKey()
        } else {
            levelIcon
        }

        // When the cached formatter returns null for the speed level, the level text falls back to
        // the "unavailable" alt text.
        val formattedLevel = TextCache.formatCached(1, fanOptions.speedLevel, true)
            ?: ResourceStrings.getString2(Keys.keyOf("alttext_Unavailable"))

        val hasChildLock = applianceData.childLock
        val progState = applianceData.hobState
        // The child lock icon is shown only while the hob state is OFF. With the lock on during
        // running or pause, the icon follows the run state: PAUSED shows the pause icon and every
        // other state shows the default icon.
        val powerStateIcon = if (hasChildLock && progState == RunState.OFF) {
            "iconChildLock"
        } else {
            when (progState) {
                RunState.PAUSED -> "hob_power_pause"
                else -> "hob_power_default"
            }
        }

        val airFanLabel = ResourceStrings.getString2(Keys.keyOf("Mode_Air_Fan"))
        val speedLabel = ApplianceTextUtils.fanSpeedLabel(fanSpeed, labelResolver, true)
        // The on/off role string is formatted with the air-fan mode name as its argument, giving a
        // phrase that says the fan is on or off.
        val fanStatus = labelResolver.getFormattedString(
            if (fanIsRunning) Keys.keyOf("rolevalue_IsOn") else Keys.keyOf("rolevalue_IsOff"),
            ResourceStrings.getString2(Keys.keyOf("Mode_Air_Fan"))
        )

        // Example: a running fan with timer "10:00" gives "<on phrase>, <Timer_Header> 10:00,
        // <AltText_FanSpeed_Icon> <speed label>". With an empty timer, the middle part is dropped.
        val timerLabel = if (timerText.isNotEmpty()) DoubleMath.concat(ResourceStrings.getString2(Keys.keyOf("Timer_Header")), " ", timerText) else null
        val speedLabeled = DoubleMath.concat(ResourceStrings.getString2(Keys.keyOf("AltText_FanSpeed_Icon")), " ", speedLabel)
        val items = listOf(fanStatus, timerLabel, speedLabeled).filter { !it.isNullOrEmpty() }
        val accessibilityLabel = items.joinToString(", ")

        val fanState = FanState(
            isEnabled = connected,
            isActive = fanIsRunning,
            backgroundIcon = backgroundIcon,
            speed = fanSpeed,
            levelIcon = iconName,
            timerText = timerText,
            levelText = formattedLevel,
            powerStateIcon = powerStateIcon,
            airFanLabel = airFanLabel,
            description = accessibilityLabel
        )

        return fanState
    }

    /**
     * Levels up to 9 show the temperature icon and anything above 9 shows the boost icon. This
     * matches getZoneLevelText, which prints "P" for those higher levels.
     */
    fun getBoostIconName(hobZone: HobZone): String {
        return if (hobZone.level <= 9) "iconTemperature" else "power_boost"
    }

    /**
     * Used by the back zones for their percentage text. Only BIG_BRIDGE differs, giving (0.735,
     * "75%"); every other mode gives one half.
     */
    fun getBridgeIconScale(bridgeMode: BridgeMode): Pair<Float, String> {
        return when (bridgeMode) {
            BridgeMode.BIG_BRIDGE -> Pair(0.735f, "75%")
            else -> Pair(0.5f, "50%")
        }
    }

    /**
     * A zone counts as active when its alert is ringing or the zone itself is active, so a
     * switched-off zone whose alert rings is still drawn active. The other is*Active checks apply
     * the same rule to their own zones.
     */
    fun isFrontLeftActive(applianceData: ApplianceData): Boolean {
        val zone = applianceData.frontLeftZone
        return zone.alert.isRinging() || zone.isActive
    }

    /**
     * In PRO_COOK or MAX_BRIDGE the front-left tile represents the merged left side and moves to
     * row 1, column 6, the cell the back-left tile always uses. Otherwise it sits at row 3, column
     * 4. PRO_COOK returns a fixed, always-active power-slide tile; other modes build a regular
     * tile from the front zone alone.
     */
    fun buildFrontLeftZone(
        applianceData: ApplianceData,
        adapter: HobOverlayResolver,
        labelResolver: LabelResolver
    ): ApplianceZone {
        val primary = applianceData.leftModule
        val bridgeMode = applianceData.bridgeModeOf(primary)
        val isProCook = bridgeMode == BridgeMode.PRO_COOK
        val isMaxBridge = bridgeMode == BridgeMode.MAX_BRIDGE
        val gridRow = if (isProCook || isMaxBridge) 1 else 3
        val gridColumn = if (isProCook || isMaxBridge) 6 else 4
        val backZone = applianceData.backLeftZone
        val frontZone = applianceData.frontLeftZone
        val bridge = applianceData.leftBridgeZone
        // In PRO_COOK the no-cookware flag is raised if any of the three left zones (front, back
        // or bridge) is active and empty. Otherwise only the front zone is checked.
        val areNoCookwareActive = if (isProCook) {
            (frontZone.isActive && frontZone.isEmpty) || (backZone.isActive && backZone.isEmpty) || (bridge.isActive && bridge.isEmpty)
        } else {
            frontZone.isEmpty && frontZone.isActive
        }

        val timerText = Caldatia.zoneTimerText(adapter, frontZone)
        val timerLabel = adapter.zoneLabelFor(frontZone, true)
        
        // In PRO_COOK the shown level comes from the selected zone, checking front first and then
        // bridge. If neither is selected, it falls back to the back zone.
        val indicatorText = if (isProCook) {
            if (frontZone.isSelected) {
                getZoneLevelText(frontZone)
            } else if (bridge.isSelected) {
                getZoneLevelText(bridge)
            } else {
                getZoneLevelText(backZone)
            }
        } else {
            getZoneLevelText(frontZone)
        }

        // isProCook is passed as the power-slide flag, so in PRO_COOK the title becomes the
        // left-side title and the bridge part becomes the Powerslide label. For MAX_BRIDGE the
        // percentage from getBridgeSizeOption is "100%".
        val zoneTitle = buildZoneDescription(
            labelResolver, areNoCookwareActive, timerText, indicatorText,
            isMaxBridge, isProCook, true, getBridgeSizeOption(bridgeMode).second,
            ResourceStrings.getString2(Keys.keyOf("HobZone_FrontLeft_Title"))
        )

        val settings = ZoneSettings(description = zoneTitle, overlayLabel = timerLabel, row = gridRow, column = gridColumn)

        // The power-slide tile is always active and enabled, whatever the individual zone states
        // are. The left power-slide flag both selects the wave image and fills extraFlag, and no
        // titleText is set on this tile.
        return if (isProCook) {
            val waveImageName = if (applianceData.isLeftPowerSlide) "Hob_wave_powerslide" else null
            ApplianceZone(
                isActive = true,
                topIcon = "zone_top_active",
                bottomIcon = "zone_bottom_active",
                isEnabled = true,
                zoneIcon = "power_slide",
                zoneText = indicatorText,
                timerText = timerText,
                timerIcon = adapter.timerLabel(frontZone),
                waveImage = waveImageName,
                noCookware = areNoCookwareActive,
                hot = frontZone.isHot,
                extraFlag = applianceData.isLeftPowerSlide,
                settings = settings
            )
        } else {
            val isActive = isFrontLeftActive(applianceData)
            ApplianceZone(
                isActive = isActive,
                topIcon = if (isActive) "zone_top_active" else "zone_top_inactive",
                bottomIcon = if (isActive) "zone_bottom_active" else "zone_bottom_inactive",
                isEnabled = frontZone.isActive,
                zoneIcon = getBoostIconName(frontZone),
                zoneText = indicatorText,
                timerText = timerText,
                timerIcon = adapter.timerLabel(frontZone),
                waveImage = getWaveImageName(applianceData, primary, frontZone, false),
                titleText = ResourceStrings.getString2(Keys.keyOf("HobZone_FrontLeft_Title")),
                noCookware = areNoCookwareActive,
                hot = frontZone.isHot,
                extraFlag = frontZone.isAlerting,
                settings = settings
            )
        }
    }

    /**
     * The back-left tile has no PRO_COOK variant. Its timer text comes from zoneLabelFor with
     * false instead of the zone timer helper the front tiles use, and its percentage comes from
     * getBridgeIconScale.
     */
    fun isBackLeftActive(applianceData: ApplianceData): Boolean {
        val zone = applianceData.backLeftZone
        return zone.alert.isRinging() || zone.isActive
    }

    fun buildBackLeftZone(
        applianceData: ApplianceData,
        adapter: HobOverlayResolver,
        labelResolver: LabelResolver
    ): ApplianceZone {
        val primary = applianceData.leftModule
        val bridgeMode = applianceData.bridgeModeOf(primary)
        val backZone = applianceData.backLeftZone
        val noCookwareActive = backZone.isEmpty && backZone.isActive
        val timerText = adapter.zoneLabelFor(backZone, false)
        val timerOverlay = adapter.zoneLabelFor(backZone, true)
        val level = getZoneLevelText(backZone)
        // The side flag is true here, so in a merged mode the back-left title reads as the
        // left-side title.
        val title = buildZoneDescription(
            labelResolver, noCookwareActive, timerText, level,
            bridgeMode == BridgeMode.MAX_BRIDGE, bridgeMode == BridgeMode.PRO_COOK, true,
            getBridgeIconScale(bridgeMode).second,
            ResourceStrings.getString2(Keys.keyOf("HobZone_BackLeft_Title"))
        )
        // The grid cell is fixed regardless of bridge mode, and it is the same cell the front-left
        // tile moves to in merged modes.
        val settings = ZoneSettings(description = title, overlayLabel = timerOverlay, row = 1, column = 6)
        val isActive = isBackLeftActive(applianceData)
        
        // The wave image asks for the back-zone variant. That gives the 75 wave in BIG_BRIDGE and
        // the 50 wave in MAX_BRIDGE, while PRO_COOK still gives the power-slide wave.
        return ApplianceZone(
            isActive = isActive,
            topIcon = if (isActive) "zone_top_active" else "zone_top_inactive",
            bottomIcon = if (isActive) "zone_bottom_active" else "zone_bottom_inactive",
            isEnabled = backZone.isActive,
            zoneIcon = getBoostIconName(backZone),
            zoneText = level,
            timerText = timerText,
            timerIcon = adapter.timerLabel(backZone),
            waveImage = getWaveImageName(applianceData, primary, backZone, true),
            titleText = ResourceStrings.getString2(Keys.keyOf("HobZone_BackLeft_Title")),
            noCookware = noCookwareActive,
            hot = backZone.isHot,
            extraFlag = backZone.isAlerting,
            settings = settings
        )
    }

    fun isFrontRightActive(applianceData: ApplianceData): Boolean {
        val zone = applianceData.frontRightZone
        return zone.alert.isRinging() || zone.isActive
    }

    /**
     * Mirrors buildFrontLeftZone for the right module. Merged modes use row 2, column 5, the
     * back-right cell; otherwise the tile sits at row 4, column 3. The side flag is false, so
     * merged titles read as the right-side title.
     */
    fun buildFrontRightZone(
        applianceData: ApplianceData,
        adapter: HobOverlayResolver,
        labelResolver: LabelResolver
    ): ApplianceZone {
        val primary = applianceData.rightModule
        val bridgeMode = applianceData.bridgeModeOf(primary)
        val isProCook = bridgeMode == BridgeMode.PRO_COOK
        val isMaxBridge = bridgeMode == BridgeMode.MAX_BRIDGE
        val gridRow = if (isProCook || isMaxBridge) 2 else 4
        val gridColumn = if (isProCook || isMaxBridge) 5 else 3
        val backZone = applianceData.backRightZone
        val frontZone = applianceData.frontRightZone
        val bridge = applianceData.rightBridgeZone
        // In PRO_COOK this checks all three right zones; other modes check only the front-right
        // zone.
        val areNoCookwareActive = if (isProCook) {
            (frontZone.isActive && frontZone.isEmpty) || (backZone.isActive && backZone.isEmpty) || (bridge.isActive && bridge.isEmpty)
        } else {
            frontZone.isEmpty && frontZone.isActive
        }
        val timerText = Caldatia.zoneTimerText(adapter, frontZone)
        val timerLabel = adapter.zoneLabelFor(frontZone, true)
        val indicatorText = if (isProCook) {
            if (frontZone.isSelected) {
                getZoneLevelText(frontZone)
            } else if (bridge.isSelected) {
                getZoneLevelText(bridge)
            } else {
                getZoneLevelText(backZone)
            }
        } else {
            getZoneLevelText(frontZone)
        }
        val title = buildZoneDescription(
            labelResolver, areNoCookwareActive, timerText, indicatorText,
            isMaxBridge, isProCook, false, getBridgeSizeOption(bridgeMode).second,
            ResourceStrings.getString2(Keys.keyOf("HobZone_FrontRight_Title"))
        )
        val settings = ZoneSettings(description = title, overlayLabel = timerLabel, row = gridRow, column = gridColumn)

        // The right power-slide flag plays the same role here that the left flag plays for the
        // front-left tile.
        return if (isProCook) {
            val waveImageName = if (applianceData.isRightPowerSlide) "Hob_wave_powerslide" else null
            ApplianceZone(
                isActive = true,
                topIcon = "zone_top_active",
                bottomIcon = "zone_bottom_active",
                isEnabled = true,
                zoneIcon = "power_slide",
                zoneText = indicatorText,
                timerText = timerText,
                timerIcon = adapter.timerLabel(frontZone),
                waveImage = waveImageName,
                noCookware = areNoCookwareActive,
                hot = frontZone.isHot,
                extraFlag = applianceData.isRightPowerSlide,
                settings = settings
            )
        } else {
            val isActive = isFrontRightActive(applianceData)
            ApplianceZone(
                isActive = isActive,
                topIcon = if (isActive) "zone_top_active" else "zone_top_inactive",
                bottomIcon = if (isActive) "zone_bottom_active" else "zone_bottom_inactive",
                isEnabled = frontZone.isActive,
                zoneIcon = getBoostIconName(frontZone),
                zoneText = indicatorText,
                timerText = timerText,
                timerIcon = adapter.timerLabel(frontZone),
                waveImage = getWaveImageName(applianceData, primary, frontZone, false),
                titleText = ResourceStrings.getString2(Keys.keyOf("HobZone_FrontRight_Title")),
                noCookware = areNoCookwareActive,
                hot = frontZone.isHot,
                extraFlag = frontZone.isAlerting,
                settings = settings
            )
        }
    }

    fun isBackRightActive(applianceData: ApplianceData): Boolean {
        val zone = applianceData.backRightZone
        return zone.alert.isRinging() || zone.isActive
    }

    /**
     * Mirrors the back-left builder for the right module. It is fixed at row 2, column 5, and the
     * side flag is false.
     */
    fun buildBackRightZone(
        applianceData: ApplianceData,
        adapter: HobOverlayResolver,
        labelResolver: LabelResolver
    ): ApplianceZone {
        val primary = applianceData.rightModule
        val bridgeMode = applianceData.bridgeModeOf(primary)
        val backZone = applianceData.backRightZone
        val noCookwareActive = backZone.isEmpty && backZone.isActive
        val timerText = adapter.zoneLabelFor(backZone, false)
        val timerOverlay = adapter.zoneLabelFor(backZone, true)
        val level = getZoneLevelText(backZone)
        val title = buildZoneDescription(
            labelResolver, noCookwareActive, timerText, level,
            bridgeMode == BridgeMode.MAX_BRIDGE, bridgeMode == BridgeMode.PRO_COOK, false,
            getBridgeIconScale(bridgeMode).second,
            ResourceStrings.getString2(Keys.keyOf("HobZone_BackRight_Title"))
        )
        val settings = ZoneSettings(description = title, overlayLabel = timerOverlay, row = 2, column = 5)
        val isActive = isBackRightActive(applianceData)

        return ApplianceZone(
            isActive = isActive,
            topIcon = if (isActive) "zone_top_active" else "zone_top_inactive",
            bottomIcon = if (isActive) "zone_bottom_active" else "zone_bottom_inactive",
            isEnabled = backZone.isActive,
            zoneIcon = getBoostIconName(backZone),
            zoneText = level,
            timerText = timerText,
            timerIcon = adapter.timerLabel(backZone),
            waveImage = getWaveImageName(applianceData, primary, backZone, true),
            titleText = ResourceStrings.getString2(Keys.keyOf("HobZone_BackRight_Title")),
            noCookware = noCookwareActive,
            hot = backZone.isHot,
            extraFlag = backZone.isAlerting,
            settings = settings
        )
    }

    fun isCenterActive(applianceData: ApplianceData): Boolean {
        val zone = applianceData.centerZone
        return zone.alert.isRinging() || zone.isActive
    }

    /**
     * The center zone belongs to no module, so both merged flags are false and the title stays the
     * center title. Its percentage always comes from STANDARD, so the description always contains
     * the "50%" bridge part. It sits at row 5, column 2 and has no wave image.
     */
    fun buildCenterZone(
        applianceData: ApplianceData,
        adapter: HobOverlayResolver,
        labelResolver: LabelResolver
    ): ApplianceZone {
        val centerZone = applianceData.centerZone
        val noCookwareActive = centerZone.isEmpty && centerZone.isActive
        val timerText = adapter.zoneLabelFor(centerZone, false)
        val timerOverlay = adapter.zoneLabelFor(centerZone, true)
        val level = getZoneLevelText(centerZone)
        val title = buildZoneDescription(
            labelResolver, noCookwareActive, timerText, level,
            false, false, false, getBridgeSizeOption(BridgeMode.STANDARD).second,
            ResourceStrings.getString2(Keys.keyOf("HobZone_Center_Title"))
        )
        val settings = ZoneSettings(description = title, overlayLabel = timerOverlay, row = 5, column = 2)
        val isActive = isCenterActive(applianceData)

        return ApplianceZone(
            isActive = isActive,
            topIcon = if (isActive) "zone_top_active" else "zone_top_inactive",
            bottomIcon = if (isActive) "zone_bottom_active" else "zone_bottom_inactive",
            isEnabled = centerZone.isActive,
            zoneIcon = getBoostIconName(centerZone),
            zoneText = level,
            timerText = timerText,
            timerIcon = adapter.timerLabel(centerZone),
            titleText = ResourceStrings.getString2(Keys.keyOf("HobZone_Center_Title")),
            noCookware = noCookwareActive,
            hot = centerZone.isHot,
            extraFlag = centerZone.isAlerting,
            settings = settings
        )
    }

    /**
     * Returns null when the zone is neither active nor detecting cookware; otherwise the image is
     * chosen by the module's bridge mode. Example: BIG_BRIDGE gives "Hob_wave_75" for a back zone
     * and "Hob_wave_25" for a front zone. MAX_BRIDGE falls into the else branch, giving
     * "Hob_wave_50" for a back zone and "Hob_wave_100" for a front zone.
     */
    fun getWaveImageName(applianceData: ApplianceData, hobModule: HobModule, hobZone: HobZone, isBackZone: Boolean): String? {
        if (!hobZone.isActive && !hobZone.sensor.isDetected) return null
        return when (applianceData.bridgeModeOf(hobModule)) {
            BridgeMode.STANDARD -> "Hob_wave_50"
            BridgeMode.BIG_BRIDGE -> if (isBackZone) "Hob_wave_75" else "Hob_wave_25"
            BridgeMode.PRO_COOK -> "Hob_wave_powerslide"
            else -> if (isBackZone) "Hob_wave_50" else "Hob_wave_100"
        }
    }

    /**
     * Level 0, or an active zone without cookware, shows "-"; levels above 9 show "P"; anything
     * else shows the number itself. Example: level 12 gives "P", level 4 while active and empty
     * gives "-", and level 4 with cookware gives "4".
     */
    fun getZoneLevelText(hobZone: HobZone): String {
        return if (hobZone.level == 0 || (hobZone.isEmpty && hobZone.isActive)) "-" else if (hobZone.level > 9) "P" else hobZone.level.toString()
    }
}
