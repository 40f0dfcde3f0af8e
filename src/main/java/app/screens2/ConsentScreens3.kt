/*
 * Composables for a contact-info consent screen, a lifecycle observer and a text-selection handle,
 * plus two small helpers. ConsentsContactInfoContent gets a DeviceSource from the current Koin
 * scope and emits a full-size column with a header icon, a formatted body text and a button bar.
 * ObserveLifecycle keeps a saveable state and launches a remembered effect with the lifecycle
 * owner. ToggleSwipeContainer feeds a drag observer and a lazily read handle position from a
 * TextFieldSelectionManager into SelectionHandle. isWithinBounds checks that same handle position
 * against the visible bounds.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

@file:JvmName("ConsentScreens3")
package app.screens2

import android.content.res.ColorStateList

import androidx.compose.ui.platform.LocalLifecycleOwner
import adapters.ComposeBridge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.visibleBounds
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Dp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.api.TextKey
import app.api.Keys
import app.devices.DeviceSource
import theme.AppTheme
import tokens.AppSpacing
import tokens.AppTypography
import app.icons.IconSize
import app.ui11.AppText
import app.buttons.ButtonBars
import cards.CardStyle as ButtonParams
import cards.CardDefaults
import app.navigation.ScreenContent3 as ScreenContent
import app.navigation.SwitchDelegateLambda
import initializers.StateInitializer
import app.lifecycle.LifecycleDoneEffect
import app.lifecycle.ObserveLifecycleRestarter

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.MutableState
import app.screens2.HeaderIcons as AppIcons
/**
 * Renders the consent body: a large header icon, text built from the ConsentsContactInfo_Body key
 * with the translated textKey as its argument, and a button bar whose content is ScreenContent.
 * The DeviceSource that content receives comes from the Koin scope, not from the caller.
 */
fun ConsentsContactInfoContent(
        labelResolver: LabelResolver,
        textKey: TextKey,
        value: String,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(1598926158)
        var dirty = changed
        // changed carries two bits per parameter: mask 6 for labelResolver, 0x30 for textKey and
        // 0x180 for value. Where the caller left a pair at zero, the composer is asked, and the
        // pair becomes 4 (changed) or 2 (same), shifted into its place. labelResolver and textKey
        // are compared by instance, value by equals.
        if ((changed and 6) == 0) {
                dirty = changed or if (composer.changedInstance(labelResolver)) {
                        4
                    } else {
                        2
                    }
            }
        if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changedInstance(textKey)) {
                        32
                    } else {
                        16
                    }
            }
        if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changed(value)) {
                        256
                    } else {
                        128
                    }
            }
        // 146 is 2|16|128, so the body is skipped only when all three pairs read same and bit 0 is
        // clear. For example, dirty 0x92 while skipping jumps to the group end, but 0x94
        // (labelResolver changed) masks to 0x90 and recomposes.
        if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(-1168520582)
                // The DeviceSource is looked up once per Koin scope instance and kept in the slot
                // table. A different scope makes the next composition fetch it again.
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                composer.startReplaceableGroup(855681850)
                val deviceSourceChange = composer.changed(null) or composer.changed(scope)
                var it = composer.rememberedValue()
                if (deviceSourceChange || it == Composer.Empty) {
                        it = scope.get<DeviceSource>(DeviceSource::class, null, null)
                        composer.updateRememberedValue(it)
                    }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val deviceSource = it as DeviceSource
                val modifier: Modifier = Modifier.fillMaxSize()
                // Children are spaced by the theme's medium spacing and aligned to the start edge.
                val measurePolicy = ComposeBridge.columnMeasurePolicy(
                    Arrangement.spacedBy(
                        Dp((AppTheme.defaults.spacing as AppSpacing).medium())
                    ),
                    Alignment.Start,
                    composer,
                    0,
                )
                val currentCompositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier2 = composer.materialize(modifier)
                val nodeFactory = ComposeUiNode.Constructor
                // The layout node is created when this group is first inserted and reused
                // afterwards. Its measure policy, composition locals and modifier are then written
                // through Updater, and endNode closes it after the icon, text and button bar are
                // emitted.
                composer.startReusableNode()
                if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is pushed to the node only on insertion or when it
                // differs from the value remembered last time, so an unchanged hash is not
                // rewritten on every recomposition.
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        composer.updateRememberedValue(currentCompositeKeyHash)
                        composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
                    }
                Updater<ComposeUiNode>(composer).set(modifier2, ComposeUiNode.SetModifier)
                AppIcons.HeaderIcon(
                    null,
                    null,
                    IconSize.Large,
                    0L,
                    composer,
                    384,
                    11,
                )
                // Styled with the theme's body typography and secondary text color. value plays no
                // part in this text.
                AppText.Text(
                    null,
                    labelResolver.getFormattedString(
                        Keys.keyOf("ConsentsContactInfo_Body"),
                        ResourceStrings.translate(textKey),
                    ),
                    null,
                    (AppTheme.defaults.typography as AppTypography).body(),
                    AppTheme.colors(composer).textSecondary(),
                    0,
                    0.0f,
                    0.0,
                    0,
                    0,
                    0.0f,
                    0.0,
                    composer,
                    0,
                    0,
                    4069,
                )
                // value reaches the UI only through this content lambda, together with
                // labelResolver, textKey and the resolved deviceSource.
                ButtonBars.ButtonBar(
                    null,
                    ButtonParams(CardDefaults.standard, null, 6),
                    false,
                    composableLambda(
                        composer,
                        -418148217,
                        true,
                        ScreenContent(
                            labelResolver,
                            textKey,
                            deviceSource,
                            value,
                            16,
                        ),
                    ),
                    composer,
                    3072,
                    5,
                )
                composer.endNode()
            }
        // A scope comes back only when this group needs to be recomposable on its own.
        // SwitchDelegateLambda then re-invokes it with the original changed flags and arguments.
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
                endRestartGroup.updateScope(SwitchDelegateLambda(
                    changed,
                    8,
                    labelResolver,
                    textKey,
                    value,
                ))
            }
    }

