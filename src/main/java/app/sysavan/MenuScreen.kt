/*
 * Composes the programs screen. ProgramsScaffold gets the programs view model from the current
 * ViewModelStoreOwner, collects its uiState and passes a snackbar host, back and close actions and
 * the screen content to FullPanel. CategoryList and CategoryItem render a WelveViaProgramsState as
 * a padded column of flow rows, one per group, and pass the selection callback down to each
 * section. Each composable opens a restart group and skips when its flags show every argument
 * unchanged and the composer may skip. On exit it registers a lambda that re-runs it with the same
 * arguments. Remembered slots are read in a fixed order, so these calls must not be reordered or
 * made conditional.
 */
package app.sysavan

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.coroutines2.MethodReferenceAdapter
import app.lambdas.MethodReference
import app.lambdas.NavRestartLambda
import tokens.AppSpacing
import theme.AppTheme
import app.ui.common.ScreenDefaults
import app.country.select.ComposeSectionLambda2 as ComposeSectionLambda
import app.ui.compose.RestartLambda
import app.ui.screens.ScreenContentLambda
import app.ui.snackbar.SnackbarLambda
import app.ui11.caldatia.ProgramsEffects
import app.ui5.NoInsets
import app.ui5.PanelKt2 as PanelKt
import topbar.ActionHandler as TopBarAction
import topbar.TopBarType as TopBarStyle
import welvevia.WelveViaChildNode
import welvevia.ItemType
import welvevia.OptionKind
import kotlin.reflect.KFunction
import adapters.ComposeBridge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.ui5.NoInsets.INSTANCE as NoInsets

@OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
object MenuScreen {
    /**
     * A fixed tree with three top-level GROUP nodes. Meat has 5 children, and Poultry and Fish
     * have 4 each. Goose, Fish bakes and Fish fingers are NAVIGATION nodes and every other node is
     * a GROUP. Every child has an empty children list, and every node has itemType UNKNOWN.
     */
    private val programCategories = listOf(
        WelveViaChildNode(OptionKind.GROUP, "Navigation_Meat", "Meat", children = listOf(
            WelveViaChildNode(OptionKind.GROUP, "Navigation_Beef", "Beef", children = emptyList(), itemType = ItemType.UNKNOWN),
            WelveViaChildNode(OptionKind.GROUP, "Navigation_Pork", "Pork", children = emptyList(), itemType = ItemType.UNKNOWN),
            WelveViaChildNode(OptionKind.GROUP, "Navigation_Veal", "Veal", children = emptyList(), itemType = ItemType.UNKNOWN),
            WelveViaChildNode(OptionKind.GROUP, "Navigation_Lamb", "Lamb", children = emptyList(), itemType = ItemType.UNKNOWN),
            WelveViaChildNode(OptionKind.GROUP, "Navigation_Game", "Game", children = emptyList(), itemType = ItemType.UNKNOWN),
        ), itemType = ItemType.UNKNOWN),
        WelveViaChildNode(OptionKind.GROUP, "Navigation_Poultry", "Poultry", children = listOf(
            WelveViaChildNode(OptionKind.GROUP, "Navigation_Chicken", "Chicken", children = emptyList(), itemType = ItemType.UNKNOWN),
            WelveViaChildNode(OptionKind.GROUP, "Navigation_Duck", "Duck", children = emptyList(), itemType = ItemType.UNKNOWN),
            WelveViaChildNode(OptionKind.NAVIGATION, "Navigation_Goose", "Goose", children = emptyList(), itemType = ItemType.UNKNOWN),
            WelveViaChildNode(OptionKind.GROUP, "Navigation_Turkey", "Turkey", children = emptyList(), itemType = ItemType.UNKNOWN),
        ), itemType = ItemType.UNKNOWN),
        WelveViaChildNode(OptionKind.GROUP, "Navigation_Fish", "Fish", children = listOf(
            WelveViaChildNode(OptionKind.GROUP, "Navigation_WholeFish", "Whole fish", children = emptyList(), itemType = ItemType.UNKNOWN),
            WelveViaChildNode(OptionKind.GROUP, "Navigation_Fillets", "Fillets", children = emptyList(), itemType = ItemType.UNKNOWN),
            WelveViaChildNode(OptionKind.NAVIGATION, "Navigation_FishBakes", "Fish bakes", children = emptyList(), itemType = ItemType.UNKNOWN),
            WelveViaChildNode(OptionKind.NAVIGATION, "Navigation_FishFingers", "Fish fingers", children = emptyList(), itemType = ItemType.UNKNOWN),
        ), itemType = ItemType.UNKNOWN),
    )

