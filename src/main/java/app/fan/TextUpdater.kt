package app.fan

import app.timer.TimerSettingsViewState
import app.timer3.ApplianceStateChange as HoodFanSpeedViewState

/**
 * 텍스트 업데이트 람다 ((Any) -> Any?)
 *
 * 선택한 분 값과 분 텍스트를 상태에 반영한다.
 *
 * 용도:
 *   - kind 0: HoodFanTimerViewState 갱신
 *   - kind 1: TimerSettingsViewState 갱신
 *   - 그 외: HoodFanSpeedViewState 갱신
 *
 * 반환:
 *   - Any: 업데이트된 상태 객체 (copy() 결과)
 */
class TextUpdater(
    private val position: Int,
    private val text: String,
    private val kind: Int,
) : (Any) -> Any? {
    /**
     * Every branch writes the same two fields; only the state type cast differs, and it throws on
     * a mismatch.
     */
    override fun invoke(p1: Any): Any? {
        return when (kind) {
            0 -> {
                // case 0: HoodFanTimerViewState 업데이트
                val state = p1 as HoodFanTimerViewState
                state.copy(
                    minutes = position,
                    minutesText = text,
                )
            }
            // Any kind other than 0 or 1 falls into the else branch, so it needs a
            // HoodFanSpeedViewState.
            1 -> {
                // case 1: TimerSettingsViewState 업데이트
                val state = p1 as TimerSettingsViewState
                state.copy(
                    minutes = position,
                    minutesText = text,
                )
            }
            else -> {
                // case 2+: HoodFanSpeedViewState 업데이트
                val state = p1 as HoodFanSpeedViewState
                state.copy(
                    minutes = position,
                    minutesText = text,
                )
            }
        }
    }
}
