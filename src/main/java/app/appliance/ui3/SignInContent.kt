/*
 * Composes one of three bodies, chosen by kind, through a single Function2<Composer, Int, Unit>: a
 * location map with two permission dialogs (kind 0), a trailing icon for a text field (kind 1), or
 * a password sign-in form (kind 2 and any other value). Each public constructor fixes kind and
 * packs its arguments into the fifteen shared fields, so a slot such as text, model or onAction
 * holds a different type per kind, and invoke casts it back in the matching branch. invoke drives
 * the Composer directly. Callbacks are cached with rememberedValue and updateRememberedValue
 * inside keyed replace groups and rebuilt only when a captured input reports a change. Layout
 * nodes are emitted with startReusableNode, createNode or useNode, Updater sets and endNode. The
 * constructor used and the branch that reads the slots must agree on slot order, or a cast fails
 * at runtime.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.appliance.ui3

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import adapters.ComposeBridge.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.api.Keys
import app.api.TextKey
import appliance.config.ApplianceConfig
import app.bottomsheet.SheetState as SheetPosition
import bottomsheet.SheetStateRequest as SheetPositionRequest
import app.button.ButtonStyle
import app.callbacks.PermissionRequestCallback
import app.callbacks.StateUpdateCallback
import app.ui.content.CameraState
import app.clicks.ClickCallback
import app.components.AppButtonKt
import adapters.ComposeBridge as ImageKt
import app.components.InputModifiers
import adapters.ComposeBridge as PainterResourcesKt
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager as FeatureFlags
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import androidx.compose.ui.focus.FocusManager as SessionHelper
import app.design.FieldStates
import app.design.TextInputKt
import app.design.TopBarKt
import org.koin.core.registry.ScopeRegistry
import app.dialogs.DialogDismissCallback
import wellbeing.Visibility
import app.geo.GeoViewModel
import app.input.ClearFieldCallback
import app.keyboard.KeyboardActionCallback
import app.locations.LocationsUiState
import app.login.SignInCallback
import app.map.MapCallback
import app.markers.MarkerData
import app.otp.OtpSignInCallback
import app.permissions.PermissionState
import app.setup.ProgressState
import app.semantics.SemanticsCallback
import app.settings.OpenSettingsCallback
import app.text.TextKt
import theme.AppTheme
import tokens.AppTypography
import tokens.Dimensions
import app.toggles.ToggleCallback
import app.validation.OtpEligibility
import app.widgets.ConfirmationDialogKt
import app.widgets.Injection
import app.widgets.LocationMapKt
import app.dispatch4.ActionDispatcher2
import com.google.android.gms.internal.measurement.ProgressIndicatorKt
import kotlin.jvm.internal.Ref

/**
 * Private primary constructor holding the shared slots. Their meaning depends on kind. For
 * example, errorState is MarkerData for kind 0 but a MutableState for kinds 1 and 2, and
 * forgotAction is a Context, a MutableState or a Function0 respectively.
 */
