/*
 * Packs ten small suspendable actions into one class: target and value hold the two objects an
 * action works on, and kind picks which action runs. invoke receives the continuation, builds a
 * fresh instance with the same target, value and kind, and calls its runBody at once. runBody
 * passes the resumed result to throwIfFailed, runs the chosen action against target and value, and
 * returns Unit whichever kind ran.
 */
package app.callbacks

import actions.Callback
import app.actions2.ActionViewModel
import app.analytics.AnalyticsEvent
import animation.FloatAnimatable
import appconfig.AppConfig
import app.provisioning3.AppCoreState
import appcore.ApplianceDisconnect
import connectivity.ConnectivityChange
import connectivity.SessionHelper
import app.consent.text.ConsentTextProvider
import contentevents.ContentEventViewModel
import data.json.ModelJsonConverter
import continuations.TaskContinuation
import kotlin.Lazy
import app.country.Country
import app.spaces.ui.CountryPickerBase
import app.appliance.model.Appliance
import app.appliance.viewmodel.BaseEventViewModel
import app.ui9.StringFormat
import launchers.launchRequest
import launchers.launchUpdate
import app.meatball.ViewModelLoader
import app.payment.ui.LoadPaymentMethodsCoroutine
import app.payment.ui.PaymentErrorState
import app.payment.ui.PaymentMethodsState
import app.productdetails.ProductDetailsViewModel
import app.productdetails.ProductStatusCoroutine
import requests.LoadRequest
import app.screens2.TaskScreens
import screens.throwIfFailed
import app.snackbar.SnackbarController
import suspending.SuspendBlock
import app.appliance32.UpdateTimeline
import app.connectivity2.TrackingDispatcher
import triggers.TriggerEvent
import app.analytics4.ApplianceExpandedViewTracker
import wellbeing.WellbeingStateBase

/**
 * target and value are typed Any? and cast per kind in both invoke and runBody, so each kind must
 * be paired with the types its branch expects or a ClassCastException is thrown.
 */
