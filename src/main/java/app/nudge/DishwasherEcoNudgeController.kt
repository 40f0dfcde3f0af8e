package app.nudge

import app.actions.SettingsStore
import app.appliance.ApplianceIdentity
import appliance.clean.CommandQueue
import componentvalue.OptionKey
import options.ApplianceSelectOption
import commands.CommandType
import app.appliance.model.Option
import app.appliance13.ApplianceModel
import app.command.OptionValue
import app.connectivity2.CommandSource
import app.connectivity2.StorageMode
import app.connectivity2.TrackingDispatcher
import app.flags.AppLifecycle
import app.connectivity2.getCached
import app.analytics.AnalyticsEvent
import kotlinx.datetime.Clock.System as SystemClock2
import app.ui10.CacheHelper
import app.ui10.ClockUtil
import app.ui10.DurationUtil
import app.ui10.StringUtils
import app.ui11.ApplianceFields
import app.ui11.EventAttributes
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone

/**
 * Dishwasher ECO nudge.
 *
 * The nudge is only considered for START commands while the feature flag is enabled.
 * A "show count" guard (CARE_ECO_DW_SHOW_COUNT_CACHE_KEY) ensures it is evaluated only
 * once; the count is persisted as soon as the start falls outside 3:00 to 19:00.
 *
 * When an eco program is selected, the start click analytics event is sent here.
 */
class DishwasherEcoNudgeController(
    private val settingsStore: SettingsStore,
    private val analytics: TrackingDispatcher,
    private val cache: CommandQueue,
    commandSource: CommandSource,
) {

    /**
     * @param appliance      latest appliance snapshot
     * @param commandType     the command being sent
     * @param option          delay-start option of the command, if any
     * @return true  if a START is sent with an eco program selected outside 3:00 to 19:00
     *         false otherwise
     */
    fun maybeShowEcoNudge(
        appliance: ApplianceModel,
        commandType: CommandType,
        option: OptionValue?,
    ): Boolean {
        val sent = commandType == CommandType.START


        if (!settingsStore.isEnabled(AppLifecycle.careDwEcoNudge.key())) return false

        val mmc = cache.cacheManager
         // Missing cache entry reads as 0, meaning the nudge has never been evaluated.
         val showCount = mmc.getCached(StorageMode.Persistent, "CARE_ECO_DW_SHOW_COUNT_CACHE_KEY", Int::class, false)?.value as Int? ?: 0
         // Any non-START command returns before the cache is read further or written, so it never
         // uses up the one evaluation.
         if (showCount > 0 || !sent) {
             return  false
         }

        // Local hour is taken in the zone from CommandSource, not the device default.
        val timezone = CommandSource.zoneId()
        val zone = TimeZone.of(timezone)

        val epochSeconds = SystemClock2.now()
        val currentHour: Int = ClockUtil.toLocal(epochSeconds,zone).hour
        // Determine the hour at which the cycle starts: now, or after the
        // delayed start (in seconds) carried by the option.
        val delayStartSec = option?.value as? Int ?: -1
        // A missing option, a non-Int value or -1 all mean the cycle starts now.
        val nudge = if (option == null || delayStartSec == -1)
            // No delayed start; cycle starts now
            !(currentHour in 3 until 19)
        else {
            // Delay is cut to whole minutes, so 90 s adds 1 minute; this uses Clock.System, not
            // SystemClock2.
            val finishEpochSec = DurationUtil.plus(Clock.System.now(), delayStartSec / 60, DateTimeUnit.MINUTE)
            val finishHour = ClockUtil.toLocal(finishEpochSec, zone).hour
            val lateStart = !(finishHour in 3 until 19)
            if (lateStart) {
                // Delay is kept only in memory, and only when the delayed start falls in the nudge
                // window.
                val delayStartValue = delayStartSec.toString()
                CacheHelper.putCached(
                    mmc,
                    StorageMode.Memory,
                    "DW_ECO_NUDGE_DELAY_START_VALUE_CACHE",
                    delayStartValue,
                    String::class
                )
            }
            lateStart
        }

        // Inside 3:00 to 19:00 the count stays unset, so a later start is evaluated again.
        if (!nudge) return false

        val program = ApplianceFields.findFirstComponent(appliance.info().components, OptionKey.Program)
            ?.let { Option.fromComponent(it) } as? ApplianceSelectOption

        // A missing program component gives a null value, which counts as not eco.
        val ecoSelected = ecoProgramKeys.contains(program?.value)
        if(sent && ecoSelected) {
            // When there is no current setting the event is sent with an empty map.
            val selections = appliance.settings().getCurrent()?.let {
                mapOf(
                    StringUtils.prefix(it.component().key, "userSelections/") to it.value
                )
            }
            val event = AnalyticsEvent(
                4,
                "Remote_ExpandedView_Start_Click_DW",
                selections ?: mapOf<String, Any?>()
            )
            val identity = appliance as ApplianceIdentity
            EventAttributes.addCalneTec(event, identity)
            EventAttributes.addUserInfo(event, identity)
            analytics.sendEvent(event)

        }

        // Written whether or not eco is selected, so the nudge window is evaluated at most once
        // per persisted store.
        CacheHelper.putCached(
            mmc,
            StorageMode.Persistent,
            "CARE_ECO_DW_SHOW_COUNT_CACHE_KEY",
            1,
            Int::class
        )

        // sent is always true here after the earlier guard.
        return sent && ecoSelected
    }
}
