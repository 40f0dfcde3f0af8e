/*
 * Implements a single function object whose behaviour is picked by an integer branch, covering
 * unrelated jobs: short-circuit type checks, filling TLS settings, adding a navigation entry,
 * building a card payment component from checkout configuration, per-frame animation and fling
 * updates, text and input session wiring, lifecycle observer registration and recording layout
 * bounds. Each branch casts the untyped constructor values to the types it expects, so the values
 * given at construction must fit the branch chosen or invoke throws. Some branches return Unit and
 * others return a disposer or a built component. Several branches also write results into shared
 * Ref or state holders that the caller reads after the call.
 */
package typecheck

import actionhandling.ActionHandling
import actions.ActionCreator
import actions.ComponentActions
import address.AddressSource
import addressparams.FullAddressParams
import addressparams.LookupAddressParams
import addressparams.NoAddressParams
import addressparams.PostalCodeParams
import analytics.AnalyticsSource
import app.analytics.AnalyticsTracker
import analyticsstore.AnalyticsStorage
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import animation.AnimatedValue
import animation.Animations
import animation.FrameScope
import animation.LoopingTransition
import animation.TransitionChild
import animation.ValueState
import callbacks.TextCallback
import card.CardConfig
import card.CardPaymentComponent
import card.FullAddressConfig
import card.KcpVisibility
import card.LookupAddressConfig
import card.NoAddressConfig
import card.PostalCodeConfig
import card.SsnVisibility
import carddelegate.CardDelegate
import carddelegate.CardMapper
import cardparams.BrandInstallmentParams
import cardparams.CardParams
import cardparams.CardParamsMapping
import cardparams.CvcVisibility
import cardparams.DefaultInstallmentParams
import cardparams.InstallmentParams
import cardparams.RestrictedBrand
import cardparams.StoredCvcVisibility
import cardsupport.ComponentSupport
import cardsupport.TrackingRequestFactory
import checkout.CheckoutConfig
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.internal.analytics.AnalyticsManager
import com.adyen.checkout.core.internal.util.LocaleProvider
import componentparams.AnalyticsParams
import componentparams.BaseParams
import componentparams.BaseParamsHolder
import components.ComponentConfig
import components.EventHandler
import core.LogLevel
import core.LoggerHolder
import core.PaymentBrand
import crypto.CipherEngine
import detection.CardTypeDetector
import disposers.DisposeLambda
import editing.EditLambda
import effects.DisposeAction
import encryption.DateSource
import encryption.PayloadEncryptor
import events.EventStore
import http.ApiClient
import http.HttpClients
import ime.FieldValue
import ime.ImeSettings
import ime.InputService
import ime.InputSession
import java.security.SecureRandom
import javax.net.ssl.X509TrustManager
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import layout.LayoutInfo
import lifecycleobservers.SelectionObserver
import mapping.EventMapper
import androidx.navigation.NavBackStackEntry as BackStackEntry
import androidx.navigation.NavDestination as Destination
import androidx.navigation.NavController as NavigationController
import navigation.NavigationState
import observe.ObserverRegistry
import params.ParamsMapping
import publickey.PublicKeySource
import remote.RemoteService
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import scrolling.FlingHandler
import scrolling.Scroller
import selection.SelectedBrand
import services.CheckoutService
import storage.MemoryStore
import submit.AddressLookup
import submit.SubmitState
import tasks.TaskScope
import text.TextHandle
import text.TextLayoutInfo
import text.TextManager
import textinput.EmptyDisposable
import textinput.InputState
import tls.TlsSettings
import typemodel.SimpleTypeModel
import typesystem.TypeSystem

/**
 * Shared one-argument function body; [branch] selects which behaviour runs,
 * the other four values are the captured inputs of that behaviour.
 */
