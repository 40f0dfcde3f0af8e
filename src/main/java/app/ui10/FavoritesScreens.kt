/*
 * Builds favourites screens and a filter menu by driving the Compose composer directly. Each
 * composable opens a restart group and folds its arguments' change state into a `dirty` bit mask.
 * If every argument is unchanged and the composer is skipping, it skips. Otherwise it emits its
 * content, then registers a restart lambda that lets the runtime call it again with the same
 * arguments. Scoped dependencies, effect lambdas and callbacks live in remembered slots and are
 * rebuilt only when their dirty bits or `changedInstance` checks report a change. The snackbar
 * host path feeds the current snackbar into `KeyedItemList`, which keeps one movable entry per
 * item.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.ui10

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.materialize
import kotlinx.coroutines.flow.asStateFlow
import androidx.navigation.NavController
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.platform.LocalLifecycleOwner
import java.time.Duration
import java.time.temporal.ChronoUnit
import app.ui11.AppText
// The merged classes this file names in full, imported so that the take-in brings them in.
import Af.FilterMenuSlots as Af_FilterMenuSlots
import Bt.e_2 as Bt_e_2
import Bu.FavoriteCardRestart as Bu_FavoriteCardRestart
import Cc.FavoritesScreenRestart as Cc_FavoritesScreenRestart
import Cc.ResetFilterSheetBody as Cc_ResetFilterSheetBody
import G0.KeyedItemListRestart as G0_KeyedItemListRestart
import Gf.FilterMenuRestart as Gf_FilterMenuRestart
import Gf.ResetFiltersEffect as Gf_ResetFiltersEffect
import I1.SnackbarHostRestart as I1_SnackbarHostRestart
import Kf.FavoritesScreenBody as Kf_FavoritesScreenBody
import Ku.NoFavoritesTextsRestart as Ku_NoFavoritesTextsRestart
import Wb.FavoriteCountEffect as Wb_FavoriteCountEffect
import app.reader.G_2 as app_reader_G_2
import app.ui11.ScreenViewTracking as app_ui11_ScreenViewTracking
import jj.u_2 as jj_u_2
import rw.FavoriteSideEffects as rw_FavoriteSideEffects
import tw.j0_2 as tw_j0_2
import un.ApplianceScreenTracker as un_ApplianceScreenTracker
import wellbeing.L_2 as wellbeing_L_2
import wellbeing.FavoriteSettingKind as wellbeing_FavoriteSettingKind

/** Screens of the favourites and filter menus, written directly against the composer. */
public object FavoritesScreens {
    /**
     * Shows the filter menu sheet for one appliance. It reads the view model's appliance state and
     * resolves a config provider and a filter-set factory from the current scope. From these it
     * builds the filter set, the menu icon and a screen-view event, then hands them to two sheet
     * slots. It ends early in two cases: when the appliance list's `h()` gives null, or when
     * `applianceCode` does not name a `wellbeing.L_2`. Both exits close the restart group before
     * returning.
     */
    @JvmStatic
    public fun showMeatballFilterMenu(
        changed: Int,
        onResetFiltersSuccess: Function1<Any?, Any?>,
        viewModel: Jb.c_2,
        filterType: Qn.b_2,
        navController: NavController,
        applianceCode: String,
        composer: Composer
    ) {
        composer.startRestartGroup(-792697639)
        // Each argument owns a slot of bits in `changed`: `viewModel` bits 1-3, `navController`
        // 4-6, `applianceCode` 7-9, `filterType` 10-12, `onResetFiltersSuccess` 13-15. A slot left
        // at zero by the caller is filled here with 4 when the value changed or 2 when it is the
        // same.
        var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(navController)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(applianceCode)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(filterType)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onResetFiltersSuccess)) 16384 else 8192)
        }
        // 0x2493 picks bit 0 and the low bit of each of the five slots, and 9362 asks for all five
        // "same" bits with bit 0 clear. Example: all arguments unchanged gives 2|16|128|1024|8192
        // = 9362, so the body is skipped. If only `filterType` changed, bit 10 is clear and the
        // body runs.
        if ((dirty and 0x2493) == 9362 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Appliance state is collected on the Main dispatcher. Its value is cast to `jj.u_2`
            // further down, so the flow must hold that type.
            val applianceState = adapters.ComposeBridge.collectAsState(viewModel.d.x.asStateFlow(), kotlinx.coroutines.Dispatchers.Main, composer, 0, 0)
            composer.startReplaceableGroup(-1168520582)
            val configScope = adapters.ComposeBridge.currentKoinScope(composer, 0)
            composer.startReplaceableGroup(855681850)
            // The cached `J8.t_2` is fetched again only on the first composition (slot still
            // `Composer.Empty`) or when the scope object itself changes.
            val configInvalid = composer.changed(null) or composer.changed(configScope)
            var configSlot = composer.rememberedValue()
            val empty = Composer.Empty
            if (configInvalid || configSlot === empty) {
                configSlot = configScope.get<J8.t_2>(J8.t_2::class, null, null)
                composer.updateRememberedValue(configSlot)
            }
            composer.endReplaceGroup()
            // Both replaceable groups are closed here, before either early return below, so only
            // the restart group is left open at those exits.
            composer.endReplaceGroup()
            val configProvider = configSlot as J8.t_2
            val appliances = (applianceState.value as jj.u_2).X.X
            val selectedAppliance = appliances.h()
            // With nothing selected, the restart group is still ended and its scope updated before
            // returning. Leaving it open would unbalance the composer's group stack.
            if (selectedAppliance == null) {
                val restartScope = composer.endRestartGroup()
                if (restartScope != null) {
                    restartScope.updateScope(Gf.FilterMenuRestart(viewModel, navController, applianceCode, filterType, onResetFiltersSuccess, changed, 2))
                }
                return
            }

            // `as?` gives null both when no appliance matches the code and when it is some other
            // type. Either way the user is sent to "appliance_menu" and the restart group is
            // closed.
            val dehumidifier = appliances.g(applianceCode) as? wellbeing.L_2
            if (dehumidifier == null) {
                navController.navigate("appliance_menu", navOptions = null)
                val restartScope = composer.endRestartGroup()
                if (restartScope != null) {
                    restartScope.updateScope(Gf.FilterMenuRestart(viewModel, navController, applianceCode, filterType, onResetFiltersSuccess, changed, 3))
                }
                return
            }

            // This uses the same remember-from-scope pattern as the config provider, so the
            // factory is resolved once per scope.
            composer.startReplaceableGroup(-1168520582)
            val factoryScope = adapters.ComposeBridge.currentKoinScope(composer, 0)
            composer.startReplaceableGroup(855681850)
            val factoryInvalid = composer.changed(null) or composer.changed(factoryScope)
            var factorySlot = composer.rememberedValue()
            if (factoryInvalid || factorySlot === empty) {
                factorySlot = factoryScope.get<Bt.e_2>(Bt.e_2::class, null, null)
                composer.updateRememberedValue(factorySlot)
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            val filterSetFactory = factorySlot as Bt.e_2
            // This is a hard cast. If `selectedAppliance` is not a `wellbeing.L_2`, it throws
            // instead of taking an early exit.
            val current = selectedAppliance as wellbeing.L_2
            val config = configProvider.b.c()
            (applianceState.value as jj.u_2).Z_3
            // The filter set is built from the selected appliance, not from `dehumidifier`,
            // together with the provider's config and the requested `filterType`.
            val filterSet = filterSetFactory.b(current, config, filterType)

            // Icon shown in the menu: a tinted drawable, replaced by a progress indicator when the filter reports one
            val icon = MenuIconHolder()
            val tint = Wu.j.c(composer).O()
            icon.a = Gu.MenuItemIcon(2131166057, androidx.compose.ui.graphics.Color(tint.toULong()))
            // The conditional is wrapped in its own group, so slot positions after it stay the
            // same whether or not a progress icon is created.
            composer.startReplaceGroup(-1421407215)
            val progress = filterSet.e
            if (progress != null) {
                val floatValue = progress.toFloat()
                val progressIcon = composableLambda(composer, -1551669993, true, Gf.FilterProgressIcon(floatValue))
                icon.a = Gu.h_2(null, progressIcon)
            }
            composer.endReplaceGroup()

            // The screen-name check below uses this fixed `Dust` value, not the `filterType`
            // argument, so the suffix depends only on the appliance's `g.name`.
            val screenFilterType = Qn.b_2.Dust
            // This is the default event, named just "Meatball". It is what gets reported when no
            // specific screen name applies.
            var screenViewEvent = S5.b_2(6, "screen_view", null)
            tw.j0_2.k(screenViewEvent, "Meatball")
            // Only the dehumidifier's particle filter menu has a screen name of its own
            val screenSuffix: String? = if (current.g.name == "WellbeingDehumidifier") {
                when (screenFilterType) {
                    Qn.b_2.Dust, Qn.b_2.Particle -> ".MeatballMenuParticleFilter."
                    else -> null
                }
            } else {
                null
            }
            // Example: for an appliance whose `g.name` is "WellbeingDehumidifier", `screenSuffix`
            // is ".MeatballMenuParticleFilter." and `screenName` becomes
            // "Meatball.MeatballMenuParticleFilter.[applianceCode]". Every other name gives null.
            val screenName = if (screenSuffix != null) {
                "Meatball" + screenSuffix + "[applianceCode]"
            } else {
                null
            }
            // When a specific name exists, a new event replaces the default one and the
            // appliance's details are attached to it through three calls.
            if (screenName != null) {
                screenViewEvent = S5.b_2(6, "screen_view", null)
                tw.j0_2.k(screenViewEvent, screenName)
                tw.j0_2.i(screenViewEvent, current)
                tw.j0_2.d(screenViewEvent, current)
                tw.j0_2.e(screenViewEvent, current)
            }
            // The event is reported on every pass through the body, whichever of the two events
            // was chosen.
            app.ui11.ScreenViewTracking.e(screenViewEvent, composer, 0)
            // Both slots are `composableLambda` instances with fixed keys, so their content
            // recomposes in place. The first slot gets the view model, navigation, dehumidifier,
            // filter set and reset callback; the second gets the filter set, navigation, icon,
            // filter type and dehumidifier.
            app.ui11.SheetOverScreen.e(
                composableLambda(composer, 1353161668, true, Af.FilterMenuSlots(viewModel, navController, dehumidifier, filterSet, onResetFiltersSuccess, 2)),
                composableLambda(composer, -822754653, true, Af.FilterMenuSlots(filterSet, navController, icon, filterType, dehumidifier, 3)),
                false, null, null, composer, 54, 28
            )
        }
        // This is the normal exit. The restart lambda carries the original `changed` value, not
        // `dirty`, so a restart compares its arguments again.
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope(Gf.FilterMenuRestart(viewModel, navController, applianceCode, filterType, onResetFiltersSuccess, changed, 4))
        }
    }

    /**
     * Shows the reset-filters panel. It launches an effect tied to the lifecycle owner that
     * reports results through the snackbar host and the callbacks. It sizes the sheet by
     * visibility and filter kind, and fills the panel with a snackbar slot and the filter sheet
     * body.
     */
    @JvmStatic
    public fun ResetFiltersSheet(
        viewModel: Jb.c_2,
        navController: NavController,
        appliance: wellbeing.L_2,
        isVisible: Boolean,
        setSheetState: Function1<Any?, Any?>,
        filterSet: Bt.f_2,
        onResetFiltersSuccess: Function1<Any?, Any?>,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(2027458647)
        // The slot layout is: `viewModel` bits 1-3, `navController` 4-6, `appliance` 7-9,
        // `isVisible` 10-12, `setSheetState` 13-15, `filterSet` 16-18, `onResetFiltersSuccess`
        // 19-21.
        var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(navController)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(appliance)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(isVisible)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(setSheetState)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changedInstance(filterSet)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onResetFiltersSuccess)) 1048576 else 524288)
        }
        // 0x92493 masks bit 0 plus the low bit of all seven slots. 599186 is the value when all
        // seven report "same" and bit 0 is clear.
        if ((dirty and 0x92493) == 599186 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val translations = J8.g0_2()
            val snackbarHostState = Dw.RememberedSnackbarHostState.d(composer)
            val listState = tw.RememberedListState.d(composer)
            val lifecycleOwner = composer.consume(LocalLifecycleOwner)
            composer.startReplaceGroup(1808435646)
            val viewModelChanged = composer.changedInstance(viewModel)
            // This keeps `setSheetState`'s slot. It equals 16384 only when that slot says the
            // callback changed, and the value is used by both remembered lambdas below.
            val setSheetStateBits = dirty and 0xe000
            // The effect lambda is rebuilt when the reset callback's slot reads "changed"
            // (0x100000), when `setSheetState` changed, or when the view model, translations,
            // snackbar host or appliance instance differs.
            val effectInvalid = ((dirty and 0x380000) == 1048576) or (viewModelChanged or (setSheetStateBits == 16384)) or
                composer.changedInstance(translations) or composer.changedInstance(snackbarHostState) or composer.changedInstance(appliance)
            var effectSlot = composer.rememberedValue()
            val empty = Composer.Empty
            if (effectInvalid || effectSlot === empty) {
                val effect = Gf.ResetFiltersEffect(viewModel, setSheetState, onResetFiltersSuccess, translations, snackbarHostState, appliance, null)
                composer.updateRememberedValue(effect)
                effectSlot = effect
            }
            val onLifecycleOwner = effectSlot as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()
            // The effect is keyed by the lifecycle owner read from `LocalLifecycleOwner`.
            adapters.ComposeBridge.LaunchedEffect(lifecycleOwner, onLifecycleOwner, composer, 0)

            // Sheet height: capped only for non-dust filters that need it, unspecified while hidden
            val offset = if (isVisible) {
                if (filterSet.k) {
                    if (filterSet.d != Qn.b_2.Dust) 350f else Float.POSITIVE_INFINITY
                } else {
                    Float.POSITIVE_INFINITY
                }
            } else {
                Float.NaN
            }
            val modifier = Modifier.height(offset.dp)
            val sheetColors = Ru.b_2.a
            val headerStyle = Qu.f_2.INLINE
            // The header title comes from the text key "ResetFilters_Singular_Header".
            val title = J8.FavoriteTexts.c(B8.FavoriteTextKeys.b("ResetFilters_Singular_Header"))
            val headerDefaults = Qu.h_2.a
            composer.startReplaceGroup(1808487379)
            // The close action is rebuilt only when the `isVisible` slot (mask 0x1c00 equal to
            // 2048) or `setSheetState` reports a change, or when the nav controller instance
            // differs.
            val closeInvalid = ((dirty and 0x1c00) == 2048) or (setSheetStateBits == 16384) or composer.changedInstance(navController)
            var closeSlot = composer.rememberedValue()
            if (closeInvalid || closeSlot === empty) {
                closeSlot = Cf.ResetFiltersSheetClose(isVisible, setSheetState, navController, 2)
                composer.updateRememberedValue(closeSlot)
            }
            val onClose = closeSlot as Function0<Any?>
            composer.endReplaceGroup()
            Pu.FullPanel.c(
                modifier, false, false, headerStyle, title, headerDefaults, null, null, onClose,
                composableLambda(composer, -1361524122, true, Aa.FavoriteSnackbarSlot(snackbarHostState, 12)), sheetColors,
                null, null, composableLambda(composer, 245833205, true, Cc.ResetFilterSheetBody(listState, filterSet, viewModel, appliance, setSheetState, 5, 0.toByte())),
                null, null, composer, 805309488, 3072, 55492
            )
        }
        // The restart lambda is a class built with every argument plus the raw `changed`, so a
        // restart re-enters this function with the same inputs.
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope(ResetFiltersSheetRestart(viewModel, navController, appliance, isVisible, setSheetState, filterSet, onResetFiltersSuccess, changed))
        }
    }

    /** Keeps one keyed entry per item shown so far and lays them out in a box, adding the current item when it changes. */
    @JvmStatic
    public fun KeyedItemList(current: androidx.compose.material.SnackbarData?, modifier: Modifier?, content: Function3<Any?, Any?, Any?, Any?>?, composer: Composer, changed: Int) {
        // The first argument's slot uses bit 3 of `changed` to choose the comparison. When that
        // bit is clear, `changed` (equality) is used; when it is set, `changedInstance` (identity)
        // is used.
        composer.startRestartGroup(2036134589)
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composer.changed(current) else composer.changedInstance(current)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
        }
        // The body is skipped only when all three slots report "same" (2|16|128 = 146) and bit 0
        // is clear.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            var stateSlot = composer.rememberedValue()
            // On first composition the state gets a fresh `Any()` as its last item. Because that
            // differs from every `current`, including null, the entry list is always built on the
            // first pass.
            if (stateSlot === Composer.Empty) {
                val newState = t0.E0_2()
                stateSlot = newState
                newState.a = Any()
                newState.b = ArrayList()
                composer.updateRememberedValue(stateSlot)
            }
            val itemState = stateSlot as t0.E0_2
            val unchanged = current == itemState.a
            val items = itemState.b
            // Example: the entries hold A and `current` becomes B. Then `keyList` is [A, B] and
            // entries are rebuilt for A and B. If `current` then becomes null, `keyList` is [A, B,
            // null] and the entries are still A and B. This method never drops existing keys.
            if (!unchanged) {
                composer.startReplaceGroup(1521898746)
                itemState.a = current
                val keys = ArrayList<Any?>(items.size)
                for (i in 0 until items.size) {
                    keys.add((items[i] as t0.D0_2).a)
                }
                val keyList = keys.toMutableList()
                if (!keyList.contains(current)) {
                    keyList.add(current)
                }
                // Entries are cleared and rebuilt from `keyList`. Each entry gets a new content
                // lambda that captures `current`, `keyList` and `itemState`.
                items.clear()
                val presentKeys = ArrayList<Any?>(keyList.size)
                for (i in 0 until keyList.size) {
                    val key = keyList[i]
                    // A null current item is kept in keyList but skipped when entries are built.
                    // Every entry key can therefore be cast to androidx.compose.material.SnackbarData.
                    if (key != null) {
                        presentKeys.add(key)
                    }
                }
                for (i in 0 until presentKeys.size) {
                    val key = presentKeys[i] as androidx.compose.material.SnackbarData
                    val item = t0.D0_2(key, composableLambda(composer, 1471040642, true, Z.g(key, current, keyList, itemState, 2)))
                    items.add(item)
                }
                composer.endReplaceGroup()
            } else {
                // The empty group keeps the group structure matching the rebuild branch when
                // nothing changed.
                composer.startReplaceGroup(1524065801)
                composer.endReplaceGroup()
            }
            // A top-start box policy is used, so entries are stacked over each other rather than
            // laid out in sequence.
            val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier!!)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // While inserting, a new layout node is created; otherwise the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is stored in a slot and pushed to the node only when inserting or when
            // it differs from the stored value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // The current recompose scope is stored in the shared state, which the entry lambdas
            // also receive.
            itemState.c = adapters.ComposeBridge.currentRecomposeScope(composer, 0)
            composer.startReplaceGroup(1801432280)
            for (i in 0 until items.size) {
                val item = items[i] as t0.D0_2
                val key = item.a
                // Each entry sits in a movable group keyed by its item. That lets its content keep
                // its state when entries are reordered or others are added.
                composer.startMovableGroup(2123976768, key)
                val itemContent = composableLambda(composer, 2041982076, true, E1.KeyedItemContent(18, content, key))
                item.b.g(itemContent, composer, 6)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
            // This closes the node group opened by composer.startReusableNode(), so it must stay paired with that
            // call. The earlier q(false) calls only close the replaceable groups.
            composer.endNode()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope(G0.KeyedItemListRestart(changed, 11, current, modifier, content))
        }
    }

    /**
     * Renders one favourite as a card. The card lifts with an animated shadow when `enabled`,
     * shows an edit icon when `selectable`, and lists settings in detail when `selected` or as a
     * summary otherwise.
     */
    @JvmStatic
    public fun FavoriteCard(
        favorite: nk.b_2,
        dragState: aE.p_2,
        selectable: Boolean,
        selected: Boolean,
        enabled: Boolean,
        onClick: Function0<Any?>,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(1898131627)
        var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(favorite)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            // `dragState`'s slot uses bit 6 of `changed` to choose between an equality and an
            // identity comparison.
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(dragState) else composer.changedInstance(dragState)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(selectable)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(selected)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(enabled)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 131072 else 65536)
        }
        // 0x12493 masks bit 0 and the low bit of the six slots (bits 1, 4, 7, 10, 13, 16). 74898
        // means all six are "same" and bit 0 is clear.
        if ((dirty and 0x12493) == 74898 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(-1168520582)
            val translationsScope = adapters.ComposeBridge.currentKoinScope(composer, 0)
            composer.startReplaceableGroup(855681850)
            val translationsInvalid = composer.changed(null) or composer.changed(translationsScope)
            var translationsSlot = composer.rememberedValue()
            val empty = Composer.Empty
            if (translationsInvalid || translationsSlot === empty) {
                translationsSlot = translationsScope.get<J8.g0_2>(J8.g0_2::class, null, null)
                composer.updateRememberedValue(translationsSlot)
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            val translations = translationsSlot as J8.g0_2
            // The elevation animates toward 8 while `enabled` and toward 0 otherwise. It is used
            // as the shadow size below.
            val cardElevation = adapters.ComposeBridge.animateDpAsState(if (enabled) 8f else 0f, null, "drag-elevation", null, composer, 384, 10)
            val modifierBase = Modifier
            composer.startReplaceGroup(-1887573570)
            // This is true only when `enabled`'s slot (bits 13-15) reads "changed", so the
            // graphics layer block is rebuilt just when that flag changes.
            val enabledChanged = (dirty and 0xe000) == 16384
            var layerSlot = composer.rememberedValue()
            if (enabledChanged || layerSlot === empty) {
                layerSlot = Ar.FavoriteCardLayer(16, enabled)
                composer.updateRememberedValue(layerSlot)
            }
            val graphicsLayerBlock = layerSlot as Function1<Any?, Any?>
            composer.endReplaceGroup()
            // The order is: graphics layer, vertical padding, then `FavoriteCardModifier.d`, full
            // width, then the animated shadow with rounded corners, and last the test tag used to
            // find the card.
            val modifier = (((FavoriteCardModifier.d(
                            (modifierBase.graphicsLayer(graphicsLayerBlock as androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit)).padding(vertical = Dp((Wu.j.a.d as fv.SpacingTokens).S())),
                            composer
                        )).fillMaxWidth(1.0f)).shadow(cardElevation.value as Dp, RoundedCornerShape(Dp(wd.DesignShapes.a.c())))).testTag("FavoritesView favorite Card Item")
            val leadingIconResId: Int? = if (selectable) 2131166415 else null
            val title = rw.FavoriteCardTexts.f(favorite)
            val contentDescription = translations.getString(app.api.Keys.keyOf("Edit_Favorite_Title"))
            val settings = favorite.g
            // Example: settings of kinds [Map, Zone, Zone, Other] give three rows: the map row, a
            // zones row with count 2, and the other setting's row. Without a map setting, zone
            // settings produce no row at all.
            val bottomComponent = if (selected) {
                val rows = ArrayList<ab.FavoriteCardRow>()
                for (setting in settings) {
                    // Zones are summarised in a single row after the map setting
                    if (setting.b() != wellbeing.FavoriteSettingKind.ZoneSetting.a()) {
                        rows.add(ab.FavoriteCardRow(app.ui11.FavoriteCardIcons.i(setting.d()), setting.e(), false, null, 28))
                    }
                    if (setting.b() == wellbeing.FavoriteSettingKind.MapSetting.a()) {
                        val zoneCount = settings.count { it.b() == wellbeing.FavoriteSettingKind.ZoneSetting.a() }
                        rows.add(
                            ab.FavoriteCardRow(
                                app.ui11.FavoriteCardIcons.i("zone_cleaning"),
                                J8.FavoriteTexts.a(B8.FavoriteTextKeys.a("Favorites_RVC_Zones"), zoneCount, zoneCount.toString()),
                                false, null, 28
                            )
                        )
                    }
                }
                rows
            } else {
                // An unselected card uses the summary built from all settings instead of
                // per-setting rows.
                rw.FavoriteCardTexts.e(settings)
            }
            // `(dirty shr 15) and 0xe` moves `onClick`'s bits 16-18 down to bits 1-3 of the
            // callee's second flags int. That is the first slot of that int, where the eleventh
            // argument, `onClick`, sits.
            app.ui11.FavoriteCard.d(
                modifier, title, bottomComponent, leadingIconResId, false, false, false, false, contentDescription, null,
                onClick, false, null, composer, 0, (dirty shr 15) and 0xe, 6896
            )
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope(Bu.FavoriteCardRestart(favorite, dragState, selectable, selected, enabled, onClick, changed))
        }
    }

    /**
     * Shows the favourites overview panel. It collects the reader's UI state and the appliance,
     * and wires error and count side effects. It reports a screen view when the state carries an
     * appliance, then fills a full panel with a back icon, snackbar slot and body.
     */
    @JvmStatic
    public fun FavoritesScreen(
        navController: NavController,
        viewModel: Jb.c_2,
        showSnackbarError: Function2<Any?, Any?, Any?>,
        applianceCode: String,
        state: app.reader.G_2,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-1263471367)
        // The slot layout is: `navController` bits 1-3, `viewModel` 4-6, `showSnackbarError` 7-9,
        // `applianceCode` 10-12, `state` 13-15.
        var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(navController)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(viewModel)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(showSnackbarError)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(applianceCode)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(state)) 16384 else 8192)
        }
        if ((dirty and 0x2493) == 9362 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val ui = adapters.ComposeBridge.collectAsState(state.y, null, composer, 0, 1).value as app.reader.H_2
            val applianceFlow = viewModel.d.x.asStateFlow()
            val appliance = (adapters.ComposeBridge.collectAsState(applianceFlow, kotlinx.coroutines.Dispatchers.Main, composer, 0, 0).value as jj.u_2).X.X.g(applianceCode)
            // This flag is true only when the appliance found for `applianceCode` is a
            // `wellbeing.X1_2`. It is passed to the body slot.
            val skipPartiallyExposedValueProjection = appliance is wellbeing.X1_2
            val snackbarHostState = Dw.RememberedSnackbarHostState.d(composer)
            composer.startReplaceGroup(646573330)
            // The error handler is rebuilt when `showSnackbarError`'s slot reads "changed" (mask
            // 0x380 equal to 256), or when the snackbar host or UI state instance differs.
            val errorInvalid = ((dirty and 0x380) == 256) or (composer.changedInstance(snackbarHostState) or composer.changedInstance(ui))
            var errorSlot = composer.rememberedValue()
            val empty = Composer.Empty
            if (errorInvalid || errorSlot === empty) {
                val errorHandler = Vc.FavoriteSideEffectHandler(snackbarHostState, ui, showSnackbarError, null, 2)
                composer.updateRememberedValue(errorHandler)
                errorSlot = errorHandler
            }
            val handleError = errorSlot as Function3<Any?, Any?, Any?, Any?>
            composer.endReplaceGroup()
            // `(dirty shr 12) and 0xe` moves `state`'s bits 13-15 to bits 1-3, matching `state`'s
            // position as the callee's first argument.
            rw.FavoriteSideEffects.d(state, handleError, composer, (dirty shr 12) and 0xe)
            val favoriteCount: Int = ui.c.size
            composer.startReplaceGroup(646591119)
            val stateChanged = composer.changedInstance(state)
            var countEffectSlot = composer.rememberedValue()
            if (stateChanged || countEffectSlot === empty) {
                countEffectSlot = Wb.FavoriteCountEffect(state, null)
                composer.updateRememberedValue(countEffectSlot)
            }
            val onFavoriteCount = countEffectSlot as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()
            // The effect is keyed by the number of entries in `ui.c`, so it starts again each time
            // that count changes.
            adapters.ComposeBridge.LaunchedEffect(favoriteCount, onFavoriteCount, composer, 0)
            // The screen-view call runs from the composition body, so it happens on each execution
            // of this branch while `state.z0` is non-null. With `screenType` fixed to `OVERVIEW`,
            // it always reports "Favourites.Overview".
            val trackedAppliance = state.z0
            if (trackedAppliance != null) {
                val screenType = mk.d_2.OVERVIEW
                val screenTracker = un.ApplianceScreenTracker(trackedAppliance)
                when (screenType) {
                    mk.d_2.SELECT_FAVORITE_SETTINGS -> screenTracker.e("Favourites.SelectFavSettings")
                    mk.d_2.SAVE -> screenTracker.e("Favourites.SaveFav")
                    mk.d_2.OVERVIEW -> screenTracker.e("Favourites.Overview")
                    mk.d_2.OVERVIEW_EDIT -> screenTracker.e("Favourites.OverviewEdit")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            val modifierBase = Modifier
            composer.startReplaceGroup(646597907)
            var semanticsSlot = composer.rememberedValue()
            // The semantics block has no keys, so it is created once and kept for the life of this
            // slot.
            if (semanticsSlot === empty) {
                semanticsSlot = Vc.c_2(10)
                composer.updateRememberedValue(semanticsSlot)
            }
            val semanticsBlock = semanticsSlot as Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit>
            composer.endReplaceGroup()
            val modifier = modifierBase.semantics(false, semanticsBlock)
            val title = ui.o.a
            composer.startReplaceGroup(646603420)
            val navControllerChanged = composer.changedInstance(navController)
            var backSlot = composer.rememberedValue()
            // The back action is rebuilt only when a different `NavController` instance is passed.
            if (navControllerChanged || backSlot === empty) {
                backSlot = Sa.FavoritesBackAction(navController, 7)
                composer.updateRememberedValue(backSlot)
            }
            composer.endReplaceGroup()
            val navigationIconContent = ja.TopBarNavigationIcon.f(composer, false, backSlot as Function0<Any?>, null, 6)
            val sheetColors = Ru.b_2.a
            val snackbarContent = composableLambda(composer, 622616904, true, Aa.FavoriteSnackbarSlot(snackbarHostState, 28))
            val contentModifier = composableLambda(composer, 320767767, true, Kf.FavoritesScreenBody(ui, state, skipPartiallyExposedValueProjection, 3))
            Pu.FullPanel.c(
                modifier, false, ui.a, null, title, navigationIconContent, null, null, null, snackbarContent, sheetColors,
                null, null, contentModifier, null, null, composer, 805306416, 3072, 55752
            )
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope(Cc.FavoritesScreenRestart(changed, 23, navController, viewModel, showSnackbarError, applianceCode, state))
        }
    }

    /**
     * Shows a heading and a body text centred in a column that fills the available space, each
     * with horizontal padding and its own test tag.
     */
    @JvmStatic
    public fun NoFavoritesText(headingText: String, bodyText: String, composer: Composer, changed: Int) {
        composer.startRestartGroup(-629236398)
        var dirty = if ((changed and 6) == 0) (if (composer.changed(headingText)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(bodyText)) 32 else 16)
        }
        // Skips only when both text slots report "same" (2|16 = 18) and bit 0 is clear.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val verticalArrangement = Arrangement.Center
            val horizontalAlignment = Alignment.CenterHorizontally
            val modifierBase = Modifier
            val fillModifier = Modifier.fillMaxSize()
            // The column's arrangement and alignment are both fixed, which matches the constant 54
            // passed for them.
            val measurePolicy = adapters.ComposeBridge.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 54)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(fillModifier)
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
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // `(dirty shl 3) and 0x70` moves `headingText`'s bits 1-3 to bits 4-6, the slot of
            // `AppText`'s second argument, where the heading is passed.
            AppText(
                (modifierBase.padding(start = Dp((Wu.j.a.d as fv.SpacingTokens).W()), end = Dp((Wu.j.a.d as fv.SpacingTokens).W()))).testTag("FavoritesView no favourite text"),
                headingText, null, (Wu.j.a.e as fv.f_2).g(), Wu.j.c(composer).k0(), 0, 0.0f, 0.0,
                3, 0, 0.0f, 0.0, composer, (dirty shl 3) and 0x70, 0, 3812
            )
            // This is the body's top padding, which separates it from the heading.
            val topPadding = (Wu.j.a.d as fv.SpacingTokens).S()
            AppText(
                (modifierBase.padding(start = Dp((Wu.j.a.d as fv.SpacingTokens).W()), top = Dp(topPadding), end = Dp((Wu.j.a.d as fv.SpacingTokens).W()))).testTag("FavoritesView no favourite body text"),
                bodyText, null, (Wu.j.a.e as fv.f_2).l(), Wu.j.c(composer).n0(), 0,
                0.0f, 0.0, 3, 0, 0.0f, 0.0, composer, dirty and 0x70, 0, 3812
            )
            // This closes the node opened by `startReusableNode` above. The two calls must stay
            // paired.
            composer.endNode()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope(Ku.NoFavoritesTextsRestart(headingText, bodyText, changed, 1))
        }
    }

    /**
     * In `defaults`, bit 1 marks `modifier` as omitted and bit 2 marks `content` as omitted. An
     * omitted argument gets its default value only inside the non-skipped body.
     */
    @JvmStatic
    public fun KeyedItemListWithDefaults(
        state: androidx.compose.material.SnackbarHostState,
        modifier: Modifier?,
        content: Function3<Any?, Any?, Any?, Any?>?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        var currentModifier = modifier
        var currentContent = content
        composer.startRestartGroup(431012348)
        var dirty = if ((changed and 6) == 0) (if (composer.changed(state)) 4 else 2) or changed else changed
        val modifierDefault = defaults and 2
        // An omitted argument's slot is filled with 0x30 (or 0x180 below). That sets its low bit,
        // so it counts as unchanged for the 146 skip test.
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(currentModifier)) 32 else 16)
        }
        val contentDefault = defaults and 4
        if (contentDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(currentContent)) 256 else 128)
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier
            }
            if (contentDefault != 0) {
                currentContent = t0.Q_2.a
            }
            // The effect lambda captures the snackbar shown now and the accessibility manager, and
            // is rebuilt when either instance changes.
            val current = state.currentSnackbarData
            val accessibilityManager = composer.consume(androidx.compose.ui.platform.LocalAccessibilityManager) as androidx.compose.ui.platform.AccessibilityManager?
            val effectInvalid = composer.changedInstance(current) or composer.changedInstance(accessibilityManager)
            var effectSlot = composer.rememberedValue()
            if (effectInvalid || effectSlot === Composer.Empty) {
                effectSlot = t0.l2_2(current, accessibilityManager, null)
                composer.updateRememberedValue(effectSlot)
            }
            // The effect is keyed by the current snackbar, so it starts again whenever a different
            // snackbar, or null, becomes current.
            adapters.ComposeBridge.LaunchedEffect(current, effectSlot as Function2<Any?, Any?, Any?>, composer, 0)
            // `dirty and 0x3f0` passes on only the `modifier` and `content` slots. The snackbar
            // slot (bits 1-3) is left at zero, so `KeyedItemList` compares it itself.
            KeyedItemList(state.currentSnackbarData, currentModifier, currentContent, composer, dirty and 0x3f0)
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            // The restart lambda receives the resolved modifier and content together with the
            // original `defaults` bits.
            restartScope.updateScope(I1.SnackbarHostRestart(state, currentModifier, currentContent, changed, defaults, 4))
        }
    }

    /**
     * Suspends the calling coroutine for the given duration, converted to whole milliseconds
     * without throwing on overflow.
     */
    @JvmStatic
    public suspend fun delayFor(duration: Duration) {
        // Whole milliseconds: non-positive becomes 0, anything up to one millisecond becomes 1, overflow saturates
        val longMilliseconds = when {
            duration.compareTo(Duration.ZERO) <= 0 -> 0L
            // Example: 500 nanoseconds and exactly one millisecond both map to 1. Zero and
            // negative durations map to 0.
            duration.compareTo(ChronoUnit.MILLIS.duration) <= 0 -> 1L
            // `Long.MAX_VALUE` milliseconds is 9223372036854775 seconds plus 807 ms. From there
            // on, `toMillis` would throw `ArithmeticException`, so the value is capped instead.
            duration.seconds >= 9223372036854775L &&
                (duration.seconds != 9223372036854775L || duration.nano >= 807000000) -> Long.MAX_VALUE
            else -> duration.toMillis()
        }

        // Any other duration keeps `toMillis` truncation; for example, 1.9999 ms becomes 1.
        kotlinx.coroutines.delay(longMilliseconds)
    }
}
