/*
 * Draws Compose screens and panels straight against the Composer: an item list of cards with
 * dividers, a titled screen fed by a view model, a settings panel of toggles and dropdown pickers,
 * text samples, two rows of action buttons, and a host that lays these out around the screen
 * content. Every composable follows the same order: open a restart group, pack each parameter's
 * change state into the mask, skip or emit nodes, close the group, and register a lambda that
 * reruns the call with the same arguments. navigationHost reads the page state from a resolved
 * view model and passes it to debugPanel. debugPanel then reports each edit through handlers built
 * over onSelect, which reach statusSection, choicePanel and topBarSection. Each of those three
 * keeps a remembered Boolean state that opens and closes its DropdownMenu. Two plain helpers build
 * an invitation link from a token response and round a Rect to an IntRect.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class, org.koin.core.annotation.KoinInternalApi::class)

package app.screens2

import adapters.ComposeBridge
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntRect
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import app.refresh2.ActionHandler2 as ActionHandler
import app.actions5.ActionInvoker
import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import topbar.TopBarType
import app.dispatch4.BoundArgAction
import oneapp.border.Brand2
import callbacks.DispatchLambda
import cards.CardStyle as ButtonParams
import cards.CardDefaults
import cards.DefaultCardStyle
import content.ScreenContentLambda3
import kotlinx.datetime.Instant as InstantWrapper
import debug.ActionButtonHandler
import debug.CardScaffoldSlot
import debug.ClickAction
import app.ui7.DropdownMenuContent
import app.ui7.ScreenViewModel as DropdownOptionsContent
import debug.InsetsProvider2
import app.ui7.ScreenContentLambda
import app.ui7.ScreenUpdateHandler2 as ScreenUpdateHandler
import app.ui7.StateSetter
import app.ui7.StateUpdateCallback
import app.ui7.ViewContainerPageState
import details.ComposeLambda2
import app.internal.LambdaDispatcher
import app.compose3.ComposeLambdaDispatcher
import forwarding.ParamsHolder
import app.country.select.ValueForwarder
import app.screens2.GradientOffsets as SignInScreenKt
import helpers.NavigationHelper
import appliance.household.InvitationTokenResponse
import app.icons.AppIcons
import app.household.model.InvitationLink
import items.ItemModel
import app.ui10.ComposeHelpers
import layout.InsetsHolder
import layout.InsetsPadding
import layout.SideLimitedInsets
import layout.WindowInsetsAccess
import app.screens2.MaterialButtonBridge as InsetsProvider
import androidx.navigation.NavController
import app.ui5.DefaultInsets
import app.ui5.InsetsProvider as ListItemStyles
import app.ui5.NoInsets
import app.lambdas.ScreenRouteContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import sides.ListStyles
import stubs.ViewModelStub
import app.display.mode.HighPowerMode
import app.display.mode.LowPowerMode
import app.display.mode.PowerModeSetting
import theme.AppTheme
import theme.GradientBrush
import tokens.AppSpacing
import tokens.AppTheme2
import viewmodel.ScreenState
import app.pelrovo.ui2.TankSelectionViewModel as ScreenViewModel
import app.ui11.ProductGuideScreenKt
import widgets.ViewModels
import app.navigation.ApplianceLambda
import wiring.PanelRestartLambda
import app.country.select.ScreenLambda
import app.ui5.DefaultInsets.INSTANCE as DefaultInsets
import app.display.mode.HighPowerMode.INSTANCE as HighPowerMode
import app.display.mode.LowPowerMode.INSTANCE as LowPowerMode
import app.ui5.NoInsets.INSTANCE as NoInsets
import app.ui11.ButtonComposables

/**
 * Lays out every item in a column, each as a card through itemCard, and skips all work when
 * modifier, list and onClick are unchanged. The mask keeps three bits per parameter starting at
 * bit 1. 2, 16 and 128 mean the first, second and third argument is the same; 4, 32 and 256 mean
 * it differs.
 */
