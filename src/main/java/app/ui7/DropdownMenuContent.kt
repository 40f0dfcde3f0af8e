package app.ui7

import Hf.ReminderCallbackAction
import Oa.ComposeContentLambda
import Pu.InsetsProvider
import y0.MutableState
import yu.ChecksumHelper

class DropdownMenuContent(
    private val items: List<Any?>,
    private val onSelect: Function1<Any?, Unit>,
    private val itemLabel: Function1<Any?, String>,
    private val selectedState: MutableState<Any?>,
    private val caseId: Int
) : Function3<Any?, Any?, Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeObj: Any?, composerObj: Any?, intObj: Any?): Any {
        val composer = composerObj as y0.p_2
        val changed = (intObj as Number).toInt()

        when (caseId) {
            0 -> {
                // Skipped when the composer may skip this group
                if ((changed and 0x11) != 16 || !composer.A()) {
                    // The group keys here and the matching q(false) calls must stay paired and in
                    // the same order, or the composer's group structure no longer lines up between
                    // passes.
                    composer.T(133745935)
                    for (item in items) {
                        val data = item as ChecksumHelper
                        val label = G0.g.c(-1506192311, DropdownItemText(itemLabel, data, 0), composer)
                        composer.T(1478717313)
                        // Both flags are computed with a non-short-circuit or so both values are
                        // always recorded with the composer.
                        val dependenciesChanged = composer.g(onSelect) or composer.g(data)
                        var action = composer.J()
                        // The cached action is rebuilt when the callback or the item changed, or
                        // when nothing was stored yet; otherwise the stored one is reused.
                        if (dependenciesChanged || action === y0.l_2.a) {
                            // The caseId passed here must match the branch that
                            // ClickActionLambdaItem expects for this menu.
                            action = ClickActionLambdaItem(onSelect, data, selectedState, 0)
                            composer.d0(action)
                        }
                        // Closes the per-item group opened just above, before the item itself is
                        // emitted.
                        composer.q(false)
                        v0.l_2.b(label, action as () -> Unit, null, null, null, false, null, null, null, composer, 6)
                    }
                    composer.q(false)
                    composer.T(133763144)
                    // The trailing entry depends only on the select callback, so only its change
                    // rebuilds the action.
                    val selectChanged = composer.g(onSelect)
                    var viewAllAction = composer.J()
                    if (selectChanged || viewAllAction === y0.l_2.a) {
                        // Each menu branch passes its own case number so the trailing entry runs
                        // the matching callback.
                        viewAllAction = ReminderCallbackAction(onSelect, selectedState, 1)
                        composer.d0(viewAllAction)
                    }
                    composer.q(false)
                    v0.l_2.b(
                        ApplianceDisconnect.trailingItemText, viewAllAction as () -> Unit, null, null, null, false,
                        null, null, null, composer, 6
                    )
                } else {
                    composer.N()
                }
            }
            1 -> {
                // Same drawing as case 0, with its own group keys, item text variant and trailing
                // label.
                if ((changed and 0x11) != 16 || !composer.A()) {
                    composer.T(134832943)
                    for (item in items) {
                        val data = item as ChecksumHelper
                        val label = G0.g.c(1101366922, DropdownItemText(itemLabel, data, 1), composer)
                        composer.T(1479804321)
                        val dependenciesChanged = composer.g(onSelect) or composer.g(data)
                        var action = composer.J()
                        if (dependenciesChanged || action === y0.l_2.a) {
                            action = ClickActionLambdaItem(onSelect, data, selectedState, 1)
                            composer.d0(action)
                        }
                        composer.q(false)
                        v0.l_2.b(label, action as () -> Unit, null, null, null, false, null, null, null, composer, 6)
                    }
                    composer.q(false)
                    composer.T(134850152)
                    val selectChanged = composer.g(onSelect)
                    var viewAllAction = composer.J()
                    if (selectChanged || viewAllAction === y0.l_2.a) {
                        viewAllAction = ReminderCallbackAction(onSelect, selectedState, 2)
                        composer.d0(viewAllAction)
                    }
                    composer.q(false)
                    v0.l_2.b(
                        ApplianceStateChange.trailingItemText, viewAllAction as () -> Unit, null, null, null, false,
                        null, null, null, composer, 6
                    )
                } else {
                    composer.N()
                }
            }
            else -> {
                // The fallback branch expects InsetsProvider items; any other item type fails the
                // cast.
                if ((changed and 0x11) != 16 || !composer.A()) {
                    composer.T(383773243)
                    for (item in items) {
                        val data = item as InsetsProvider
                        val label = G0.g.c(44285723, ComposeContentLambda(18, itemLabel, data), composer)
                        composer.T(578630767)
                        val dependenciesChanged = composer.g(onSelect) or composer.g(data)
                        var action = composer.J()
                        if (dependenciesChanged || action === y0.l_2.a) {
                            // Items in this branch use Platform with case 7 as their click action.
                            action = Platform(onSelect, data, selectedState, 7)
                            composer.d0(action)
                        }
                        composer.q(false)
                        v0.l_2.b(label, action as () -> Unit, null, null, null, false, null, null, null, composer, 6)
                    }
                    composer.q(false)
                    composer.T(383786968)
                    val selectChanged = composer.g(onSelect)
                    var viewAllAction = composer.J()
                    if (selectChanged || viewAllAction === y0.l_2.a) {
                        viewAllAction = ReminderCallbackAction(onSelect, selectedState, 3)
                        composer.d0(viewAllAction)
                    }
                    composer.q(false)
                    v0.l_2.b(
                        MenuItemLabels.trailingItemText, viewAllAction as () -> Unit, null, null, null, false,
                        null, null, null, composer, 6
                    )
                } else {
                    composer.N()
                }
            }
        }
        return Unit
    }
}
