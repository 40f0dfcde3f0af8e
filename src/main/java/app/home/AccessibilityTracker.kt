/*
 * Records the device's accessibility and display settings as one analytics event, guarded by a
 * flag in the memory cache. invoke reads the flag from appEnvironment.source. When the flag is not
 * set, it samples system settings through analytics.context and analytics.contextProvider.context,
 * builds a property map and sends it through analytics.eventSink. It then stores the flag as true,
 * so later calls skip all of this for as long as the memory cache keeps the flag.
 */
package app.home

import android.content.Context
import android.content.res.Configuration
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import app.connectivity2.StorageMode
import app.feed3.FeedEffectHandler2 as FeedEffectHandler
import app.ui10.CacheHelper.putCached
import app.ui10.toStatusText
import kotlinx.coroutines.flow.FlowCollector

class AccessibilityTracker(
    private val appEnvironment: FeedEffectHandler,
) {
    suspend operator fun invoke(emit: FlowCollector<Detail>) {
        // A missing entry or a null value counts as not yet tracked, so the first call on a fresh
        // memory cache goes on to sample settings.
        val cached =
            appEnvironment.source.getCache(
                StorageMode.Memory,
                "accessibilityTrackedCacheKey",
                Boolean::class,
                false,
            )
        val accessibilityTracked = (cached?.value as Boolean?) ?: false
        if (!accessibilityTracked) {
            val analytics = appEnvironment.client
            // Every reading below needs analytics.context; when it is null no event is sent, but
            // the flag is still stored further down.
            analytics.context?.let { context ->

                val isVoiceOverEnabled =
                    analytics.contextProvider.context?.let {
                        // ENABLED_ACCESSIBILITY_SERVICES is a colon-separated list of component
                        // names, so "a/.X:b/.Y" splits to ["a/.X", "b/.Y"]; only an exact
                        // component match counts, and a null context or unset setting gives false.
                        Settings.Secure.getString(
                            it.contentResolver,
                            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                        )
                    }?.split(":")?.contains("com.google.android.marvin.talkback/.TalkBackService")
                        ?: false
                val isSwitchControlEnabled =
                    analytics.contextProvider.context?.let {
                        // Same colon-separated lookup as above, read again, this time for the
                        // switch-access component.
                        Settings.Secure.getString(
                            it.contentResolver,
                            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                        )
                    }?.split(":")
                        ?.contains("com.google.android.accessibility.switchaccess/.SwitchAccessService")
                        ?: false

                val accessibilityManager =
                    context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                // Read from the AccessibilityManager of analytics.context rather than from
                // contextProvider, so it has no null fallback of its own.
                val isTouchExplerationOn = accessibilityManager.isTouchExplorationEnabled

                // Masking uiMode keeps only the night bits, so a value that also carries UI type
                // bits still equals UI_MODE_NIGHT_YES when night is on; night-undefined and a
                // missing context both give false.
                val isDarkModeStatusOn =
                    analytics.contextProvider.context?.let {
                        (it.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                    } ?: false

                // Recorded as the raw scale factor, e.g. 1.3 becomes "1.3", not a percentage.
                val sizeFontScalingPercentage = context.resources.configuration.fontScale
                // Every orientation other than landscape, including undefined, is reported as
                // "Portrait".
                val displayOrientation =
                    if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "Landscape" else "Portrait"

                // Falls back to 1.0 when the setting is absent or no context is available, so
                // reduce motion counts as on only when the scale is exactly 0.0.
                val scale =
                    analytics.contextProvider.context?.let {
                        Settings.Global.getFloat(
                            it.contentResolver,
                            Settings.Global.TRANSITION_ANIMATION_SCALE,
                            1.0f
                        )
                    } ?: 1.0f
                val isReduceMotionStatusOn = scale == 0.0f

                // These three secure settings are read by raw key with default 0, so an absent key
                // counts as off and only the value 1 counts as on; e.g. 2 reads as off.
                val isHighContrastTextStatusOn =
                    Settings.Secure.getInt(
                        context.contentResolver,
                        "accessibility_high_text_contrast_enabled",
                        0
                    ) == 1

                val isColorInversionStatusOn =
                    Settings.Secure.getInt(
                        context.contentResolver,
                        "accessibility_display_inversion_enabled",
                        0
                    ) == 1

                val isColorCorrectionStatusOn =
                    Settings.Secure.getInt(
                        context.contentResolver,
                        "accessibility_display_daltonizer_enabled",
                        0
                    ) == 1

                // Ten properties; the booleans go through toStatusText, while font scale and
                // orientation are stored as plain strings.
                val eventProperties =
                    buildMap {
                        put(
                            "Dark_Mode_State",
                            isDarkModeStatusOn.toStatusText()
                        )
                        put(
                            "Touch_Exploration_State",
                            isTouchExplerationOn.toStatusText()
                        )
                        put(
                            "Voice_Over_State",
                            isVoiceOverEnabled.toStatusText()
                        )
                        put(
                            "Switch_Control_State",
                            isSwitchControlEnabled.toStatusText()
                        )
                        put(
                            "Font_Scaling_State",
                            sizeFontScalingPercentage.toString()
                        )
                        put(
                            "Screen_Orientation_State",
                            displayOrientation
                        )
                        put(
                            "Reduce_Motion_State",
                            isReduceMotionStatusOn.toStatusText()
                        )
                        put(
                            "High_Contrast_Text_State",
                            isHighContrastTextStatusOn.toStatusText()
                        )
                        put(
                            "Color_Inversion_State",
                            isColorInversionStatusOn.toStatusText()
                        )
                        put(
                            "Color_Correction_State",
                            isColorCorrectionStatusOn.toStatusText()
                        )
                    }
                analytics.eventSink.track(
                    AnalyticsEvent(
                        type = 4,
                        name = "Accessibility_Tracking_Event",
                        properties = eventProperties
                    )
                )
            }
            // Runs whether or not an event was sent above, and this write is what stops repeat
            // tracking on later calls.
            appEnvironment.source.putCached(
                StorageMode.Memory,
                "accessibilityTrackedCacheKey",
                true,
                Boolean::class,
            )
        }
    }
}