fun renderItemList(modifier: Modifier, list: ArrayList<ItemModel>, onClick: (ItemModel) -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(1747342214)
    var i2: Int
    // The modifier is compared here only when the caller left its bits at zero; otherwise the
    // caller's verdict in changed is kept as it stands.
    if (changed and 6 == 0) {
        i2 = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        i2 = changed
    }
    // changedInstance compares by identity, so adding to or removing from the same ArrayList in
    // place does not count as a change and may leave the list stale until something else
    // recomposes it.
    if (changed and 0x30 == 0) {
        i2 = i2 or (if (composer.changedInstance(list)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        i2 = i2 or (if (composer.changedInstance(onClick)) 256 else 128)
    }
    // With all three arguments the same, the mask is 2|16|128 = 146, and 146 and 0x93 is 146, so
    // the body is skipped while the composer allows skipping. A single differing argument, such as
    // 4 for the modifier, breaks the equality and the column is redrawn.
    if (i2 and 0x93 == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Column measure policy with top arrangement and start alignment. The node opened below is
        // created only while inserting and reused on later passes, so its children keep their
        // state.
        val a = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val i3 = composer.compoundKeyHash
        val g0 = composer.currentCompositionLocalMap
        val r1 = composer.materialize(modifier)
        val b1 = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(b1)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(a, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(g0, ComposeUiNode.SetResolvedCompositionLocals)
        val j2 = ComposeUiNode.SetCompositeKeyHash
        // The composite key hash is written only on first insertion or when it differs from the
        // value remembered in this slot, which avoids an update on every pass.
        if (composer.inserting || composer.rememberedValue() != i3) {
            composer.updateRememberedValue(i3)
            composer.apply(i3, j2)
        }
        // The modifier is set last, after measure policy and composition locals. It comes from
        // materialize, so composed modifiers are resolved against this composer.
        Updater<ComposeUiNode>(composer).set(r1, ComposeUiNode.SetModifier)
        // The replace group wraps the whole loop, so a change in item count is handled inside this
        // one group rather than shifting the groups that follow.
        composer.startReplaceGroup(1691460477)
        // Shifting the mask right by 3 moves onClick's bits from 0x380 down to 0x70, itemCard's
        // slot for its second parameter; masking with 0x70 drops everything else. The item's own
        // bits stay zero, so itemCard compares each item itself.
        list.forEachIndexed { i4, o1 ->
            itemCard(o1, onClick, composer, i2 shr 3 and 0x70)
            composer.startReplaceGroup(1691465954)
            // Divider after every item but the last
            if (i4 < list.lastIndex) {
                // Thickness comes from the theme spacing. For three items lastIndex is 2, so
                // indices 0 and 1 get a divider and index 2 does not; one item gets none and an
                // empty list draws nothing.
                DividerKt.divider((AppTheme.spacing as AppSpacing).dividerThickness(), composer, 0)
            }
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
        composer.endNode()
    }
    // endRestartGroup returns a scope only when something read in this call can invalidate it. The
    // registered lambda lets the runtime rerun this function alone with the same arguments and the
    // original changed value.
    val k0 = composer.endRestartGroup()
    if (k0 != null) {
        k0.updateScope(ScreenContentLambda3(changed, 13, modifier, list, onClick))
    }
}

/**
 * Shows a title bar and then either a button bar or the item list, chosen by the data in the view
 * model's state flow. Nothing below the restart group is drawn while that data is null.
 */
fun titledScreen(modifier: Modifier, title: String, viewModel: ScreenViewModel, composer: Composer, changed: Int) {
    composer.startRestartGroup(84454518)
    // OR-ing 6 into the modifier's bits marks them as already settled, so the modifier is never
    // compared, and the 0x93 test still counts it as unchanged because bit 1 is set.
    var i2 = changed or 6
    if (changed and 0x30 == 0) {
        i2 = i2 or (if (composer.changed(title)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        // viewModel's bits get 0x80, the same 'same' value the 0x93 test looks for, so viewModel
        // alone never forces the body to run.
        i2 = i2 or 0x80
    }
    val vm: ScreenViewModel
    val r: Modifier
    if (i2 and 0x93 == 146 && composer.skipping) {
        composer.skipToGroupEnd()
        r = modifier
        vm = viewModel
    } else {
        // Between startDefaults and endDefaults either the given modifier and viewModel are kept
        // or defaults are computed. The choice depends on bit 0 of changed and on whether the
        // runtime marked defaults invalid.
        composer.startDefaults()
        val a1 = Modifier
        val i3: Int
        if (changed and 1 != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            r = modifier
            vm = viewModel
            // viewModel's bits (0x380) are cleared, since from here its value is no longer the one
            // the caller's mask described.
            i3 = i2 and 0x380.inv()
        } else {
            composer.startReplaceableGroup(-1614864554)
            // A missing ViewModelStoreOwner throws at once, so this screen must sit under a
            // composition that provides one.
            val q0 = ComposeBridge.currentViewModelStoreOwner(composer, 0)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras: CreationExtras = defaultExtras(q0)
            val a = ComposeBridge.currentKoinScope(composer, 0)
            // Resolution goes through Koin with the screen view model's class, the owner's store,
            // the default creation extras and the current Koin scope; every other argument is
            // null.
            val l0 = resolveViewModel(ScreenViewModel::class, q0.viewModelStore, null, extras, null, a, null)
            composer.endReplaceGroup()
            // The resolved instance replaces the caller's viewModel, and the modifier falls back
            // to a plain Modifier. Both are what the restart lambda receives at the end.
            vm = l0 as ScreenViewModel
            i3 = i2 and 0x380.inv()
            r = a1
        }
        composer.endDefaults()
        // collectAsState subscribes to vm.state, so each new ScreenState recomposes this scope.
        // Only content.data of the current value is used, and when it is null the whole column is
        // skipped.
        val a2 = (ComposeBridge.collectAsState(vm.state, null, composer, 0, 1).value as ScreenState).content.data
        if (a2 != null) {
            val a = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val i4 = composer.compoundKeyHash
            val g0 = composer.currentCompositionLocalMap
            // The column is materialized with a plain Modifier; the modifier in r is handed on to
            // renderItemList further down.
            val r3 = composer.materialize(a1)
            val b1 = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(b1)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(a, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(g0, ComposeUiNode.SetResolvedCompositionLocals)
            val j2 = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != i4) {
                composer.updateRememberedValue(i4)
                composer.apply(i4, j2)
            }
            Updater<ComposeUiNode>(composer).set(r3, ComposeUiNode.SetModifier)
            val a3 = AppIcons
            val integer = 2131166685
            composer.startReplaceGroup(-626303778)
            // The title bar's click lambda is remembered and rebuilt only when vm is a different
            // instance. Otherwise recomposition reuses the same object, which lets titleBar see an
            // unchanged argument.
            val i5 = composer.changedInstance(vm)
            var o1 = composer.rememberedValue()
            val a4 = Composer.Empty
            if (i5 || o1 === a4) {
                o1 = ActionInvoker(vm, 0)
                composer.updateRememberedValue(o1)
            }
            val a1b = o1 as () -> Unit
            composer.endReplaceGroup()
            // i3 shl 6 and 0x1c00 moves title's bits from 0x70 up to 0x1c00, titleBar's slot for
            // its fourth parameter, which is where title is passed.
            ButtonComposables.titleBar(null, null, integer, title, null, false, false, false, null, a1b, composer, i3 shl 6 and 0x1c00, 499)
            // Each branch has its own replace group key, so switching between empty and non-empty
            // discards the other branch's slots instead of trying to reuse them.
            if (a2.isEmpty) {
                composer.startReplaceGroup(2059556570)
                composer.startReplaceGroup(-626297662)
                val i6 = composer.changedInstance(vm)
                var o2 = composer.rememberedValue()
                if (i6 || o2 === a4) {
                    o2 = ActionInvoker(vm, 1)
                    composer.updateRememberedValue(o2)
                }
                val a3b = o2 as () -> Unit
                composer.endReplaceGroup()
                // The button bar's lambda is remembered under its own group and rebuilt only when
                // vm changes identity, the same rule as the title bar's lambda.
                ButtonBar.buttonBar(null, a3b, composer, 0, 1)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(2059721831)
                composer.startReplaceGroup(-626288952)
                val i6 = composer.changedInstance(vm)
                var o2 = composer.rememberedValue()
                if (i6 || o2 === a4) {
                    // The per-item click handler is remembered per vm and passed to every card in
                    // the list.
                    o2 = ActionHandler(vm, 0)
                    composer.updateRememberedValue(o2)
                }
                val k = o2 as (ItemModel) -> Unit
                composer.endReplaceGroup()
                // i3 and 0xe passes on only the modifier's bits, which were settled above. The
                // list and handler bits are zero, so renderItemList compares those two itself.
                renderItemList(r, a2.items, k, composer, i3 and 0xe)
                composer.endReplaceGroup()
            }
            composer.endNode()
        }
    }
    val k0 = composer.endRestartGroup()
    if (k0 != null) {
        // The restart lambda gets r and vm as they stand at the end of this call, which may be the
        // plain Modifier and the resolved view model rather than the caller's arguments.
        k0.updateScope(ScreenContentLambda3(changed, 12, r, title, vm))
    }
}

/**
 * Wraps one item in a card styled from DefaultCardStyle; the card's body is a composable lambda
 * that holds the item and onClick.
 */
fun itemCard(item: ItemModel, onClick: (ItemModel) -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-258799200)
    var i2: Int
    if (changed and 6 == 0) {
        // The item is compared by identity, so a changed field inside the same ItemModel instance
        // does not mark it as different.
        i2 = (if (composer.changedInstance(item)) 4 else 2) or changed
    } else {
        i2 = changed
    }
    // The mask is built inline. If item is the same (2) and onClick is the same (16), the value is
    // 18, and 18 and 0x13 is 18, so the card is skipped when the composer allows it.
    if ((if (changed and 0x30 == 0) i2 or (if (composer.changedInstance(onClick)) 32 else 16) else i2) and 0x13 == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // composableLambda keeps one lambda holder per key in the slot table and updates it with
        // the new ComposeLambda2 each pass. The card body therefore sees the current item and
        // onClick without the holder being replaced.
        CardDefaults.card(null, ButtonParams(DefaultCardStyle, null, 6), false, composableLambda(composer, -2071105219, true, ComposeLambda2(8, item, onClick)), composer, 3072, 5)
    }
    val k0 = composer.endRestartGroup()
    if (k0 != null) {
        // On restart the same item, onClick and original changed value are passed back to
        // itemCard.
        k0.updateScope(BoundArgAction(item, onClick, changed, 19))
    }
}

/**
 * Builds a centred column of labelled rows: toggles for isLoading, use of LazyColumn, sticky
 * content, scrollability and RTL, then dropdown pickers for style and padding, then one for the
 * top bar type. Each edit except RTL goes through a ScreenUpdateHandler built over onSelect and
 * the current state and told apart by an int. RTL goes to onToggle.
 */
fun debugPanel(state: ViewContainerPageState, isRtl: Boolean, onSelect: (Any?) -> Unit, onToggle: (Any?) -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(107170852)
    var i2: Int
    if (changed and 6 == 0) {
        i2 = (if (composer.changed(state)) 4 else 2) or changed
    } else {
        i2 = changed
    }
    if (changed and 0x30 == 0) {
        i2 = i2 or (if (composer.changed(isRtl)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        i2 = i2 or (if (composer.changedInstance(onSelect)) 256 else 128)
    }
    if (changed and 0xc00 == 0) {
        i2 = i2 or (if (composer.changedInstance(onToggle)) 2048 else 1024)
    }
    // 0x493 picks the low bit of each of the four parameter slots plus bit 0. 2+16+128+1024 =
    // 1170, so the panel is skipped only when all four arguments are the same.
    if (i2 and 0x493 == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val e1 = Arrangement.Center
        val s0 = Alignment.CenterHorizontally
        val a1 = Modifier
        // The measure policy, node constructor and setters fetched here (b1, g1, f1, j2, d1) are
        // reused for every row below, and each row repeats the same open-node sequence.
        val a = ComposeBridge.columnMeasurePolicy(e1, s0, composer, 54)
        val i3 = composer.compoundKeyHash
        val g0 = composer.currentCompositionLocalMap
        val r = composer.materialize(a1)
        val b1 = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(b1)
        } else {
            composer.useNode()
        }
        val g1 = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(a, g1)
        val f1 = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(g0, f1)
        val j2 = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != i3) {
            composer.updateRememberedValue(i3)
            composer.apply(i3, j2)
        }
        val d1 = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(r, d1)
        val p0 = Alignment.CenterVertically
        // First row, centred on both axes, holding the isLoading label and its toggle.
        val c0 = ComposeBridge.rowMeasurePolicy(e1, p0, composer, 54)
        val i4 = composer.compoundKeyHash
        val g0b = composer.currentCompositionLocalMap
        val r1 = composer.materialize(a1)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(b1)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(c0, g1)
        Updater<ComposeUiNode>(composer).set(g0b, f1)
        if (composer.inserting || composer.rememberedValue() != i4) {
            composer.updateRememberedValue(i4)
            composer.apply(i4, j2)
        }
        Updater<ComposeUiNode>(composer).set(r1, d1)
        ComposeHelpers.label(null, "isLoading:", null, 0L, composer, 48, 13)
        composer.startReplaceGroup(1457700009)
        // i5 holds onSelect's bits and i6 holds state's bits. i5 == 256 or i6 == 4 means the
        // caller's argument was found different, which forces a fresh handler. For example, a new
        // state object with onSelect unchanged gives i6 == 4 and i7 == 1, so ScreenUpdateHandler
        // is rebuilt over the new state.
        val i5 = i2 and 0x380
        val i6 = i2 and 0xe
        val i7 = (if (i5 == 256) 1 else 0) or (if (i6 == 4) 1 else 0)
        var o1 = composer.rememberedValue()
        val a2 = Composer.Empty
        // Composer.Empty is returned on the first pass, so the handler is always created once even
        // when neither argument differs.
        if (i7 != 0 || o1 === a2) {
            o1 = ScreenUpdateHandler(onSelect, state, 2)
            composer.updateRememberedValue(o1)
        }
        val k3 = o1 as (Any?) -> Unit
        composer.endReplaceGroup()
        ProductGuideScreenKt.toggle(null, state.isLoading, false, false, null, k3, composer, 0, 29)
        // This endNode closes only the first row; the outer column stays open until the last
        // endNode of the panel.
        composer.endNode()
        val c01 = ComposeBridge.rowMeasurePolicy(e1, p0, composer, 54)
        val i8 = composer.compoundKeyHash
        val g02 = composer.currentCompositionLocalMap
        val r3 = composer.materialize(a1)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(b1)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(c01, g1)
        Updater<ComposeUiNode>(composer).set(g02, f1)
        if (composer.inserting || composer.rememberedValue() != i8) {
            composer.updateRememberedValue(i8)
            composer.apply(i8, j2)
        }
        Updater<ComposeUiNode>(composer).set(r3, d1)
        ComposeHelpers.label(null, "use LazyColumn:", null, 0L, composer, 48, 13)
        composer.startReplaceGroup(1457710995)
        // The same rebuild test is repeated in each group because each remembered handler lives in
        // its own slot and must be rebuilt on its own.
        val i9 = if (i5 == 256) 1 else 0
        val i10 = (if (i6 == 4) 1 else 0) or i9
        var o2 = composer.rememberedValue()
        if (i10 != 0 || o2 === a2) {
            o2 = ScreenUpdateHandler(onSelect, state, 3)
            composer.updateRememberedValue(o2)
        }
        val k4 = o2 as (Any?) -> Unit
        composer.endReplaceGroup()
        ProductGuideScreenKt.toggle(null, state.useLazyColumn, false, false, null, k4, composer, 0, 29)
        // The sticky-content label shares the second row with the LazyColumn toggle and gets 10 dp
        // of start padding to set it apart.
        ComposeHelpers.label(a1.padding(start = Dp(10f)), "show Sticky cont.:", null, 0L, composer, 54, 12)
        composer.startReplaceGroup(1457720369)
        val i11 = if (i5 == 256) 1 else 0
        val i12 = (if (i6 == 4) 1 else 0) or i11
        var o3 = composer.rememberedValue()
        if (i12 != 0 || o3 === a2) {
            o3 = ScreenUpdateHandler(onSelect, state, 4)
            composer.updateRememberedValue(o3)
        }
        val k5 = o3 as (Any?) -> Unit
        composer.endReplaceGroup()
        ProductGuideScreenKt.toggle(null, state.showStickyContent, false, false, null, k5, composer, 0, 29)
        composer.endNode()
        val c03 = ComposeBridge.rowMeasurePolicy(e1, p0, composer, 54)
        val i13 = composer.compoundKeyHash
        val g03 = composer.currentCompositionLocalMap
        val r4 = composer.materialize(a1)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(b1)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(c03, g1)
        Updater<ComposeUiNode>(composer).set(g03, f1)
        if (composer.inserting || composer.rememberedValue() != i13) {
            composer.updateRememberedValue(i13)
            composer.apply(i13, j2)
        }
        Updater<ComposeUiNode>(composer).set(r4, d1)
        ComposeHelpers.label(null, "isScrollable:", null, 0L, composer, 48, 13)
        composer.startReplaceGroup(1457731308)
        val i14 = (if (i6 == 4) 1 else 0) or (if (i5 == 256) 1 else 0)
        var o4 = composer.rememberedValue()
        if (i14 != 0 || o4 === a2) {
            o4 = ScreenUpdateHandler(onSelect, state, 5)
            composer.updateRememberedValue(o4)
        }
        val k6 = o4 as (Any?) -> Unit
        composer.endReplaceGroup()
        ProductGuideScreenKt.toggle(null, state.isScrollable, false, false, null, k6, composer, 0, 29)
        // The RTL label sits in the scrollability row with 16 dp of horizontal padding on both
        // sides.
        ComposeHelpers.label(a1.padding(horizontal = Dp(16f)), "isRTL", null, 0L, composer, 54, 12)
        composer.startReplaceGroup(1457739467)
        // The RTL handler depends only on onToggle, so it is rebuilt only when onToggle's bits
        // (0x1c00) equal 2048, meaning 'different'.
        val i15 = if (i2 and 0x1c00 == 2048) 1 else 0
        var o5 = composer.rememberedValue()
        if (i15 != 0 || o5 === a2) {
            o5 = ValueForwarder(13, onToggle)
            composer.updateRememberedValue(o5)
        }
        val k7 = o5 as (Any?) -> Unit
        composer.endReplaceGroup()
        // i2 and 0x70 passes isRtl's bits unchanged, since isRtl sits in the second slot here and
        // in toggle.
        ProductGuideScreenKt.toggle(null, isRtl, false, false, null, k7, composer, i2 and 0x70, 29)
        composer.endNode()
        val a3 = Arrangement.Start
        // The style and padding row starts from the left instead of being centred, so the two
        // dropdown pickers keep their natural width side by side.
        val c04 = ComposeBridge.rowMeasurePolicy(a3, p0, composer, 48)
        val i16 = composer.compoundKeyHash
        val g04 = composer.currentCompositionLocalMap
        val r5 = composer.materialize(a1)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(b1)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(c04, g1)
        Updater<ComposeUiNode>(composer).set(g04, f1)
        if (composer.inserting || composer.rememberedValue() != i16) {
            composer.updateRememberedValue(i16)
            composer.apply(i16, j2)
        }
        Updater<ComposeUiNode>(composer).set(r5, d1)
        ComposeHelpers.label(null, "Style:", null, 0L, composer, 48, 13)
        composer.startReplaceGroup(1457747621)
        val i17 = if (i5 == 256) 1 else 0
        val i18 = (if (i6 == 4) 1 else 0) or i17
        var o6 = composer.rememberedValue()
        if (i18 != 0 || o6 === a2) {
            o6 = ScreenUpdateHandler(onSelect, state, 6)
            composer.updateRememberedValue(o6)
        }
        val k8 = o6 as (Any?) -> Unit
        composer.endReplaceGroup()
        // statusSection gets the current style and reports the picked PowerModeSetting through
        // this handler.
        statusSection(null, state.style, k8, composer, 0)
        ComposeHelpers.label(null, "Padding:", null, 0L, composer, 48, 13)
        composer.startReplaceGroup(1457753614)
        val i19 = (if (i6 == 4) 1 else 0) or (if (i5 == 256) 1 else 0)
        var o7 = composer.rememberedValue()
        if (i19 != 0 || o7 === a2) {
            o7 = ScreenUpdateHandler(onSelect, state, 0)
            composer.updateRememberedValue(o7)
        }
        val k9 = o7 as (Any?) -> Unit
        composer.endReplaceGroup()
        // choicePanel gets the current padding option and reports the pick through this handler.
        choicePanel(null, state.padding, k9, composer, 0)
        composer.endNode()
        val c05 = ComposeBridge.rowMeasurePolicy(a3, p0, composer, 48)
        val i20 = composer.compoundKeyHash
        val g05 = composer.currentCompositionLocalMap
        val r6 = composer.materialize(a1)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(b1)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(c05, g1)
        Updater<ComposeUiNode>(composer).set(g05, f1)
        if (composer.inserting || composer.rememberedValue() != i20) {
            composer.updateRememberedValue(i20)
            composer.apply(i20, j2)
        }
        Updater<ComposeUiNode>(composer).set(r6, d1)
        ComposeHelpers.label(null, "TopBar type:", null, 0L, composer, 48, 13)
        composer.startReplaceGroup(1457762218)
        val i21 = (if (i6 == 4) 1 else 0) or (if (i5 == 256) 1 else 0)
        var o8 = composer.rememberedValue()
        if (i21 != 0 || o8 === a2) {
            o8 = ScreenUpdateHandler(onSelect, state, 1)
            composer.updateRememberedValue(o8)
        }
        val k10 = o8 as (Any?) -> Unit
        composer.endReplaceGroup()
        // topBarSection shows the current top bar type and reports a new choice through this
        // handler.
        topBarSection(null, state.topBarType, k10, composer, 0)
        // The first endNode closes the last row and the second closes the outer column; removing
        // either would unbalance the node stack.
        composer.endNode()
        composer.endNode()
    }
    val k0 = composer.endRestartGroup()
    if (k0 != null) {
        // The restart lambda receives the same state, isRtl, both callbacks and the original
        // changed value.
        k0.updateScope(PanelRestartLambda(state, isRtl, onSelect, onToggle, changed, 13))
    }
}

/**
 * Stacks three long sample texts in a centred column, with 16 dp spacers and a card between the
 * second and third text. Unlike the others, this function takes changed before the composer.
 */
fun textSamples(changed: Int, composer: Composer) {
    composer.startRestartGroup(1465800421)
    // With no parameters to compare, a changed value of 0 alone lets the body be skipped whenever
    // the composer is skipping.
    if (changed == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val s0 = Alignment.CenterHorizontally
        val a1 = Modifier
        val a = ComposeBridge.columnMeasurePolicy(Arrangement.Top, s0, composer, 48)
        val i2 = composer.compoundKeyHash
        val g0 = composer.currentCompositionLocalMap
        val r = composer.materialize(a1)
        val b1 = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(b1)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(a, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(g0, ComposeUiNode.SetResolvedCompositionLocals)
        val j2 = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != i2) {
            composer.updateRememberedValue(i2)
            composer.apply(i2, j2)
        }
        Updater<ComposeUiNode>(composer).set(r, ComposeUiNode.SetModifier)
        composer.startReplaceGroup(-1058951223)
        val o1 = composer.rememberedValue()
        val a2 = Composer.Empty
        // Each text gets its own MutableInteractionSource, created on the first pass and then kept
        // in this group's slot. Three separate groups give three distinct sources that survive
        // recomposition.
        val k = (if (o1 === a2) MutableInteractionSource().also { composer.updateRememberedValue(it) } else o1) as MutableInteractionSource
        composer.endReplaceGroup()
        // The text modifier is built from the interaction source and the same string that is
        // displayed below, so the two must be kept in step if the text is edited.
        val r1 = TextModifiers.textModifier(k,
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
            composer, 438)
        val p3 = (AppTheme.typography as AppTheme2).bodyStyle()
        ComposeBridge.Text("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
            r1, AppTheme.colors(composer).textColor().value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p3, composer, 6, 0, 65528)
        val f1 = 16f
        ComposeBridge.Spacer(a1.size(Dp(f1)), composer, 0)
        composer.startReplaceGroup(-1058941527)
        val o2 = composer.rememberedValue()
        val k1 = (if (o2 === a2) MutableInteractionSource().also { composer.updateRememberedValue(it) } else o2) as MutableInteractionSource
        composer.endReplaceGroup()
        // withoutPadding receives START and END from ListStyles, matching the note at the head of
        // this text.
        val r3 = TextModifiers.withoutPadding(TextModifiers.textModifier(k1,
            "NOTE: START,END padding removed for this Text. Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
            composer, 438), listOf(ListStyles.START, ListStyles.END))
        val p4 = (AppTheme.typography as AppTheme2).bodyStyle()
        ComposeBridge.Text("NOTE: START,END padding removed for this Text. Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
            r3, AppTheme.colors(composer).textColor().value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p4, composer, 6, 0, 65528)
        ComposeBridge.Spacer(a1.size(Dp(f1)), composer, 0)
        // A card with default style and CardScaffoldSlot content splits the second text from the
        // third.
        CardDefaults.card(null, null, false, composableLambda(composer, 1280085726, true, CardScaffoldSlot(1)), composer, 3072, 7)
        ComposeBridge.Spacer(a1.size(Dp(f1)), composer, 0)
        composer.startReplaceGroup(-1058914167)
        val o3 = composer.rememberedValue()
        val k3 = (if (o3 === a2) MutableInteractionSource().also { composer.updateRememberedValue(it) } else o3) as MutableInteractionSource
        composer.endReplaceGroup()
        val r4 = TextModifiers.textModifier(k3,
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
            composer, 438)
        val p5 = (AppTheme.typography as AppTheme2).bodyStyle()
        ComposeBridge.Text("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
            r4, AppTheme.colors(composer).textColor().value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p5, composer, 6, 0, 65528)
        composer.endNode()
    }
    val k0 = composer.endRestartGroup()
    if (k0 != null) {
        // On restart only the original changed value is needed, since there are no other
        // arguments.
        k0.updateScope(ScreenRouteContent(changed, 20))
    }
}

/**
 * Puts a button and a DropdownMenu in a Box; the menu lists DefaultInsets and NoInsets, and a
 * remembered Boolean state opens and closes it. The pick goes to onSelect from inside the menu
 * content.
 */
fun choicePanel(modifier: Modifier?, options: ListItemStyles, onSelect: (Any?) -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1356247718)
    // The modifier's bits are set to the settled value 6 up front, so only options and onSelect
    // are ever compared.
    var i2 = changed or 6
    if (changed and 0x30 == 0) {
        i2 = i2 or (if (composer.changed(options)) 32 else 16)
    }
    val r: Modifier?
    if ((if (changed and 0x180 == 0) i2 or (if (composer.changedInstance(onSelect)) 256 else 128) else i2) and 0x93 == 146 && composer.skipping) {
        composer.skipToGroupEnd()
        r = modifier
    } else {
        val a1 = Modifier
        composer.startReplaceGroup(226899151)
        var o1 = composer.rememberedValue()
        val a2 = Composer.Empty
        if (o1 === a2) {
            // The open flag is remembered once per call site and starts closed (false). With
            // structuralEqualityPolicy, writing an equal value does not invalidate readers.
            o1 = mutableStateOf(false, structuralEqualityPolicy())
            composer.updateRememberedValue(o1)
        }
        val w = o1 as MutableState<*>
        composer.endReplaceGroup()
        // The option list is rebuilt each pass. It holds the same two objects every time, so its
        // order decides the menu order.
        val list = listOf(DefaultInsets, NoInsets)
        composer.startReplaceGroup(226909181)
        var o2 = composer.rememberedValue()
        if (o2 === a2) {
            // Remembered with no key, so the same LambdaDispatcher is used for the whole life of
            // this call site. Both the button content and the menu content use it.
            o2 = LambdaDispatcher(26)
            composer.updateRememberedValue(o2)
        }
        val k1 = o2 as (Any?) -> Unit
        composer.endReplaceGroup()
        // Box with top-start alignment, so the menu anchors to the same box as the button.
        val m = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val i3 = composer.compoundKeyHash
        val g0 = composer.currentCompositionLocalMap
        val r3 = composer.materialize(a1)
        val b1 = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(b1)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(m, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(g0, ComposeUiNode.SetResolvedCompositionLocals)
        val j2 = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != i3) {
            composer.updateRememberedValue(i3)
            composer.apply(i3, j2)
        }
        Updater<ComposeUiNode>(composer).set(r3, ComposeUiNode.SetModifier)
        composer.startReplaceGroup(509578399)
        var o3 = composer.rememberedValue()
        if (o3 === a2) {
            // Click handler for the button, built over the open flag and remembered once.
            o3 = StateSetter(9, w)
            composer.updateRememberedValue(o3)
        }
        val a = o3 as () -> Unit
        composer.endReplaceGroup()
        // The button's content is built from k1 and the current options, so it reflects the
        // selected value.
        InsetsProvider.button(a, null, false, null, null, null, null, null, null,
            composableLambda(composer, 1630833335, true, ApplianceLambda(14, k1, options)), composer, 805306374, 510)
        // Reading the flag here subscribes this scope to it, so flipping it recomposes the panel
        // and shows or hides the menu.
        val booleanValue = w.value as Boolean
        composer.startReplaceGroup(509584288)
        var o4 = composer.rememberedValue()
        val w1: MutableState<*>
        // w1 is w in both branches, so the menu content and the two setters all act on the same
        // flag.
        if (o4 === a2) {
            w1 = w
            o4 = StateSetter(10, w1)
            composer.updateRememberedValue(o4)
        } else {
            w1 = w
        }
        val a1b = o4 as () -> Unit
        composer.endReplaceGroup()
        // The menu receives the flag's current value and the second setter. Its content gets the
        // option list, onSelect, k1 cast to a String-returning function, and the flag, so a pick
        // can also close the menu.
        ComposeBridge.DropdownMenu(booleanValue, a1b, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null,
            composableLambda(composer, 1684632911, true, DropdownMenuContent(list, onSelect, k1 as (Any?) -> String, w1 as MutableState<Any?>, 2)) as Function3<ColumnScope, Composer, Int, Unit>, composer, 48, 48, 2044)
        composer.endNode()
        r = a1
    }
    val k0 = composer.endRestartGroup()
    if (k0 != null) {
        // The restart lambda receives r, which is the plain Modifier whenever the body ran.
        k0.updateScope(ComposeLambdaDispatcher(changed, 29, r, options, onSelect))
    }
}

/**
 * Resolves a page view model and lays out the screen content around a settings area. In landscape
 * only the content is shown. Otherwise a padded column shows a 'hide menu pane' toggle, then the
 * debug panel and action buttons unless the pane is hidden, then the content.
 */
fun navigationHost(navController: NavController, hostState: SnackbarHostState, viewModelStub: ViewModelStub, composer: Composer, changed: Int) {
    composer.startRestartGroup(1856496297)
    var i2: Int
    if (changed and 6 == 0) {
        // navController is compared by identity and hostState by equals, matching how each is used
        // below.
        i2 = (if (composer.changedInstance(navController)) 4 else 2) or changed
    } else {
        i2 = changed
    }
    if (changed and 0x30 == 0) {
        i2 = i2 or (if (composer.changed(hostState)) 32 else 16)
    }
    val i3 = if (changed and 0x180 == 0) i2 or (if (composer.changedInstance(viewModelStub)) 256 else 128) else i2
    if (i3 and 0x93 == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceableGroup(1729797275)
        val q0 = ComposeBridge.currentViewModelStoreOwner(composer, 0)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // The owner's default creation extras are used when it provides them; any other owner gets
        // CreationExtras.Empty.
        val extras: CreationExtras = if (q0 is HasDefaultViewModelProviderFactory) q0.defaultViewModelCreationExtras else CreationExtras.Empty
        val l0 = ViewModels.resolve(DropdownOptionsContent::class, q0, null, extras, composer)
        composer.endReplaceGroup()
        val t = l0 as DropdownOptionsContent
        // The page state is read through its value once per pass, and the same snapshot feeds the
        // hide toggle, debugPanel and ScreenLambda.
        val value = t.state.value as ViewContainerPageState
        composer.startReplaceGroup(1182165242)
        var o1 = composer.rememberedValue()
        val a1 = Composer.Empty
        if (o1 === a1) {
            // This remembered flag is shared by three readers: the screen content through
            // ScreenLambda, debugPanel as isRtl, and StateUpdateCallback as the way to change it.
            o1 = mutableStateOf(false, structuralEqualityPolicy())
            composer.updateRememberedValue(o1)
        }
        val w1 = o1 as MutableState<*>
        composer.endReplaceGroup()
        // The content lambda is built once here and invoked in both layouts, so the content's
        // slots come from the same lambda whichever branch runs.
        val f = composableLambda(composer, -1973328086, true, ScreenLambda(w1, value, navController, hostState, 25))
        composer.startReplaceGroup(860032079)
        // Configuration.ORIENTATION_LANDSCAPE is 2. Consuming LocalConfiguration makes this scope
        // recompose when the device rotates.
        val i4 = if ((composer.consume(LocalConfiguration) as Configuration).orientation == 2) 1 else 0
        composer.endReplaceGroup()
        // Landscape shows only the content; otherwise the settings column comes first
        if (i4 != 0) {
            composer.startReplaceGroup(-2005785935)
            f.invoke(composer, 6)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-2005725454)
            val a2 = Modifier
            val r = a2.fillMaxWidth(1.0F)
            val v = InsetsHolder.viewMap
            val n0 = WindowInsetsAccess.current(composer)
            // The full-width column is padded by the window insets wrapped in SideLimitedInsets,
            // taken from the current WindowInsetsAccess.
            val r1 = InsetsPadding.windowInsetsPadding(r, SideLimitedInsets(n0.windowInsets, 16))
            val a = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val i5 = composer.compoundKeyHash
            val g0 = composer.currentCompositionLocalMap
            val r3 = composer.materialize(r1)
            val b1 = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(b1)
            } else {
                composer.useNode()
            }
            val g1 = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(a, g1)
            val f1 = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(g0, f1)
            val j2 = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != i5) {
                composer.updateRememberedValue(i5)
                composer.apply(i5, j2)
            }
            val d1 = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(r3, d1)
            // padding() with no arguments adds zero on every side, so the row keeps only its full
            // width.
            val r4 = a2.fillMaxWidth(1.0F).padding()
            val c0 = ComposeBridge.rowMeasurePolicy(Arrangement.Center, Alignment.CenterVertically, composer, 54)
            val i6 = composer.compoundKeyHash
            val g01 = composer.currentCompositionLocalMap
            val r5 = composer.materialize(r4)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(b1)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(c0, g1)
            Updater<ComposeUiNode>(composer).set(g01, f1)
            if (composer.inserting || composer.rememberedValue() != i6) {
                composer.updateRememberedValue(i6)
                composer.apply(i6, j2)
            }
            Updater<ComposeUiNode>(composer).set(r5, d1)
            ComposeHelpers.label(null, "Hide menu pane:", null, 0L, composer, 48, 13)
            val c2 = value.hideMenuPane
            composer.startReplaceGroup(813802582)
            // The hide toggle's handler is rebuilt when either the view model or the state differs
            // by equals, since NavigationHelper captures both.
            val z = composer.changed(t) or composer.changed(value)
            var o2 = composer.rememberedValue()
            if (z || o2 === a1) {
                o2 = NavigationHelper(27, t, value)
                composer.updateRememberedValue(o2)
            }
            val k1 = o2 as (Any?) -> Unit
            composer.endReplaceGroup()
            ProductGuideScreenKt.toggle(null, c2, false, false, null, k1, composer, 0, 29)
            composer.endNode()
            composer.startReplaceGroup(475049236)
            // When hideMenuPane is true, the debug panel and action buttons leave the composition,
            // while the content below is still shown.
            if (!value.hideMenuPane) {
                val booleanValue = w1.value as Boolean
                composer.startReplaceGroup(475051896)
                val g2 = composer.changed(t)
                var o3 = composer.rememberedValue()
                if (g2 || o3 === a1) {
                    // The debug panel's onSelect is rebuilt only when t changes, so every setting
                    // edit goes to the same view model.
                    o3 = DispatchLambda(21, t)
                    composer.updateRememberedValue(o3)
                }
                val k3 = o3 as (Any?) -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(475054473)
                var o4 = composer.rememberedValue()
                if (o4 === a1) {
                    // Remembered with no key, so debugPanel always receives the same onToggle
                    // instance for this flag.
                    o4 = StateUpdateCallback(27, w1)
                    composer.updateRememberedValue(o4)
                }
                val k4 = o4 as (Any?) -> Unit
                composer.endReplaceGroup()
                debugPanel(value, booleanValue, k3, k4, composer, 3072)
                // Shifting i3 right by 6 and masking with 0xe moves viewModelStub's bits from
                // 0x380 into actionButtons' first slot; i3 and 0x70 keeps hostState in its second
                // slot. 0x180 fills the modifier slot so actionButtons does not compare it and the
                // 0x93 test still counts it as unchanged.
                actionButtons(viewModelStub, hostState, a2.padding(Dp(16f)), composer, (i3 shr 6 and 0xe) or 0x180 or (i3 and 0x70))
            }
            composer.endReplaceGroup()
            // Inside the column the content comes last, after the toggle row and the optional
            // panel.
            f.invoke(composer, 6)
            composer.endNode()
            composer.endReplaceGroup()
        }
    }
    val k0 = composer.endRestartGroup()
    if (k0 != null) {
        // The restart lambda receives the same navController, hostState, viewModelStub and changed
        // value.
        k0.updateScope(ScreenContentLambda(changed, 1, navController, hostState, viewModelStub))
    }
}

/**
 * Builds two rows of buttons spaced 8 dp apart, four on top and three below, separated by an 8 dp
 * spacer. Each click is an ActionButtonHandler over viewModelStub, hostState and an index from 0
 * to 6, and each button's content is a fixed InsetsProvider2 slot.
 */
fun actionButtons(viewModelStub: ViewModelStub, hostState: SnackbarHostState, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-2061373314)
    var i2: Int
    if (changed and 6 == 0) {
        // viewModelStub is compared by identity, so another stub with equal fields still counts as
        // different.
        i2 = (if (composer.changedInstance(viewModelStub)) 4 else 2) or changed
    } else {
        i2 = changed
    }
    if (changed and 0x30 == 0) {
        i2 = i2 or (if (composer.changed(hostState)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        i2 = i2 or (if (composer.changed(modifier)) 256 else 128)
    }
    if (i2 and 0x93 == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val s0 = Alignment.CenterHorizontally
        val a = ComposeBridge.columnMeasurePolicy(Arrangement.Top, s0, composer, 48)
        val i3 = composer.compoundKeyHash
        val g0 = composer.currentCompositionLocalMap
        val r1 = composer.materialize(modifier)
        val b1 = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(b1)
        } else {
            composer.useNode()
        }
        val g1 = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(a, g1)
        val f1 = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(g0, f1)
        val j2 = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != i3) {
            composer.updateRememberedValue(i3)
            composer.apply(i3, j2)
        }
        val d1 = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(r1, d1)
        val f2 = 8f
        val k = Arrangement.spacedBy(Dp(f2))
        val a1 = Modifier
        val h = Alignment.Top
        val c0 = ComposeBridge.rowMeasurePolicy(k, h, composer, 6)
        val i4 = composer.compoundKeyHash
        val g01 = composer.currentCompositionLocalMap
        val r3 = composer.materialize(a1)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(b1)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(c0, g1)
        Updater<ComposeUiNode>(composer).set(g01, f1)
        if (composer.inserting || composer.rememberedValue() != i4) {
            composer.updateRememberedValue(i4)
            composer.apply(i4, j2)
        }
        Updater<ComposeUiNode>(composer).set(r3, d1)
        composer.startReplaceGroup(-946955677)
        // Every button group calls changedInstance again because each call compares against the
        // value stored in that group's own slot; one shared result would leave the other slots
        // stale.
        val i5 = composer.changedInstance(viewModelStub)
        val i6 = i2 and 0x70
        // The handler is rebuilt when viewModelStub is a new instance or hostState was flagged
        // different (32), since ActionButtonHandler captures both.
        val z = i5 or (i6 == 32)
        var o1 = composer.rememberedValue()
        val a2 = Composer.Empty
        if (z || o1 === a2) {
            o1 = ActionButtonHandler(viewModelStub, hostState, 0)
            composer.updateRememberedValue(o1)
        }
        val a1b = o1 as () -> Unit
        composer.endReplaceGroup()
        InsetsProvider.button(a1b, null, false, null, null, null, null, null, null, InsetsProvider2.topFirst, composer, 805306368, 510)
        composer.startReplaceGroup(-946950074)
        val z1 = composer.changedInstance(viewModelStub) or (i6 == 32)
        var o2 = composer.rememberedValue()
        if (z1 || o2 === a2) {
            o2 = ActionButtonHandler(viewModelStub, hostState, 1)
            composer.updateRememberedValue(o2)
        }
        val a3 = o2 as () -> Unit
        composer.endReplaceGroup()
        InsetsProvider.button(a3, null, false, null, null, null, null, null, null, InsetsProvider2.topSecond, composer, 805306368, 510)
        composer.startReplaceGroup(-946944256)
        val z2 = composer.changedInstance(viewModelStub) or (i6 == 32)
        var o3 = composer.rememberedValue()
        if (z2 || o3 === a2) {
            o3 = ActionButtonHandler(viewModelStub, hostState, 2)
            composer.updateRememberedValue(o3)
        }
        val a4 = o3 as () -> Unit
        composer.endReplaceGroup()
        InsetsProvider.button(a4, null, false, null, null, null, null, null, null, InsetsProvider2.topThird, composer, 805306368, 510)
        composer.startReplaceGroup(-946938714)
        val z3 = composer.changedInstance(viewModelStub) or (i6 == 32)
        var o4 = composer.rememberedValue()
        if (z3 || o4 === a2) {
            o4 = ActionButtonHandler(viewModelStub, hostState, 3)
            composer.updateRememberedValue(o4)
        }
        val a5 = o4 as () -> Unit
        composer.endReplaceGroup()
        InsetsProvider.button(a5, null, false, null, null, null, null, null, null, InsetsProvider2.topFourth, composer, 805306368, 510)
        composer.endNode()
        // The 8 dp spacer uses a plain Modifier height, so the rows keep the column's centred
        // alignment.
        ComposeBridge.Spacer(a1.height(Dp(f2)), composer, 0)
        // The second row gets a fresh spacedBy arrangement of the same 8 dp as the first.
        val c01 = ComposeBridge.rowMeasurePolicy(Arrangement.spacedBy(Dp(f2)), h, composer, 6)
        val i7 = composer.compoundKeyHash
        val g02 = composer.currentCompositionLocalMap
        val r4 = composer.materialize(a1)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(b1)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(c01, g1)
        Updater<ComposeUiNode>(composer).set(g02, f1)
        if (composer.inserting || composer.rememberedValue() != i7) {
            composer.updateRememberedValue(i7)
            composer.apply(i7, j2)
        }
        Updater<ComposeUiNode>(composer).set(r4, d1)
        composer.startReplaceGroup(-946928685)
        val z4 = composer.changedInstance(viewModelStub) or (i6 == 32)
        var o5 = composer.rememberedValue()
        if (z4 || o5 === a2) {
            o5 = ActionButtonHandler(viewModelStub, hostState, 4)
            composer.updateRememberedValue(o5)
        }
        val a6 = o5 as () -> Unit
        composer.endReplaceGroup()
        InsetsProvider.button(a6, null, false, null, null, null, null, null, null, InsetsProvider2.bottomFirst, composer, 805306368, 510)
        composer.startReplaceGroup(-946918192)
        val z5 = composer.changedInstance(viewModelStub) or (i6 == 32)
        var o6 = composer.rememberedValue()
        if (z5 || o6 === a2) {
            o6 = ActionButtonHandler(viewModelStub, hostState, 5)
            composer.updateRememberedValue(o6)
        }
        val a7 = o6 as () -> Unit
        composer.endReplaceGroup()
        InsetsProvider.button(a7, null, false, null, null, null, null, null, null, InsetsProvider2.bottomSecond, composer, 805306368, 510)
        composer.startReplaceGroup(-946909863)
        val z6 = composer.changedInstance(viewModelStub) or (i6 == 32)
        var o7 = composer.rememberedValue()
        if (z6 || o7 === a2) {
            o7 = ActionButtonHandler(viewModelStub, hostState, 6)
            composer.updateRememberedValue(o7)
        }
        val a8 = o7 as () -> Unit
        composer.endReplaceGroup()
        InsetsProvider.button(a8, null, false, null, null, null, null, null, null, InsetsProvider2.bottomThird, composer, 805306368, 510)
        composer.endNode()
        // The first endNode closes the second row and the second closes the outer column.
        composer.endNode()
    }
    val k0 = composer.endRestartGroup()
    if (k0 != null) {
        // The restart lambda receives the same stub, hostState, modifier and changed value.
        k0.updateScope(ComposeLambdaDispatcher(changed, 27, viewModelStub, hostState, modifier))
    }
}

