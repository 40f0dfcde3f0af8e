package app.fan

import app.api.Keys
import app.appliance17.ControlCommand
import app.brightness.HoodProperty
import app.commands.sendCommands
import app.process.ProcessType
import app.remote.LambdaDispatcher
import app.result.CommandResult
import app.fridge.control.CommandError as Failure
import app.result.Success
import app.toggle.ToggleCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 후드 타이머 시간 저장 코루틴
 *
 * 설정한 시/분을 목표 시간(초)으로 변환해 장치에 전송하고,
 * 성공하면 잠시 후 버튼 상태를 전환하며 실패하면 에러를 표시한다.
 */
class TimerSync(
    private val viewModel: SessionViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.handleEvent(LambdaDispatcher(19))

        // Timer 시간 계산 (초로 변환)
        val hourSeconds = if (viewModel.state.isTimerActive) {
            // A running timer is sent a duration of 0.
            0  // 타이머가 동작 중이면 0초
        } else {
            // 그 외에는 시:분을 초로 변환
            val hours = viewModel.state.hours
            (viewModel.state.minutes * 60L + hours * 3600L).toInt()
        }

        // 목표 시간 명령 설정
        val targetPowerLevel = HoodProperty.TARGET_DURATION.key()
        val paramJson = hourSeconds
        val controlCommand = ControlCommand(targetPowerLevel, paramJson)

        // 타이머가 동작 중이 아닐 때만 상태 새로고침 시작
        if (!viewModel.state.isTimerActive) {
            val sideEffect = TimerRefresh(viewModel, ProcessType.FAN_TIMER)
            viewModel.launchInScope(sideEffect)
        }

        // API 호출 (모든 경우)
        val commandList = arrayOf(controlCommand)
        // The command is sent whether or not the timer is active.
        val consoleResult = sendCommands(viewModel.api, viewModel.sessionId, commandList)
        handleApiResult(consoleResult, viewModel)
    }

    /**
     * API 호출 결과 처리
     *
     * - Success: 500ms 대기 후 시작 버튼 상태 전환
     * - Failure: 저장 실패 메시지 표시
     */
    private suspend fun handleApiResult(result: CommandResult, viewModel: SessionViewModel) {
        when (result) {
            is Success -> {
                val buttonAnimationDelayMs = 500L
                // The toggle waits 500 ms after a successful send.
                delay(buttonAnimationDelayMs)
                handleStartButtonToggle(viewModel)
            }

            is Failure -> {
                // snackbar 에러 표시
                val failedKey = Keys.textKey("snackbar_save_failed")
                SessionViewModel.showError(viewModel, viewModel.strings.getString(failedKey))
            }
        }
    }

    /**
     * 시작 버튼 상태 전환
     *
     * 현재 타이머 설정 여부에 따라 버튼 텍스트 키와 상태를 바꾼다.
     */
    private fun handleStartButtonToggle(viewModel: SessionViewModel) {
        val currentState = viewModel.state
        // Not enabled means the button switches on and shows the stop text; otherwise it shows the
        // save text.
        val shouldTurnOn = !currentState.isTimerEnabled
        val buttonText = if (shouldTurnOn) {
            Keys.textKey("Remote_Stop")
        } else {
            Keys.textKey("Save_Button")
        }
        val sideEffect = ToggleCommand(viewModel, buttonText, shouldTurnOn, 1)
        viewModel.handleEvent(sideEffect)
    }
}
