/*
 * Composable functions here animate between states and wrap a text field with focus handling, next
 * to small helpers for camera state callbacks, a timer job and a content transform.
 * AnimatedContent resolves its defaults, turns targetState into a transition through a0.q0_2.c and
 * hands it to AnimatedContentInternal. That function keeps a snapshot list of visible states,
 * builds one content lambda per state and lays them all out in a single node. Each composable
 * opens a restart group, folds the caller's change bits into a dirty word, skips or runs its body,
 * then closes the group and registers a restart block with updateScope.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.ui10

import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import android.hardware.camera2.CameraDevice
import app.actions.SuspendTask
import app.appliance.command.StartStepsWorker
import app.connectivity2.StartTimerJob
import app.connectivity2.TimerService
import app.wellbeing.reducer.Action2 as Action
import focus.FocusRequesterEffect
import focus.FocusWrapperRecompose
import input.InputDecoration
import shared.LabelVisibility
import theme.TextFieldSurface
import app.ui11.E5_2
import androidx.camera.camera2.internal.CameraDeviceStateCallbacks
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.focus.focusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each parameter owns a three-bit slot in changed and dirty, starting at bit 1, in this order:
 * transition, modifier, transitionSpec, contentAlignment, contentKey, content. Within a slot, 4
 * marks a change the composer saw and 2 marks none. A zero slot in changed means the caller was
 * unsure, so the composer is asked. In defaults, bit 1 marks modifier, bit 4 contentAlignment and
 * bit 8 contentKey as left at their defaults.
 */