class ActionContinuation(
    val target: Any?,
    val value: Any?,
    continuation: TaskContinuation?,
    val kind: Int,
) : SuspendBlock(1, continuation), Callback {

    override fun invoke(o: Any?): Any? {
        val continuation = o as TaskContinuation?
        when (kind) {
            0 -> {
                // Every branch follows this pattern: cast, copy with the same kind, and run the
                // copy with Unit as the resumed result.
                val block = ActionContinuation(target as ViewModelLoader?, value as Appliance?, continuation, 0)
                block.runBody(Unit)
                return Unit
            }

            1 -> {
                val block = ActionContinuation(target as CountryPickerBase?, value as SessionHelper?, continuation, 1)
                block.runBody(Unit)
                return Unit
            }

            2 -> {
                val block = ActionContinuation(target as BaseEventViewModel?, value as SnackbarController?, continuation, 2)
                block.runBody(Unit)
                return Unit
            }

            3 -> {
                val block = ActionContinuation(target as ContentEventViewModel?, value as ModelJsonConverter?, continuation, 3)
                block.runBody(Unit)
                return Unit
            }

            4 -> {
                val block = ActionContinuation(target as ActionViewModel?, value as WellbeingStateBase?, continuation, 4)
                block.runBody(Unit)
                return Unit
            }

            5 -> {
                val block = ActionContinuation(target as FloatAnimatable?, value, continuation, 5)
                block.runBody(Unit)
                return Unit
            }

            6 -> {
                val block = ActionContinuation(target as AppConfig?, value as ConnectivityChange?, continuation, 6)
                block.runBody(Unit)
                return Unit
            }

            7 -> {
                val block = ActionContinuation(target as AppCoreState?, value as ActionViewModel?, continuation, 7)
                block.runBody(Unit)
                return Unit
            }

            8 -> {
                val block = ActionContinuation(target as PaymentMethodsState?, value as PaymentErrorState?, continuation, 8)
                block.runBody(Unit)
                return Unit
            }

            else -> {
                // Any kind outside 0 to 8 lands here and the copy gets kind 9, so kind 12, for
                // example, runs the product-status branch.
                val block = ActionContinuation(target as ProductDetailsViewModel?, value as String?, continuation, 9)
                block.runBody(Unit)
                return Unit
            }
        }
    }

    /**
     * Each branch passes e to throwIfFailed before it touches target or value.
     */
    override fun runBody(e: Any?): Any? {
        when (kind) {
            0 -> {
                throwIfFailed(e)
                val appliance = value as Appliance?
                var applianceId: String? = null
                if (appliance != null) {
                    applianceId = appliance.id
                }
                // A missing appliance and a missing id both fall back to an empty string, so a
                // LoadRequest is sent in every case.
                if (applianceId == null) {
                    applianceId = ""
                }
                (target as ViewModelLoader).requests.send(LoadRequest(applianceId))
            }

            1 -> {
                throwIfFailed(e)
                (target as CountryPickerBase).session = value as SessionHelper
            }

            2 -> {
                throwIfFailed(e)
                (target as BaseEventViewModel).snackbar = value as SnackbarController
            }

            3 -> {
                throwIfFailed(e)
                // The task holder's default state serves as the consent text provider, which maps
                // the packet to a tracker; with no default state or no mapping, nothing is sent.
                val viewModel: BaseEventViewModel = target as ContentEventViewModel
                val packet = value as ModelJsonConverter
                val holder = viewModel.tasks as TaskScreens
                val defaultState = holder.defaultState()
                if (defaultState != null) {
                    val provider = defaultState as ConsentTextProvider
                    val map: ApplianceExpandedViewTracker? = provider.mapEvent(packet)
                    if (map != null) {
                        val legal = map.event as AnalyticsEvent
                        // CountryCode is taken from the tracker's device and TriggeredByEvent from
                        // its event sink; when the properties are null, either step leaves them
                        // null rather than creating a map.
                        val payload = legal.properties as Map<*, *>?
                        legal.properties = if (payload != null) StringFormat.withEntry("CountryCode", (map.device as Country).code, payload) else null
                        map.addLegalGroup(legal)
                        // The properties are read again after addLegalGroup, so the second entry
                        // goes onto whatever map it left. The finished event is then sent through
                        // the dispatcher held lazily by the provider.
                        val payload2 = legal.properties as Map<*, *>?
                        legal.properties = if (payload2 != null) {
                            StringFormat.withEntry(
                                "TriggeredByEvent",
                                (map.eventSink as TriggerEvent).eventName(),
                                payload2,
                            )
                        } else {
                            null
                        }
                        ((provider.holder as Lazy<*>).value as TrackingDispatcher).sendEvent(legal)
                    }
                }
            }

            4 -> {
                throwIfFailed(e)
                val wellbeingState = value as WellbeingStateBase
                val id = wellbeingState.id
                val action = UpdateTimeline(id, true)
                (target as ActionViewModel).dispatch(action)
            }

            5 -> {
                throwIfFailed(e)
                val animatable = target as FloatAnimatable
                // After reset, the coerced value is written to both the internal value state and
                // the target state, so the current value and the target agree.
                FloatAnimatable.reset(animatable)
                val startValue = animatable.coerceTarget(value)
                animatable.internalState.valueState.setValue(startValue)
                animatable.targetState.setValue(startValue)
            }

            6 -> {
                throwIfFailed(e)
                val appConfig = target as AppConfig
                // A change is signalled only while the config text is empty or it has been
                // submitted; otherwise this kind does nothing.
                if (appConfig.text.length == 0 || appConfig.isSubmitted) {
                    (value as ConnectivityChange).notifyChanged()
                }
            }

            7 -> {
                throwIfFailed(e)
                val state = target as AppCoreState
                // ApplianceDisconnect is dispatched only for an empty country list with
                // loadCountries false; an empty list with loadCountries true does nothing.
                if (state.countries.isEmpty() && !state.loadCountries) {
                    (value as ActionViewModel).dispatch(ApplianceDisconnect)
                }
            }

            8 -> {
                throwIfFailed(e)
                val state = value as PaymentErrorState
                // A bound reference to persistFetchedCheckoutConfiguration goes to the coroutine
                // that launchUpdate starts on the payment methods state.
                val persist = state::persistFetchedCheckoutConfiguration
                val paymentMethodsState = target as PaymentMethodsState
                launchUpdate(
                    paymentMethodsState,
                    LoadPaymentMethodsCoroutine(paymentMethodsState, persist, null),
                )
            }

            else -> {
                throwIfFailed(e)
                val holder = target as ProductDetailsViewModel
                val id = value as String
                // value is cast to a String id, and a ProductStatusCoroutine for it is started
                // through launchRequest.
                launchRequest(holder, ProductStatusCoroutine(holder, id, null))
            }
        }
        return Unit
    }
}
