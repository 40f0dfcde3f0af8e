/*
 * Builds the recipe library screen in Compose and supplies Kotlin-reflection helpers for calling
 * through value classes, plus a wrapper that turns connect failures into a timeout error.
 * RecipeRoute is the entry point. It resolves its view model through Koin, collects state and
 * events, shows event snackbars and keeps two saveable states (title hidden, scroll offset) that a
 * launched effect reads. It then hands header and body slots to PanelKt.FullPanel. Every
 * composable here takes an explicit Composer and `changed` bitmask: it opens a restart group,
 * derives dirty bits, either skips or emits, then registers a restart lambda. The reflection
 * helpers decide whether a caller needs value-class handling (wrapForInlineClass), unbox
 * single-field receivers (invokeWithUnboxing via findUnderlyingType, getRuntimeClass,
 * getClassObject) and name multi-field unbox methods (getUnboxMethods via collectUnboxPaths).
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class, org.koin.core.annotation.KoinInternalApi::class)

package app.ui11
import app.actions2.ActionViewModel

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import org.koin.viewmodel.resolveViewModel
import org.koin.viewmodel.defaultExtras
import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.viewmodel.CreationExtras
import app.setup.ApplianceState
import app.appliance24.ContentModule as StatefulViewModel
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns as DescriptorUtils
import callbacks.ActionDispatcher
import calls.Caller
import calls.ValueClassAwareCaller
import com.google.android.gms.internal.measurement.j1_2
import datepicker.ComposeUtils
import connection.ConnectionBlock
import content.HeaderRestartLambda
import content.RecipesScreenLambda
import content.ScreenRestartLambda
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.MultiFieldValueClassRepresentation
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import descriptorutil.TypeErasure
import theme.AppTheme
import effects.ScrollEffectLambda
import effects.SwitchMaps
import app.appliance24.RecipeLibraryEvent as ProfileEvent
import io.ktor.client.network.sockets.ConnectTimeoutException as TimeoutException
import kotlinx.coroutines.flow.StateFlow
import headers.HeaderOutlines
import snackbarhost.SnackbarHosts as SignInClientFactory
import widgets.ImageSize as RoundedImage
import initializers.StateInitializer
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import androidx.compose.foundation.layout.Arrangement
import adapters.ComposeBridge as LayoutConstraints
import lists.RecipeBodySlot
import app.animation.LogLevel2
import androidx.navigation.NavController
import app.ui5.NoInsets
import app.ui5.PanelKt2 as PanelKt
import params.ParametersLambda
import androidx.compose.ui.platform.LocalDensity
import app.appliance24.ContentModule
import app.appliance24.RecipeLibraryViewState
import reflect.ClassObjects
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError as ReflectionInternalError
import org.koin.core.registry.ScopeRegistry
import io.ktor.client.request.HttpRequestData as Request
import resolve.TypeUtilsKt
import restart.BodyRestartLambda
import restarts.RouteRestartLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import app.ui.content.ComposeScreenLambda
import app.recipedetails.EffectLauncher2 as EffectLauncher
import slots.RecipeHeaderSlot
import app.snackbar.SnackbarController
import org.koin.core.context.GlobalContext as KoinContext
import common.Spacers
import app.theme.tokens.Spacing
import tokens.Typography
import io.ktor.client.plugins.HttpTimeoutConfig as TimeoutConfig
import topbar.TopBarType
import kotlin.reflect.jvm.internal.impl.types.KotlinType as ErasedType
import kotlin.reflect.jvm.internal.impl.types.KotlinType as ErasedUpperBound
import types.SimpleTypes
import typecheck.TypeUtils
import androidx.compose.ui.Alignment
import care.scheduler.ComposedModifiers
import androidx.compose.ui.unit.Density
import images.AppImages as ImageContentKt
import java.lang.reflect.Method
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import kotlin.math.roundToInt
import kotlinx.coroutines.yield
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Renders the screen body for a given ApplianceState and ActionViewModel by passing isAlive,
 * progressState and two composable lambdas to j1_2.a. Both lambdas share the same LabelResolver
 * and screenState.
 */
