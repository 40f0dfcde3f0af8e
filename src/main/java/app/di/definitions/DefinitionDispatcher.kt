/*
 * A single function object stands in for many two-argument definition bodies and picks one by the
 * integer id fixed at construction. Most branches build a service or view model. For those, the
 * first argument is a Koin Scope that supplies an AnalyticsTracker or other dependencies, and the
 * second is a ParametersHolder that supplies an appliance id or positional values. Other branches
 * compare appliances by name, look up converters through SheetRouter, join coroutine context
 * elements into a string, or add an element to a coroutine context. Arguments are only cast, never
 * checked first, so a mismatched pair throws ClassCastException.
 */
package app.di.definitions

import app.analytics.AnalyticsTracker
import analytics.NoopTracker
import androidx.lifecycle.SavedStateHandle
import app.appliance.model.Appliance
import app.filter4.EvlaTorViewModel
import app.zallemex.WelveViaOptionsSectionDelegateBundle
import app.token.cache.ClientTokenCache
import app.connectivity2.CommandSource
import app.token.cache.OneAccountTokenCache
import app.token.cache.SessionFetcher
import app.token.cache.SourcesFetcher
import app.token.cache.TokenExchanger
import app.token.cache.TokenLoader
import routing.AnyClass as Classifier
import kotlin.coroutines.CoroutineContext.Element as ContextElement
import kotlin.coroutines.ContinuationInterceptor as ContextInterceptor
import kotlin.coroutines.ContinuationInterceptor.Key as DeferredKey
import kotlin.coroutines.EmptyCoroutineContext as EmptyContext
import kotlin.coroutines.CoroutineContext as ExecutionContext
import context.LinkedContext
import routing.AnySerializer as Converter
import routing.ElementClassifier as ListInvoker
import converters.ConverterModules
import app.config8.Dispatcher
import errors.LoggedException
import eventrecording.EventRecorder
import app.events.EventBuffer
import app.boost4.HoodFanSpeedViewModel
import app.brightness.FilterKind
import app.auth.gigya.GigyaInitializer
import app.dispatch.HoodFilterGuideViewModel
import app.dispatch.HoodFilterViewModel
import app.dispatch.HoodViewModel
import app.remote.MainViewModel
import naming.TypeNames
import app.coroutine.HoodEvsaTecRecirculationViewModel
import app.coroutine.HoodEvsaTecViewModel2 as HoodEvsaTecViewModel
import app.composables.OvenCookingViewModel
import org.koin.core.parameter.ParametersHolder
import app.hood2.ProvisioningViewModel
import app.screens2.CheckoutScreens2
import routing.SheetRouter
import org.koin.core.scope.Scope
import app.fan.SessionViewModel
import app.tiles.TileProvider
import co.HourOption
import co.MinuteOption
import app.connectivity2.TrackingDispatcher
import app.codec.TimeUtils