/**
 * Shows a button for the current PowerModeSetting in a Box and opens a DropdownMenu listing
 * HighPowerMode and LowPowerMode. The pick goes to onClick from inside the menu content, which
 * also receives a gradient brush built here.
 */
fun statusSection(modifier: Modifier?, state: PowerModeSetting, onClick: (Any?) -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(492495233)
    // The modifier's bits are set to the settled value 6, so only state and onClick are compared.
    var i2 = changed or 6
    if (changed and 0x30 == 0) {
        i2 = i2 or (if (composer.changed(state)) 32 else 16)
    }
    val r1: Modifier?
    if ((if (changed and 0x180 == 0) i2 or (if (composer.changedInstance(onClick)) 256 else 128) else i2) and 0x93 == 146 && composer.skipping) {
        composer.skipToGroupEnd()
        r1 = modifier
    } else {
        val a1 = Modifier
        composer.startReplaceGroup(651324495)
        var o1 = composer.rememberedValue()
        val a2 = Composer.Empty
        if (o1 === a2) {
            // The open flag starts closed and is kept across passes in this group.
            o1 = mutableStateOf(false, structuralEqualityPolicy())
            composer.updateRememberedValue(o1)
        }
        val w = o1 as MutableState<*>
        composer.endReplaceGroup()
        // The two gradient stops sit at positions 0 and 1. They are built anew on every pass
        // rather than remembered, along with the brush.
        val mS = arrayOfNulls<Pair<Float, Color>>(2)
        val f1 = 0.0f
        val d1 = Color(4278255615L)
        val t = d1
        mS[0] = Pair(f1, t)
        val f2 = 1.0f
        val c1 = Color(1118481)
        val t1 = c1
        mS[1] = Pair(f2, t1)
        // Start and end points of the brush come from the same offset helper, with the y value of
        // 1 at the start and 0 at the end.
        val c2 = SignInScreenKt.offset(0.0f, 1.0f)
        val c3 = SignInScreenKt.offset(0.0f, 0.0f)
        val e = GradientBrush(mS, c2, c3)
        // Menu order follows this list, with HighPowerMode first.
        val list = listOf(HighPowerMode, LowPowerMode)
        composer.startReplaceGroup(651338656)
        var o2 = composer.rememberedValue()
        if (o2 === a2) {
            // Remembered once with no key and shared by the button content and the menu content,
            // like k1 in choicePanel.
            o2 = LambdaDispatcher(25)
            composer.updateRememberedValue(o2)
        }
        val k1 = o2 as (Any?) -> Unit
        composer.endReplaceGroup()
        val m = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val i3 = composer.compoundKeyHash
        val g0 = composer.currentCompositionLocalMap
        val r3 = composer.materialize(a1)
        val b1 = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(b1)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(m, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(g0, ComposeUiNode.SetResolvedCompositionLocals)
        val j2 = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != i3) {
            composer.updateRememberedValue(i3)
            composer.apply(i3, j2)
        }
        Updater<ComposeUiNode>(composer).set(r3, ComposeUiNode.SetModifier)
        composer.startReplaceGroup(-1543641761)
        var o3 = composer.rememberedValue()
        if (o3 === a2) {
            // Button click handler over the open flag, created once on the first pass.
            o3 = StateSetter(7, w)
            composer.updateRememberedValue(o3)
        }
        val a = o3 as () -> Unit
        composer.endReplaceGroup()
        // The button content is built from k1 and the current state, so it shows the selected
        // mode.
        InsetsProvider.button(a, null, false, null, null, null, null, null, null,
            composableLambda(composer, 1294728708, true, ApplianceLambda(15, k1, state)), composer, 805306374, 510)
        // Reading the flag here subscribes this scope, so toggling it shows or hides the menu.
        val booleanValue = w.value as Boolean
        composer.startReplaceGroup(-1543635616)
        var o4 = composer.rememberedValue()
        if (o4 === a2) {
            o4 = StateSetter(8, w)
            composer.updateRememberedValue(o4)
        }
        val a1b = o4 as () -> Unit
        composer.endReplaceGroup()
        // The menu content gets the mode list, onClick, the gradient brush, k1 and the flag; the
        // flag lets a pick close the menu.
        ComposeBridge.DropdownMenu(booleanValue, a1b, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null,
            composableLambda(composer, -544942996, true, ParamsHolder(list, onClick, e, k1, w, 3)) as Function3<ColumnScope, Composer, Int, Unit>, composer, 48, 48, 2044)
        composer.endNode()
        r1 = a1
    }
    val k0 = composer.endRestartGroup()
    if (k0 != null) {
        // The restart lambda receives r1, the plain Modifier whenever the body ran.
        k0.updateScope(ComposeLambdaDispatcher(changed, 28, r1, state, onClick))
    }
}