    /**
     * Entry composable for the screen. It needs a NavController and a ViewModelStoreOwner in
     * composition, and throws IllegalStateException if no owner is found.
     */
    @JvmStatic
    fun ProgramsScaffold(navController: NavController, composer: Composer, changed: Int) {
        composer.startRestartGroup(160443019)
        // Bits 0x6 describe navController. If the caller left them 0, they become 4 when the
        // instance changed and 2 when it did not. For example, changed 0 with the same controller
        // gives dirty 2, and 2 and 3 = 2 allows skipping.
        val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(navController)) 4 else 2) or changed else changed
        if ((dirty and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(667109046)
            val rememberedSnackbar = composer.rememberedValue()
            val empty = Composer.Empty
            // Uses the remembered host state when one is stored. Otherwise it asks
            // newSnackbarHostState for one.
            val snackbarState = (if (rememberedSnackbar == empty) ScreenDefaults.newSnackbarHostState(composer) else rememberedSnackbar) as SnackbarHostState
            composer.endReplaceGroup()
            val rememberedScope = composer.rememberedValue()
            // The coroutine scope wrapper is created only while the slot is empty and is then
            // stored. Later recompositions reuse the same scope instead of creating a new one.
            val coroutineScope = ((if (rememberedScope == empty) CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, composer)).also { composer.updateRememberedValue(it) } else rememberedScope) as CompositionScopedCoroutineScopeCanceller).coroutineScope
            composer.startReplaceableGroup(1729797275)
            val owner = ComposeBridge.currentViewModelStoreOwner(composer, 6)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // Creation extras come from the owner's defaults when it implements
            // HasDefaultViewModelProviderFactory, and are Empty otherwise.
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
            val resolved = ComposeBridge.viewModel(WelveViaProgramsV2ViewModel::class, owner, null, null, extras, composer, 0, 0)
            composer.endReplaceGroup()
            // The view model is requested as WelveViaProgramsV2ViewModel but used through
            // WelveViaProgramsViewModel.
            val viewModel = resolved as WelveViaProgramsViewModel
            // Reading uiState.value below ties this group to the collected state, so a new
            // emission schedules recomposition through the restart scope.
            val uiState = ComposeBridge.collectAsState(viewModel.uiState, null, composer, 0, 1)
            // Shifting dirty by 3 and masking with 0x70 moves navController's bits from 0x6 into
            // the second argument's slot. The 0x180 sets both bits of the third argument's slot,
            // snackbarState.
            ProgramsEffects.observe(viewModel, navController, snackbarState, coroutineScope, composer, ((dirty shl 3) and 0x70) or 0x180)
            val style = TopBarStyle.INLINE
            // The cast throws if uiState holds anything other than a WelveViaProgramsState.
            val title = (uiState.value as WelveViaProgramsState).title
            val insets = NoInsets
            composer.startReplaceGroup(667126545)
            // The popBackStack reference is rebuilt only when the navController instance changes
            // or the slot is empty. Otherwise the remembered reference is reused, so the back icon
            // receives an equal callback on each pass.
            val navChanged = composer.changedInstance(navController)
            var onBack = composer.rememberedValue()
            if (navChanged || onBack == empty) {
                val reference = MethodReferenceAdapter(0, navController, NavController::class.java, "popBackStack", "popBackStack()Z", 8, 19)
                composer.updateRememberedValue(reference)
                onBack = reference
            }
            composer.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            val navigationIcon = ScreenDefaults.backNavigationIcon(composer, false, onBack as () -> Unit, null, 6)
            composer.startReplaceGroup(667129171)
            // Same pattern as onBack, keyed on the view model: a new onCloseButtonClick reference
            // is made only when the view model changes or the slot is empty.
            val viewModelChanged = composer.changed(viewModel)
            var onClose = composer.rememberedValue()
            if (viewModelChanged || onClose == empty) {
                onClose = MethodReference(0, viewModel, WelveViaProgramsViewModel::class.java, "onCloseButtonClick", "onCloseButtonClick()V", 0, 18)
                composer.updateRememberedValue(onClose)
            }
            val closeFunction = onClose as KFunction<*>
            composer.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            val onCloseClick = closeFunction as () -> Unit
            // The snackbar slot and the content slot are wrapped in composableLambda with fixed
            // keys. The content receives the view model and the collected uiState.
            PanelKt.FullPanel(
                null, false, false, style, title, navigationIcon, TopBarAction(onCloseClick), null, null,
                composableLambda(composer, 458537498, true, SnackbarLambda(snackbarState, 8)), null, insets, null,
                composableLambda(composer, -195091671, true, ScreenContentLambda(26, viewModel, uiState)), null, null,
                composer, 805309440, 3072, 54663
            )
        }
        // endRestartGroup returns null when nothing in the group can trigger recomposition.
        // Otherwise the scope is told to re-run the screen with the original changed value, not
        // with dirty.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(NavRestartLambda(navController, changed, 21))
        }
    }

    /**
     * Lays out one CategoryItem per group in state.groups inside a column padded by cardPadding.
     * An empty groups list yields an empty padded column.
     */
    @JvmStatic
    fun CategoryList(
        state: WelveViaProgramsState,
        onCategorySelected: (WelveViaChildNode) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(1203626935)
        // Slot 0x6 tracks state and slot 0x30 tracks onCategorySelected, each becoming 4 or 32
        // when changed and 2 or 16 when unchanged.
        var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onCategorySelected)) 32 else 16)
        }
        // The mask 0x13 keeps bit 0 and both "unchanged" bits. Example: state unchanged (2) plus
        // callback unchanged (16) gives 18, and 18 and 0x13 = 18, so the body is skipped when the
        // composer allows it.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val paddedModifier = Modifier.padding(Dp((AppTheme.tokens.dimensions as AppSpacing).cardPadding()))
            val measurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = composer.materialize(paddedModifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // The loop emits a variable number of items, so it sits in its own replace group to
            // keep the slots that follow it aligned.
            composer.startReplaceGroup(1611592202)
            // (dirty shl 3) and 0x380 moves onCategorySelected's bits from 0x30 to 0x180, the slot
            // CategoryItem reads it from. It leaves the name and programs slots at 0, so
            // CategoryItem compares those itself.
            for (category in state.groups) {
                // Group titles are only shown when there is more than one group
                CategoryItem(
                    (dirty shl 3) and 0x380,
                    onCategorySelected,
                    if (state.groups.size > 1) category.name else null,
                    category.children,
                    composer
                )
            }
            // Closes the loop's group and then the padded column node.
            composer.endReplaceGroup()
            composer.endNode()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(RestartLambda(state, onCategorySelected, changed, 20))
        }
    }

    /**
     * Renders one group as a FlowRow whose section content is built by ComposeSectionLambda from
     * the optional name, the programs and the selection callback.
     */
    @JvmStatic
    fun CategoryItem(
        changed: Int,
        onCategorySelected: (WelveViaChildNode) -> Unit,
        name: String?,
        programs: List<WelveViaChildNode>,
        composer: Composer
    ) {
        composer.startRestartGroup(1901247343)
        // Flag slots: 0x6 for name, compared by equality, 0x30 for programs and 0x180 for
        // onCategorySelected, the last two compared by instance.
        var dirty = if ((changed and 6) == 0) (if (composer.changed(name)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(programs)) 32 else 16)
        }
        // The mask 0x93 keeps bit 0 plus the three "unchanged" bits. Example: 2 + 16 + 128 = 146
        // means name, programs and callback are all unchanged, so the group can be skipped.
        if (((if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(onCategorySelected)) 256 else 128) else dirty) and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The row's height is capped at 10000 dp and sectionSpacing is added below it. The
            // composableLambda is wrapped in a plain Kotlin lambda so it matches the FlowRowScope
            // content parameter.
            ComposeBridge.FlowRow(
                Modifier.heightIn(max = Dp(10000f)).padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp((AppTheme.tokens.dimensions as AppSpacing).sectionSpacing())),
                null, null, 0, 0, null,
                composableLambda(composer, 455535336, true, ComposeSectionLambda(name, programs, onCategorySelected, 5)).let { section -> { scope: androidx.compose.foundation.layout.FlowRowScope, c: Composer, i: Int -> section.invoke(scope, c, i); Unit } },
                composer, 1572864, 62
            )
        }
        // When the group can be restarted, it re-runs with the same name, programs, callback and
        // original changed flags.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(CategoryItemRestartLambda(name, programs, onCategorySelected, changed))
        }
    }
}
