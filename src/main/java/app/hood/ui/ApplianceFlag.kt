/*
 * Builds Compose UI pieces through a three-argument composable callback whose behaviour is fixed
 * by the constructor used. The first constructor makes kind 0, which returns a Modifier for a list
 * item. While isActive, an already selected item gets semantics only, and every other item becomes
 * a selectable row with a ripple and a remembered click block. The second constructor makes kind
 * 1, which draws a snackbar using theme colours and an icon picked from isActive and the message
 * severity. In both kinds the composer arrives as the second argument.
 */
package app.hood.ui

import app.navigation.ActionDispatcher
import adapters.ComposeBridge
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import dimens.Dimensions
import snackbar.SnackbarAction2 as SnackbarAction
import snackbarmessage.MessageSeverity
import app.progress.MessageTextLambda
import theme.AppTheme

/** Composable three-argument callback; kind 0 builds an item modifier, kind 1 draws a snackbar. */
class ApplianceFlag : (Any?, Any?, Any?) -> Any? {
    val kind: Int
    val isActive: Boolean
    val target: Any?
    val isLocked: Boolean
    /**
     * Holds the two-argument tap callback for kind 0 or the no-argument snackbar action for kind
     * 1. invoke casts it according to kind.
     */
    val action: Function<*>

    constructor(isActive: Boolean, item: ListItem, isLocked: Boolean, onTap: (Any?, Any?) -> Any?) {
        this.kind = 0
        this.isActive = isActive
        this.target = item
        this.isLocked = isLocked
        this.action = onTap
    }

    constructor(isActive: Boolean, severity: MessageSeverity, onAction: () -> Any?, isLocked: Boolean) {
        this.kind = 1
        this.isActive = isActive
        this.target = severity
        this.action = onAction
        this.isLocked = isLocked
    }

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = obj2 as Composer
                // Each startReplaceGroup in this branch is matched by an endReplaceGroup on every
                // path. Any new branch must keep these pairs balanced for the composer.
                composer.startReplaceGroup(-998064540)
                val empty = Composer.Empty
                val item = target as ListItem
                val result: Modifier
                if (isActive && item.isSelected) {
                    // An already selected item only gets semantics and cannot be tapped again.
                    composer.startReplaceGroup(-1232188171)
                    composer.startReplaceGroup(-1563761194)
                    // The semantics block is rebuilt only on first use or when isLocked or the
                    // item changes. Otherwise the remembered instance is returned.
                    val changed = composer.changed(isLocked) or composer.changed(item)
                    var semanticsBlock = composer.rememberedValue()
                    if (changed || semanticsBlock === empty) {
                        semanticsBlock = ApplianceDisconnect(isLocked, item, 0)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    composer.endReplaceGroup()
                    result = Modifier.semantics(true, semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1231786101)
                    val selected = item.isSelected
                    // Taps count only when the list is not locked and the item is neither busy nor
                    // disabled. For example, a busy item stays disabled even when unlocked.
                    val enabled = !isLocked && !item.isBusy && !item.isDisabled
                    composer.startReplaceGroup(-1563747573)
                    // The interaction source depends on no input, so it is created once and then
                    // reused from the remembered slot.
                    val cachedSource = composer.rememberedValue()
                    val interactionSource =
                        (if (cachedSource === empty) MutableInteractionSource().also { composer.updateRememberedValue(it) } else cachedSource) as MutableInteractionSource
                    composer.endReplaceGroup()
                    val rippleColor: Long
                    // Selected rows ripple in the accent colour and others in the outline colour.
                    // Each branch opens its own group, which the single endReplaceGroup below
                    // closes.
                    if (item.isSelected) {
                        composer.startReplaceGroup(-1563743336)
                        rippleColor = AppTheme.colors(composer).accent().value.toLong()
                    } else {
                        composer.startReplaceGroup(-1563742280)
                        rippleColor = AppTheme.colors(composer).outline().value.toLong()
                    }
                    composer.endReplaceGroup()
                    // The colour's packed value travels as a Long and is turned back into a Color
                    // here.
                    val indication = ripple(color = Color(rippleColor.toULong()))
                    val role = Role.Button
                    composer.startReplaceGroup(-1563739389)
                    val onTap = action as (Any?, Any?) -> Any?
                    val tapChanged = composer.changed(onTap) or composer.changed(item)
                    var clickBlock = composer.rememberedValue()
                    if (tapChanged || clickBlock === empty) {
                        clickBlock = ActionDispatcher(1, onTap, item)
                        composer.updateRememberedValue(clickBlock)
                    }
                    composer.endReplaceGroup()
                    result = Modifier.selectable(
                        selected,
                        interactionSource,
                        indication,
                        enabled,
                        role,
                        clickBlock as () -> Unit,
                    )
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                return result
            }
            else -> {
                val snackbarData = obj as SnackbarData
                val composer2 = obj2 as Composer
                val containerColor: Long
                if (isActive) {
                    composer2.startReplaceGroup(-100708769)
                    containerColor = AppTheme.colors(composer2).background().value.toLong()
                } else {
                    composer2.startReplaceGroup(-100707489)
                    containerColor = AppTheme.colors(composer2).background().value.toLong()
                }
                composer2.endReplaceGroup()
                // isActive decides first. Otherwise an Info severity takes the second resource,
                // and any other severity takes the third.
                val iconRes = if (isActive) {
                    2131165976
                } else if ((target as MessageSeverity) == MessageSeverity.Info) {
                    2131166229
                } else {
                    2131165754
                }
                val contentColor: Long
                if (isActive) {
                    composer2.startReplaceGroup(-100697960)
                    contentColor = AppTheme.colors(composer2).accent().value.toLong()
                } else {
                    composer2.startReplaceGroup(-100696904)
                    contentColor = AppTheme.colors(composer2).accent().value.toLong()
                }
                composer2.endReplaceGroup()
                // The action colour's group key is chosen by isActive, like the separate branch
                // groups used for the other two colours.
                composer2.startReplaceGroup(if (isActive) -100694632 else -100693576)
                val actionColor = AppTheme.colors(composer2).accent()
                composer2.endReplaceGroup()
                val modifier = Modifier.testTag("SnackBar composable")
                val shape = RoundedCornerShape(Dp(Dimensions.cornerSize()))
                // The action slot receives the snackbar data, the action colour and the
                // no-argument action. The message slot receives the data, the content colour,
                // isLocked and the chosen icon.
                ComposeBridge.Snackbar(
                    modifier,
                    composableLambda(composer2, -989070825, true, SnackbarAction(snackbarData, actionColor, action as () -> Any?)) as (Composer, Int) -> Unit,
                    false,
                    shape,
                    containerColor,
                    contentColor,
                    0.0f,
                    composableLambda(composer2, 1953181521, true, MessageTextLambda(snackbarData, contentColor, isLocked, iconRes)) as (Composer, Int) -> Unit,
                    composer2,
                    12582966,
                    68,
                )
                return Unit
            }
        }
    }
}