/**
 * Shows the current TopBarType on a button in a Box and opens a DropdownMenu whose entries come
 * from ClickAction. The pick goes to onClick, and ClickAction also holds the open flag.
 */
fun topBarSection(modifier: Modifier?, topBarType: TopBarType, onClick: (Any?) -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(931805121)
    // As with the other pickers, the modifier's bits are set to the settled value 6 up front.
    var i2 = changed or 6
    if (changed and 0x30 == 0) {
        i2 = i2 or (if (composer.changed(topBarType)) 32 else 16)
    }
    val r1: Modifier?
    if ((if (changed and 0x180 == 0) i2 or (if (composer.changedInstance(onClick)) 256 else 128) else i2) and 0x93 == 146 && composer.skipping) {
        composer.skipToGroupEnd()
        r1 = modifier
    } else {
        val a1 = Modifier
        composer.startReplaceGroup(2115442142)
        var o1 = composer.rememberedValue()
        val a2 = Composer.Empty
        if (o1 === a2) {
            // The open flag starts closed and lives in this group's slot across recompositions.
            o1 = mutableStateOf(false, structuralEqualityPolicy())
            composer.updateRememberedValue(o1)
        }
        val w = o1 as MutableState<*>
        composer.endReplaceGroup()
        val m = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val i3 = composer.compoundKeyHash
        val g0 = composer.currentCompositionLocalMap
        val r3 = composer.materialize(a1)
        val b1 = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(b1)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(m, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(g0, ComposeUiNode.SetResolvedCompositionLocals)
        val j2 = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != i3) {
            composer.updateRememberedValue(i3)
            composer.apply(i3, j2)
        }
        Updater<ComposeUiNode>(composer).set(r3, ComposeUiNode.SetModifier)
        composer.startReplaceGroup(1429108846)
        var o2 = composer.rememberedValue()
        if (o2 === a2) {
            // Button click handler over the flag, remembered once with no key.
            o2 = StateSetter(11, w)
            composer.updateRememberedValue(o2)
        }
        val a = o2 as () -> Unit
        composer.endReplaceGroup()
        // The button content captures only topBarType, so it is updated through composableLambda
        // whenever the type changes.
        InsetsProvider.button(a, null, false, null, null, null, null, null, null, composableLambda(composer, -1220337122, true, ComposeLambda3(13, topBarType)),
            composer, 805306374, 510)
        // Reading the flag here recomposes this scope when the menu opens or closes.
        val booleanValue = w.value as Boolean
        composer.startReplaceGroup(1429113583)
        var o3 = composer.rememberedValue()
        if (o3 === a2) {
            o3 = StateSetter(12, w)
            composer.updateRememberedValue(o3)
        }
        val a1b = o3 as () -> Unit
        composer.endReplaceGroup()
        // The menu content receives onClick and the flag; unlike the other pickers, no option list
        // is passed from here.
        ComposeBridge.DropdownMenu(booleanValue, a1b, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null,
            composableLambda(composer, -1376246602, true, ClickAction(onClick, w, 6)) as Function3<ColumnScope, Composer, Int, Unit>, composer, 48, 48, 2044)
        composer.endNode()
        r1 = a1
    }
    val k0 = composer.endRestartGroup()
    if (k0 != null) {
        // The restart lambda receives r1, topBarType, onClick and the original changed value.
        k0.updateScope(ScreenContentLambda(changed, 0, r1, topBarType, onClick))
    }
}