fun AnimatedContentInternal(
    transition: a0.m0_2,
    modifier: Modifier?,
    transitionSpec: ((Any?) -> Any?)?,
    contentAlignment: androidx.compose.ui.Alignment?,
    contentKey: ((Any?) -> Any?)?,
    content: androidx.compose.runtime.internal.ComposableLambda,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // The group key has to stay fixed for this function so the composer can match the group across
    // recompositions.
    composer.startRestartGroup(-114689412)
    var dirty: Int
    // Only when the caller left slot 0 at zero does the composer compare transition; otherwise the
    // caller's bits are taken as they are.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(transition)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefault = defaults and 1
    var modifierValue = modifier
    if (modifierDefault != 0) {
        // A defaulted modifier gets 0x30 in its slot with no comparison.
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    // transitionSpec and the other lambda parameters go through changedInstance, which compares by
    // identity rather than equals.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(transitionSpec)) 256 else 128)
    }
    val alignmentDefault = defaults and 4
    var alignment = contentAlignment
    if (alignmentDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(contentAlignment)) 2048 else 1024)
    }
    val keyDefault = defaults and 8
    var key = contentKey
    if (keyDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(contentKey)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 131072 else 65536)
    }
    // The body is skipped only when all six parameter slots hold their "unchanged" value, bit 0 is
    // clear and composer.skipping holds. Those values sum to 2 + 16 + 128 + 1024 + 8192 + 65536 = 74898
    // (0x12492). A slot that reads 4, 32, 256 and so on fails the mask.
    if ((0x12493 and dirty) == 74898 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // contentModifier starts as the empty Modifier, is what a defaulted modifier resolves to,
        // and may later pick up the size and clip modifiers.
        var contentModifier: Modifier = Modifier
        if (modifierDefault != 0) {
            modifierValue = contentModifier
        }
        if (alignmentDefault != 0) {
            alignment = Alignment.TopStart
        }
        if (keyDefault != 0) {
            // key must be non-null when it is invoked with !! further down; when bit 8 is set in
            // defaults it becomes Z.d_2.r.
            key = Z.d_2.r
        }
        composer.consume(androidx.compose.ui.platform.LocalLayoutDirection) as androidx.compose.ui.unit.LayoutDirection
        // transitionChanged keeps slot 0 of dirty and equals 4 only when transition is flagged as
        // changed. In that case scope, the visible-state list and the content map are all created
        // afresh instead of reused.
        val transitionChanged = dirty and 0xe
        val scopeInvalid = transitionChanged == 4
        var scopeValue = composer.rememberedValue()
        val empty = Composer.Empty
        // rememberedValue returns Composer.Empty on first composition, so each remembered slot is
        // filled on the first pass and afterwards only on invalidation. The remembered reads must
        // keep this order on every pass, because slots are matched by position.
        if (scopeInvalid || scopeValue === empty) {
            scopeValue = Z.q_2(transition, alignment)
            composer.updateRememberedValue(scopeValue)
        }
        val scope = scopeValue as Z.q_2
        val statesInvalid = transitionChanged == 4
        var statesValue = composer.rememberedValue()
        if (statesInvalid || statesValue === empty) {
            // The list starts with the single entry transition.c(). As a SnapshotStateList, its
            // edits are seen by snapshot readers.
            val initialStates = arrayOf<Any?>(transition.c())
            val states = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>()
            statesValue = states
            states.addAll(initialStates.toList() as Collection<Any?>)
            composer.updateRememberedValue(statesValue)
        }
        val currentlyVisible = statesValue as androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
        val mapInvalid = transitionChanged == 4
        var mapValue = composer.rememberedValue()
        if (mapInvalid || mapValue === empty) {
            val metadata = androidx.collection.EmptyGroup
            mapValue = androidx.collection.MutableScatterMap<Any?, Any?>()
            composer.updateRememberedValue(mapValue)
        }
        val contentMap = mapValue as androidx.collection.MutableScatterMap<Any?, Any?>
        // Keeps the rule that the list always contains transition.c(): if that state has dropped
        // out, the list is reset to it alone.
        if (!currentlyVisible.contains(transition.c())) {
            currentlyVisible.clear()
            currentlyVisible.add(transition.c())
        }
        val currentState = transition.c()
        val targetState = transition.d
        // When currentState equals targetState.value, the list is cut back to the one current
        // state, contentMap.a() runs under the shown condition, and scope.b takes the current
        // alignment.
        if (currentState == targetState.value) {
            if (currentlyVisible.size != 1 || currentlyVisible[0] != transition.c()) {
                currentlyVisible.clear()
                currentlyVisible.add(transition.c())
            }
            if (contentMap.e != 1 || contentMap.b(transition.c())) {
                contentMap.a()
            }
            scope.b = alignment
        }
        // Example: the list is [A] and the target is B. If key(B) equals key(A), the loop stops at
        // index 0 and the list becomes [B]. If no key matches, index becomes -1 and the list
        // becomes [A, B]. A target already in the list is left alone.
        if (transition.c() != targetState.value && !currentlyVisible.contains(targetState.value)) {
            // Replace an entry with the same content key, or append the new target state
            val iterator = currentlyVisible.listIterator()
            var index = 0
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                // The key function runs on the target once per element, so it should return equal
                // values for states that are meant to share a slot.
                if (key!!.invoke(iterator.next()) == key.invoke(targetState.value)) {
                    break
                }
                index++
            }
            if (index == -1) {
                currentlyVisible.add(targetState.value)
            } else {
                currentlyVisible.set(index, targetState.value)
            }
        }
        // When contentMap.b is true for both the target and the current state, the map is kept and
        // an empty replace group holds this position. Otherwise contentMap.a() runs and every
        // visible state gets a new composableLambda stored through contentMap.i. Each branch opens
        // a group with its own key, so the slot table stays consistent when the branch switches.
        if (contentMap.b(targetState.value) && contentMap.b(transition.c())) {
            composer.startReplaceGroup(915535767)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(912931457)
            contentMap.a()
            val size = currentlyVisible.size
            var i = 0
            while (i < size) {
                val stateForContent = currentlyVisible[i]
                // Each lambda is built by Z.h_2 from the transition, its own state,
                // transitionSpec, scope, the visible list and content; every state uses the same
                // group key.
                val itemContent = composableLambda(composer, 885640742, true, Z.h_2(transition, stateForContent, transitionSpec, scope, currentlyVisible, content, 0))
                contentMap.i(stateForContent, itemContent)
                i++
            }
            composer.endReplaceGroup()
        }
        val segment = transition.f()
        // composer.changed(scope) is called here and again for isAnimating. Each changed call
        // takes its own slot, so the two calls cannot be merged without shifting the slot layout.
        val scopeChanged = composer.changed(scope)
        val transformInvalid = composer.changed(segment) or scopeChanged
        var transformValue = composer.rememberedValue()
        if (transformInvalid || transformValue === empty) {
            // transitionSpec!! makes a null spec fail on first composition. The spec receives
            // scope, its result is cast to ContentTransform, and it is recomputed only when
            // segment from transition.f() or scope changes.
            transformValue = transitionSpec!!.invoke(scope) as ContentTransform
            composer.updateRememberedValue(transformValue)
        }
        val contentTransform = transformValue as ContentTransform
        val animatingInvalid = composer.changed(scope)
        var animatingValue = composer.rememberedValue()
        if (animatingInvalid || animatingValue === empty) {
            animatingValue = androidx.compose.runtime.mutableStateOf(false, androidx.compose.runtime.structuralEqualityPolicy())
            composer.updateRememberedValue(animatingValue)
        }
        val isAnimating = animatingValue as androidx.compose.runtime.MutableState<Any?>
        // The bridge's rememberUpdatedState yields a state holding the latest sizeTransform. It is
        // read in the size branch and passed to Z.p_2.
        val sizeTransformState = adapters.ComposeBridge.rememberUpdatedState(contentTransform.sizeTransform, composer, 0)
        val scopeTransition = scope.a
        // isAnimating becomes false when scope.a's c() equals its d.value. It becomes true only
        // when they differ and sizeTransform is non-null; with a null sizeTransform while they
        // differ, it keeps its previous value. Example: c() is A, d.value is B and a sizeTransform
        // is set, so it turns true; once both read B it returns to false.
        if (scopeTransition.c() == scopeTransition.d.value) {
            isAnimating.value = false
        } else if (sizeTransformState.value != null) {
            isAnimating.value = true
        }
        if (isAnimating.value as Boolean) {
            composer.startReplaceGroup(249037309)
            // The size transition is built from scopeTransition with IntSize.VectorConverter. The
            // two branches use different replace group keys, so toggling isAnimating swaps the
            // group instead of reusing its slots.
            val sizeTransition = a0.q0_2.a(scopeTransition, androidx.compose.ui.unit.IntSize.VectorConverter, null, composer, 0, 2)
            val sizeTransitionChanged = composer.changed(sizeTransition)
            var sizeModifierValue = composer.rememberedValue()
            if (sizeTransitionChanged || sizeModifierValue === empty) {
                val sizeTransform = sizeTransformState.value as androidx.compose.animation.SizeTransform?
                if (sizeTransform == null || sizeTransform.clip) {
                    contentModifier = E5_2.d(contentModifier)
                }
                sizeModifierValue = contentModifier.h(Z.p_2(scope, sizeTransition, sizeTransformState))
                composer.updateRememberedValue(sizeModifierValue)
            }
            contentModifier = sizeModifierValue as Modifier
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(249353726)
            composer.endReplaceGroup()
        }
        // modifierValue!! needs a modifier; with bit 1 of defaults set it was replaced by the
        // empty Modifier above. contentModifier is chained after it.
        val layoutModifier = modifierValue!!.h(contentModifier)
        var measurePolicyValue = composer.rememberedValue()
        // The measure policy is built from scope on first composition only.
        if (measurePolicyValue === empty) {
            measurePolicyValue = Z.l_2(scope)
            composer.updateRememberedValue(measurePolicyValue)
        }
        val measurePolicy = measurePolicyValue as Z.l_2
        // Emit the layout node holding all currently visible contents
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(layoutModifier)
        val nodeFactory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The composite key hash is applied again only when inserting or when the remembered hash
        // differs, so an unchanged hash costs no node update.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        composer.startReplaceGroup(-1491001814)
        val count = currentlyVisible.size
        for (i in 0 until count) {
            val state = currentlyVisible[i]
            // A movable group keyed by key(state) lets each state's content keep its slots when
            // the list is reordered or an entry is replaced. Example: [A, B] becoming [B] moves
            // B's group instead of composing it anew.
            composer.startMovableGroup(1908315325, key!!.invoke(state))
            val itemContent = contentMap.e(state) as ((Any?, Any?) -> Any?)?
            if (itemContent == null) {
                composer.startReplaceGroup(-971711888)
            } else {
                composer.startReplaceGroup(1908317105)
                itemContent.invoke(composer, 0)
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
        composer.endNode()
    }
    // endRestartGroup may return null, and then no restart block is registered. Otherwise Z.i_2
    // receives the resolved modifier, alignment and key, along with the original changed and
    // defaults.
    val endScope = composer.endRestartGroup()
    if (endScope != null) {
        endScope.updateScope(Z.i_2(transition, modifierValue, transitionSpec, alignment, key, content, changed, defaults))
    }
}