fun RecipesScreen(screenState: ApplianceState, viewModel: ActionViewModel, composer: Composer, changed: Int) {
    composer.startRestartGroup(1509683614)
    // Low bits of `changed` tell whether each argument is already known to be unchanged.
    val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(screenState)) 4 else 2) or changed else changed
    // screenState uses bits 1–2 and viewModel bits 4–5, with 2 or 16 meaning "same" and 4 or 32
    // meaning "changed". If neither instance changed and the caller passed 0, dirty becomes 2 or
    // 16 = 18.
    val dirtyWithViewModel = if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(viewModel)) 32 else 16) else dirty
    // Mask 0x13 keeps bit 0 and the "same" bits of both arguments. The function skips only if it
    // equals 18, meaning both arguments are the same and bit 0 is clear. A changed screenState
    // gives 20, and 20 and 0x13 = 16, so it recomposes.
    if ((dirtyWithViewModel and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // A new LabelResolver is built on every non-skipped composition and passed into both
        // lambdas below.
        val labelResolver = LabelResolver()
        val isAlive = screenState.isAlive()
        val progressState = screenState.progressState()
        j1_2.a(
            null, isAlive, false, false, false, null, null, true,
            androidx.compose.runtime.internal.composableLambda(composer, 1033110790, true, RecipesScreenLambda(labelResolver, screenState, viewModel, 0)),
            progressState, null,
            androidx.compose.runtime.internal.composableLambda(composer, 1102130870, true, ComposeScreenLambda(23, labelResolver, screenState)),
            composer, 113246208, 48, 1149
        )
    }
    // Lets the runtime re-run this function with the same arguments.
    val scope = composer.endRestartGroup()
    // endRestartGroup returns null when nothing read in this group can invalidate it, so no
    // restart lambda is registered in that case.
    if (scope != null) {
        scope.updateScope(ScreenRestartLambda(screenState, viewModel, changed, 0))
    }
}

/**
 * Shows a spacer, a full-width countertop image sized to the screen width in pixels, then padded
 * body text. The labelResolver only takes part in skip detection and the restart lambda.
 */
