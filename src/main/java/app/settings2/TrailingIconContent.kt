@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.settings2

import app.screen2.ToggleAction2 as ToggleAction
import androidx.compose.runtime.MutableState
import tokens.Dimensions
import app.ui10.FieldValidation
import textfield.RouteNavigationAction
import validation.ConfigHolder
import kotlin.jvm.internal.Ref
import app.connectivity2.LabelResolver
import theme.AppTheme
import adapters.ComposeBridge

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
/**
 * The trailing icon of a text field in the shape textfield.ContentComposable builds it (another
 * version of textfield.ClearButtonContent, CYCLE.md ruling 3): the password toggle while
 * [isToggleShown], else the clear icon while the field holds text and is focused, else nothing; the
 * clear runs textfield.RouteNavigationAction kind 0 over the field's states. [maxCount], [onClose]
 * and [color] are held as given: nothing says how the icon shows them.
 */
class TrailingIconContent(
    val isToggleShown: Boolean,
    val labels: LabelResolver,
    val maxCount: Int?,
    val text: String,
    val toggleState: MutableState<*>,
    val onClose: (() -> Any?)?,
    val color: String,
    val focusState: MutableState<*>,
    val config: ConfigHolder,
    val onTextChange: (Any?) -> Any?,
    val keepErrorText: Boolean,
    val errorRef: Ref.BooleanRef,
    val valueState: MutableState<*>,
    val touchedState: MutableState<*>,
    val messageState: MutableState<*>,
) : (Any?, Any?) -> Any? {

    /**
     * Draws one of three trailing slots: a toggle icon while focused, a clear icon when text
     * exists and the field is active, or nothing.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val composer = o1 as Composer
        if (((o2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val topStart = Alignment.TopStart
            val modifier = Modifier
            if (isToggleShown) {
                composer.startReplaceGroup(-1201916646)
                // The icon resource switches on the boolean state that the toggle flips.
                val iconRes = if (toggleState.value == true) 2131166696 else 2131166187
                val padded = modifier.padding(end = Dp((AppTheme.current.dimensions as Dimensions).iconSpacing))
                val measurePolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(padded)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                // While inserting, the layout node is created with the factory; otherwise the
                // existing node is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written only on insert or when it has changed, so
                // existing nodes are not rewritten.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val painter = ComposeBridge.painterResource(iconRes, composer, 0)
                val tint = AppTheme.colors(composer).iconTint
                val colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn)
                // The toggle icon is 24 while the clear icon is 16; the padding differs per branch
                // too.
                val iconModifier = modifier.size(Dp(24f))
                composer.startReplaceGroup(-1032997504)
                // The toggle action is cached in the composition, so its identity stays stable
                // across recompositions.
                var toggle = composer.rememberedValue()
                if (toggle === Composer.Empty) {
                    toggle = @Suppress("UNCHECKED_CAST") ToggleAction(2, toggleState as MutableState<Any?>)
                    composer.updateRememberedValue(toggle)
                }
                val onToggle = toggle as () -> Any?
                composer.endReplaceGroup()
                ComposeBridge.Image(
                    painter, "", iconModifier.clickable(onClick = onToggle as () -> Unit),
                    null, null, 0.0f, colorFilter, composer, 48, 56
                )
                // Closes the node opened by X(); the following q(false) closes the group from T.
                composer.endNode()
                composer.endReplaceGroup()
            } else if (text.length > 0 && FieldValidation.isSet(focusState)) {
                composer.startReplaceGroup(-1200824671)
                val padded = modifier.padding(end = Dp((AppTheme.current.dimensions as Dimensions).clearIconSpacing))
                val measurePolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(padded)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val painter = ComposeBridge.painterResource(2131165787, composer, 0)
                val tint = AppTheme.colors(composer).iconTint
                val colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn)
                val iconModifier = modifier.size(Dp(16f))
                // The clear action is rebuilt on each recomposition with the current state references.
                ComposeBridge.Image(
                    painter, "",
                    iconModifier.clickable(
                        onClick = RouteNavigationAction(
                            config, onTextChange, keepErrorText, labels, errorRef, valueState, touchedState,
                            messageState, 0
                        ) as () -> Unit
                    ),
                    null, null, 0.0f, colorFilter, composer, 48, 56
                )
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // An empty group keeps the group structure consistent across branch changes.
                composer.startReplaceGroup(-1199225567)
                composer.endReplaceGroup()
            }
        }
        return Unit
    }
}
