package app.analytics4

import app.analytics.AnalyticsEvent
import app.appliance.ApplianceComponentProvider
import app.appliance.model.ApplianceType
import tracking.BaseCommandHandler
import wellbeing.CleaningMode
import app.feed12.FeedItem
import app.screens2.SettingsScreens3 as KoinHolder
import app.tracking.params.setApplianceEventParameters
import app.tracking.params.setCommonEventParameters
import app.tracking.screens.ScreenTab
import app.tracking.setDeviceEventParameters
import app.websocket.ApplianceListState
import app.zones.ZoneType
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Builds the analytics events of the expanded view and of the feed. */
public class ExpandedViewAnalytics : BaseCommandHandler, KoinComponent {
  /**
   * Not read or written within this class; any value set here goes to the caller that set it.
   */
  public var payload: Any? = null

  // 1 for the expanded view, 0 for the feed
  private val variant: Int

  /**
   * Read again on every build call, so events reflect the appliance at send time, not at
   * construction.
   */
  private val applianceState: ApplianceListState

  /** The appliance the events are about, for the callers that add its parameters themselves. */
  @JvmField
  public val tracker: ExpandedViewTracker = ExpandedViewTracker { applianceState }

  // The screen name for the expanded view, the feed item for the feed
  private val screenKey: Any

  public constructor() : super("ExpandedView.Main") {
    variant = 1
    applianceState =
      inject<ApplianceComponentProvider>().value.component().applianceModule.listState
    // Screen name with a literal "[applianceCode]" placeholder; nothing here substitutes a real
    // code.
    screenKey = "ExpandedView.Main" + ".[applianceCode]"
  }

  /**
   * The feed variant stores the item itself as the screen key, so its screen_view is named after
   * the feed screen.
   */
  public constructor(item: FeedItem) : super("Feed") {
    variant = 0
    screenKey = item
    applianceState =
      inject<ApplianceComponentProvider>().value.component().applianceModule.listState
  }

  /** Builds the `screen_view` event. */
  public fun buildScreenViewEvent(): AnalyticsEvent {
    // The key is a String only for the no-argument constructor; an instance built from a
    // FeedItem uses the feed's screen name.
    val screenName = screenKey as? String ?: this.screenName
    return AnalyticsEvent(4, "screen_view",
      mapOf("screen_name" to screenName, "screen_class" to screenName,
          "APPLIANCE_MODEL" to (applianceState.appliance?.type ?: ApplianceType.Unsupported)
              .name)).apply {
      // A null appliance is passed through as is, while the model name above falls back to
      // Unsupported.
      setCommonEventParameters(applianceState.appliance)
    }
  }

  /** Builds the `history_nav_tap` event. */
  public fun buildHistoryNavTapEvent(): AnalyticsEvent = AnalyticsEvent(4,
    "Home_ExpandedView_[applianceCode]",
    mapOf("history_nav_tap" to " ")).apply {
    setCommonEventParameters(applianceState.appliance)
    setApplianceEventParameters(applianceState.appliance)
    setDeviceEventParameters(applianceState.appliance)
  }

  /** Builds the `history_nav_bar` event. */
  public fun buildHistoryNavBarEvent(): AnalyticsEvent = AnalyticsEvent(4,
    "Home_ExpandedView_[applianceCode]",
    mapOf("history_nav_bar" to " ")).apply {
    setCommonEventParameters(applianceState.appliance)
    setApplianceEventParameters(applianceState.appliance)
    setDeviceEventParameters(applianceState.appliance)
  }

  /** Builds the `map_nav_bar` event. */
  public fun buildMapNavBarEvent(): AnalyticsEvent = AnalyticsEvent(4,
    "Home_ExpandedView_[applianceCode]",
    mapOf("map_nav_bar" to " ")).apply {
    setCommonEventParameters(applianceState.appliance)
    setApplianceEventParameters(applianceState.appliance)
    setDeviceEventParameters(applianceState.appliance)
  }

  /** Builds the `[applianceCode]_meatball_menu` event. */
  public fun buildMeatballMenuEvent(): AnalyticsEvent = AnalyticsEvent(4,
    "Home_ExpandedView_[applianceCode]",
    mapOf("[applianceCode]_meatball_menu" to " ")).apply {
    setCommonEventParameters(applianceState.appliance)
    setApplianceEventParameters(applianceState.appliance)
    setDeviceEventParameters(applianceState.appliance)
  }

  /** Builds the `{tab}_power_mode` event. */
  public fun buildPowerModeEvent(tab: ScreenTab, mode: CleaningMode): AnalyticsEvent {
    // The when must cover every ScreenTab; adding a tab fails compilation here until it gets a
    // prefix.
    val ecl = when (tab) {
      ScreenTab.Everywhere -> "everywhere_"
      ScreenTab.Zones -> "zones_"
    }
    // Example: Zones with a mode named X yields the parameter "zones_power_mode" = "X".
    return AnalyticsEvent(4, "Home_ExpandedView_[applianceCode]",
      mapOf(ecl + "power_mode" to mode.name)).apply {
      setCommonEventParameters(applianceState.appliance)
      setApplianceEventParameters(applianceState.appliance)
      setDeviceEventParameters(applianceState.appliance)
    }
  }

  /** Builds the `Save_zone` event. */
  public fun buildSaveZoneEvent(
    zoneType: ZoneType,
    category: String,
    mode: String,
  ): AnalyticsEvent = AnalyticsEvent(4, "Home_ExpandedView_[applianceCode]",
    mapOf("Save_zone" to " ", "zone_type" to zoneType.name,
        "category" to category, "mode" to mode)).apply {
    setCommonEventParameters(applianceState.appliance)
    setApplianceEventParameters(applianceState.appliance)
    setDeviceEventParameters(applianceState.appliance)
  }

  /**
   * Both branches resolve the same shared Koin, so inject in the constructors works for either
   * variant.
   */
  override fun getKoin(): Koin = when (variant) {
    0 -> KoinHolder.getKoin()
    else -> KoinHolder.getKoin()
  }
}
