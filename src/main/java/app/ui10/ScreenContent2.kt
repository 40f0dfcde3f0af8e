/*
 * Builds a cold-storage settings screen for a remote appliance, plus one helper that maps a Kotlin
 * protobuf property to a JVM member signature. ScreenRoute resolves a ColdStorageViewModel through
 * a device-bound factory, a LinkViewModel, and a ShopContentViewModel and LabelResolver from Koin.
 * It then consumes one-shot save and navigation events, starts a query effect, and passes top-bar
 * and body lambdas to Scaffolds.ScreenScaffold. The section composables read
 * BaseRemoteViewModel.currentState() on every pass and drive the Composer directly. Each starts a
 * restart group, packs parameter change bits into `dirty`, skips when nothing changed, then emits
 * content. Finally each closes the group and registers a restart lambda holding its original
 * arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class, org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("UNCHECKED_CAST")

package app.ui10

import org.koin.viewmodel.resolveViewModel
import org.koin.viewmodel.defaultExtras
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.ProtoBufUtilKt
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import androidx.navigation.NavController
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import actions.SnackbarHostLambda
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import appbar.TopBarStyle
import appliance.ApplianceFeature
import wellbeing.EnableState as FeatureState
import bodies.BodyLambda
import bodies.TopBarRestart
import cards.CardCalls as CardContainer
import cards.CardStyle
import cards.CardVariant2 as CardVariant
import app.coldstorage2.BaseRemoteViewModel
import coldstorage.ColdStorageClickAction
import coldstorage.ColdStorageContentRestart
import coldstorage.ColdStorageRestartLambda
import coldstorage.ColdStorageSectionRestart
import coldstorage.ColdStorageViewModel
import coldstorage.QueryEffect
import components.Banners
import components.Icons
import components.InfoRows
import components.Progress
import app.ui11.Scaffolds
import components.ZoneSections
import content.SettingsBodyLambda
import devices.DeviceInfo
import theme.ThemeDimensions as Spacing
import factories.ColdStorageViewModelFactory
import fields.TitledFieldContent
import fields.TitledFieldRestart
import handlers.ValueChangeHandler
import headers.LoadedContent
import items.ListItem
import items.ListItems
import labels.TextSpec
import links.LinkViewModel
import loaders.LoaderRestart
import app.animation.LogLevel2 as MessageType
import navicons.MenuAction
import references.NavFunctionReference
import restarts.RouteRestart
import results.NavigationRequest
import results.SaveResult
import routing.RouteHandler
import shop.ShopContentState
import shop.ShopContentViewModel
import sizes.IndicatorSize
import app.snackbar.SnackbarController
import app.feedback.SnackbarHosts
import app.connectivity2.LabelResolver
import labels.Labels
import switches.SwitchState
import app.text.TextKeys
import theme.AppTheme as Theme
import titles.TitleProducer
import toggles.ToggleFunctionReference
import topbar.TopBarColors
import topbar.TopBars
import topbars.TopBarLambda
import widgets.Loaders
import common.SectionTitles
import common.Spacers
import kotlin.reflect.KFunction

/**
 * Holds only two overridable fallbacks that return null. Every composable and the signature helper
 * live in the companion and need no instance.
 */
abstract class ScreenContent2 {

    /**
     * Returns null unless a subclass overrides it.
     */
    open fun type1Fallback(): Any? = null

    /**
     * Returns null unless a subclass overrides it; the result is typed as a Throwable.
     */
    open fun type2Fallback(): Throwable? = null

