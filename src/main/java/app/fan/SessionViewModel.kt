package app.fan

import app.api.Keys
import app.appliance.filter.ApplianceStateSource
import app.appliance.filter.DishSettingsSource
import app.appliance.filter.ScreenViewTracker
import checkout.StatefulViewModel
import app.connectivity2.ResourceStrings
import app.device.TimeFormatter
import app.di.DependencyContainer
import app.screens2.SettingsScreens3 as KoinHolder
import app.di.LazyHolderOwner
import app.remote.LambdaDispatcher
import app.snackbar.SnackbarType
import app.analytics.AnalyticsTracker
import kotlinx.coroutines.flow.update

/**
 * Hood Timer 화면용 ViewModel
 *
 * StatefulViewModel을 확장하여 HoodFanTimerViewState를 관리합니다.
 *
 * @property sessionId 상태를 조회할 장치 식별자
 */
class SessionViewModel(
    analytics: AnalyticsTracker,
    val sessionId: String,
) : StatefulViewModel<HoodFanTimerViewState>(HoodFanTimerViewState(), analytics), LazyHolderOwner {

    /**
     * These dependencies are resolved from the Koin root scope while the object is being built, so
     * each one must be registered before the view model is created.
     */
    val strings: ResourceStrings = KoinHolder.koin.scopeRegistry.rootScope.get(ResourceStrings::class, null, null)

    /**
     * 장치 상태 레포지토리
     */
    val repository: ApplianceStateSource = KoinHolder.koin.scopeRegistry.rootScope.get(ApplianceStateSource::class, null, null)

    val api: DishSettingsSource = KoinHolder.koin.scopeRegistry.rootScope.get(DishSettingsSource::class, null, null)

    val session: TimeFormatter = KoinHolder.koin.scopeRegistry.rootScope.get(TimeFormatter::class, null, null)

    val dataSource: ScreenViewTracker = KoinHolder.koin.scopeRegistry.rootScope.get(ScreenViewTracker::class, null, null)

    override val scope: DependencyContainer
        get() = KoinHolder.koin

    /**
     * Both collectors start when the view model is built and run at the same time, each with its
     * own observeState flow.
     */
    init {
        // 초기 장치 상태 수집
        this.launchInScope(SessionStarter(this))

        // 변환된 장치 상태 수집
        this.launchInScope(FlowCollector(this))
    }

    companion object {
        /**
         * 에러 메시지를 표시
         *
         * message가 null이거나 비어 있으면 기본 에러 문구를 사용하고,
         * 메시지 상태를 ERROR 타입으로 갱신한다.
         *
         * @param message 표시할 에러 메시지 (선택)
         */
        fun showError(viewModel: SessionViewModel, message: String?) {
            val type = SnackbarType.ERROR
            // The message is resolved inside update, so a retry of the update lambda resolves it
            // again.
            viewModel.messageState.update { state ->
                val text = if (message != null && message.isNotEmpty()) message else null
                val resolvedMessage = text ?: viewModel.strings.getString(Keys.textKey("Error_SomethingWentWrong_Title"))
                state.copy(resolvedMessage, type)
            }
            // The event is dispatched only after the message state has been updated.
            viewModel.handleEvent(LambdaDispatcher(17))
        }
    }
}