/**
 * Slots, from bit 1: targetState, modifier, transitionSpec, contentAlignment, label, contentKey,
 * content. Bits 4 and 0x10 of defaults mark transitionSpec and label as defaulted.
 */
fun AnimatedContent(
    targetState: Any?,
    modifier: Modifier?,
    transitionSpec: ((Any?) -> Any?)?,
    contentAlignment: androidx.compose.ui.Alignment?,
    label: String?,
    contentKey: ((Any?) -> Any?)?,
    content: androidx.compose.runtime.internal.ComposableLambda,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(2132720749)
    val dirty: Int
    if ((changed and 6) == 0) {
        // Bit 3 of changed chooses an identity comparison with changedInstance over an equals
        // comparison with changed for targetState.
        dirty = (if (if ((changed and 8) == 0) composer.changed(targetState) else composer.changedInstance(targetState)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // The modifier, contentAlignment and contentKey slots get fixed bits (0x30, 0xc00, 0x30000)
    // with no comparison. A defaulted transitionSpec or label gets 0x180 or 0x6000 in the same
    // way.
    var dirty1 = dirty or 0x30
    val specDefault = defaults and 4
    var spec = transitionSpec
    if (specDefault != 0) {
        dirty1 = dirty or 0x1b0
    } else if ((changed and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(transitionSpec)) 256 else 128)
    }
    var dirty2 = dirty1 or 0xc00
    val labelDefault = defaults and 0x10
    var labelValue = label
    if (labelDefault != 0) {
        dirty2 = dirty1 or 0x6c00
    } else if ((changed and 0x6000) == 0) {
        dirty2 = dirty2 or (if (composer.changed(label)) 16384 else 8192)
    }
    var dirty3 = dirty2 or 0x30000
    if ((0x180000 and changed) == 0) {
        dirty3 = dirty3 or (if (composer.changedInstance(content)) 1048576 else 524288)
    }
    val alignmentValue: androidx.compose.ui.Alignment?
    val keyValue: ((Any?) -> Any?)?
    val modifierValue: Modifier?
    if ((0x92493 and dirty3) == 599186 && composer.skipping) {
        // On a skip the caller's own values are kept, so the restart block rebuilds the same call.
        composer.skipToGroupEnd()
        alignmentValue = contentAlignment
        keyValue = contentKey
        modifierValue = modifier
    } else {
        val defaultModifier = Modifier
        spec = if (specDefault != 0) Z.d_2.d else spec
        val defaultAlignment = Alignment.TopStart
        if (labelDefault != 0) {
            labelValue = "AnimatedContent"
        }
        val defaultKey = Z.d_2.g
        // The flags pass targetState's slot through as slot 0 and shift the label slot right by 9,
        // from bits 13..15 to bits 4..6, which is slot 1.
        val transition = a0.q0_2.c(targetState, labelValue, composer, (dirty3 and 0xe) or ((dirty3 shr 9) and 0x70))
        val shifted = dirty3 shr 3
        // (dirty3 and 0x1ff0) keeps the modifier, spec and alignment slots in place. Shifting
        // right by 3 moves contentKey from bits 16..18 to 13..15 and content from 19..21 to
        // 16..18. Slot 0 stays zero, so the callee compares the new transition itself, and the
        // label slot is dropped. Defaults are 0 because every argument is already resolved.
        AnimatedContentInternal(
            transition,
            defaultModifier,
            spec,
            defaultAlignment,
            defaultKey,
            content,
            composer,
            (dirty3 and 0x1ff0) or (0xe000 and shifted) or (shifted and 0x70000),
            0
        )
        modifierValue = defaultModifier
        alignmentValue = defaultAlignment
        keyValue = defaultKey
    }
    val endScope = composer.endRestartGroup()
    if (endScope != null) {
        // The restart block carries the resolved spec and label together with changed and
        // defaults, so a restart derives its dirty bits from the same inputs.
        endScope.updateScope(Z.e_2(targetState, modifierValue, spec, alignmentValue, labelValue, keyValue, content, changed, defaults))
    }
}

/**
 * Slots in changed, from bit 1: modifier, value, label, placeholder, isError, supportingText,
 * readOnly, singleLine, enabled, maxLength. changed1 continues with showTrailingIcon, maxLines,
 * keyboardOptions, isPassword, surface, decoration, onClick, onFocusChanged, onValueChange. A
 * remembered FocusRequester is attached to modifier before TextField is called. The same requester
 * then goes to a remembered FocusRequesterEffect launched afterwards.
 */
fun TextFieldFocusWrapper(
    modifier: Modifier,
    value: String,
    label: String,
    placeholder: String?,
    isError: Boolean,
    supportingText: String?,
    readOnly: Boolean,
    singleLine: Boolean,
    enabled: Boolean,
    maxLength: Int?,
    showTrailingIcon: Boolean,
    maxLines: Int,
    keyboardOptions: KeyboardActions?,
    isPassword: Boolean,
    surface: TextFieldSurface?,
    decoration: InputDecoration?,
    onClick: (() -> Unit)?,
    onFocusChanged: ((Any?) -> Unit)?,
    onValueChange: (String) -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    // Parameters are copied into vars because the defaults branch reassigns them and the restart
    // block must receive the resolved values.
    var isError = isError
    var readOnly = readOnly
    var singleLine = singleLine
    var enabled = enabled
    var showTrailingIcon = showTrailingIcon
    var maxLines = maxLines
    var isPassword = isPassword
    composer.startRestartGroup(684041604)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(value)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(label)) 256 else 128)
    }
    val placeholderDefault = defaults and 8
    if (placeholderDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(placeholder)) 2048 else 1024)
    }
    val isErrorDefault = defaults and 0x10
    if (isErrorDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(isError)) 16384 else 8192)
    }
    val supportingTextDefault = defaults and 0x20
    if (supportingTextDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changed(supportingText)) 131072 else 65536)
    }
    // 0x36d80000 writes fixed bits into slots 6 to 9, readOnly through maxLength, so those slots
    // pass the skip mask without a comparison.
    val dirtyAll = dirty or 0x36d80000
    // Slot 0 of changed1, showTrailingIcon, gets fixed bits the same way. 0xd80000 on the next
    // step does it for onClick and onFocusChanged.
    var dirty1 = changed1 or 6
    val maxLinesDefault = defaults and 0x800
    if (maxLinesDefault != 0) {
        dirty1 = changed1 or 0x36
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.changed(maxLines)) 32 else 16)
    }
    var keyboardOptionsValue = keyboardOptions
    if ((changed1 and 0x180) == 0) {
        val keyboardOptionsFlag: Int
        // A defaulted keyboardOptions gets 128 with no comparison; that slot is cleared with
        // 0x380.inv() once the default value is put in.
        if ((defaults and 0x1000) == 0) {
            keyboardOptionsFlag = if (composer.changed(keyboardOptions)) 256 else 128
        } else {
            keyboardOptionsFlag = 128
        }
        dirty1 = dirty1 or keyboardOptionsFlag
    }
    val isPasswordDefault = defaults and 0x2000
    if (isPasswordDefault != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composer.changed(isPassword)) 2048 else 1024)
    }
    val surfaceDefault = defaults and 0x4000
    if (surfaceDefault != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (!composer.changed(surface)) 8192 else 16384)
    }
    val decorationDefault = defaults and 0x8000
    if (decorationDefault != 0) {
        dirty1 = dirty1 or 0x30000
    } else if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (composer.changed(decoration)) 131072 else 65536)
    }
    var dirty2 = dirty1 or 0xd80000
    if ((changed1 and 0x6000000) == 0) {
        dirty2 = dirty2 or (if (composer.changedInstance(onValueChange)) 67108864 else 33554432)
    }
    val placeholderValue: String?
    val supportingTextValue: String?
    val maxLengthValue: Int?
    val surfaceValue: TextFieldSurface?
    val decorationValue: InputDecoration?
    val onClickValue: (() -> Unit)?
    val onFocusChangedValue: ((Any?) -> Unit)?
    if ((dirtyAll and 0x12492493) == 306783378 && (0x2492493 and dirty2) == 38347922 && composer.skipping) {
        composer.skipToGroupEnd()
        placeholderValue = placeholder
        supportingTextValue = supportingText
        maxLengthValue = maxLength
        surfaceValue = surface
        decorationValue = decoration
        onClickValue = onClick
        onFocusChangedValue = onFocusChanged
    } else {
        composer.startDefaults()
        val empty = Composer.Empty
        // With bit 0 of changed set and defaultsInvalid false, the defaults group is skipped and
        // the passed values are used unchanged. The keyboardOptions slot is still cleared when
        // that argument was defaulted.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            dirty2 = if ((defaults and 0x1000) != 0) dirty2 and 0x380.inv() else dirty2
            placeholderValue = placeholder
            supportingTextValue = supportingText
            maxLengthValue = maxLength
            surfaceValue = surface
            decorationValue = decoration
            onClickValue = onClick
            onFocusChangedValue = onFocusChanged
        } else {
            placeholderValue = if (placeholderDefault != 0) null else placeholder
            isError = if (isErrorDefault != 0) false else isError
            supportingTextValue = if (supportingTextDefault != 0) null else supportingText
            if (maxLinesDefault != 0) {
                maxLines = 1
            }
            if ((defaults and 0x1000) != 0) {
                // A new KeyboardActions() is built each time this branch runs. Its slot is cleared
                // to zero so TextField compares the value instead of trusting an earlier 128.
                keyboardOptionsValue = KeyboardActions()
                dirty2 = dirty2 and 0x380.inv()
            }
            if (isPasswordDefault != 0) {
                isPassword = false
            }
            surfaceValue = if (surfaceDefault != 0) TextFieldSurface.OnBackground else surface
            decorationValue = if (decorationDefault != 0) InputDecoration.NONE else decoration
            composer.startReplaceGroup(658717857)
            // The no-op lambdas are remembered so the same instance comes back on each
            // recomposition instead of a fresh lambda.
            var clickValue = composer.rememberedValue()
            if (clickValue === empty) {
                clickValue = {}
                composer.updateRememberedValue(clickValue)
            }
            onClickValue = clickValue as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(658719233)
            var focusChangedValue = composer.rememberedValue()
            if (focusChangedValue === empty) {
                focusChangedValue = { _: Any? -> }
                composer.updateRememberedValue(focusChangedValue)
            }
            onFocusChangedValue = focusChangedValue as (Any?) -> Unit
            composer.endReplaceGroup()
            enabled = true
            showTrailingIcon = true
            readOnly = false
            singleLine = false
            maxLengthValue = null
        }
        composer.endDefaults()
        composer.startReplaceGroup(658721500)
        // The requester is remembered outside the defaults group, so focusModifier and the effect
        // share one requester for the life of this call site.
        var focusRequesterValue = composer.rememberedValue()
        if (focusRequesterValue === empty) {
            focusRequesterValue = androidx.compose.ui.focus.FocusRequester()
            composer.updateRememberedValue(focusRequesterValue)
        }
        val focusRequester = focusRequesterValue as androidx.compose.ui.focus.FocusRequester
        composer.endReplaceGroup()
        val focusModifier = modifier.focusRequester(focusRequester)
        val labelVisibility = LabelVisibility.Visible
        // In the second word, slots 0..5 of dirty2 stay in place and 0x180000 fills slot 6 for the
        // constant labelVisibility. shl 3 moves onClick, onFocusChanged and onValueChange from
        // slots 6..8 to 7..9; for example, onValueChange's 0x4000000 becomes 0x20000000. In the
        // first word, 0x7ffffff0 clears slot 0 because focusModifier is a new object that
        // TextField must compare itself.
        val shifted = dirty2 shl 3
        TextField(
            focusModifier, value, label, placeholderValue, isError, supportingTextValue, readOnly, singleLine,
            enabled, maxLengthValue, showTrailingIcon, maxLines, keyboardOptionsValue, isPassword, surfaceValue,
            decorationValue, labelVisibility, onClickValue, onFocusChangedValue, onValueChange, composer,
            dirtyAll and 0x7ffffff0,
            (dirty2 and 0xe) or 0x180000 or (dirty2 and 0x70) or (dirty2 and 0x380) or (dirty2 and 0x1c00) or
                (0xe000 and dirty2) or (0x70000 and dirty2) or (0x1c00000 and shifted) or
                (0xe000000 and shifted) or (shifted and 0x70000000),
            0
        )
        // Unit never changes, so the key handed to the bridge's LaunchedEffect stays the same
        // across recompositions. The effect is remembered so it is built once with the requester.
        val effectKey = Unit
        composer.startReplaceGroup(658739327)
        var effectValue = composer.rememberedValue()
        if (effectValue === empty) {
            effectValue = FocusRequesterEffect(focusRequester, null)
            composer.updateRememberedValue(effectValue)
        }
        val effect = effectValue as (Any?, Any?) -> Any?
        composer.endReplaceGroup()
        adapters.ComposeBridge.LaunchedEffect(effectKey, effect, composer, 0)
    }
    val endScope = composer.endRestartGroup()
    if (endScope != null) {
        // The restart block receives the resolved placeholderValue, onClickValue and the other
        // defaults, together with the original changed, changed1 and defaults.
        endScope.updateScope(FocusWrapperRecompose(
            modifier, value, label, placeholderValue, isError, supportingTextValue, readOnly, singleLine, enabled,
            maxLengthValue, showTrailingIcon, maxLines, keyboardOptionsValue, isPassword, surfaceValue,
            decorationValue, onClickValue, onFocusChangedValue, onValueChange, changed, changed1, defaults
        ))
    }
}