fun RecipesBody(labelResolver: LabelResolver?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1610887308)
    val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(labelResolver)) 4 else 2) or changed else changed
    // With one argument, mask 3 checks bit 0 and the "same" bit. The function skips only when
    // labelResolver is reported unchanged and bit 0 is clear.
    if ((dirty and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(-1993206214)
        // Converts the configuration width from dp to px using the current density. For example,
        // 360 dp at density 2.75 gives 990.0 px, which roundToInt below turns into 990.
        val screenWidth = with(composer.consume(LocalDensity) as Density) {
            androidx.compose.ui.unit.Dp((composer.consume(LocalConfiguration) as Configuration).screenWidthDp.toFloat()).toPx() }
        composer.endReplaceGroup()
        val imageWidth = screenWidth.roundToInt()
        Spacers.verticalSpace((AppTheme.defaults.spacing as Spacing).spacerHeight(), composer, 0)
        val modifier = Modifier
        ImageContentKt.TokenImage(
            "Image_Food_Countertop", null, modifier.fillMaxWidth(1.0f), null, 0L, null,
            RoundedImage(imageWidth), composer, 438, 56
        )
        val verticalPadding = (AppTheme.defaults.spacing as Spacing).bodyPadding()
        // Horizontal padding comes from screenPadding and vertical padding from bodyPadding, both
        // read from the theme spacing tokens.
        AppText.text(
            modifier.padding(androidx.compose.ui.unit.Dp((AppTheme.defaults.spacing as Spacing).screenPadding()), androidx.compose.ui.unit.Dp(verticalPadding)),
            ResourceStrings.resolve(Keys.of("SteamRecipes_Body")), null, (AppTheme.defaults.typography as Typography).body(),
            AppTheme.colors(composer).textColor(), 0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4068
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(BodyRestartLambda(labelResolver, changed, 8))
    }
}

/**
 * Route-level composable: resolves the ContentModule view model for firstKey and secondKey, reacts
 * to its events, and lays out a FullPanel whose title and loading state follow the view state.
 */
fun RecipeRoute(navController: NavController, firstKey: String?, secondKey: String?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1588230710)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(navController)) 4 else 2) or changed else changed
    // firstKey sets bits 4–5 (16 same, 32 changed) and secondKey sets bits 7–9 (128 same, 256
    // changed). Bits the caller already supplied are kept as is.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(firstKey)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(secondKey)) 256 else 128)
    }
    // 0x93 covers bit 0 and the three "same" bits. 146 = 2 + 16 + 128, so the function skips only
    // when all three arguments are unchanged and bit 0 is clear.
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(239474126)
        // True when either key was reported changed. A change in navController alone does not
        // rebuild the parameter lambda.
        val keysChanged = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32)
        var parameters = composer.rememberedValue()
        val empty = Composer.Empty
        // The remembered parameters lambda is rebuilt on first composition or on a key change.
        // Otherwise the view model resolution receives the same instance each time.
        if (keysChanged || parameters === empty) {
            parameters = ParametersLambda(2, firstKey, secondKey)
            composer.updateRememberedValue(parameters)
        }
        val parametersDefinition = parameters as () -> org.koin.core.parameter.ParametersHolder
        // Composition fails with IllegalStateException when no ViewModelStoreOwner is available in
        // the composition.
        val storeOwner = ComposeUtils.currentViewModelStoreOwner(composer, false, -1614864554, composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras: CreationExtras = defaultExtras(storeOwner)
        val koinScope = adapters.ComposeBridge.currentKoinScope(composer, 0)
        // Looks up the ContentModule in the owner's ViewModelStore with the current Koin scope and
        // the remembered parameters. The same owner therefore keeps returning the stored instance
        // across recompositions.
        val resolved = resolveViewModel(
            ContentModule::class, storeOwner.viewModelStore, null, extras, null, koinScope, parametersDefinition
        )
        composer.endReplaceGroup()
        val viewModel: StatefulViewModel = resolved as ContentModule
        // Both state and events are collected as Compose state, so each new emission recomposes
        // this function with the latest value.
        val viewState = adapters.ComposeBridge.collectAsState(viewModel.state, null, composer, 0, 1).value as RecipeLibraryViewState
        val event = adapters.ComposeBridge.collectAsState(viewModel.events as StateFlow<*>, null, composer, 0, 1).value as ProfileEvent
        // Unlike RecipesScreen, this LabelResolver comes from Koin's root scope rather than being
        // constructed here.
        val labelResolver = (KoinContext.get().scopeRegistry as ScopeRegistry).rootScope
            .get(LabelResolver::class, null, null) as LabelResolver
        val snackbar = SignInClientFactory.current(composer)
        if (event.visible) {
            val errorType = event.errorType
            // A null errorType maps to -1. Only a mapped value of 1 shows a WARNING snackbar;
            // every other case, including null, shows INFO. Both use the event's message.
            if ((if (errorType == null) -1 else SwitchMaps.mapping[errorType.ordinal]) == 1) {
                SnackbarController.show(snackbar, LogLevel2.WARNING, event.message, null, null, null, 60)
            } else {
                SnackbarController.show(snackbar, LogLevel2.INFO, event.message, null, null, null, 60)
            }
            // consumeEvent is called right after the snackbar request, while this composition is
            // still running.
            viewModel.consumeEvent()
        }
        val navigator = EffectLauncher.navigator(composer)
        val noInputs = arrayOf<Any>()
        composer.startReplaceGroup(239498141)
        // The initializer is created only when the slot is empty, so rememberSaveable always
        // receives the same lambda instance.
        var titleHiddenInit = composer.rememberedValue()
        if (titleHiddenInit === empty) {
            titleHiddenInit = StateInitializer(26)
            composer.updateRememberedValue(titleHiddenInit)
        }
        composer.endReplaceGroup()
        // The empty input array means the saved value never resets because of inputs. It is
        // restored through rememberSaveable's saved-state mechanism.
        val titleHiddenState = adapters.ComposeBridge.rememberSaveable(
            noInputs, null, null, titleHiddenInit as () -> Any?, composer, 3072, 6
        ) as MutableState<*>
        val moreInputs = arrayOf<Any>()
        composer.startReplaceGroup(239502621)
        var offsetInit = composer.rememberedValue()
        if (offsetInit === empty) {
            offsetInit = StateInitializer(27)
            composer.updateRememberedValue(offsetInit)
        }
        composer.endReplaceGroup()
        // The scroll offset is saved the same way but cast to MutableIntState. Its current value
        // is read here so it can key the effect below.
        val offsetState = adapters.ComposeBridge.rememberSaveable(
            moreInputs, null, null, offsetInit as () -> Any?, composer, 3072, 6
        ) as MutableIntState
        val offset = offsetState.value
        composer.startReplaceGroup(239508234)
        // The effect lambda captures navigator, offsetState and titleHiddenState. It is rebuilt
        // only if one of those instances changes.
        val effectInputsChanged = composer.changed(navigator) or composer.changed(offsetState) or composer.changed(titleHiddenState)
        var effect = composer.rememberedValue()
        if (effectInputsChanged || effect === empty) {
            effect = ScrollEffectLambda(navigator, offsetState, titleHiddenState, null)
            composer.updateRememberedValue(effect)
        }
        composer.endReplaceGroup()
        // Keyed on navigator and offset, so every change in offset cancels the running effect and
        // starts it again.
        adapters.ComposeBridge.LaunchedEffect(navigator, offset, effect as (Any?, Any?) -> Any?, composer, 0)
        val topBarType = TopBarType.INLINE
        val titleHidden = titleHiddenState.value as Boolean
        composer.startReplaceGroup(146684571)
        // The title shows only when neither hidden nor loading. For example, titleHidden false and
        // isLoading true gives an empty title.
        val title = if (!titleHidden && !viewState.isLoading) ResourceStrings.resolve(Keys.of("SteamRecipes_Header")) else ""
        val navigationChanged = ComposeUtils.changedInNewGroup(239536768, navController, composer, false)
        var backAction = composer.rememberedValue()
        // The popBackStack reference is remembered and recreated only when changedInNewGroup
        // reports a different navController.
        if (navigationChanged || backAction === empty) {
            val popBackStack: () -> Boolean = navController::popBackStack
            composer.updateRememberedValue(popBackStack)
            backAction = popBackStack
        }
        val navigationIcon = ComposeUtils.navigationIcon(composer, false, backAction as () -> Any?, null, 6)
        val insets = NoInsets.INSTANCE
        // FullPanel receives the loading flag, an inline top bar, the title and back icon, a
        // header slot holding the snackbar host, and a body slot. The body slot shares navigator,
        // offsetState, view state, view model and both keys with this function.
        PanelKt.FullPanel(
            null, false, viewState.isLoading, topBarType, title, navigationIcon, null, null, null,
            androidx.compose.runtime.internal.composableLambda(composer, 1796172185, true, RecipeHeaderSlot(snackbar, 14)),
            null, insets, null,
            androidx.compose.runtime.internal.composableLambda(composer, 172279528, true, RecipeBodySlot(navigator, labelResolver, offsetState, viewState, viewModel, navController, firstKey, secondKey, 9)),
            null, null, composer, 805309488, 3072, 54721
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(RouteRestartLambda(changed, 28, navController, firstKey, secondKey))
    }
}