/** Two-argument definition bodies, selected by [id]. */
class DefinitionDispatcher(val id: Int) : (Any?, Any?) -> Any? {
    /**
     * Branches that need no input ignore both arguments, and each constructor branch returns a new
     * instance on every call.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (id) {
        0 -> TokenLoader()
        1 -> SourcesFetcher()
        2 -> TileProvider()
        3 -> CommandSource()
        4 -> SessionFetcher()
        5 -> TokenExchanger()
        6 -> ClientTokenCache()
        7 -> OneAccountTokenCache()
        // Ids 7 and 8 build the same type, so either id yields its own separate
        // OneAccountTokenCache.
        8 -> OneAccountTokenCache()
        9 -> GigyaInitializer()

        10 -> {
            val leftAppliance = first as Appliance
            val rightAppliance = second as Appliance

            // Returns the comparator's int: negative when the left name sorts first, zero when
            // equal, positive otherwise.
            TimeUtils.nameComparator.compare(leftAppliance.name, rightAppliance.name)
        }

        11 -> {
            val types = second as List<*>
            // The !! turns a null converter list into a NullPointerException instead of passing
            // null on.
            val converters = SheetRouter.parameterConverters(ConverterModules.empty, types, true)!!
            // Branch 12 differs only by using index 1 for ListInvoker and by wrapping the result
            // with CheckoutScreens2.nullable.
            SheetRouter.converterFor(first as Classifier, converters, ListInvoker(0, types))
        }
        12 -> {
            val types = second as List<*>
            val converters = SheetRouter.parameterConverters(ConverterModules.empty, types, true)!!
            val converter: Converter? = SheetRouter.converterFor(first as Classifier, converters, ListInvoker(1, types))
            // When no converter is found, the safe call returns null rather than wrapping
            // anything.
            converter?.let { CheckoutScreens2.nullable(it) }
        }
        13 -> {
            // The casts only verify the argument types and throw on a mismatch; the result is
            // always Unit.
            first as HourOption
            second as MinuteOption
            Unit
        }
        14 -> {
            val prefix = first as String
            val element = second as ContextElement
            // Works as a fold step: starting from an empty prefix, elements A then B give "A" and
            // then "A, B".
            if (prefix.isEmpty()) element.toString() else "$prefix, $element"
        }

        // Adds the element to the context, keeping the interceptor as the outermost entry.
        15 -> {
            val context = first as ExecutionContext
            val element = second as ContextElement
            // Removing the element's own key first means an existing entry with that key is
            // replaced, not duplicated.
            val removed: ExecutionContext = context.minusKey(element.key)
            // Nothing else left, so the element alone is the whole context.
            if (removed === EmptyContext) element
            else {
                // The interceptor is pulled out so it can be placed at the front of the new chain.
                val interceptor: ContextInterceptor? = removed.get(DeferredKey) as ContextInterceptor?
                if (interceptor == null) LinkedContext(element, removed)
                else {
                    val left: ExecutionContext = removed.minusKey(DeferredKey)
                    if (left === EmptyContext) LinkedContext(interceptor, element)
                    else LinkedContext(interceptor, LinkedContext(element, left))
                }
            }
        }

        // Pattern for the single-id view models: tracker from the scope, appliance id from the
        // parameters.
        16 -> HoodFanSpeedViewModel(first.extractAnalyticsTracker(), second.extractApplianceId())
        17 -> MainViewModel(first.extractAnalyticsTracker(), second.extractApplianceId())
        18 -> NoopTracker
        19 -> HoodViewModel(first.extractAnalyticsTracker(), second.extractApplianceId())
        20 -> EvlaTorViewModel(first.extractAnalyticsTracker(), second.extractApplianceId())
        21 -> ProvisioningViewModel(first.extractAnalyticsTracker(), second.extractApplianceId())
        22 -> {
            val tracker = first.extractAnalyticsTracker()
            // Values are positional, so a short list or a wrong order throws at the casts below.
            val values = (second as ParametersHolder).values
            HoodFilterViewModel(
                tracker,
                values[0] as String,
                values[1] as FilterKind
            )
        }

        23 -> {
            val tracker = first.extractAnalyticsTracker()
            val values = (second as ParametersHolder).values
            HoodFilterGuideViewModel(
                tracker,
                values[0] as String,
                values[1] as FilterKind
            )
        }

        24 -> {
            val tracker = first.extractAnalyticsTracker()
            val values = (second as ParametersHolder).values
            HoodEvsaTecViewModel(
                tracker,
                values[0] as String,
                values[1] as Boolean,
                values[2] as Boolean
            )
        }

        25 -> HoodEvsaTecRecirculationViewModel(first.extractAnalyticsTracker(), second.extractApplianceId())
        26 -> SessionViewModel(first.extractAnalyticsTracker(), second.extractApplianceId())
        27 -> {
            val scope = first as Scope
            // Each bundle entry comes from the saved state by key and may be null when that key
            // was never set.
            val savedStateHandle = scope.get<SavedStateHandle>(SavedStateHandle::class, null, null) as SavedStateHandle
            val dispatcher = scope.get<Dispatcher>(Dispatcher::class, null, null) as Dispatcher
            OvenCookingViewModel(
                dispatcher,
                WelveViaOptionsSectionDelegateBundle(
                    savedStateHandle.get<String>("applianceId"),
                    savedStateHandle.get<String>("welveViaPath"),
                    savedStateHandle.get<String>("cavityId"),
                    savedStateHandle.get<String>("welveViaSelectedProgram"),
                    savedStateHandle.get<String>("welveViaViewOpenedFrom")
                )
            )
        }
        28 -> EventBuffer()
        else -> {
            // Every id not matched above, including negatives and ids past 28, lands here.
            val scope = first as Scope
            EventRecorder(
                scope.get<TrackingDispatcher>(TrackingDispatcher::class, null, null) as TrackingDispatcher,
                scope.get<EventBuffer>(EventBuffer::class, null, null) as EventBuffer
            )
        }
    }

    /**
     * The first argument must be a Scope; any other value throws ClassCastException.
     */
    private fun Any?.extractAnalyticsTracker(): AnalyticsTracker =
        (this as Scope).get(AnalyticsTracker::class, null, null) as AnalyticsTracker

    /**
     * Fails with a LoggedException carrying code 16 when the parameters hold no String, rather
     * than returning null.
     */
    private fun Any?.extractApplianceId(): String {
        val value = (this as ParametersHolder).getOrNull(String::class)
            ?: throw LoggedException("No value found for type '" + TypeNames.fullName(String::class) + "'", 16)
        return value as String
    }
}