/**
 * done is the only parameter and uses mask 6. The body is skipped when done is the same instance
 * and bit 0 is clear, that is when (dirty and 3) is 2.
 */
fun ObserveLifecycle(done: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        composer.startRestartGroup(343663088)
        val dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(done)) 4 else 2) or changed
            } else {
                changed
            }
        if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val inputs = arrayOf<Any>()
                composer.startReplaceGroup(222522975)
                var it = composer.rememberedValue()
                val empty = Composer.Empty
                if (it == empty) {
                        // The initializer is remembered with no keys, so it is created on the
                        // first composition only. It is then handed to
                        // ComposeBridge.rememberSaveable with an empty inputs array to produce
                        // doneState.
                        it = StateInitializer(14)
                        composer.updateRememberedValue(it)
                    }
                val initializer = it as Function0<Any>
                composer.endReplaceGroup()
                val doneState = ComposeBridge.rememberSaveable(inputs, null, null, initializer, composer, 3072, 6) as MutableState<*>
                val lifecycleOwner = composer.consume(LocalLifecycleOwner)
                composer.startReplaceGroup(222525633)
                // The effect lambda is rebuilt when the doneState object or the done instance
                // changes. It is launched with the lifecycle owner read from LocalLifecycleOwner.
                val effectChange = composer.changed(doneState) or composer.changedInstance(done)
                it = composer.rememberedValue()
                if (effectChange || it == empty) {
                        it = LifecycleDoneEffect(done, null, doneState)
                        composer.updateRememberedValue(it)
                    }
                val effect = it as Function2<*, *, *>
                composer.endReplaceGroup()
                ComposeBridge.LaunchedEffect(lifecycleOwner, effect as (CoroutineScope, Continuation<Unit>) -> Any?, composer, 0)
            }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
                endRestartGroup.updateScope(ObserveLifecycleRestarter(changed, 0, done))
            }
    }

/**
 * Draws one selection handle for swipeState. invertSwipe chooses which handle position and drag
 * observer are used, and backgroundColor is passed straight to SelectionHandle. The parameters use
 * the same 6 / 0x30 / 0x180 pairs as above, and the body is skipped under the same 146 test.
 */