/**
 * Lays out a start-aligned column with horizontal screen padding. It reports its global position
 * through a callback built from onClick and shows the recipes header text.
 */
fun RecipesHeader(labelResolver: LabelResolver?, onClick: ((Any?) -> Any?)?, composer: Composer, changed: Int) {
    composer.startRestartGroup(1454002568)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(labelResolver)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val paddedModifier = Modifier.padding(horizontal = androidx.compose.ui.unit.Dp((AppTheme.defaults.spacing as Spacing).screenPadding()))
        composer.startReplaceGroup(-1842767631)
        // onClick occupies bits 4–5. 32 means it changed, which forces a new ActionDispatcher;
        // otherwise the remembered one is reused.
        val callbackChanged = (dirty and 0x70) == 32
        var callback = composer.rememberedValue()
        if (callbackChanged || callback === Composer.Empty) {
            callback = ActionDispatcher(1, onClick)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceGroup()
        val modifier = paddedModifier.onGloballyPositioned(callback as (androidx.compose.ui.layout.LayoutCoordinates) -> Unit)
        // Children are stacked from the top and aligned to the start, using the column measure
        // policy.
        val measurePolicy = LayoutConstraints.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = ComposedModifiers.materialize(modifier, composer)
        val factory = ComposeUiNode.Constructor
        // Emits the column node, creating it on first composition and reusing it afterwards.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The composite key hash is applied when the node is first inserted or when it differs
        // from the remembered hash. Unchanged recompositions therefore skip this write.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setKeyHash)
        }
        // The materialized column modifier goes through HeaderOutlines.setModifierAndTranslate
        // together with the header resource key, and the result becomes the text's second
        // argument.
        AppText.text(
            null, HeaderOutlines.setModifierAndTranslate(composer, materialized, ComposeUiNode.SetModifier, "SteamRecipes_Header"),
            null, (AppTheme.defaults.typography as Typography).header(), AppTheme.colors(composer).textColor(),
            0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4069
        )
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(HeaderRestartLambda(labelResolver, onClick, changed, 23))
    }
}