    companion object {
        /**
         * The remote's top bar as DispatchLambda (branch 7) calls it, with a snapshot's detail view model: back, the
         * menu ([onMeatballMenuClick], where [showMenu]) and the remote's options, a tap on each handing it to
         * [onNavigate].
         */
        @androidx.compose.runtime.Composable
        @JvmStatic
        fun TopBarContent(
            viewModel: BaseRemoteViewModel,
            detailViewModel: app.camera.snapshot.DetailViewModel,
            navController: NavController,
            showMenu: Boolean,
            onMeatballMenuClick: () -> Unit,
            onNavigate: (Any?) -> Unit,
            snackbar: SnackbarController,
        ) {
            // The items are stacked vertically in a plain Column: back first, the menu button only
            // when showMenu is true, then one button per option.
            androidx.compose.foundation.layout.Column {
                androidx.compose.material3.TextButton(onClick = { navController.popBackStack() }) { androidx.compose.material3.Text("←") }
                if (showMenu) androidx.compose.material3.TextButton(onClick = onMeatballMenuClick) { androidx.compose.material3.Text("⋮") }
                // Each option is labelled with its toString() and passed unchanged to onNavigate
                // when tapped; an empty option list adds no buttons.
                viewModel.getOptions().forEach { option ->
                    androidx.compose.material3.TextButton(onClick = { onNavigate(option) }) { androidx.compose.material3.Text(option.toString()) }
                }
            }
        }


        /**
         * Renders the main settings stack: the state's title, the options selector (only while
         * isShopInRestSleep), the zone section, the rest-mode card, and a watermark banner when
         * its text is non-empty. Change bits for viewModel are forwarded to the child sections so
         * they can skip their own comparison.
         */
        @JvmStatic
        fun ScreenHost(
            viewModel: BaseRemoteViewModel,
            onNavigate: (Any?) -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1217832535)
            // Slot 1 (bits 1–2) describes viewModel. If the caller left it zero, the composer
            // compares it and stores 4 when it changed or 2 when it is the same. Any non-zero
            // value from the caller is kept as is.
            val dirtyBase = if ((changed and 6) == 0) {
                (if (composer.changed(viewModel)) 4 else 2) or changed
            } else {
                changed
            }
            // Slot 2 (bits 4–5, mask 0x30) does the same for onNavigate using identity comparison,
            // giving 32 when changed and 16 when the same.
            val dirty = if ((changed and 0x30) == 0) dirtyBase or (if (composer.changedInstance(onNavigate)) 32 else 16) else dirtyBase
            // Mask 0x13 keeps bit 0 and the low bit of each slot. For example, both arguments
            // unchanged gives 2|16 = 18, and 18 & 0x13 = 18, so the body is skipped when the
            // composer allows it. A set bit 0 or any changed argument makes the result differ from
            // 18.
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // State is read fresh on every pass that is not skipped; nothing here caches it
                // across recompositions.
                val uiState = viewModel.currentState()
                SectionTitles.SectionTitle(null, null, null, uiState.title, null, false, false, false, null, null, composer, 0, 1015)
                // The options selector sits in its own replace group, so toggling
                // isShopInRestSleep swaps this group's contents without shifting the slots that
                // follow.
                composer.startReplaceGroup(-1925383275)
                if (uiState.isShopInRestSleep) {
                    // Only slot 1 of `dirty` is forwarded (mask 0xe). viewModel is also the first
                    // parameter of OptionsSection, so the bits line up and the child skips its own
                    // changed() call.
                    OptionsSection(viewModel, composer, dirty and 0xe)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1925378269)
                val viewModelBits = dirty and 0xe
                // The remembered handler is rebuilt only when viewModel is known to have changed
                // (slot value 4) or onNavigate changed (slot value 32). Otherwise it is reused, or
                // created on first composition when the slot is still Composer.Empty.
                val invalid = (viewModelBits == 4) or ((dirty and 0x70) == 32)
                var handler = composer.rememberedValue()
                if (invalid || handler == Composer.Empty) {
                    // The handler is built from viewModel and onNavigate and stored in the slot,
                    // so ZoneSection receives a stable callback across recompositions.
                    handler = ValueChangeHandler(3, viewModel, onNavigate)
                    composer.updateRememberedValue(handler)
                }
                val onValueChange = handler as (Any?) -> Unit
                composer.endReplaceGroup()
                ZoneSections.ZoneSection(uiState, onValueChange, composer, 0)
                // RestModeSection receives the same slot-1 bits for viewModel that OptionsSection
                // got above.
                RestModeSection(viewModel, composer, viewModelBits)
                val watermark = uiState.watermarkText
                // The banner is shown only for a non-empty watermark; an empty string adds
                // nothing.
                if (watermark.length > 0) {
                    Banners.WatermarkBanner(
                        null,
                        TextSpec(null, watermark, null, null, false, false, null, 0, false, null, null, 4093),
                        composer,
                        0,
                        1,
                    )
                }
            }
            // endRestartGroup returns a scope only when something read during this pass can
            // invalidate it. The registered lambda holds the original `changed`, not `dirty`, so a
            // restart re-runs the comparisons from scratch.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ColdStorageRestartLambda(viewModel, onNavigate, changed, 0))
            }
        }

        /**
         * Shows a selector over the view model's options. The current selection is taken from the
         * light state, and the selector is disabled while the appliance is disconnected, updating
         * or restricted.
         */
        @JvmStatic
        fun OptionsSection(viewModel: BaseRemoteViewModel, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1719056176)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changed(viewModel)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val uiState = viewModel.currentState()
                val options = viewModel.getOptions()
                // The index is 1 when the light is off and 0 when it is on. The options list must
                // therefore hold at least two entries whose elements are ListItem; otherwise get()
                // or the cast throws.
                val selectedLabel = (options.get(if (!uiState.isLightOn) 1 else 0) as ListItem).label
                // Any one of the three conditions is enough to disable the selector.
                val isDisabled = !uiState.isConnected || uiState.isUpdating || uiState.isRestricted
                val items = ListItems(options)
                composer.startReplaceGroup(35999537)
                // The handler is rebuilt when the options list is a different instance or
                // viewModel is known to have changed. An equal but new list still counts as a
                // change here.
                val invalid = composer.changedInstance(options) or ((dirty and 0xe) == 4)
                var handler = composer.rememberedValue()
                if (invalid || handler == Composer.Empty) {
                    handler = ValueChangeHandler(4, options, viewModel)
                    composer.updateRememberedValue(handler)
                }
                val onSelect = handler as (Any?) -> Unit
                composer.endReplaceGroup()
                Selectors.ItemSelector(null, isDisabled, false, null, items, selectedLabel, onSelect, composer, 32768, 13)
                Spacers.VerticalSpacer((Theme.current.spacing as Spacing).sectionGap(), composer, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ColdStorageSectionRestart(viewModel, changed, 2))
            }
        }

        /**
         * Shows extra content from the shop view model. It renders nothing when the remote has no
         * content or is unsupported, or when the shop state is Error. It shows a spinner while
         * Loading, and a header and card under a padded column on Success.
         */
        @JvmStatic
        fun ContentSection(
            viewModel: BaseRemoteViewModel,
            shopViewModel: ShopContentViewModel,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(485768585)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changed(viewModel)) 4 else 2) or changed
            } else {
                changed
            }
            // This is the two-slot skip test from ScreenHost written inline: shopViewModel fills
            // slot 2 by identity, and the combined mask must equal 18 for the body to be skipped.
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(shopViewModel)) 32 else 16) else dirty) and 0x13) == 18 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                // The early return must close the restart group and register its own restart
                // lambda first; returning without endRestartGroup would leave the group
                // unbalanced.
                if (!viewModel.hasContent()) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(ColdStorageContentRestart(viewModel, shopViewModel, changed, 0))
                    }
                    return
                }
                // This reads the state's current value during composition, so a later change to
                // contentState invalidates this scope.
                val state = shopViewModel.contentState.value as ShopContentState
                // An empty replace group is still opened and closed, so the Error case holds its
                // own position in the slot table.
                if (state is ShopContentState.Error) {
                    composer.startReplaceGroup(-559893044)
                    composer.endReplaceGroup()
                } else if (state is ShopContentState.Success) {
                    composer.startReplaceGroup(-559807980)
                    // The unsupported path must end both the inner replace group and the restart
                    // group before returning, in that order.
                    if (!viewModel.isSupported()) {
                        composer.endReplaceGroup()
                        val scope = composer.endRestartGroup()
                        if (scope != null) {
                            scope.updateScope(ColdStorageContentRestart(viewModel, shopViewModel, changed, 1))
                        }
                        return
                    }
                    composer.startReplaceableGroup(-1168520582)
                    // The LabelResolver is fetched from the current Koin scope and remembered. It
                    // is fetched again only when the scope object changes; changed(null) only
                    // takes part in the key check.
                    val koinScope = adapters.ComposeBridge.currentKoinScope(composer, 0)
                    composer.startReplaceableGroup(855681850)
                    val invalid = composer.changed(null) or composer.changed(koinScope)
                    var resolver = composer.rememberedValue()
                    if (invalid || resolver == Composer.Empty) {
                        resolver = koinScope.get<LabelResolver>(LabelResolver::class, null, null)
                        composer.updateRememberedValue(resolver)
                    }
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                    val labelResolver = resolver as LabelResolver
                    // The large placeholder loader is shown above the header even in the Success
                    // state, followed by a headerGap spacer.
                    Loaders.PlaceholderLoader(null, null, IndicatorSize.Large, 0L, composer, 384, 11)
                    Spacers.VerticalSpacer((Theme.current.spacing as Spacing).headerGap(), composer, 0)
                    val verticalArrangement = Arrangement.Top
                    val horizontalAlignment = Alignment.Start
                    // The column fills the width, wraps its height from the top and uses the
                    // theme's screenPadding as horizontal padding.
                    val modifier = Modifier.fillMaxWidth(1.0f)
                        .wrapContentHeight(Alignment.Top)
                        .padding(horizontal = Dp((Theme.current.spacing as Spacing).screenPadding()))
                    // Column layout node, emitted by hand
                    val measurePolicy = adapters.ComposeBridge.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 54)
                    val hash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // startReusableNode begins a layout node that stays open until the endNode
                    // call below. The composer creates a fresh node only while inserting;
                    // otherwise it reuses the existing one.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is stored in a remembered slot and written to the node only on
                    // insert or when it differs, so an unchanged node is not updated on every
                    // pass.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        composer.updateRememberedValue(hash); composer.apply(hash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Two lookup paths are used for labels: the header text goes through
                    // Labels.resolve, while the card content receives the Koin LabelResolver.
                    val headerKey = TextKeys.of("Coldstorage_More_Header")
                    SectionTitles.SectionTitle(null, null, null, Labels.resolve(headerKey), null, false, false, false, null, null, composer, 0, 1015)
                    // The card body is a composable lambda keyed by a fixed id and built from the
                    // resolver and view model; it becomes the column's child.
                    CardContainer.Card(
                        null,
                        CardStyle(CardVariant.DEFAULT, null, 6),
                        false,
                        composableLambda(composer, 1873243811, true, LoadedContent(labelResolver, viewModel, 25)),
                        composer,
                        3072,
                        5,
                    )
                    // This closes the column node, then the Success replace group. Together they
                    // match startReusableNode and startReplaceGroup in reverse order.
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    // Any state other than Error, Success or Loading throws
                    // NoWhenBranchMatchedException after opening and closing its own group.
                    if (state !is ShopContentState.Loading) {
                        composer.startReplaceGroup(-18062145)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                    composer.startReplaceGroup(-558508243)
                    // The changed argument is 0, so LoadingIndicator can skip whenever the
                    // composer is skipping.
                    LoadingIndicator(0, composer)
                    composer.endReplaceGroup()
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ColdStorageContentRestart(viewModel, shopViewModel, changed, 2))
            }
        }

        /**
         * Entry point for the screen's route. It obtains the view models and label resolver, shows
         * a snackbar for a pending save result, follows a pending navigation request, starts the
         * query effect and lays out the scaffold.
         */
        @JvmStatic
        fun ScreenRoute(
            device: DeviceInfo,
            navController: NavController,
            routeHandler: RouteHandler,
            onMeatballMenuClick: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1535198888)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(device)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(navController)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(routeHandler)) 256 else 128)
            }
            // There are four slots here, each checked by identity. Unchanged values give
            // 2+16+128+1024 = 1170, so the body is skipped only when masking with 0x493 (1171)
            // leaves exactly 1170 and the composer is skipping.
            if (((if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(onMeatballMenuClick)) 2048 else 1024) else dirty) and 0x493) == 1170 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                // Same remembered Koin lookup as in ContentSection. The resolver is used here only
                // for the save-failure text.
                composer.startReplaceableGroup(-1168520582)
                val koinScope = adapters.ComposeBridge.currentKoinScope(composer, 0)
                composer.startReplaceableGroup(855681850)
                val invalid = composer.changed(null) or composer.changed(koinScope)
                var resolver = composer.rememberedValue()
                val empty = Composer.Empty
                if (invalid || resolver == empty) {
                    resolver = koinScope.get<LabelResolver>(LabelResolver::class, null, null)
                    composer.updateRememberedValue(resolver)
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val labelResolver = resolver as LabelResolver
                // A new factory is built on every pass, but it only matters when the store has no
                // ColdStorageViewModel yet.
                val factory = ColdStorageViewModelFactory(device)
                composer.startReplaceableGroup(1729797275)
                val owner = adapters.ComposeBridge.currentViewModelStoreOwner(composer, 6)
                // A missing ViewModelStoreOwner is a hard precondition: the screen throws instead
                // of rendering.
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                // Owners with a default factory supply their own creation extras; all others get
                // CreationExtras.Empty.
                val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                // The view model is created through the device-bound factory and then used only
                // through its BaseRemoteViewModel type.
                val viewModelInstance = adapters.ComposeBridge.viewModel(ColdStorageViewModel::class, owner, null, factory, extras, composer, 0, 0)
                composer.endReplaceableGroup()
                val viewModel = viewModelInstance as BaseRemoteViewModel
                val uiState = viewModel.currentState()
                // The snackbar controller is shared by the save-result messages below and the
                // top-bar lambda.
                val snackbar = SnackbarHosts.rememberSnackbarController(composer)
                // A pending result is shown once, as a warning with the localized failure text or
                // as a success with the result's own message. It is then marked handled by writing
                // a copy back to saveResultState.
                if (viewModel.saveResult().isPending) {
                    if (viewModel.saveResult().isFailure) {
                        SnackbarController.show(snackbar, MessageType.WARNING, labelResolver.getString(app.api.Keys.keyOf("snackbar_save_failed")), null, null, null, 60)
                    } else {
                        SnackbarController.show(snackbar, MessageType.SUCCESS, viewModel.saveResult().message, null, null, null, 60)
                    }
                    // The copy clears the pending and failure flags. Without writing it back,
                    // every later recomposition would show the snackbar again.
                    val cleared = SaveResult.copy(viewModel.saveResult(), false, false, null, null, 30)
                    viewModel.saveResultState.value = cleared
                }
                // The navigation request is handled the same one-shot way as the save result: act
                // on it, then store a copy with the pending flag cleared.
                if (viewModel.navigationEvent().isPending) {
                    // An empty route means go back; any other route is passed to navigate as is.
                    if (viewModel.navigationEvent().route.length == 0) {
                        navController.popBackStack()
                    } else {
                        navController.navigate(viewModel.navigationEvent().route)
                    }
                    val handled = NavigationRequest.copy(viewModel.navigationEvent(), false, null, null, false, null, null, 62)
                    viewModel.navigationState.value = handled
                }
                composer.startReplaceableGroup(1729797275)
                val linkOwner = adapters.ComposeBridge.currentViewModelStoreOwner(composer, 6)
                if (linkOwner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val linkExtras: CreationExtras = if (linkOwner is HasDefaultViewModelProviderFactory) {
                    linkOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                // A null factory means the owner's default factory, or a default one, creates
                // LinkViewModel.
                val linkViewModelInstance = adapters.ComposeBridge.viewModel(LinkViewModel::class, linkOwner, null, null, linkExtras, composer, 0, 0)
                composer.endReplaceableGroup()
                val linkViewModel = linkViewModelInstance as LinkViewModel
                composer.startReplaceableGroup(-1614864554)
                val shopOwner = adapters.ComposeBridge.currentViewModelStoreOwner(composer, 6)
                if (shopOwner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                // The shop view model comes from Koin rather than the lifecycle factory. It is
                // resolved in the owner's store with its default extras and the current Koin
                // scope.
                val shopExtras = defaultExtras(shopOwner)
                val shopScope = adapters.ComposeBridge.currentKoinScope(composer, 0)
                val shopViewModelInstance = resolveViewModel(
                    ShopContentViewModel::class,
                    shopOwner.viewModelStore,
                    null,
                    shopExtras,
                    null,
                    shopScope,
                    null,
                )
                composer.endReplaceableGroup()
                val shopViewModel = shopViewModelInstance as ShopContentViewModel
                // The query string is the LaunchedEffect key, so the effect is cancelled and
                // restarted whenever toQueryString() returns a different value.
                val query = viewModel.toQueryString()
                composer.startReplaceGroup(2031698590)
                // The effect block is rebuilt when the link view model instance or viewModel
                // changes. A rebuilt block alone does not restart a running effect; only a new key
                // does.
                val effectInvalid = composer.changedInstance(linkViewModel) or composer.changed(viewModel)
                var effect = composer.rememberedValue()
                if (effectInvalid || effect == empty) {
                    effect = QueryEffect(linkViewModel, viewModel, null)
                    composer.updateRememberedValue(effect)
                }
                val effectBlock = effect as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                adapters.ComposeBridge.LaunchedEffect(query, effectBlock, composer, 0)
                // The top bar receives the state snapshot, device and snackbar. The body receives
                // both view models, navigation, the route handler, the menu callback and the
                // snackbar.
                Scaffolds.ScreenScaffold(
                    composableLambda(composer, -617270563, true, TopBarLambda(uiState, device, snackbar, 10)),
                    composableLambda(
                        composer,
                        389652126,
                        true,
                        BodyLambda(viewModel, shopViewModel, navController, routeHandler, onMeatballMenuClick, snackbar, 4),
                    ),
                    false,
                    null,
                    null,
                    composer,
                    54,
                    28,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Restarting recalls ScreenRoute with the same four arguments and the original
                // `changed` bits.
                scope.updateScope(RouteRestart(device, navController, routeHandler, onMeatballMenuClick, changed, 9))
            }
        }

        /**
         * Composer-driven top bar. Its title is derived from the state's title key, back pops the
         * nav stack, the meatball menu appears per showMenu, and it adds a snackbar host plus a
         * settings body built from both view models.
         */
        @JvmStatic
        fun TopBarContent(
            viewModel: BaseRemoteViewModel,
            shopViewModel: ShopContentViewModel,
            navController: NavController,
            showMenu: Boolean,
            onMeatballMenuClick: () -> Unit,
            onNavigate: (Any?) -> Unit,
            snackbar: SnackbarController,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1377467224)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(viewModel)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(shopViewModel)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(navController)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(showMenu)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onMeatballMenuClick)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onNavigate)) 131072 else 65536)
            }
            // Seven slots, all unchanged, give 2+16+128+1024+8192+65536+524288 = 599186. Masking
            // with 0x92493 (599187) must leave exactly that value for the body to be skipped.
            if (((if ((0x180000 and changed) == 0) dirty or (if (composer.changedInstance(snackbar)) 1048576 else 524288) else dirty) and 0x92493) == 599186 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                val uiState = viewModel.currentState()
                // rememberUpdatedState keeps one State object and writes the newest titleKey into
                // it on each pass.
                val titleState = adapters.ComposeBridge.rememberUpdatedState(uiState.titleKey, composer, 0)
                composer.startReplaceGroup(411113799)
                var derived = composer.rememberedValue()
                val empty = Composer.Empty
                // This remember has no keys, so the derived state is built once per slot. It keeps
                // the uiState from that first pass and sees newer title keys only through
                // titleState.
                if (derived == empty) {
                    derived = androidx.compose.runtime.derivedStateOf(TitleProducer(21, uiState, titleState))
                    composer.updateRememberedValue(derived)
                }
                val title = derived as androidx.compose.runtime.State<*>
                composer.endReplaceGroup()
                val style = TopBarStyle.DEFAULT
                val titleText = title.value as String
                composer.startReplaceGroup(411121855)
                // The back action is a remembered function reference to
                // NavController.popBackStack, rebuilt only when the navController instance
                // changes.
                val invalid = composer.changedInstance(navController)
                var back = composer.rememberedValue()
                if (invalid || back == empty) {
                    val reference = NavFunctionReference(0, navController, NavController::class.java, "popBackStack", "popBackStack()Z", 8, 11)
                    composer.updateRememberedValue(reference)
                    back = reference
                }
                val navigationIcon = ja.TopBarNavigationIcon.f(composer, false, back as Function0<Any?>, null, 6)
                // The menu action carries showMenu and the click callback together.
                val menuAction = MenuAction(showMenu, onMeatballMenuClick, null, 12)
                val colors = TopBarColors.DEFAULT
                // Slot lambdas for the snackbar host and settings body are keyed composable
                // lambdas, so their identity stays stable across passes.
                TopBars.TopBar(
                    null,
                    false,
                    false,
                    null,
                    titleText,
                    navigationIcon,
                    menuAction,
                    null,
                    null,
                    composableLambda(composer, -48630615, true, SnackbarHostLambda(snackbar, 5)),
                    style,
                    colors,
                    null,
                    composableLambda(
                        composer,
                        -501463942,
                        true,
                        SettingsBodyLambda(uiState, navController, viewModel, shopViewModel, onNavigate, 23, 0.toByte()),
                    ),
                    null,
                    null,
                    composer,
                    805306368,
                    3072,
                    53647,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(TopBarRestart(viewModel, shopViewModel, navController, showMenu, onMeatballMenuClick, onNavigate, snackbar, changed))
            }
        }

        /**
         * Wraps the titled field content in a card. The card gets a flag that is true whenever the
         * feature's state is anything other than Enabled.
         */
        @JvmStatic
        fun TitledTextField(
            modifier: Modifier,
            feature: ApplianceFeature,
            title: String,
            description: String,
            onValueChange: (Any?) -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1986951032)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(feature)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(title)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(description)) 2048 else 1024)
            }
            // The fifth slot (mask 0x6000) covers onValueChange by identity, giving 16384 when
            // changed and 8192 when the same.
            val fullDirty = if ((changed and 0x6000) == 0) dirty or (if (composer.changedInstance(onValueChange)) 16384 else 8192) else dirty
            // All five unchanged give 2+16+128+1024+8192 = 9362, against the mask 0x2493 (9363).
            if ((fullDirty and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val style = CardStyle(CardVariant.DEFAULT, null, 6)
                val enabled = FeatureState.Enabled
                // The modifier's slot-1 bits are forwarded to the card. 0xc00 fills the card's
                // fourth slot with 6, and since that slot is non-zero the card does not re-check
                // the content lambda.
                CardContainer.Card(
                    modifier,
                    style,
                    feature.state != enabled,
                    composableLambda(composer, -738412587, true, TitledFieldContent(feature, title, description, onValueChange, 1)),
                    composer,
                    (fullDirty and 0xe) or 0xc00,
                    0,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(TitledFieldRestart(modifier, feature, title, description, onValueChange, changed, 1))
            }
        }

        /**
         * Shows an info block when info.isVisible is true: a section title, then a full-width row
         * with one clickable info row, then an itemGap spacer, all inside a column.
         */
        @JvmStatic
        fun InfoSection(viewModel: BaseRemoteViewModel, composer: Composer, changed: Int) {
            composer.startRestartGroup(-280901821)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changed(viewModel)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val uiState = viewModel.currentState()
                // A hidden info block returns early after closing the restart group, so nothing
                // else is emitted.
                if (!uiState.info.isVisible) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(ColdStorageSectionRestart(viewModel, changed, 3))
                    }
                    return
                }
                // The plain Modifier is used as is for the column and is the starting point for
                // the row's modifier.
                val base = Modifier
                // Column layout node, emitted by hand
                val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val hash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(base)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    composer.updateRememberedValue(hash); composer.apply(hash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                val info = uiState.info
                SectionTitles.SectionTitle(null, null, null, info.title, null, false, false, false, null, null, composer, 0, 1015)
                // Row layout node, emitted by hand
                val rowModifier = base.fillMaxWidth(1.0f)
                // The row reuses the column's node factory and setter references. Only its measure
                // policy, locals, hash and modifier are its own.
                val rowPolicy = adapters.ComposeBridge.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                val rowHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(rowModifier)
                // This row node is opened inside the still-open column node, which makes it the
                // column's child.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    composer.updateRememberedValue(rowHash); composer.apply(rowHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                val weighted = ui.layout.E0_2.a.a(base, 1.0f, true)
                val icon = Icons.iconFor(info.iconName)
                // The row is enabled only if the info entry allows it and the state is not
                // read-only.
                val enabled = info.isEnabled && !uiState.isReadOnly
                composer.startReplaceGroup(-869856452)
                // The click action is rebuilt only when viewModel is known to have changed.
                val invalid = (dirty and 0xe) == 4
                var click = composer.rememberedValue()
                if (invalid || click == Composer.Empty) {
                    click = ColdStorageClickAction(viewModel, 0)
                    composer.updateRememberedValue(click)
                }
                val onClick = click as () -> Unit
                composer.endReplaceGroup()
                InfoRows.InfoRow(
                    weighted,
                    icon,
                    null,
                    info.label,
                    info.valueText,
                    null,
                    null,
                    enabled,
                    false,
                    onClick,
                    null,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    15716,
                )
                // This first endNode closes the row, so the spacer that follows becomes a child of
                // the column.
                composer.endNode()
                Spacers.VerticalSpacer((Theme.current.spacing as Spacing).itemGap(), composer, 0)
                // This second endNode closes the column opened at the top.
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ColdStorageSectionRestart(viewModel, changed, 4))
            }
        }

        /**
         * Shows a switch card for rest mode while the light is off and restMode is present. The
         * card is enabled when connected and not updating, and toggling calls switchRestMode on
         * the view model.
         */
        @JvmStatic
        fun RestModeSection(viewModel: BaseRemoteViewModel, composer: Composer, changed: Int) {
            composer.startRestartGroup(-2137575429)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changed(viewModel)) 4 else 2) or changed
            } else {
                changed
            }
            // This is the usual skip test inverted: the body runs unless viewModel is unchanged
            // (slot value 2) and the composer is skipping.
            if ((dirty and 3) != 2 || !composer.skipping) {
                val uiState = viewModel.currentState()
                composer.startReplaceableGroup(-1168520582)
                val koinScope = adapters.ComposeBridge.currentKoinScope(composer, 0)
                composer.startReplaceableGroup(855681850)
                val invalid = composer.changed(null) or composer.changed(koinScope)
                var resolver = composer.rememberedValue()
                val empty = Composer.Empty
                if (invalid || resolver == empty) {
                    resolver = koinScope.get<LabelResolver>(LabelResolver::class, null, null)
                    composer.updateRememberedValue(resolver)
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val labelResolver = resolver as LabelResolver
                val restMode = uiState.restMode
                // Nothing is shown while the light is on or when restMode is null. The early
                // return closes the restart group first.
                if (uiState.isLightOn || restMode == null) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(ColdStorageSectionRestart(viewModel, changed, 0))
                    }
                    return
                }
                // The header text comes from the Koin resolver and the body text from
                // Labels.resolve.
                val header = labelResolver.getString(app.api.Keys.keyOf("RestInEco_Header"))
                val body = Labels.resolve(TextKeys.of("RestInEco_Body"))
                // The switch is usable only while the appliance is connected and not updating.
                val enabled = uiState.isConnected && !uiState.isUpdating
                composer.startReplaceGroup(-1093919114)
                val toggleInvalid = (dirty and 0xe) == 4
                var toggle = composer.rememberedValue()
                if (toggleInvalid || toggle == empty) {
                    // The reference targets switchRestMode(Boolean) on this viewModel and is
                    // rebuilt only when viewModel is known to have changed.
                    val reference = ToggleFunctionReference(1, viewModel, BaseRemoteViewModel::class.java, "switchRestMode", "switchRestMode(Z)V", 0, 16)
                    composer.updateRememberedValue(reference)
                    toggle = reference
                }
                val switchRestMode = toggle as KFunction<*>
                composer.endReplaceGroup()
                // The switch state bundles the current restMode value, the enabled flag and the
                // toggle reference cast to a one-argument callback.
                Cards.ToggleCard(
                    null,
                    header,
                    body,
                    null,
                    SwitchState(restMode, enabled, switchRestMode as (Any?) -> Unit),
                    null,
                    null,
                    null,
                    false,
                    composer,
                    0,
                    489,
                )
                Spacers.VerticalSpacer((Theme.current.spacing as Spacing).sectionGap(), composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ColdStorageSectionRestart(viewModel, changed, 1))
            }
        }

        /**
         * A full-size box with a centred circular progress indicator. It has no inputs, so it can
         * skip whenever changed is 0. Note that changed comes before composer in its parameter
         * list.
         */
        @JvmStatic
        fun LoadingIndicator(changed: Int, composer: Composer) {
            composer.startRestartGroup(1372821334)
            // Any non-zero changed, such as the force bit, makes it render again.
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Box layout node, emitted by hand
                val fill: Modifier = Modifier.fillMaxSize()
                // The box centres its content, and the false argument keeps minimum constraints
                // from being propagated to the child.
                val measurePolicy: androidx.compose.ui.layout.MeasurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val hash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(fill)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    composer.updateRememberedValue(hash); composer.apply(hash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                Progress.CircularProgress(null, 0L, composer, 0, 3)
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(LoaderRestart(changed, 24))
            }
        }

        /**
         * Returns the JVM signature of a property from its protobuf metadata. It gives a field
         * signature when isSynthetic is set, or the synthetic method's name and descriptor when
         * isDelegated is set and one exists, and null in every other case.
         */
        @JvmStatic
        fun jvmPropertySignature(
            proto: ProtoBuf.Property,
            nameResolver: NameResolver,
            typeTable: TypeTable,
            isSynthetic: Boolean = false,
            isDelegated: Boolean = false,
            requireHasFieldFlag: Boolean = true,
        ): MemberSignature? {
            val propertySignature = JvmProtoBuf.propertySignature
            // Java view of kotlin-reflect: MemberSignature.Companion is read as the static field.
            val memberSignatures: MemberSignature.Companion = MemberSignature.Companion
            // A property without a JVM signature extension yields null right away, whatever the
            // flags say.
            val signature = ProtoBufUtilKt.getExtensionOrNull(proto, propertySignature) as JvmProtoBuf.JvmPropertySignature?
            if (signature == null) {
                return null
            }
            // The synthetic path takes priority over the delegated one. It returns null when no
            // field signature can be built under requireHasFieldFlag.
            if (isSynthetic) {
                val fieldSignature = JvmProtoBufUtil.INSTANCE.getJvmFieldSignature(proto, nameResolver, typeTable, requireHasFieldFlag)
                if (fieldSignature == null) {
                    return null
                }
                return memberSignatures.fromJvmMemberSignature(fieldSignature)
            }
            // bit 2 of the signature flags marks a synthetic method
            if (isDelegated && signature.hasSyntheticMethod()) {
                // The synthetic method's name and descriptor are string-table indices, so both are
                // resolved through nameResolver before the signature is built.
                val syntheticMethod = signature.syntheticMethod
                val name = nameResolver.getString(syntheticMethod.name)
                val descriptor = nameResolver.getString(syntheticMethod.desc)
                return memberSignatures.fromMethodNameAndDesc(name, descriptor)
            }
            // This is reached for non-synthetic properties that are not delegated, or that are
            // delegated but have no synthetic method.
            return null
        }
    }
}