internal fun ToggleSwipeContainer(
        invertSwipe: Boolean,
        backgroundColor: ResolvedTextDirection,
        swipeState: TextFieldSelectionManager,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1344558920)
        var dirty = changed
        if ((changed and 6) == 0) {
                dirty = changed or if (composer.changed(invertSwipe)) {
                        4
                    } else {
                        2
                    }
            }
        if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changed(backgroundColor)) {
                        32
                    } else {
                        16
                    }
            }
        if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changedInstance(swipeState)) {
                        256
                    } else {
                        128
                    }
            }
        if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Change bits of invertSwipe; 4 means it differs from the last composition.
                val invertBits = dirty and 0xe
                // The drag observer is recreated when invertSwipe changed or swipeState changed.
                // Otherwise the remembered observer is reused, so pointerInput below keeps the
                // same key.
                val observerChange = (invertBits == 4) or composer.changed(swipeState)
                var it = composer.rememberedValue()
                val empty = Composer.Empty
                if (observerChange || it == empty) {
                        it = swipeState.handleDragObserver(invertSwipe)
                        composer.updateRememberedValue(it)
                    }
                val dragObserver = it as TextDragObserver
                val offsetChange = composer.changedInstance(swipeState) or (invertBits == 4)
                it = composer.rememberedValue()
                if (offsetChange || it == empty) {
                        // The provider reads the handle position each time it is called, so it
                        // follows the selection without recomposing this function. It is rebuilt
                        // only for a new swipeState instance or a changed invertSwipe.
                        it = OffsetProvider { swipeState.getHandlePosition(invertSwipe) }
                        composer.updateRememberedValue(it)
                    }
                val offsetProvider = it as OffsetProvider
                // A reversed selection is what tells SelectionHandle that the handles have
                // crossed.
                val handlesCrossed = swipeState.value.selection.reversed
                val modifier = Modifier
                val handlerChange = composer.changedInstance(dragObserver)
                it = composer.rememberedValue()
                // The gesture block is remembered per drag observer, and pointerInput is keyed on
                // the same observer. A new observer therefore restarts gesture detection, while an
                // unchanged one keeps the running handler.
                if (handlerChange || it == empty) {
                        val gestureHandler: suspend PointerInputScope.() -> Unit = { detectDownAndDragGesturesWithObserver(dragObserver) }
                        it = gestureHandler
                        composer.updateRememberedValue(it)
                    }
                // dirty shl 3 and 0x3f0 moves invertSwipe's bits (0xe) and backgroundColor's
                // (0x70) up three places into SelectionHandle's second and third pairs, and drops
                // swipeState's. For dirty 0x24 the result is 0x120.
                ComposeBridge.SelectionHandle(
                    offsetProvider,
                    invertSwipe,
                    backgroundColor,
                    handlesCrossed,
                    0L,
                    modifier.pointerInput(dragObserver, it as suspend PointerInputScope.() -> Unit),
                    composer,
                    dirty shl 3 and 0x3f0,
                    16,
                )
            }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
                // The restart sets bit 0 of changed. That bit makes the 0x93 test fail, so a
                // restarted run never skips its body.
                endRestartGroup.updateScope { c, _ -> ToggleSwipeContainer(invertSwipe, backgroundColor, swipeState, c, updateChangedFlags(changed or 1)) }
            }
    }

/**
 * Returns true only when the field has layout state with attached coordinates and the handle
 * position for invertSwipe lies inside the visible bounds, edges included. For bounds 0 to 100
 * across, x = 100 counts as inside and x = 100.5 does not. Missing state or missing coordinates
 * give false.
 */
internal fun isWithinBounds(swipeState: TextFieldSelectionManager, invertSwipe: Boolean): Boolean {
        val layoutState = swipeState.state
        var withinBounds = false
        if (layoutState != null) {
                val layoutCoordinates = layoutState.layoutCoordinates
                if (layoutCoordinates != null) {
                        val bounds = layoutCoordinates.visibleBounds()
                        val position = swipeState.getHandlePosition(invertSwipe)
                        val x = position.x
                        if (bounds.left <= x && x <= bounds.right) {
                                val y = position.y
                                if (bounds.top <= y && y <= bounds.bottom) {
                                        withinBounds = true
                                    }
                            }
                    }
            }
        return withinBounds
    }

/**
 * Returns list as it is. For null it returns a list holding the single color value 0 for every
 * state, so callers always get a non-null list.
 */
fun nonNullColorStateList(list: ColorStateList?): ColorStateList {
        return list ?: ColorStateList.valueOf(0)
    }