/**
 * Unboxes a value-class receiver before a call. The underlying property of a value class is
 * returned untouched. Otherwise, when findUnderlyingType resolves to a value class with a runtime
 * class, its "unbox-impl" is invoked on the value. Any other value passes through as is.
 */
fun invokeWithUnboxing(value: Any?, descriptor: CallableDescriptor): Any? {
    if (descriptor is PropertyDescriptor && TypeUtilsKt.isUnderlyingPropertyOfValueClass(descriptor)) {
        return value
    }
    val underlyingType = findUnderlyingType(descriptor)
    val runtimeClass = if (underlyingType != null) getRuntimeClass(underlyingType) else null
    return if (runtimeClass != null) getUnboxMethod(runtimeClass, descriptor).invoke(value) else value
}

/**
 * Wraps the caller in ValueClassAwareCaller if the member involves value classes in any of these
 * places: the underlying-property getter, context receivers, parameters, return type or receiver.
 * Otherwise it returns the caller unchanged; a null returnType counts as not matching.
 */
fun wrapForInlineClass(caller: Caller?, descriptor: CallableMemberDescriptor, isDefault: Boolean): Caller? {
    val needsWrapper = TypeUtilsKt.isGetterOfUnderlyingProperty(descriptor) ||
        descriptor.contextReceiverParameters.any { TypeUtilsKt.needsValueClassFlattening(it.type) } ||
        descriptor.valueParameters.any { TypeUtilsKt.needsValueClassFlattening(it.type) } ||
        descriptor.returnType?.constructor?.declarationDescriptor?.let { TypeUtilsKt.isValueClass(it) } == true ||
        findUnderlyingType(descriptor)?.let { TypeUtilsKt.needsValueClassFlattening(it) } == true
    return if (needsWrapper) ValueClassAwareCaller(caller, descriptor, isDefault) else caller
}

/**
 * Picks the type whose value may need unboxing. The extension receiver type is checked first. A
 * member with no dispatch receiver yields null.
 */
fun findUnderlyingType(descriptor: CallableDescriptor): ErasedUpperBound? {
    val extensionReceiver = descriptor.extensionReceiverParameter
    val dispatchReceiver = descriptor.dispatchReceiverParameter
    if (extensionReceiver != null) {
        return extensionReceiver.type
    }
    if (dispatchReceiver == null) {
        return null
    }
    // For constructors the dispatch receiver's type is used directly, instead of the containing
    // class.
    if (descriptor is ConstructorDescriptor) {
        return dispatchReceiver.type
    }
    // Returns null when the containing declaration is not a class.
    return (descriptor.containingDeclaration as? ClassDescriptor)?.defaultType
}

/**
 * Looks up the no-argument "unbox-impl" method declared on the runtime class. A missing method
 * becomes a ReflectionInternalError naming the class and the descriptor.
 */
fun getUnboxMethod(cls: Class<*>, descriptor: CallableDescriptor): Method {
    try {
        return cls.getDeclaredMethod("unbox-impl")
    } catch (e: NoSuchMethodException) {
        throw ReflectionInternalError("No unbox method found in inline class: " + cls + " (calling " + descriptor + ")")
    }
}

/**
 * Returns null for anything that is not a multi-field value class. Otherwise it resolves one
 * declared method per leaf path, in path order. A missing method surfaces as
 * NoSuchMethodException.
 */