class SignInContent private constructor(
    val kind: Int,
    val showHeader: Boolean,
    val primary: Any?,
    val text: Any?,
    val permissionDeniedState: MutableState<*>,
    val handler: Any?,
    val globalDeniedState: MutableState<*>,
    val stringResolver: LabelResolver,
    val provider: Any?,
    val onEvent: Function1<Any?, Unit>,
    val isSubmitting: Boolean,
    val onAction: Any?,
    val errorState: Any?,
    val model: Any?,
    val forgotAction: Any?
) : Function2<Composer, Int, Unit> {

    /**
     * Kind 0, the map screen. Slots: primary=cameraState, text=uiState, handler=viewModel,
     * provider=geoViewModel, onAction=the permission request function, errorState=markers,
     * model=permissionState, forgotAction=context. The two MutableState arguments hold Boolean
     * flags that control the two dialogs.
     */
    constructor(
        cameraState: CameraState,
        uiState: LocationsUiState,
        viewModel: ActionViewModel,
        geoViewModel: GeoViewModel,
        onEvent: Function1<Any?, Unit>,
        markers: MarkerData,
        showHeader: Boolean,
        permissionState: PermissionState,
        context: Context,
        stringResolver: LabelResolver,
        isSubmitting: Boolean,
        onAction: Function1<Any?, Unit>,
        permissionDeniedState: MutableState<*>,
        globalDeniedState: MutableState<*>
    ) : this(
        0,
        showHeader,
        cameraState,
        uiState,
        permissionDeniedState,
        viewModel,
        globalDeniedState,
        stringResolver,
        geoViewModel,
        onEvent,
        isSubmitting,
        onAction,
        markers,
        permissionState,
        context
    )

    /**
     * Kind 1, the trailing icon of a text field. Slots: primary=count (read as an optional
     * drawable id), handler=action, provider=ApplianceConfig, onAction=the ObjectRef,
     * errorState=errorState, model=modelState, forgotAction=forgotState. Here showHeader selects
     * the visibility toggle, permissionDeniedState holds its Boolean, and globalDeniedState is
     * handed to FieldStates.isFocused.
     */
    constructor(
        showHeader: Boolean,
        count: Int?,
        text: String,
        permissionDeniedState: MutableState<*>,
        action: Function0<Unit>,
        globalDeniedState: MutableState<*>,
        stringResolver: LabelResolver,
        provider: ApplianceConfig,
        onEvent: Function1<Any?, Unit>,
        isSubmitting: Boolean,
        state: Ref.ObjectRef<*>,
        errorState: MutableState<*>,
        modelState: MutableState<*>,
        forgotState: MutableState<*>
    ) : this(
        1,
        showHeader,
        count,
        text,
        permissionDeniedState,
        action,
        globalDeniedState,
        stringResolver,
        provider,
        onEvent,
        isSubmitting,
        state,
        errorState,
        modelState,
        forgotState
    )

    /**
     * Kind 2, the password form. The slot order crosses over: the model parameter
     * (FeatureToggleManager) lands in onAction, forgotAction (ActionDispatcher2) lands in model,
     * and onAction (Function0) lands in forgotAction. The kind-2 branch casts them back in exactly
     * that arrangement. globalDeniedState holds the password String and errorState holds an
     * optional TextKey.
     */
    constructor(
        showHeader: Boolean,
        primary: ProgressState,
        stringResolver: LabelResolver,
        text: String,
        handler: ActionViewModel,
        provider: SessionHelper,
        model: FeatureToggleManager,
        onEvent: Function1<Any?, Unit>,
        permissionDeniedState: MutableState<*>,
        globalDeniedState: MutableState<*>,
        errorState: MutableState<*>,
        forgotAction: ActionDispatcher2,
        isSubmitting: Boolean,
        onAction: Function0<Unit>
    ) : this(
        2,
        showHeader,
        primary,
        text,
        permissionDeniedState,
        handler,
        globalDeniedState,
        stringResolver,
        provider,
        onEvent,
        isSubmitting,
        model,
        errorState,
        forgotAction,
        onAction
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each replace group has its own fixed integer key, and remembered values are
                    // matched by position inside these groups. The keys and the order of groups
                    // must therefore stay the same on every pass.
                    composer.startReplaceGroup(-794997832)
                    val viewModel = handler as ActionViewModel
                    // changedInstance compares by identity and changed compares by equality. Both
                    // store the new value in the slot table. Boolean or does not short-circuit, so
                    // every check runs on every pass and the stored values stay aligned.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    val geoViewModel = provider as GeoViewModel
                    val selectionChanged = viewModelChanged or composer.changedInstance(geoViewModel)
                    // rememberedValue returns Composer.Empty on first composition, so the callback
                    // is always built at least once and then reused until one of its captured
                    // inputs changes.
                    var onSelect = composer.rememberedValue()
                    if (selectionChanged || onSelect === Composer.Empty) {
                        onSelect = MapCallback(viewModel, geoViewModel, 2)
                        composer.updateRememberedValue(onSelect)
                    }
                    val selectCallback = onSelect as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-794977869)
                    val eventChanged = composer.changed(onEvent)
                    // permissionState comes from the model slot and is compared by equality,
                    // unlike the view models, which are compared by identity.
                    val permissionState = model as PermissionState
                    val permissionChanged = eventChanged or composer.changed(permissionState)
                    val context = forgotAction as Context
                    val requestChanged = permissionChanged or composer.changedInstance(context) or composer.changed(onAction)
                    var onRequest = composer.rememberedValue()
                    // This same function is also called from the side effect at the end of this
                    // branch, so both paths go through the caller-supplied request function.
                    val requestPermission = onAction as Function1<Any?, Unit>
                    // The request callback captures the request function, onEvent, the permission
                    // state and the context.
                    // Leaving any of them out of requestChanged would keep a callback bound to a
                    // stale value.
                    if (requestChanged || onRequest === Composer.Empty) {
                        onRequest = PermissionRequestCallback(requestPermission, onEvent, permissionState, context, 26)
                        composer.updateRememberedValue(onRequest)
                    }
                    val requestCallback = onRequest as Function0<Unit>
                    composer.endReplaceGroup()
                    // In kind 0 the errorState slot carries the marker data, not an error state.
                    val markers = errorState as MarkerData
                    // Passing 0 as the changed mask tells LocationMap that nothing is known about
                    // its arguments, so it checks each of them itself.
                    LocationMapKt.LocationMap(
                        primary as CameraState,
                        text as LocationsUiState,
                        selectCallback,
                        onEvent,
                        markers,
                        geoViewModel,
                        showHeader,
                        requestCallback,
                        composer,
                        0
                    )

                    // Dialog shown when the location permission was denied for the app
                    val deniedVisible = permissionDeniedState.value as Boolean
                    // The title, message and button labels are looked up on every pass and not
                    // remembered, so a change in the resolver's strings shows on the next
                    // recomposition.
                    val deniedTitle = stringResolver.getString(Keys.textKey("Geolocation_PermissionMissing_Title"))
                    val deniedMessage = stringResolver.getString(Keys.textKey("Geolocation_Permission_Denied_Android"))
                    val deniedConfirm = stringResolver.getString(Keys.textKey("Settings_Button"))
                    val deniedDismiss = stringResolver.getString(Keys.textKey("Cancel_Button"))
                    composer.startReplaceGroup(-794935645)
                    // No inputs are keyed here, so this dismiss callback keeps the
                    // permissionDeniedState instance it captured on first composition for as long
                    // as the group stays in composition.
                    var onDeniedDismiss = composer.rememberedValue()
                    if (onDeniedDismiss === Composer.Empty) {
                        onDeniedDismiss = DialogDismissCallback(24, permissionDeniedState)
                        composer.updateRememberedValue(onDeniedDismiss)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-794931527)
                    val deniedContextChanged = composer.changedInstance(context)
                    var onDeniedConfirm = composer.rememberedValue()
                    // Only the context is keyed, so the settings callback is rebuilt when a
                    // different Context instance arrives. The state it captures is the one present
                    // when it was built.
                    if (deniedContextChanged || onDeniedConfirm === Composer.Empty) {
                        onDeniedConfirm = OpenSettingsCallback(context, permissionDeniedState, 1)
                        composer.updateRememberedValue(onDeniedConfirm)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-794951697)
                    var onDeniedRequest = composer.rememberedValue()
                    if (onDeniedRequest === Composer.Empty) {
                        onDeniedRequest = DialogDismissCallback(25, permissionDeniedState)
                        composer.updateRememberedValue(onDeniedRequest)
                    }
                    composer.endReplaceGroup()
                    // Reading permissionDeniedState.value above subscribes this composition to
                    // that state, so any write to the flag recomposes this body and updates the
                    // dialog's visibility.
                    ConfirmationDialogKt.ConfirmationDialog(
                        deniedVisible,
                        deniedTitle,
                        deniedMessage,
                        false,
                        deniedDismiss,
                        onDeniedDismiss as Function0<Unit>,
                        deniedConfirm,
                        onDeniedConfirm as Function0<Unit>,
                        onDeniedRequest as Function0<Unit>,
                        false,
                        composer,
                        100859904,
                        520
                    )

                    // Dialog shown when location is switched off in the phone settings
                    val globalVisible = globalDeniedState.value as Boolean
                    // The second dialog repeats the same three-callback pattern with its own group
                    // keys. It is driven by globalDeniedState, which makes the two dialogs
                    // independent.
                    val globalTitle = stringResolver.getString(Keys.textKey("CheckPhoneSettings_Title"))
                    val globalMessage = stringResolver.getString(Keys.textKey("Geolocation_Permission_Global_Android"))
                    val globalConfirm = stringResolver.getString(Keys.textKey("Settings_Button"))
                    val globalDismiss = stringResolver.getString(Keys.textKey("Cancel_Button"))
                    composer.startReplaceGroup(-794905939)
                    var onGlobalDismiss = composer.rememberedValue()
                    if (onGlobalDismiss === Composer.Empty) {
                        onGlobalDismiss = DialogDismissCallback(26, globalDeniedState)
                        composer.updateRememberedValue(onGlobalDismiss)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-794901501)
                    val globalContextChanged = composer.changedInstance(context)
                    var onGlobalConfirm = composer.rememberedValue()
                    if (globalContextChanged || onGlobalConfirm === Composer.Empty) {
                        onGlobalConfirm = OpenSettingsCallback(context, globalDeniedState, 2)
                        composer.updateRememberedValue(onGlobalConfirm)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-794921991)
                    var onGlobalRequest = composer.rememberedValue()
                    if (onGlobalRequest === Composer.Empty) {
                        onGlobalRequest = DialogDismissCallback(27, globalDeniedState)
                        composer.updateRememberedValue(onGlobalRequest)
                    }
                    composer.endReplaceGroup()
                    ConfirmationDialogKt.ConfirmationDialog(
                        globalVisible,
                        globalTitle,
                        globalMessage,
                        false,
                        globalDismiss,
                        onGlobalDismiss as Function0<Unit>,
                        globalConfirm,
                        onGlobalConfirm as Function0<Unit>,
                        onGlobalRequest as Function0<Unit>,
                        false,
                        composer,
                        100859904,
                        520
                    )
                    // This runs once each time isSubmitting turns true, after the pass is applied.
                    // It then asks for the location permission and requests the half-expanded
                    // sheet.
                    val submittingChanged = composer.changed(isSubmitting)
                    // submittingChanged is computed before this test so its slot always stores the
                    // latest isSubmitting. Trace: false then true fires the effect; true then true
                    // on later passes does not; true, false, true fires it again.
                    if (isSubmitting && submittingChanged) {
                        // recordSideEffect defers the block until the composition is applied, so
                        // it does not run for a pass that is discarded.
                        composer.recordSideEffect {
                            requestPermission.invoke(PermissionType.LocationPermission)
                            val position = SheetPosition.HalfExpanded
                            onEvent.invoke(SheetPositionRequest(position, false))
                        }
                    }
                }
            }

            // Kind 1 draws at most one trailing icon. showHeader picks the visibility toggle.
            // Otherwise a non-null primary id draws a tappable accent icon. Otherwise the clear
            // button appears when text is non-empty and the field is focused. In every other case
            // nothing is drawn.
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (showHeader) {
                        // Password visibility toggle
                        composer.startReplaceGroup(-337316243)
                        val iconRes: Int
                        // Reading the state's value subscribes this composition, so flipping the
                        // Boolean swaps the icon on the next recomposition.
                        if (permissionDeniedState.value as Boolean) {
                            iconRes = 2131166696
                        } else {
                            iconRes = 2131166187
                        }
                        val boxModifier = Modifier.padding(end = 12.dp)
                        // Box layout aligned TopStart without propagating minimum constraints. It
                        // wraps the single icon with 12.dp of end padding.
                        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        // The Box node is emitted by hand. The key hash, the composition locals
                        // and the materialized modifier are captured before the node starts.
                        val keyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = composer.materialize(boxModifier)
                        val factory = ComposeUiNode.Constructor
                        // On first insertion a new node is created from the factory; on
                        // recomposition the existing node is reused. Updater.set writes a property
                        // only when inserting or when the value differs from the stored one.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                        val painter = PainterResourcesKt.painterResource(iconRes, composer, 0)
                        val iconColor = AppTheme.colors(composer).iconColor()
                        val tint = ColorFilter.tint(iconColor, BlendMode.SrcIn)
                        val iconModifier = Modifier.size(24.dp)
                        composer.startReplaceGroup(-1623196678)
                        var onToggle = composer.rememberedValue()
                        if (onToggle === Composer.Empty) {
                            // Remembered once with no keys, so the toggle keeps the
                            // permissionDeniedState instance it captured first.
                            onToggle = ToggleCallback(4, permissionDeniedState)
                            composer.updateRememberedValue(onToggle)
                        }
                        val toggleCallback = onToggle as Function0<Unit>
                        composer.endReplaceGroup()
                        // Image receives an empty content description, while the clear button
                        // below passes a resolved label. The tint recolors the painter with SrcIn
                        // using the theme icon color.
                        ImageKt.Image(
                            painter,
                            "",
                            iconModifier.clickable(onClick = toggleCallback),
                            null,
                            null,
                            0.0f,
                            tint,
                            composer,
                            48,
                            56
                        )
                        // endNode closes the Box opened by startReusableNode, then the replace
                        // group closes. Ends must mirror starts in reverse order.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        // A null value means no custom icon, and the branch falls through to the
                        // clear-button check.
                        val iconRes = primary as Int?
                        if (iconRes != null) {
                            composer.startReplaceGroup(-336164066)
                            val boxModifier = Modifier.padding(end = 4.dp)
                            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                            val keyHash = composer.compoundKeyHash
                            val localMap = composer.currentCompositionLocalMap
                            val materialized = composer.materialize(boxModifier)
                            val factory = ComposeUiNode.Constructor
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                            Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                            val painter = PainterResourcesKt.painterResource(iconRes, composer, 0)
                            val accentColor = AppTheme.colors(composer).accentColor()
                            val tint = ColorFilter.tint(accentColor, BlendMode.SrcIn)
                            val iconModifier = Modifier.size(24.dp)
                            composer.startReplaceGroup(-1623168283)
                            // The handler slot holds the caller's click action. It is compared by
                            // equality, and the wrapping ClickCallback is rebuilt whenever a
                            // different action arrives.
                            val onIconClick = handler as Function0<Unit>
                            val clickChanged = composer.changed(onIconClick)
                            var onClick = composer.rememberedValue()
                            if (clickChanged || onClick === Composer.Empty) {
                                onClick = ClickCallback(28, onIconClick)
                                composer.updateRememberedValue(onClick)
                            }
                            val clickCallback = onClick as Function0<Unit>
                            composer.endReplaceGroup()
                            ImageKt.Image(
                                painter,
                                "",
                                iconModifier.clickable(onClick = clickCallback),
                                null,
                                null,
                                0.0f,
                                tint,
                                composer,
                                48,
                                56
                            )
                            composer.endNode()
                            composer.endReplaceGroup()
                        } else if ((text as String).length > 0 && FieldStates.isFocused(globalDeniedState)) {
                            // Clear-field button
                            composer.startReplaceGroup(-335247644)
                            // Same Box structure with 4.dp end padding and a 16.dp icon. This icon
                            // alone gets a content description, resolved from a text key.
                            val boxModifier = Modifier.padding(end = 4.dp)
                            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                            val keyHash = composer.compoundKeyHash
                            val localMap = composer.currentCompositionLocalMap
                            val materialized = composer.materialize(boxModifier)
                            val factory = ComposeUiNode.Constructor
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                            Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                            val painter = PainterResourcesKt.painterResource(2131165787, composer, 0)
                            val description = stringResolver.getString(Keys.textKey("alttext_ClearField"))
                            val iconColor = AppTheme.colors(composer).iconColor()
                            val tint = ColorFilter.tint(iconColor, BlendMode.SrcIn)
                            val iconModifier = Modifier.size(16.dp)
                            // Built afresh each time this branch runs, not remembered, so it
                            // always captures the current onEvent, isSubmitting and resolver. The
                            // casts read the kind-1 slots back: onAction as the ObjectRef, and
                            // errorState, model and forgotAction as MutableStates.
                            val onClear = ClearFieldCallback(
                                provider as ApplianceConfig,
                                onEvent,
                                isSubmitting,
                                stringResolver,
                                onAction as Ref.ObjectRef<*>,
                                errorState as MutableState<*>,
                                model as MutableState<*>,
                                forgotAction as MutableState<*>,
                                1
                            )
                            ImageKt.Image(
                                painter,
                                description,
                                iconModifier.clickable(onClick = onClear),
                                null,
                                null,
                                0.0f,
                                tint,
                                composer,
                                0,
                                56
                            )
                            composer.endNode()
                            composer.endReplaceGroup()
                        } else {
                            // This empty group carries its own key. When the branch switches
                            // between icon and no icon, the old group's slots and node are removed
                            // instead of being reused by a different branch.
                            composer.startReplaceGroup(-333453457)
                            composer.endReplaceGroup()
                        }
                    }
                }
            }

            else -> {
                // Kind 2 builds the sign-in form: an optional progress indicator, a full-size root
                // column with an optional top bar, and a centered content column. The content
                // column holds the email text, the password input, the sign-in and forgot-password
                // buttons, and an optional one-time-code link.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The progress indicator is drawn only when showHeader is true. The group is
                    // opened either way so the group structure is the same in both cases.
                    composer.startReplaceGroup(1414907975)
                    if (showHeader) {
                        ProgressIndicatorKt.ProgressIndicator(
                            Modifier.padding(0.dp),
                            primary as ProgressState,
                            composer,
                            6,
                            0
                        )
                    }
                    composer.endReplaceGroup()
                    val fillMaxSize = Modifier.fillMaxSize()
                    composer.startReplaceGroup(1414919358)
                    // The semantics block for the root column is remembered once with no keys.
                    var rootSemantics = composer.rememberedValue()
                    if (rootSemantics === Composer.Empty) {
                        rootSemantics = SemanticsCallback(7)
                        composer.updateRememberedValue(rootSemantics)
                    }
                    val rootSemanticsBlock = rootSemantics as SemanticsPropertyReceiver.() -> Unit
                    composer.endReplaceGroup()

                    // Root column of the sign-in form
                    val rootModifier = fillMaxSize.semantics(false, rootSemanticsBlock)
                    // The root column stacks its children from the top, aligned to the start.
                    val rootPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val rootKeyHash = composer.compoundKeyHash
                    val rootLocals = composer.currentCompositionLocalMap
                    val rootMaterialized = composer.materialize(rootModifier)
                    // The same node factory is used for the root, content and buttons columns.
                    // Each column gets its own startReusableNode/endNode pair.
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(rootPolicy, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(rootLocals, setCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater<ComposeUiNode>(composer).set(rootKeyHash, setKeyHash)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(rootMaterialized, setModifier)
                    // The top bar shows the resolved sign-in header and the progress state, and
                    // only when showHeader is true.
                    composer.startReplaceGroup(-1938014537)
                    if (showHeader) {
                        TopBarKt.TopBar(
                            null,
                            stringResolver.getString(Keys.textKey("Login_Signin_Header")),
                            "TopBar Header",
                            null,
                            null,
                            primary as ProgressState,
                            composer,
                            384,
                            25
                        )
                    }
                    composer.endReplaceGroup()

                    // Content column below the optional header
                    val dimens = AppTheme.tokens.dimens as Dimensions
                    val contentArrangement = Arrangement.spacedBy(dimens.spacingLarge())
                    // Top padding depends on showHeader. With the header shown, the content is
                    // pushed down by headerPadding(); with showHeader false the padding is 0.dp.
                    val contentModifier = fillMaxSize.padding(
                        top = if (showHeader) (AppTheme.tokens.dimens as Dimensions).headerPadding() else 0.dp
                    )
                    // The content column centers its children horizontally and separates them by
                    // the theme's large spacing.
                    val contentPolicy = columnMeasurePolicy(contentArrangement, Alignment.CenterHorizontally, composer, 48)
                    val contentKeyHash = composer.compoundKeyHash
                    val contentLocals = composer.currentCompositionLocalMap
                    val contentMaterialized = composer.materialize(contentModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(contentPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(contentLocals, setCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(contentKeyHash, setKeyHash)
                    Updater<ComposeUiNode>(composer).set(contentMaterialized, setModifier)
                    val bodyStyle = (AppTheme.tokens.typography as AppTypography).bodyStyle()
                    val textColor = AppTheme.colors(composer).textColor()
                    // In kind 2 the text slot is the email. It is shown as centered body text and
                    // captured by the keyboard, sign-in and one-time-code callbacks.
                    val email = text as String
                    TextKt.Text(
                        email, null, textColor, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0,
                        false, 0, 0, null, bodyStyle, composer, 0, 0, 65018
                    )
                    val passwordModifier = InputModifiers.inputWidth(Modifier).testTag("SignInView Password text input")
                    // globalDeniedState carries the password String in this kind. The state object
                    // itself, not its value, is handed to the callbacks below.
                    val passwordState = globalDeniedState
                    val password = passwordState.value as String
                    val errorMessageState = errorState as MutableState<*>
                    val errorKey = errorMessageState.value as TextKey?
                    val errorText = stringResolver.getString(errorKey)
                    // hasError is true exactly when the error state holds a non-null key. The same
                    // read drives the error text passed to the input.
                    val hasError = (errorMessageState.value as TextKey?) != null
                    val placeholder = stringResolver.getString(Keys.textKey("Login_Password_Placeholder"))
                    val visibility = Visibility.Visible
                    composer.startReplaceGroup(991307142)
                    val viewModel = handler as ActionViewModel
                    // The Done-action callback is rebuilt when the view model, email, session
                    // helper or toggle manager changes. passwordState is captured as a state
                    // object and is not among the keys.
                    val emailChanged = composer.changedInstance(viewModel) or composer.changed(email)
                    val sessionHelper = provider as SessionHelper
                    val sessionChanged = emailChanged or composer.changedInstance(sessionHelper)
                    val toggleManager = onAction as FeatureToggleManager
                    val keyboardChanged = sessionChanged or composer.changedInstance(toggleManager)
                    var onKeyboardAction = composer.rememberedValue()
                    if (keyboardChanged || onKeyboardAction === Composer.Empty) {
                        onKeyboardAction = KeyboardActionCallback(viewModel, email, sessionHelper, toggleManager, passwordState, 17)
                        composer.updateRememberedValue(onKeyboardAction)
                    }
                    val keyboardCallback = onKeyboardAction as KeyboardActionScope.() -> Unit
                    composer.endReplaceGroup()
                    // Only onDone is set, so the Done IME action is the only keyboard action that
                    // triggers the callback.
                    val keyboardActions = KeyboardActions(onDone = keyboardCallback)
                    composer.startReplaceGroup(991320099)
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        // Remembered once with no keys. It captures the password and error state
                        // objects present on first composition.
                        onValueChange = StateUpdateCallback(passwordState, errorMessageState, 17)
                        composer.updateRememberedValue(onValueChange)
                    }
                    val valueChangeCallback = onValueChange as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    TextInputKt.TextInput(
                        passwordModifier, password, placeholder, null, false, errorText, hasError, true, false, null,
                        null, false, 7, keyboardActions, false, null, visibility, null, null, valueChangeCallback,
                        composer, 12582912, 806904192, 429848
                    )

                    // Column holding the sign-in and forgot-password buttons
                    val buttonsPolicy = columnMeasurePolicy(
                        Arrangement.spacedBy((AppTheme.tokens.dimens as Dimensions).spacingSmall()),
                        Alignment.Start,
                        composer,
                        0
                    )
                    val buttonsKeyHash = composer.compoundKeyHash
                    val buttonsLocals = composer.currentCompositionLocalMap
                    // The buttons column uses a plain Modifier and stacks its children with the
                    // theme's small spacing.
                    val buttonsMaterialized = composer.materialize(Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(buttonsPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(buttonsLocals, setCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(buttonsKeyHash, setKeyHash)
                    Updater<ComposeUiNode>(composer).set(buttonsMaterialized, setModifier)
                    val signInModifier = Modifier.testTag("SignInView SignIn button")
                    val signInText = stringResolver.getString(Keys.textKey("Signin_Button"))
                    // The loading flag is read from the ActionDispatcher2 stored in the model
                    // slot. enabled is the inverse of isSubmitting: with isSubmitting true, the
                    // sign-in button is disabled.
                    val isLoading = (model as ActionDispatcher2).isLoading
                    val enabled = !isSubmitting
                    val emphasis = ButtonStyle.EMPHASIS
                    composer.startReplaceGroup(911745723)
                    // Same key set as the Done-action callback, so tapping the button and pressing
                    // Done build their callbacks from the same inputs.
                    val signInChanged = composer.changed(email) or composer.changedInstance(viewModel) or
                        composer.changedInstance(sessionHelper) or composer.changedInstance(toggleManager)
                    var onSignIn = composer.rememberedValue()
                    if (signInChanged || onSignIn === Composer.Empty) {
                        onSignIn = SignInCallback(email, viewModel, sessionHelper, toggleManager, passwordState, 19)
                        composer.updateRememberedValue(onSignIn)
                    }
                    val signInCallback = onSignIn as Function0<Unit>
                    composer.endReplaceGroup()
                    AppButtonKt.AppButton(
                        signInModifier, signInText, null, false, emphasis, null, isLoading, enabled, signInCallback,
                        composer, 24582, 44
                    )
                    val subtle = ButtonStyle.SUBTLE
                    // The forgot-password button passes the forgotAction slot, the caller's
                    // Function0, straight through without remembering it. It uses the subtle
                    // style.
                    AppButtonKt.AppButton(
                        null, stringResolver.getString(Keys.textKey("Login_ForgotPassword_Body")), null, false, subtle,
                        null, false, false, forgotAction as Function0<Unit>, composer, 24576, 237
                    )
                    // Closes the buttons column. The content column stays open for the optional
                    // one-time-code link.
                    composer.endNode()
                    composer.startReplaceGroup(991370023)
                    // The toggle manager is fetched from the Koin root scope on every pass. Koin's
                    // get throws when no definition is registered for FeatureToggleManager.
                    val featureFlags = (Injection.context().koin as ScopeRegistry).rootScope
                        .get(FeatureFlags::class, null, null) as FeatureFlags
                    // The link shows when either test passes. || short-circuits, so the flag is
                    // consulted only when the email check fails. Trace: an ineligible email with
                    // the flag on still shows the link.
                    if (OtpEligibility.isEligible(email) || featureFlags.isEnabled(FeatureFlag.FLAG_EMAIL_OTP_LOGIN)) {
                        // Sign in with a one-time code
                        val otpTagModifier = Modifier.testTag("SignInView SignIn Otp button")
                        composer.startReplaceGroup(991377310)
                        var otpSemantics = composer.rememberedValue()
                        if (otpSemantics === Composer.Empty) {
                            otpSemantics = SemanticsCallback(8)
                            composer.updateRememberedValue(otpSemantics)
                        }
                        val otpSemanticsBlock = otpSemantics as SemanticsPropertyReceiver.() -> Unit
                        composer.endReplaceGroup()
                        val otpSemanticsModifier = otpTagModifier.semantics(false, otpSemanticsBlock)
                        composer.startReplaceGroup(991379691)
                        // The callback is rebuilt when onEvent, the email, the view model or
                        // permissionDeniedState changes. In kind 2, permissionDeniedState is
                        // compared by equality like the others.
                        val otpEventChanged = composer.changed(onEvent) or composer.changed(email) or
                            composer.changedInstance(viewModel)
                        val otpChanged = otpEventChanged or composer.changed(permissionDeniedState)
                        var onOtpClick = composer.rememberedValue()
                        if (otpChanged || onOtpClick === Composer.Empty) {
                            onOtpClick = OtpSignInCallback(onEvent, email, viewModel, permissionDeniedState, 7)
                            composer.updateRememberedValue(onOtpClick)
                        }
                        val otpCallback = onOtpClick as Function0<Unit>
                        composer.endReplaceGroup()
                        val otpModifier = otpSemanticsModifier.clickable(onClick = otpCallback)
                        val otpText = stringResolver.getString(Keys.textKey("SignInWithCode_Button"))
                        // Caption style with an underline, so the clickable text reads as a link
                        // rather than a button.
                        val otpStyle = (AppTheme.tokens.typography as AppTypography).captionStyle()
                            .copy(textDecoration = TextDecoration.Underline)
                        TextKt.Text(
                            otpText, otpModifier, AppTheme.colors(composer).textColor(), 0L, null, null, null, 0L,
                            null, TextAlign.Center, 0L, 0, false, 0, 0, null, otpStyle, composer, 0, 0, 65016
                        )
                    }
                    // Closing order mirrors the opening order: the link's replace group first,
                    // then the content column node, then the root column node.
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endNode()
                }
            }
        }
    }
}
