/*
 * Routes many unrelated coroutine callbacks through one three-argument suspend lambda, and
 * caseIndex picks the body. Most cases are flow error handlers that take the caught throwable's
 * message and hand it to one view model. A few others read an HTTP interceptor context, react to a
 * UI event, compare a selected position, or pair two suppliers into a cache object. invoke is the
 * entry point: it builds a fresh instance with the same caseIndex, stores the needed call argument
 * in payload (and, for some cases, a second value in target), then runs invokeSuspend directly on
 * that copy. invokeSuspend casts payload and target back to the types its case expects, so the
 * casts in both methods must agree case by case.
 */
package app.dispatch

import app.actions6.OvenProgramsViewModel
import app.appliance24.UiStateReducer as ApplianceStateUpdate
import app.appliance24.CookingSession
import app.appliance24.OvenAndRecipe
import app.appliance24.OvenAndStepProgramStartedCache
import checkout.StatefulViewModel
import app.appliance26.OvenDisplayBrightnessViewModel
import app.client.Cavity
import app.connectivity2.FeatureArea
import app.control.SaveViewModel
import app.cooking.cache.RecipeStepProgramStarted
import app.fan.SessionViewModel
import app.fan.control.FanViewModel
import app.flow.StateHolder
import app.functions.ComposableLambda2
import app.headers.HeaderConstants
import app.hood.autofan.HoodAutoFanSpeedViewModel
import app.hoodautobreeze.HoodAutoBreezeViewModel
import app.http.HttpRequestBuilder
import androidx.navigation.NavController
import kotlin.coroutines.jvm.internal.SuspendLambda
import care.scheduler.preset.MessageViewModel as MessageViewModel
import analytics.ApplianceNameUpdate
import app.pipeline.InterceptorContext
import app.power.PowerLevelPickerViewModel
import app.progress2.ProgressStepB
import app.progress2.ProgressStepI
import app.remote.MainViewModel
import app.screens2.HomeScreenKt
import app.selection.SelectedItem
import app.snackbar.SnackbarType
import app.snackbar.UiEvent
import androidx.compose.runtime.MutableState
import app.support.ValueSupplier
import app.temperature2.OvenTemperaturePickerViewState
import app.temperature2.OvenTemperatureViewModel
import app.temperature2.ShowInfoMessage
import app.timer3.TimerViewModel
import app.ui10.headerIfNotNull
import app.util.DependencyScope
import app.viewmodel2.FlowViewModel
import delayedstart.DelayedStartViewModel
import hob.fanspeed.HobFanSpeedViewModel
import oven.waterhardness.WaterHardnessViewModel
import dorraLio.DorraLioViewModel
import elratix.ElraTixViewModel
import settings.sound.SoundSettingsViewModel
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Intrinsics
import app.dispatch.HoodFilterGuideViewModel as ProvisioningViewModel
import appliance.oven.OvenStatus
import appliance.oven.Recipe

/**
 * Shared three-argument suspend lambda; [caseIndex] selects which handler body runs.
 */