class CardStateLambda(
    @JvmField val receiver: Any?,
    @JvmField val state: Any?,
    @JvmField val scope: Any?,
    @JvmField val payload: Any?,
    @JvmField val branch: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Dispatches on branch. Branches 0 to 9 each have their own case, and every other value,
     * including negatives, falls through to the layout-bounds case at the end.
     */
    override fun invoke(argument: Any?): Any? {
        return when (branch) {
            0 -> {
                // Branch 0 acts as a short-circuit OR over the receiver list: once any check
                // returns true, context.result stays true.
                val context = argument as ForkPointContext
                for (type in receiver as ArrayList<SimpleTypeModel>) {
                    val expected = payload as SimpleTypeModel
                    val checker = state as TypeCheckerContext
                    val system = scope as TypeSystem
                    val check = ForkBranchLambda(checker, system, type, expected, 0)
                    // When an earlier type has already set result to true, the check is skipped.
                    // For example, with three types where the second check returns true, the third
                    // is never invoked, although its check object is still built.
                    if (context.result) continue
                    context.result = check.invoke() as Boolean
                }
                Unit
            }
            1 -> {
                // Branch 1 copies the trust manager, random source, cipher suite list and server
                // name from the captured values into the settings.
                val settings = argument as TlsSettings
                settings.trustManager = receiver as X509TrustManager
                // SecureRandom.getInstance throws NoSuchAlgorithmException when no provider
                // supports the algorithm name held in state.
                settings.random = SecureRandom.getInstance(state as String)
                settings.cipherSuites = scope as List<Nothing>
                settings.serverName = payload as String
                Unit
            }
            2 -> {
                // Branch 2 sets the captured boolean ref to true before adding the entry for the
                // captured destination, with its arguments and an empty list.
                val entry = argument as BackStackEntry
                (receiver as Ref.BooleanRef).element = true
                (state as NavigationController).addEntry(
                    scope as Destination,
                    payload as Bundle,
                    entry,
                    emptyList(),
                )
                Unit
            }
            3 -> {
                // Branch 3 maps the checkout configuration into card parameters, wires the
                // network-backed helpers and analytics, and then returns the component as the
                // branch result.
                val savedStateHandle = argument as SavedStateHandle
                val checkoutConfig = receiver as CheckoutConfig
                // The locale comes from the application and is used only to map the base params.
                // The same lookup runs again further down for the component's own params.
                val locale = LocaleProvider.a(scope as Application)
                val paymentMethod = payload as PaymentMethod
                val mappedParams = ParamsMapping.mapBaseParams(checkoutConfig, locale)
                // Only the configuration stored under the scheme key is read. When it is missing,
                // cardConfig is null and every card setting below uses its default.
                val cardConfig =
                    (checkoutConfig.configurations["scheme"] as? ComponentConfig) as CardConfig?
                val baseParams = mappedParams.base

                // Without a card configuration, a holder name is not required and the submit
                // button is shown.
                val holderNameRequired = cardConfig?.holderNameRequired ?: false
                val submitButtonVisible = cardConfig?.submitButtonVisible ?: true
                val configuredBrands = cardConfig?.supportedCardBrands
                val emptyBrands = emptyList<String>()

                // Precedence is a non-empty configured list first, then non-empty brands from the
                // payment method, then the default list. For example, with no config and API
                // brands visa and mc, the result is two PaymentBrand values.
                val supportedCardTypes: List<*>
                if (configuredBrands != null && configuredBrands.isNotEmpty()) {
                    logVerbose("Reading supportedCardTypes from configuration")
                    supportedCardTypes = configuredBrands
                } else if ((paymentMethod.brands ?: emptyBrands).isNotEmpty()) {
                    logVerbose("Reading supportedCardTypes from API brands")
                    supportedCardTypes = (paymentMethod.brands ?: emptyBrands).map { PaymentBrand(it) }
                } else {
                    logVerbose("Falling back to CardConfiguration.DEFAULT_SUPPORTED_CARDS_LIST")
                    supportedCardTypes = CardConfig.defaultSupportedCards
                }

                // Drops every brand whose value equals the brand name of any RestrictedBrand
                // entry. Each element must be a PaymentBrand, or the cast inside the filter
                // throws.
                val allowedCardTypes =
                    supportedCardTypes.filter { cardType ->
                        val brand = (cardType as PaymentBrand).value
                        RestrictedBrand.values().none { restricted -> brand == restricted.brandName() }
                    }
                val shopperReference = cardConfig?.shopperReference
                val storePaymentFieldVisible = cardConfig?.storePaymentFieldVisible ?: true
                val kcpVisibility = cardConfig?.kcpVisibility ?: KcpVisibility.HIDE
                val ssnVisibility = cardConfig?.ssnVisibility ?: SsnVisibility.HIDE
                val amount = baseParams.amount
                val shopperLocale = baseParams.locale

                // Installment params exist only when an installment config is set, and null is
                // passed on otherwise. Default options are optional, while brand options are
                // mapped one to one in list order.
                val installmentParams =
                    cardConfig?.installmentConfig?.let { installments ->
                        val defaultParams =
                            installments.defaultOptions?.let { options ->
                                DefaultInstallmentParams(options.values, options.includeRevolving)
                            }
                        val brandParams =
                            installments.brandOptions.map { options ->
                                BrandInstallmentParams(
                                    options.values,
                                    options.includeRevolving,
                                    options.cardBrand,
                                )
                            }
                        InstallmentParams(
                            defaultParams,
                            brandParams,
                            amount,
                            shopperLocale,
                            installments.showInstallmentAmount,
                        )
                    }

                val addressConfig = cardConfig?.addressConfig
                // Maps the address configuration subtype to its params. A missing configuration
                // and NoAddressConfig both give NoAddressParams, and any subtype not listed throws
                // NoWhenBranchMatchedException.
                val addressParams =
                    when {
                        addressConfig == null -> NoAddressParams
                        addressConfig is FullAddressConfig ->
                            FullAddressParams(
                                addressConfig.defaultCountryCode,
                                addressConfig.supportedCountryCodes,
                                CardParamsMapping.mapFieldPolicy(addressConfig.fieldPolicy),
                            )
                        addressConfig == NoAddressConfig -> NoAddressParams
                        addressConfig is PostalCodeConfig ->
                            PostalCodeParams(CardParamsMapping.mapFieldPolicy(addressConfig.fieldPolicy))
                        addressConfig is LookupAddressConfig -> LookupAddressParams()
                        else -> throw NoWhenBranchMatchedException()
                    }

                // Only an explicit true hides the CVC, so a null configuration or false keeps it
                // shown. The stored CVC below follows the same rule.
                val cvcVisibility =
                    if (cardConfig?.hideCvc == true) {
                        CvcVisibility.ALWAYS_HIDE
                    } else {
                        CvcVisibility.ALWAYS_SHOW
                    }

                val storedCvcVisibility =
                    if (cardConfig?.hideStoredCvc == true) {
                        StoredCvcVisibility.HIDE
                    } else {
                        StoredCvcVisibility.SHOW
                    }

                val cardParams =
                    CardParams(
                        baseParams,
                        submitButtonVisible,
                        holderNameRequired,
                        allowedCardTypes,
                        shopperReference,
                        storePaymentFieldVisible,
                        kcpVisibility,
                        ssnVisibility,
                        installmentParams,
                        addressParams,
                        cvcVisibility,
                        storedCvcVisibility,
                    )

                // One HTTP client, chosen by the configured environment, backs the card type,
                // public key and address services created here.
                val httpClient = HttpClients.forEnvironment(baseParams.environment)
                val genericEncryptor = PayloadEncryptor(CipherEngine(1), DateSource())
                val cardEncryptor = ComponentSupport(PayloadEncryptor(CipherEngine(1), DateSource()))
                val cardTypeDetector = CardTypeDetector(cardEncryptor, CheckoutService(httpClient, 1))
                val publicKeySource = PublicKeySource(CheckoutService(httpClient, 2))
                val addressSource = AddressSource(RemoteService(httpClient, 1))
                val validationMapper = CardMapper()

                // An analytics manager already held in the first slot of the state pair is reused.
                // Only when it is null is a new tracker built from the base params and the payment
                // method type, with an empty source string when the type is null.
                var analyticsManager = (state as ValuePair).first as AnalyticsManager?
                if (analyticsManager == null) {
                    val analyticsApplication = scope as Application
                    val type = paymentMethod.type
                    val source = AnalyticsSource(type ?: "")
                    val analyticsLocale = baseParams.locale
                    val environment = baseParams.environment
                    val analyticsClientKey = baseParams.clientKey
                    val analyticsParams = baseParams.analyticsParams
                    val analyticsAmount = baseParams.amount
                    val infoStore = MemoryStore(20)
                    val eventStore = EventStore(1)
                    val errorStore = EventStore(0)
                    // The analytics API client uses the lazily created shared HTTP client and the
                    // checkout URL of the configured environment.
                    val client = HttpClients.clientLazy.value
                    val analyticsClient =
                        ApiClient(client, environment.checkoutUrl.toString(), HttpClients.defaultHeaders)
                    val remoteStore = ValuePair(19, RemoteService(analyticsClient, 2), analyticsClientKey)
                    val requestFactory =
                        TrackingRequestFactory(
                            analyticsApplication,
                            analyticsLocale,
                            false,
                            analyticsParams.level,
                            analyticsAmount,
                            source,
                        )
                    val storage =
                        AnalyticsStorage(
                            infoStore,
                            eventStore,
                            errorStore,
                            remoteStore,
                            requestFactory,
                            EventMapper(11),
                        )
                    // The same analytics manager, reused or new, goes to both the delegate and the
                    // action creator below.
                    analyticsManager = AnalyticsTracker(storage, analyticsParams)
                }

                // The delegate receives the card params, helpers and encryptors built above, plus
                // a submit state backed by the saved state handle.
                val cardDelegate =
                    CardDelegate(
                        ObserverRegistry(12, false),
                        publicKeySource,
                        cardParams,
                        payload as PaymentMethod,
                        analyticsManager,
                        addressSource,
                        cardTypeDetector,
                        validationMapper,
                        cardEncryptor,
                        genericEncryptor,
                        SubmitState(savedStateHandle),
                        AddressLookup(AddressSource(RemoteService(httpClient, 1)), baseParams.locale),
                        CardMapper(),
                    )

                val application = scope as Application
                val defaultLocale = LocaleProvider.a(application)
                // An explicit shopper locale in the checkout config overrides the application
                // locale.
                val componentLocale = checkoutConfig.shopperLocale ?: defaultLocale
                val clientKey = checkoutConfig.clientKey
                val componentParams =
                    BaseParams(
                        componentLocale,
                        checkoutConfig.environment,
                        clientKey,
                        AnalyticsParams(checkoutConfig.analyticsConfig, clientKey),
                        checkoutConfig.amount,
                    )
                val paramsHolder = BaseParamsHolder(componentParams)

                val actions =
                    ComponentActions(
                        ComponentSupport(16),
                        savedStateHandle,
                        checkoutConfig,
                        paramsHolder,
                        ActionCreator(analyticsManager),
                        application,
                    )

                // ActionHandling is built from the same actions and delegate instances that the
                // component holds.
                CardPaymentComponent(
                    cardDelegate,
                    actions,
                    ActionHandling(actions, cardDelegate),
                    EventHandler(0),
                )
            }
            4 -> {
                // Branch 4 advances one animation frame and syncs the animated value's state with
                // the frame before clamping.
                val frameScope = argument as FrameScope
                val animated = receiver as AnimatedValue
                Animations.updateState(frameScope, animated.state)
                val current = frameScope.valueState
                // When clamping changes the value, for example a limit of 100 against a frame
                // value of 120, both states get 100, the listener is called, the frame loop is
                // cancelled and the payload flag becomes true. Otherwise only the listener is
                // called.
                val clamped = animated.clamp(current.value)
                // The listener is optional, and a null listener is skipped in both paths.
                val onUpdate = scope as ((Any?) -> Any?)?
                if (clamped != current.value) {
                    animated.state.valueHolder.value = clamped
                    (state as ValueState).valueHolder.value = clamped
                    onUpdate?.invoke(animated)
                    frameScope.cancel()
                    (payload as Ref.BooleanRef).element = true
                } else {
                    onUpdate?.invoke(animated)
                }
                Unit
            }
            5 -> {
                // Branch 5 drives a looping transition from the frame time in nanoseconds. A
                // non-null nested state supplies the play time instead of the frame clock.
                val frameTimeNanos = (argument as Number).toLong()
                val nested = (receiver as State<*>).value as State<*>?
                val playTimeSource =
                    if (nested != null) (nested.value as Number).toLong() else frameTimeNanos
                val transition = state as LoopingTransition
                val animations = transition.animations
                val taskScope = payload as TaskScope
                val scaleRef = scope as Ref.FloatRef

                // Timing restarts when no start has been recorded yet (Long.MIN_VALUE) or the
                // duration scale changed since the last frame. The start moves to this frame,
                // every child is flagged to restart, and the new scale is remembered.
                if (transition.startTimeNanos == Long.MIN_VALUE ||
                    scaleRef.element != Animations.durationScale(taskScope.context())
                ) {
                    transition.startTimeNanos = frameTimeNanos
                    val size = animations.size
                    val content = animations.content
                    for (i in 0 until size) {
                        (content[i] as TransitionChild).restartPending = true
                    }
                    scaleRef.element = Animations.durationScale(taskScope.context())
                }

                val durationScale = scaleRef.element
                // A zero scale means no animation time passes, so each child jumps to its target
                // value and stays flagged to restart. This also keeps the division below from
                // running with a zero divisor.
                if (durationScale == 0f) {
                    val size = animations.size
                    val content = animations.content
                    for (i in 0 until size) {
                        val child = content[i] as TransitionChild
                        child.valueState.value = child.animation.targetValue
                        child.restartPending = true
                    }
                } else {
                    // Elapsed time is divided by the scale. For example, a source of 3,000,000, a
                    // start of 1,000,000 and a scale of 2 give a play time of 1,000,000 ns.
                    val playTime =
                        ((playTimeSource - transition.startTimeNanos) / durationScale).toLong()
                    val size = animations.size
                    val content = animations.content
                    var allFinished = true
                    for (i in 0 until size) {
                        val child = content[i] as TransitionChild
                        if (!child.finished) {
                            child.parent.refreshNeeded.value = false
                            // A child flagged to restart takes the current play time as its
                            // offset, so its own time starts at zero on this frame.
                            if (child.restartPending) {
                                child.restartPending = false
                                child.startOffset = playTime
                            }
                            val childPlayTime = playTime - child.startOffset
                            child.valueState.value = child.animation.valueAt(childPlayTime)
                            // Finished children are no longer sampled, and running stays true
                            // while any child is unfinished.
                            child.finished = child.animation.isFinishedAt(childPlayTime)
                        }
                        if (!child.finished) {
                            allFinished = false
                        }
                    }
                    transition.running.value = !allFinished
                }
                Unit
            }
            6 -> {
                val frameScope = argument as FrameScope
                // Branch 6 applies one fling frame to the scroller. The delta is the change in the
                // animated value since the previous frame, which is kept in the receiver ref.
                val current = (frameScope.valueState.value as Number).toFloat()
                val previous = receiver as Ref.FloatRef
                val delta = current - previous.element
                val consumed = (state as Scroller).scrollBy(delta)
                // The previous value is updated to this frame's value no matter how much was
                // consumed. The current velocity is converted to a float and stored in the scope
                // ref for the caller.
                previous.element = (frameScope.valueState.value as Number).toFloat()
                (scope as Ref.FloatRef).element =
                    (frameScope.converter.fromVector.invoke(frameScope.velocityVector) as Number).toFloat()
                // When more than half a unit of the delta went unconsumed, for example a delta of
                // 10 with 4 consumed, the fling is cancelled.
                if (abs(delta - consumed) > 0.5f) {
                    frameScope.cancel()
                }
                payload as FlingHandler
                Unit
            }
            7 -> {
                // Branch 7 installs a text callback on the handle and returns a DisposeAction
                // built around that same handle.
                val layoutInfo = payload as TextLayoutInfo
                val manager = state as TextManager
                val coordinates = scope as LayoutInfo
                val callback = TextCallback(manager, coordinates, layoutInfo, 29)
                val handle = receiver as TextHandle
                handle.action = callback
                DisposeAction(6, handle)
            }
            8 -> {
                // Branch 8 starts platform input only when the input state is active. It returns
                // an empty disposable in both cases.
                val inputState = receiver as InputState
                if (inputState.isActive()) {
                    // The edit lambda receives the session ref while it is still empty. The ref is
                    // filled only after startInput returns, so an edit arriving before that point
                    // sees null.
                    val sessionRef = Ref.ObjectRef<InputSession?>()
                    val onEdit = EditLambda(inputState.processor, inputState.handler, sessionRef, 20)
                    val service = state as InputService
                    val platform = service.platform
                    platform.startInput(scope as FieldValue, payload as ImeSettings, onEdit, inputState.actionCallback)
                    val session = InputSession(service, platform)
                    // The new session becomes the service's current session and is also stored in
                    // the ref and on the input state.
                    service.currentSession.set(session)
                    sessionRef.element = session
                    inputState.session = session
                }
                EmptyDisposable()
            }
            9 -> {
                // Branch 9 passes the observer the values current at this call, not the state
                // holders themselves.
                val storePaymentVisible = (scope as State<*>).value as Boolean
                val selectedBrand = (payload as State<*>).value as SelectedBrand
                val navigationState = receiver as NavigationState
                val observer = SelectionObserver(storePaymentVisible, selectedBrand, navigationState)
                val owner = state as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                // The returned DisposeLambda carries the same owner and observer that were
                // registered here.
                DisposeLambda(21, owner, observer)
            }
            else -> {
                // The default branch writes the left and top of this node's window bounds into the
                // receiver and state holders.
                val coordinates = argument as LayoutCoordinates
                val bounds = coordinates.boundsInWindow()
                (receiver as MutableFloatState).floatValue = bounds.left
                (state as MutableFloatState).floatValue = bounds.top
                // Goes two parents up and resolves the result. When that gives null, the scope and
                // payload holders keep their previous values.
                val outer = coordinates.parent()?.parent()?.resolve()
                if (outer != null) {
                    val outerBounds = outer.boundsInWindow()
                    (scope as MutableFloatState).floatValue = outerBounds.right
                    (payload as MutableFloatState).floatValue = outerBounds.top
                }
                Unit
            }
        }
    }

    /** Logs [message] at verbose level, tagged with the simple name of the card mapping class. */
    private fun logVerbose(message: String) {
        // The level is checked first, so the tag is only built when verbose logging is enabled.
        val level = LogLevel.VERBOSE
        if (LoggerHolder.instance.isLoggable(level)) {
            val name = CardParamsMapping::class.java.name
            // Strips any nested-class part after '$', then the package, then a trailing Kt, so
            // cardparams.CardParamsMapping gives the tag CO.CardParamsMapping. An empty simple
            // name falls back to the full class name.
            val simpleName = name.substringBefore('$').substringAfterLast('.')
            val tag = "CO." + if (simpleName.isNotEmpty()) simpleName.removeSuffix("Kt") else name
            LoggerHolder.instance.log(level, tag, message, null)
        }
    }
}