fun getUnboxMethods(type: ErasedType): ArrayList<Method>? {
    val unboxPaths = collectUnboxPaths(SimpleTypes.asSimpleType(type)) ?: return null
    // For example, a value class with fields x and y gives the paths [x, y], which map to
    // "unbox-impl-x" and "unbox-impl-y".
    val methodNames = unboxPaths.map { "unbox-impl-$it" }
    val runtimeClass = ClassObjects.toJavaClass(type.constructor.declarationDescriptor as ClassDescriptor)!!
    return methodNames.mapTo(ArrayList(methodNames.size)) { runtimeClass.getDeclaredMethod(it) }
}

/**
 * Flattens a multi-field value class into dash-joined field paths, depth-first and in declaration
 * order. Any other type returns null, which marks a leaf for the caller.
 */
fun collectUnboxPaths(type: ErasedType): ArrayList<String>? {
    if (!TypeUtilsKt.isMultiFieldValueClass(type)) {
        return null
    }
    val classDescriptor = type.constructor.declarationDescriptor as ClassDescriptor
    val representation = (classDescriptor.valueClassRepresentation as? MultiFieldValueClassRepresentation)!!
    val unboxPaths = ArrayList<String>()
    for ((name, fieldType) in representation.underlyingPropertyNamesToTypes) {
        // Nested multi-field fields are prefixed with their own name. A field a whose type has
        // fields x and y yields "a-x" and "a-y", while a leaf field contributes just its name.
        val fieldPaths = collectUnboxPaths(fieldType)?.map { name.asString() + "-" + it } ?: listOf(name.asString())
        unboxPaths.addAll(fieldPaths)
    }
    return unboxPaths
}

/**
 * Runs the connection block and returns its result. Failures are rethrown unchanged unless they
 * look like a connect timeout.
 */
suspend fun connectWithTimeout(connection: HttpURLConnection?, request: Request?, block: ConnectionBlock): Any? {
    try {
        return block.invoke(connection)
    } catch (cause: Throwable) {
        // Gives the caller's coroutine a chance to fail with its own cancellation first.
        yield()
        // A timeout is a SocketTimeoutException, or a ConnectException whose message contains
        // "timed out" with case-sensitive matching.
        val isTimeout = cause is SocketTimeoutException ||
            (cause is ConnectException && cause.message?.contains("timed out", false) == true)
        if (isTimeout) {
            val url = request!!.url
            val timeoutConfig = request.timeoutConfig() as TimeoutConfig?
            val connectTimeout = timeoutConfig?.connectTimeoutMillis ?: "unknown"
            throw TimeoutException("Connect timeout has expired [url=" + url + ", connect_timeout=" + connectTimeout + " ms]", cause)
        }
        // Non-timeout failures propagate as the original throwable. If yield above found the
        // coroutine cancelled, its CancellationException is thrown instead.
        throw cause
    }
}

/**
 * Returns the Java class of a value-class type, or null for types that are not value classes. A
 * non-nullable value-class type always returns its class.
 */
fun getRuntimeClass(type: ErasedUpperBound): Class<*>? {
    val runtimeClass = getClassObject(type.constructor.declarationDescriptor) ?: return null
    if (!TypeUtils.isNullable(type)) {
        return runtimeClass
    }
    // A nullable value-class type keeps its class only if its underlying type is non-nullable and
    // not primitive. An underlying Int or an underlying nullable type gives null.
    val underlyingType = TypeUtilsKt.underlyingType(type) ?: return null
    if (!TypeUtils.isNullable(underlyingType) && !DescriptorUtils.isPrimitiveType(underlyingType)) {
        return runtimeClass
    }
    return null
}

/**
 * Maps a value-class descriptor to its Java class and throws with the class name and classId when
 * none is found. Any other descriptor, including null, gives null.
 */
fun getClassObject(descriptor: DeclarationDescriptor?): Class<*>? {
    if (descriptor is ClassDescriptor && TypeUtilsKt.isValueClass(descriptor)) {
        return ClassObjects.toJavaClass(descriptor)
            ?: throw ReflectionInternalError(
                "Class object for the class " + descriptor.name + " cannot be found (classId=" + TypeErasure.classId(descriptor) + ")"
            )
    }
    return null
}