@Suppress("EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
class ErrorHandlerContinuation : SuspendLambda,
    ComposableLambda2 {
    /**
     * Per-call input that invoke sets on the fresh copy: the caught Throwable for most cases, the
     * InterceptorContext for case 3, the UiEvent for cases 25 and 26, and the first call argument
     * for cases 7, 13 and 14.
     */
    var payload: Any? = null
    /**
     * Selects the body in both invoke and invokeSuspend; any value outside 0..28 falls to the else
     * branches, which run the DorraLioViewModel handler.
     */
    val caseIndex: Int
    /**
     * The object the handler acts on, fixed by the target constructor; in cases 7, 13 and 14 it
     * instead holds the second call argument, which invoke assigns after using the arity
     * constructor.
     */
    var target: Any? = null

    /**
     * Used for cases with no captured receiver; target stays null here and invoke fills it with a
     * per-call value afterwards.
     */
    constructor(arity: Int, completion: Continuation<Any?>?, caseIndex: Int) : super(arity, completion) {
        this.caseIndex = caseIndex
    }

    /**
     * Captures the receiver the handler will act on and fixes the arity at three, matching the
     * three parameters of invoke.
     */
    constructor(target: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(3, completion) {
        this.caseIndex = caseIndex
        this.target = target
    }

    /**
     * Handles one call by making a new instance with the same caseIndex rather than writing into
     * this one, so the receiver-holding instance can be invoked again and again without one call's
     * payload being seen by the next. Most cases ignore p1 and read the throwable from p2. The
     * body always runs synchronously through invokeSuspend with a successful Unit result; only
     * cases 7, 13 and 14 return its value, all others return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The third argument is the caller's continuation, handed to each copy's constructor as
        // its completion.
        val completion = p3 as Continuation<Any?>?
        when (caseIndex) {
            0 -> {
                // StartupContinuation creates this handler with index 0 and a
                // HoodFilterGuideViewModel (imported here as ProvisioningViewModel) and passes it
                // to Flow.catch, whose action receives the collector first and the caught
                // throwable second, so the throwable arrives in p2.
                val continuation = ErrorHandlerContinuation(target as ProvisioningViewModel?, completion, 0)
                continuation.payload = p2 as Throwable?
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            1 -> {
                val continuation = ErrorHandlerContinuation(target as VolumeUnit?, completion, 1)
                continuation.payload = p2 as Throwable?
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            2 -> {
                val continuation = ErrorHandlerContinuation(target as LifetimeContinuation?, completion, 2)
                continuation.payload = p2 as Throwable?
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            3 -> {
                // Case 3 reads the first argument rather than the second: the InterceptorContext
                // whose context invokeSuspend later treats as the outgoing HttpRequestBuilder.
                val context = p1 as InterceptorContext?
                val continuation = ErrorHandlerContinuation(target as Cavity?, completion, 3)
                continuation.payload = context
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            4 -> {
                val continuation = ErrorHandlerContinuation(target as MainViewModel?, completion, 4)
                continuation.payload = p2 as Throwable?
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            5 -> {
                val continuation = ErrorHandlerContinuation(target as SessionViewModel?, completion, 5)
                continuation.payload = p2 as Throwable?
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            6 -> {
                val continuation = ErrorHandlerContinuation(target as FlowViewModel?, completion, 6)
                continuation.payload = p2 as Throwable?
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            7 -> {
                val item = p1 as SelectedItem?
                val expected = p2 as Int?
                val continuation = ErrorHandlerContinuation(3, completion, 7)
                continuation.payload = item
                continuation.target = expected
                return continuation.invokeSuspend(Result.success(Unit))
            }

            8 -> {
                val continuation = ErrorHandlerContinuation(target as DelayedStartViewModel?, completion, 8)
                continuation.payload = p2 as Throwable?
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            9 -> {
                val continuation = ErrorHandlerContinuation(target as ElraTixViewModel?, completion, 9)
                continuation.payload = p2 as Throwable?
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            10 -> {
                val continuation = ErrorHandlerContinuation(target as SoundSettingsViewModel?, completion, 10)
                continuation.payload = p2 as Throwable?
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            11 -> {
                val continuation = ErrorHandlerContinuation(target as HoodAutoFanSpeedViewModel?, completion, 11)
                continuation.payload = p2 as Throwable?
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            12 -> {
                val continuation = ErrorHandlerContinuation(target as CookingSession?, completion, 12)
                continuation.payload = p2 as Throwable?
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            13 -> {
                val supplier = p1 as ValueSupplier<*>?
                val started = p2 as RecipeStepProgramStarted?
                val continuation = ErrorHandlerContinuation(3, completion, 13)
                continuation.payload = supplier
                continuation.target = started
                return continuation.invokeSuspend(Result.success(Unit))
            }

            14 -> {
                val supplier = p1 as ValueSupplier<*>?
                val other = p2 as ValueSupplier<*>?
                val continuation = ErrorHandlerContinuation(3, completion, 14)
                continuation.payload = supplier
                continuation.target = other
                return continuation.invokeSuspend(Result.success(Unit))
            }

            15 -> {
                val continuation = ErrorHandlerContinuation(target as StatefulViewModel<*>?, completion, 15)
                continuation.payload = p2 as Throwable?
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            16 -> {
                val continuation = ErrorHandlerContinuation(target as OvenDisplayBrightnessViewModel?, completion, 16)
                continuation.payload = p2 as Throwable?
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            17 -> {
                val continuation = ErrorHandlerContinuation(target as WaterHardnessViewModel?, completion, 17)
                continuation.payload = p2 as Throwable?
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            18 -> {
                val continuation = ErrorHandlerContinuation(target as FanViewModel?, completion, 18)
                continuation.payload = p2 as Throwable?
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            19 -> {
                val continuation = ErrorHandlerContinuation(target as PowerLevelPickerViewModel?, completion, 19)
                continuation.payload = p2 as Throwable?
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            20 -> {
                val continuation = ErrorHandlerContinuation(target as SaveViewModel?, completion, 20)
                continuation.payload = p2 as Throwable?
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            21 -> {
                val continuation = ErrorHandlerContinuation(target as HobFanSpeedViewModel?, completion, 21)
                continuation.payload = p2 as Throwable?
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            22 -> {
                val continuation = ErrorHandlerContinuation(target as OvenProgramsViewModel?, completion, 22)
                continuation.payload = p2 as Throwable?
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            23 -> {
                val continuation = ErrorHandlerContinuation(target as HoodAutoBreezeViewModel?, completion, 23)
                continuation.payload = p2 as Throwable?
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            24 -> {
                val continuation = ErrorHandlerContinuation(target as TimerViewModel?, completion, 24)
                continuation.payload = p2 as Throwable?
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            25 -> {
                // Cases 25 and 26 receive a UiEvent rather than a Throwable in p2; invokeSuspend
                // acts only when that event is of one particular step type.
                val event = p2 as UiEvent?
                val continuation = ErrorHandlerContinuation(target as MutableState<Any?>?, completion, 25)
                continuation.payload = event
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            26 -> {
                val event = p2 as UiEvent?
                val continuation = ErrorHandlerContinuation(target as NavController?, completion, 26)
                continuation.payload = event
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            27 -> {
                val continuation = ErrorHandlerContinuation(target as MessageViewModel?, completion, 27)
                continuation.payload = p2 as Throwable?
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            28 -> {
                val continuation = ErrorHandlerContinuation(target as OvenTemperatureViewModel?, completion, 28)
                continuation.payload = p2 as Throwable?
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }

            else -> {
                // Every caseIndex not matched above lands here, not only 29; the copy is built
                // with 29, which also misses every numbered branch of invokeSuspend and reaches
                // its else branch.
                val continuation = ErrorHandlerContinuation(target as DorraLioViewModel?, completion, 29)
                continuation.payload = p2 as Throwable?
                continuation.invokeSuspend(Result.success(Unit))
                return Unit
            }
        }
    }

    /**
     * Runs the selected body on a copy made by invoke, so payload and target hold that call's
     * values. Every branch first passes result to HomeScreenKt.throwOnFailure; when called from
     * invoke, the result is always a success of Unit. Most handlers pass a null Throwable message
     * on as null, while cases 2, 15 and 28 replace it with an empty string.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        when (caseIndex) {
            0 -> {
                HomeScreenKt.throwOnFailure(result)
                val message = (payload as Throwable).message
                ProvisioningViewModel.handleError(target as ProvisioningViewModel, message)
                return unit
            }

            1 -> {
                HomeScreenKt.throwOnFailure(result)
                val message = (payload as Throwable).message
                // Only the message varies per failure; the trailing null, false and 6 are the same
                // on every call.
                VolumeUnit.handleError(target as VolumeUnit, message, null, false, 6)
                return unit
            }

            2 -> {
                HomeScreenKt.throwOnFailure(result)
                val message = (payload as Throwable).message
                val viewModel = target as LifetimeContinuation
                var stateHolder: StateHolder
                var update: ApplianceNameUpdate
                // Compare-and-set loop: it reads the current ApplianceNameUpdate, builds a copy
                // carrying the message with SnackbarType.ERROR, and starts again from a fresh read
                // whenever compareAndSet returns false, so a value written in between is not
                // replaced by a copy of stale state.
                do {
                    stateHolder = viewModel.state as StateHolder
                    val current = stateHolder.value
                    update = current as ApplianceNameUpdate
                    Intrinsics.checkNotNullExpressionValue(update, "it")
                } while (!stateHolder.compareAndSet(current, ApplianceNameUpdate.withMessage(update, message ?: "", SnackbarType.ERROR)))
                return unit
            }

            3 -> {
                HomeScreenKt.throwOnFailure(result)
                // The interceptor context is cast to HttpRequestBuilder, and the User-Agent header
                // is set on it through headerIfNotNull from the captured Cavity's userAgent.
                val request = (payload as InterceptorContext).context as HttpRequestBuilder
                val headerNames = HeaderConstants.names
                request.headerIfNotNull("User-Agent", (target as Cavity).userAgent)
                return unit
            }

            4 -> {
                HomeScreenKt.throwOnFailure(result)
                val message = (payload as Throwable).message
                MainViewModel.showError(target as MainViewModel, message)
                return unit
            }

            5 -> {
                HomeScreenKt.throwOnFailure(result)
                val message = (payload as Throwable).message
                SessionViewModel.showError(target as SessionViewModel, message)
                return unit
            }

            6 -> {
                HomeScreenKt.throwOnFailure(result)
                val throwable = payload as Throwable
                val viewModel = target as FlowViewModel

                val area = FeatureArea.General
                // The extra data is built from the key error_caught and the throwable's toString,
                // which carries the exception class name as well as its message.
                val map = DependencyScope.mapOf(
                    "error_caught",
                    throwable.toString()
                )
                // Reports under FeatureArea.General with a fixed description, passing the
                // throwable itself along with the extra data.
                viewModel.errorReporter.report(area, "GeneralReduxStore coroutines exception caught", throwable, map)
                return unit
            }

            7 -> {
                HomeScreenKt.throwOnFailure(result)
                val item = payload as SelectedItem?
                val expected = target as Int?
                val position = item?.position
                // Returns true when the selected position differs from the expected one.
                // Intrinsics.areEqual treats two nulls as equal: position 4 against expected 4
                // gives false, 2 against 4 gives true, a null item against 4 gives true, and a
                // null item against a null expected gives false.
                return !Intrinsics.areEqual(position, expected)
            }

            8 -> {
                HomeScreenKt.throwOnFailure(result)
                val throwable = payload as Throwable
                (target as DelayedStartViewModel).showMessage(throwable.message)
                return unit
            }

            9 -> {
                HomeScreenKt.throwOnFailure(result)
                val throwable = payload as Throwable
                (target as ElraTixViewModel).applyOkButton(throwable.message)
                return unit
            }

            10 -> {
                HomeScreenKt.throwOnFailure(result)
                val message = (payload as Throwable).message
                (target as SoundSettingsViewModel).reportSaveFailure(
                    message
                )
                return unit
            }

            11 -> {
                HomeScreenKt.throwOnFailure(result)
                val message = (payload as Throwable).message
                (target as HoodAutoFanSpeedViewModel).showError(
                    message
                )
                return unit
            }

            12 -> {
                HomeScreenKt.throwOnFailure(result)
                val throwable = payload as Throwable
                CookingSession.handleError(target as CookingSession, throwable.message)
                return unit
            }

            13 -> {
                HomeScreenKt.throwOnFailure(result)
                val supplier = payload as ValueSupplier<OvenStatus?>
                val started = target as RecipeStepProgramStarted
                // Builds and returns the cache object straight from the two call arguments; a null
                // target fails the non-null cast and throws.
                return OvenAndStepProgramStartedCache(supplier, started)
            }

            14 -> {
                HomeScreenKt.throwOnFailure(result)
                val supplier = payload as ValueSupplier<OvenStatus?>
                val other = target as ValueSupplier<Recipe?>
                // Returns an OvenAndRecipe built from the OvenStatus supplier in payload and the
                // Recipe supplier in target, in that order.
                return OvenAndRecipe(supplier, other)
            }

            15 -> {
                HomeScreenKt.throwOnFailure(result)
                val message = (payload as Throwable).message
                val viewModel = target as StatefulViewModel<*>
                var stateHolder: StateHolder
                var update: ApplianceNameUpdate
                // Same compare-and-set retry as case 2, but on sideEffects and with a null
                // snackbar type instead of ERROR.
                do {
                    stateHolder = viewModel.sideEffects as StateHolder
                    val current = stateHolder.value
                    update = current as ApplianceNameUpdate
                    Intrinsics.checkNotNullExpressionValue(update, "it")
                } while (!stateHolder.compareAndSet(current, ApplianceNameUpdate.withMessage(update, message ?: "", null)))
                // Dispatched only after the loop has stored the message, so the reducer action
                // always follows the side-effect write.
                viewModel.dispatch(ApplianceStateUpdate(9))
                return unit
            }

            16 -> {
                HomeScreenKt.throwOnFailure(result)
                val message = (payload as Throwable).message
                (target as OvenDisplayBrightnessViewModel).showMessageDialog(
                    message, true
                )
                return unit
            }

            17 -> {
                HomeScreenKt.throwOnFailure(result)
                val message = (payload as Throwable).message
                (target as WaterHardnessViewModel).handleError(
                    message, true
                )
                return unit
            }

            18 -> {
                HomeScreenKt.throwOnFailure(result)
                val message = (payload as Throwable).message
                (target as FanViewModel).showError(message)
                return unit
            }

            19 -> {
                HomeScreenKt.throwOnFailure(result)
                val throwable = payload as Throwable
                PowerLevelPickerViewModel.handleError(
                    target as PowerLevelPickerViewModel,
                    throwable.message
                )
                return unit
            }

            20 -> {
                HomeScreenKt.throwOnFailure(result)
                val message = (payload as Throwable).message
                SaveViewModel.handleError(target as SaveViewModel, message, 2)
                return unit
            }

            21 -> {
                HomeScreenKt.throwOnFailure(result)
                val message = (payload as Throwable).message
                HobFanSpeedViewModel.handleError(
                    target as HobFanSpeedViewModel,
                    message, 2
                )
                return unit
            }

            22 -> {
                HomeScreenKt.throwOnFailure(result)
                val throwable = payload as Throwable
                OvenProgramsViewModel.handleError(target as OvenProgramsViewModel, throwable.message)
                return unit
            }

            23 -> {
                HomeScreenKt.throwOnFailure(result)
                val message = (payload as Throwable).message
                HoodAutoBreezeViewModel.handleError(
                    target as HoodAutoBreezeViewModel,
                    message, 2
                )
                return unit
            }

            24 -> {
                HomeScreenKt.throwOnFailure(result)
                val message = (payload as Throwable).message
                (target as TimerViewModel).showError(message)
                return unit
            }

            25 -> {
                HomeScreenKt.throwOnFailure(result)
                // Only a ProgressStepI event sets the captured MutableState to true; any other
                // event, or null, leaves it unchanged, and the handler still returns Unit.
                if (payload is ProgressStepI) {
                    val value = java.lang.Boolean.TRUE
                    (target as MutableState<Any?>).value = value
                }
                return unit
            }

            26 -> {
                HomeScreenKt.throwOnFailure(result)
                // Only a ProgressStepB event pops the back stack; every other event does nothing.
                if (payload is ProgressStepB) {
                    (target as NavController).popBackStack()
                }
                return unit
            }

            27 -> {
                HomeScreenKt.throwOnFailure(result)
                val message = (payload as Throwable).message
                MessageViewModel.handleError(target as MessageViewModel, message)
                return unit
            }

            28 -> {
                HomeScreenKt.throwOnFailure(result)
                val throwable =
                    (payload as Throwable)
                val viewModel = target as OvenTemperatureViewModel
                // First clears the picker's progress flag, keeping every other field of the
                // current view state through copy.
                val viewState = viewModel._pickerState.value.copy(progress = false)
                viewModel._pickerState.value = viewState
                val infoMessage = viewModel.tooltipMutableState.value
                val message = throwable.message
                // Then replaces the tooltip message, using an empty string for a null throwable
                // message, and sets needsProcessing to true; the other tooltip fields are kept
                // from the current value.
                viewModel.tooltipMutableState.value =
                    infoMessage.copy(
                        message = message ?: "",
                        needsProcessing = true,
                    )
                return unit
            }

            else -> {
                HomeScreenKt.throwOnFailure(result)
                val throwable = payload as Throwable
                DorraLioViewModel.handleError(target as DorraLioViewModel, throwable.message)
                return unit
            }
        }
    }
}
