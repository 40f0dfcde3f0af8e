/*
 * Turns freshly loaded appliance data into a full screen state for either the hood timer screen or
 * the fan speed screen, choosing by kind. Each branch casts the appliance, the view model and the
 * incoming state to its own types, so the constructor arguments must match kind or a cast throws.
 * Both branches resolve the title from text through the view model's strings, pass the four option
 * lists, scale and style through unchanged, and set isLoading to false. They differ in the hour
 * and minute texts: the timer branch keeps the current state's texts, while the speed branch
 * derives them from the remaining seconds.
 */
package app.fan

import app.api.Keys
import app.api.TextKey
import app.appliance.model.Appliance
import app.brightness.HoodModel
import checkout.StatefulViewModel
import co.HoursAndMinutesImpl
import app.fan.control.FanDevice
import app.time.hoursValueOf
import app.time.minutesValueOf
import app.boost4.HoodFanSpeedViewModel
import app.boost4.HoodFanSpeedViewState2 as HoodFanSpeedViewState

/**
 * 상태 업데이트 람다 ((Any) -> Any)
 *
 * 용도:
 *   - kind 0: 후드 정보로 HoodFanTimerViewState 갱신
 *   - 그 외: 장치 상태로 HoodFanSpeedViewState 갱신
 *
 * 반환:
 *   - Any: 업데이트된 상태 객체 (copy() 결과)
 */
class StateCopier(
    private val appliance: Appliance,
    private val viewModel: StatefulViewModel<*>,
    private val text: TextKey,
    private val primaryItems: List<Any?>,
    private val secondaryItems: List<Any?>,
    private val tertiaryItems: List<Any?>,
    private val extraItems: List<Any?>,
    private val scale: Float,
    private val style: HoursAndMinutesImpl,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                // case 0: HoodFanTimerViewState 업데이트
                val state = p1 as HoodFanTimerViewState
                val appliance = appliance as HoodModel

                // The timer counts as enabled whenever the status is nonzero, and as active only
                // when a nonzero duration is also set.
                val timerStatus = appliance.timerStatus
                // 타이머 설정 가능 여부
                val isTimerEnabled = timerStatus != 0 && timerStatus != 0
                // 타이머 동작 여부
                val isTimerActive = appliance.timerDuration != 0 && timerStatus != 0 && timerStatus != 0
                // timerLabel
                val timerLabel = appliance.timerLabel ?: ""
                // For kind 0 the view model must be a SessionViewModel, whose ResourceStrings
                // resolves the title.
                val strings = (viewModel as SessionViewModel).strings
                val title = strings.getString(text)

                state.copy(
                    isLoading = false,
                    isTimerEnabled = isTimerEnabled,
                    isTimerActive = isTimerActive,
                    title = title,
                    hourOptions = primaryItems,
                    hourValues = secondaryItems,
                    minuteOptions = tertiaryItems,
                    minuteValues = extraItems,
                    timerStatus = appliance.timerStatus,
                    timerDuration = appliance.timerDuration,
                    timerLabel = timerLabel,
                    scale = scale,
                    timeRange = style,
                    hoursText = state.hoursText,
                    minutesText = state.minutesText,
                )
            }
            else -> {
                // case 1+: HoodFanSpeedViewState 업데이트
                val state = p1 as HoodFanSpeedViewState
                val deviceState = (appliance as FanDevice).state

                val status = deviceState.status
                // 장치 동작 여부: status != 0 && status != -1
                val isTimerEnabled = status != 0 && status != -1
                // 타이머 동작 여부: 남은 시간 != -1 && 장치 동작 중
                val isTimerActive = deviceState.remainingSeconds != -1L && status != 0 && status != -1
                // timerLabel
                val timerLabel = deviceState.label ?: ""
                // For other kinds the view model must be a HoodFanSpeedViewModel; the button text
                // is always resolved from the Edit_Button key.
                val speedViewModel = viewModel as HoodFanSpeedViewModel
                val title = speedViewModel.strings.getString(text)
                val buttonText = speedViewModel.strings.getString(Keys.textKey("Edit_Button"))

                // 남은 시간(초)을 시와 분으로 나눔
                val seconds = deviceState.remainingSeconds
                // Example: 5400 remaining seconds gives 5400 / 3600 = 1 hour and 5400 % 3600 / 60
                // = 30 minutes, and any leftover under a minute is dropped. A value of -1 gives 0
                // and 0 through integer division.
                val periodHoursWithMinutes = hoursValueOf(seconds / 3600L)
                val periodMinutesWithHours = minutesValueOf(seconds % 3600L / 60L)

                // Here timerDuration holds the remaining seconds, whereas the timer branch stores
                // the appliance's timerDuration.
                state.copy(
                    isLoading = false,
                    isTimerEnabled = isTimerEnabled,
                    isTimerActive = isTimerActive,
                    title = title,
                    buttonText = buttonText,
                    hourOptions = primaryItems,
                    hourValues = secondaryItems,
                    minuteOptions = tertiaryItems,
                    minuteValues = this.extraItems,
                    timerStatus = deviceState.status,
                    timerDuration = deviceState.remainingSeconds,
                    timerLabel = timerLabel,
                    scale = scale,
                    timeRange = style,
                    hoursText = periodHoursWithMinutes.text,
                    minutesText = periodMinutesWithHours.text,
                )
            }
        }
    }
}
