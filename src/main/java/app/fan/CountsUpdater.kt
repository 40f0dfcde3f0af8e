package app.fan

import app.config.TimerConfig
import app.di.maxDurationOf
import app.timerconfig.TimerConfigViewState

/**
 * 카운트 업데이트 람다 ((Any) -> Any)
 *
 * 용도:
 *   - kind 0: HoodFanTimerViewState의 최대 시간 값 갱신
 *   - 그 외: TimerConfigViewState를 로드 완료 상태로 갱신
 *
 * 반환:
 *   - Any: 업데이트된 상태 객체 (copy() 결과)
 */
class CountsUpdater(
    private val device: TimerConfig?,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                val state = p1 as HoodFanTimerViewState
                // A null device or null limits falls back to 0 for the maximum hours and minutes.
                val maxHours = device?.limits()?.maxHours ?: 0
                val maxMinutes = device?.limits()?.maxMinutes ?: 0
                state.copy(
                    maxHours = maxHours,
                    maxMinutes = maxMinutes,
                    maxDuration = maxDurationOf(device),
                )
            }
            else -> {
                val state = p1 as TimerConfigViewState
                // The else branch requires a non-null device; a null device throws
                // NullPointerException at the !! below.
                state.copy(
                    isLoaded = true,
                    configId = device!!.id,
                )
            }
        }
    }
}
