/*
 * Builds the body of a dropdown menu as a Compose content lambda. For each element of items it
 * emits a DropdownMenuItem whose label text comes from itemLabel and whose click action is
 * remembered per item. It then appends one trailing item whose action is built from onSelect and
 * selectedState. caseId picks one of three variants, which differ in the type the elements are
 * cast to, the label and action classes used, and the trailing label text.
 */
package app.ui7

import app.settings.actions.ReminderCallbackAction
import app.care.cycle.ComposeContentLambda
import app.ui5.InsetsProvider
import adapters.ComposeBridge
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui5.AppThemeDefaults as ChecksumHelper

/**
 * items must hold only elements of the type the chosen case casts to: ChecksumHelper for cases 0
 * and 1, and InsetsProvider otherwise. Any other element throws ClassCastException during
 * composition.
 */
class DropdownMenuContent(
    private val items: List<Any?>,
    private val onSelect: Function1<Any?, Unit>,
    private val itemLabel: Function1<Any?, String>,
    private val selectedState: MutableState<Any?>,
    private val caseId: Int
) : Function3<Any?, Any?, Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeObj: Any?, composerObj: Any?, intObj: Any?): Any {
        // The composer and the changed bitmask arrive untyped. A second argument that is not a
        // Composer, or a third that is not a Number, throws. The first argument is never read.
        val composer = composerObj as Composer
        val changed = (intObj as Number).toInt()

        when (caseId) {
            0 -> {
                // Skipped when the composer may skip this group
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // Wraps the whole item loop in its own group, which is closed before the
                    // trailing item's group opens.
                    composer.startReplaceGroup(133745935)
                    for (item in items) {
                        val data = item as ChecksumHelper
                        // The label is a remembered composable lambda around DropdownItemText,
                        // which gets itemLabel, the current element and this case number.
                        val label = ComposeBridge.rememberComposableLambda(-1506192311, true, DropdownItemText(itemLabel, data, 0), composer, 54)
                        composer.startReplaceGroup(1478717313)
                        // Uses a non-short-circuit or so that both changed calls run on every
                        // pass. Each call consumes a slot, so skipping one would shift the slots
                        // read after it.
                        val dependenciesChanged = composer.changed(onSelect) or composer.changed(data)
                        var action = composer.rememberedValue()
                        // The click action is rebuilt only when onSelect or this element changed,
                        // or on first composition, when the slot still holds Composer.Empty.
                        // Otherwise the instance stored on the earlier pass is reused, so
                        // DropdownMenuItem receives the same lambda object.
                        if (dependenciesChanged || action === Composer.Empty) {
                            action = ClickActionLambdaItem(onSelect, data, selectedState, 0)
                            composer.updateRememberedValue(action)
                        }
                        composer.endReplaceGroup()
                        // Only the label and the click action are supplied. The other optional
                        // parameters are passed as null or false.
                        ComposeBridge.DropdownMenuItem(label as Function2<Composer, Int, Unit>, action as () -> Unit, null, null, null, false, null, null, null, composer, 6, 508)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(133763144)
                    // The trailing item's action depends on onSelect and not on any list element,
                    // so only onSelect is checked here.
                    val selectChanged = composer.changed(onSelect)
                    var viewAllAction = composer.rememberedValue()
                    if (selectChanged || viewAllAction === Composer.Empty) {
                        // The trailing action gets selectedState with case 1 here, while cases 1
                        // and else pass 2 and 3.
                        viewAllAction = ReminderCallbackAction(onSelect, selectedState, 1)
                        composer.updateRememberedValue(viewAllAction)
                    }
                    composer.endReplaceGroup()
                    ComposeBridge.DropdownMenuItem(
                        ApplianceDisconnect.trailingItemText, viewAllAction as () -> Unit, null, null, null, false,
                        null, null, null, composer, 6, 508
                    )
                } else {
                    // Skipping leaves the items emitted on the earlier pass in place without
                    // running the loop or rebuilding any action.
                    composer.skipToGroupEnd()
                }
            }
            // Same steps as case 0, with case 1 for the label and item action classes, case 2 for
            // the trailing action, and a different trailing label.
            1 -> {
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    composer.startReplaceGroup(134832943)
                    for (item in items) {
                        val data = item as ChecksumHelper
                        val label = ComposeBridge.rememberComposableLambda(1101366922, true, DropdownItemText(itemLabel, data, 1), composer, 54)
                        composer.startReplaceGroup(1479804321)
                        val dependenciesChanged = composer.changed(onSelect) or composer.changed(data)
                        var action = composer.rememberedValue()
                        if (dependenciesChanged || action === Composer.Empty) {
                            action = ClickActionLambdaItem(onSelect, data, selectedState, 1)
                            composer.updateRememberedValue(action)
                        }
                        composer.endReplaceGroup()
                        ComposeBridge.DropdownMenuItem(label as Function2<Composer, Int, Unit>, action as () -> Unit, null, null, null, false, null, null, null, composer, 6, 508)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(134850152)
                    val selectChanged = composer.changed(onSelect)
                    var viewAllAction = composer.rememberedValue()
                    if (selectChanged || viewAllAction === Composer.Empty) {
                        viewAllAction = ReminderCallbackAction(onSelect, selectedState, 2)
                        composer.updateRememberedValue(viewAllAction)
                    }
                    composer.endReplaceGroup()
                    ComposeBridge.DropdownMenuItem(
                        ApplianceStateChange.trailingItemText, viewAllAction as () -> Unit, null, null, null, false,
                        null, null, null, composer, 6, 508
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    composer.startReplaceGroup(383773243)
                    for (item in items) {
                        // Elements here must be InsetsProvider. The label comes from
                        // ComposeContentLambda with case 18, and the action comes from Platform
                        // with case 7.
                        val data = item as InsetsProvider
                        val label = ComposeBridge.rememberComposableLambda(44285723, true, ComposeContentLambda(18, itemLabel, data), composer, 54)
                        composer.startReplaceGroup(578630767)
                        val dependenciesChanged = composer.changed(onSelect) or composer.changed(data)
                        var action = composer.rememberedValue()
                        if (dependenciesChanged || action === Composer.Empty) {
                            action = Platform(onSelect, data, selectedState, 7)
                            composer.updateRememberedValue(action)
                        }
                        composer.endReplaceGroup()
                        ComposeBridge.DropdownMenuItem(label as Function2<Composer, Int, Unit>, action as () -> Unit, null, null, null, false, null, null, null, composer, 6, 508)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(383786968)
                    val selectChanged = composer.changed(onSelect)
                    var viewAllAction = composer.rememberedValue()
                    if (selectChanged || viewAllAction === Composer.Empty) {
                        viewAllAction = ReminderCallbackAction(onSelect, selectedState, 3)
                        composer.updateRememberedValue(viewAllAction)
                    }
                    composer.endReplaceGroup()
                    ComposeBridge.DropdownMenuItem(
                        MenuItemLabels.trailingItemText, viewAllAction as () -> Unit, null, null, null, false,
                        null, null, null, composer, 6, 508
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Unit is returned on every path, including the skip branches.
        return Unit
    }
}