/**
 * Builds an invitation link from a token response: a base URL chosen by brand, then the invitation
 * path with the token as query value, paired with the parsed expiry time.
 */
fun buildInvitationLink(response: InvitationTokenResponse, brand: Brand2): InvitationLink {
    // The when is an expression with no else branch, so its four branches must cover every Brand2
    // value, and each maps to its own base URL ending in a slash.
    val s: String = when (brand) {
        Brand2.Ixretra -> "https://brand-a.app.example/"
        Brand2.AEG -> "https://brand-b.app.example/"
        Brand2.Frigidaire -> "https://brand-c.app.example/"
        Brand2.Plushome -> "https://brand-d.app.example/"
    }
    // The token is appended as it is, with no encoding. For a token 'abc' the result is the
    // brand's base URL followed by 'invitation?invitationToken=abc'.
    val s1 = StringBuilder().append(s).append("invitation?invitationToken=").append(response.token).toString()
    // kotlinx.datetime Instant.parse expects an ISO-8601 instant and throws on malformed text, so
    // a bad expiresAt fails the whole call rather than giving a link.
    val u = InstantWrapper.parse(response.expiresAt)
    return InvitationLink(s1, u)
}

/**
 * Converts a float Rect to an IntRect by rounding each edge on its own.
 */
fun toRoundedRect(d: Rect): IntRect {
    // Math.round on a Float rounds half up to an Int. A left of 1.5 gives 2, a left of -1.5 gives
    // -1, and 2.4 gives 2. NaN gives 0, and values beyond the Int range clamp to Int.MIN_VALUE or
    // Int.MAX_VALUE.
    return IntRect(Math.round(d.left), Math.round(d.top), Math.round(d.right), Math.round(d.bottom))
}

/** TankSelectionContent in the compiled form (app.feedback3.DispatchLambda). No file gives its content: it shows its title key. */
@Suppress("UNUSED_PARAMETER")
fun TankSelectionContent(modifier: androidx.compose.ui.Modifier, title: String, viewModel: app.pelrovo.ui2.TankSelectionViewModel, composer: androidx.compose.runtime.Composer, changed: Int) {
    // Hands the fixed name, a null second argument, the composer and the caller's changed value to
    // showPlaceholderScreen.
    showPlaceholderScreen("TankSelectionContent", null, composer, changed)
}

/** The [items] one under the other as text in [modifier]; a tap gives the item to [onSelect] (app.feedback3.DispatchLambda). */
@Suppress("UNCHECKED_CAST")
@androidx.compose.runtime.Composable
fun ItemList(modifier: androidx.compose.ui.Modifier, items: java.util.ArrayList<*>, onSelect: Function1<*, *>) {
    // Passes items and onSelect straight to choiceListOf.
    choiceListOf(items, onSelect)
}