/**
 * Zero callbacks yield a no-op callback from CameraDeviceStateCallbacks. A single callback is
 * returned as is, so no wrapper is built for it. Two or more are combined.
 */
fun combineStateCallbacks(list: ArrayList<CameraDevice.StateCallback>): CameraDevice.StateCallback {
    if (list.isEmpty()) {
        return CameraDeviceStateCallbacks.createNoOpCallback()
    }
    if (list.size == 1) {
        return list[0]
    }
    // CameraDeviceStateCallbacks' ComboDeviceStateCallback(list) (package-private) is what
    // createComboCallback returns for two or more callbacks.
    return CameraDeviceStateCallbacks.createComboCallback(list)
}

/**
 * Bits in defaults mark arguments to replace: 4 sets timerStartAction to null, 8 sets maxAttempts
 * to -1, 0x10 sets maxAttemptsAction to null, and 0x20 puts StartStepsWorker(1, null, 1) in place
 * of shouldSendMaxAttemptsAction. The resolved values, timerId and timerService go into a
 * StartTimerJob that is launched on timerService. Example: defaults 0x28 gives -1 attempts and the
 * StartStepsWorker value, while the rest pass through.
 */
fun startTimer(
    timerService: TimerService,
    timerId: String,
    timeoutMs: Int,
    timerStartAction: Action?,
    maxAttempts: Int,
    maxAttemptsAction: Action?,
    shouldSendMaxAttemptsAction: SuspendTask?,
    defaults: Int
) {
    val startAction = if ((defaults and 4) != 0) null else timerStartAction
    val attempts = if ((defaults and 8) != 0) -1 else maxAttempts
    val endAction = if ((defaults and 0x10) != 0) null else maxAttemptsAction
    val shouldSend: Function1<*, *>
    if ((defaults and 0x20) != 0) {
        shouldSend = StartStepsWorker(1, null, 1)
    } else {
        // Without the 0x20 bit, shouldSendMaxAttemptsAction must be non-null, since !! throws on
        // null; the value is then cast to Function1.
        shouldSend = (shouldSendMaxAttemptsAction!! as Any) as Function1<*, *>
    }
    timerService.launch(
        block = StartTimerJob(timeoutMs, startAction, attempts, endAction, shouldSend, timerId, timerService, null) as suspend CoroutineScope.() -> Unit
    )
}

/**
 * Builds a ContentTransform from an enter and an exit transition, leaving its other constructor
 * parameters at their defaults.
 */
fun createContentState(enter: EnterTransition, exit: ExitTransition): ContentTransform {
    return ContentTransform(enter, exit)
}
