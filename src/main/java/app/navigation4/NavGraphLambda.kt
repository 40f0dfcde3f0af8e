/*
 * Runs the bodies of several navigation-graph composable lambdas and one plain callback from one
 * four-argument function. caseIndex picks the body, and primary and secondary carry the captured
 * values, which each case casts to the types it needs. The composable cases take the Composer from
 * p3 and change bits from p4. They wrap remembered callbacks and view models in replace groups, so
 * those objects survive recomposition and are rebuilt only when their inputs change. Some cases
 * resolve view models through Koin from a ViewModelStoreOwner before passing them to screen
 * composables. Case 14 draws nothing: it records a time and posts a delayed callback.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.navigation4

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composer
import app.navigation4.NavGraphBridge.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.appliance.detail.ApplianceDetail
import app.appliance.ui4.NavigationAction
import app.appliance9.ApplianceScreens
import app.appliance9.RecalibrateScreen
import app.care.actions.CareViewModel
import app.care.debugmenu.AppState
import app.navigation4.CareTipsContent as ScreenLambda
import app.detail.DetailItem
import app.expert.tips.ExpertTips
import app.feed8.SectionLoader
import app.filter.ui.FridgePresenter
import app.navigation4.FilterScreens
import app.filter3.FilterResetAction
import app.filter3.HobFilterViewModel
import app.filter3.HobFilterViewState
import app.navigation4.ResourceScreens
import app.navigation4.HoodFilterDismissAction
import app.dispatch.HoodFilterViewModel
import app.dispatch.HoodFilterViewState
import app.hood3.FilterStartCoroutine
import app.hood3.FilterToggleCoroutine
import app.navigation4.PagerPages
import app.navigation4.ZoneSelectionRunnable
import app.robot.zones.CleaningZone
import app.navigation4.AppStateMappers
import app.navigation4.RouteScreens
import app.navigation4.HobFilterScreens
import app.navigation4.IceMakerScreenKt
import app.navigation4.RemoteScreens
import app.navigation4.ScreenRouter
import app.navigation4.WeightGuideScreens
import app.selection.SelectionSource
import app.snackbar.SnackbarController
import app.navigation4.ApplianceScreens4
import app.navigation4.ApplianceSummary
import app.navigation4.CareNavigation
import app.navigation4.CareScreens
import app.navigation4.DetailScreens
import app.navigation4.NavHostComposable
import app.ui10.OnboardingPagerState
import app.navigation4.ScreenComposablesKt
import app.navigation4.ScreenHelpers
import app.ui11.StreamUtils
import app.navigation4.TurnOffDialog
import app.navigation4.WeightControls
import app.weight.WeightScreenState
import app.weight.ui.WeightViewModel
import app.wrapper.HeaderRouter
import app.coroutine.timed.RouteNavigator
import java.time.LocalDateTime
import app.navigation4.NavGraphBridge.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import sanity.model.ArticleData
import app.navigation4.applianceData

// Shared body for several composable lambdas; caseIndex selects which one runs.
@Suppress("KotlinFunctionNaming")
class NavGraphLambda(val caseIndex: Int, val primary: Any?, val secondary: Any?) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Takes its arguments in a different order, storing the NavController as primary and the other
     * value as secondary, so NavGraphLambda(x, nav, 3) builds the same object as NavGraphLambda(3,
     * nav, x).
     */
    constructor(secondary: Any?, navController: NavController, caseIndex: Int) : this(caseIndex, navController, secondary)

    /**
     * Each branch casts its captured values and arguments to fixed types, so an instance whose
     * caseIndex does not match its captured values fails with ClassCastException when invoked.
     * Cases 12 and 15 use p1, case 14 uses no Composer, and the remaining cases read the Composer
     * from p3.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // p2 is the page index. A null items list passes null to pagerItem, while an index
                // past the end of a non-null list throws.
                val onboardingSection = (p2 as Number).toInt()
                val onboardingItem = p3 as Composer
                ScreenRouter.pagerItem(primary as NavController, (secondary as OnboardingPagerState).items?.get(onboardingSection), true, null, onboardingItem, 384, 8)
            }
            1 -> {
                val initialOffset = p3 as Composer
                // secondary becomes the back action. p1, p2 and p4 are ignored here.
                RouteScreens.withBackAction(primary as NavHostController, secondary as () -> Unit, initialOffset, 0)
            }
            2 -> {
                val provisioningAction = p2 as NavBackStackEntry
                val it = p3 as Composer
                // The screen is drawn only when the back stack entry has arguments holding an
                // applianceId string; otherwise this lambda emits nothing.
                val entryState = provisioningAction.arguments
                val nextWeekOffset = entryState?.getString("applianceId")
                if (nextWeekOffset != null) {
                    val applianceContext = AppStateMappers.toApplianceContext(primary as AppState)
                    // The RouteNavigator is remembered in this group and rebuilt only when a
                    // different NavHostController instance arrives, so applianceScreen gets the
                    // same onBack object across recompositions.
                    it.startReplaceGroup(-733412758)
                    val navController = secondary as NavHostController
                    val navControllerChanged = it.changedInstance(navController)
                    var onBack = it.rememberedValue()
                    if (navControllerChanged || onBack === Composer.Empty) {
                        onBack = RouteNavigator(navController, 16)
                        it.updateRememberedValue(onBack)
                    }
                    it.endReplaceGroup()
                    RemoteScreens.applianceScreen(navController, nextWeekOffset, applianceContext, onBack as () -> Unit, it, 0)
                }
            }
            3 -> {
                val lastCompositionState = p3 as Composer
                val isSheetOpen = (p4 as Number).toInt()
                // Skips the body only when the masked bits equal 128 and the composer allows
                // skipping. For example, p4 = 128 gives 128 and 0x81 = 128, which can skip, while
                // p4 = 129 gives 129, so the body runs.
                if ((isSheetOpen and 0x81) == 128 && lastCompositionState.skipping) {
                    lastCompositionState.skipToGroupEnd()
                } else {
                    val weightState = (primary as WeightScreenState).weightState
                    // With no weightState the lambda draws nothing and opens no groups.
                    if (weightState != null) {
                        lastCompositionState.startReplaceGroup(685072748)
                        val viewModel = secondary as WeightViewModel
                        // Each method reference is remembered in its own group and replaced when
                        // changed reports a different viewModel. changed compares by equality,
                        // while the other cases use changedInstance, which compares identity.
                        val decreaseChanged = lastCompositionState.changed(viewModel)
                        var changedInstance = lastCompositionState.rememberedValue()
                        if (decreaseChanged || changedInstance === Composer.Empty) {
                            changedInstance = viewModel::decreaseWeight
                            lastCompositionState.updateRememberedValue(changedInstance)
                        }
                        lastCompositionState.endReplaceGroup()
                        lastCompositionState.startReplaceGroup(685074796)
                        val increaseChanged = lastCompositionState.changed(viewModel)
                        var filterState = lastCompositionState.rememberedValue()
                        if (increaseChanged || filterState === Composer.Empty) {
                            filterState = viewModel::increaseWeight
                            lastCompositionState.updateRememberedValue(filterState)
                        }
                        lastCompositionState.endReplaceGroup()
                        WeightControls.weightAdjuster(null, weightState, changedInstance as () -> Unit, filterState as () -> Unit, lastCompositionState, 0)
                    }
                }
            }
            4 -> {
                val route = p3 as Composer
                // Resolves a SectionLoader view model through Koin in the current owner's
                // ViewModelStore, inside its own replaceable group, and then passes it to
                // sectionScreen.
                route.startReplaceableGroup(-1614864554)
                // Without a ViewModelStoreOwner in the composition, this throws
                // IllegalStateException instead of drawing.
                val routeNavigator = adapters.ComposeBridge.currentViewModelStoreOwner(route, 0)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val doorState = defaultExtras(routeNavigator)
                val screenSize = currentKoinScope(route)
                val doorStateBoolean = resolveViewModel(SectionLoader::class, routeNavigator.viewModelStore, null, doorState, null, screenSize, null)
                route.endReplaceableGroup()
                FeedV2Section.sectionScreen(primary as NavHostController, secondary as app.connectivity2.LabelResolver, doorStateBoolean, route, 0)
            }
            5 -> {
                val routeState = p3 as Composer
                // primary holds the AppState in a MutableState, and its value is read during
                // composition. With no selected appliance, nothing is drawn and no group is
                // opened.
                val selected = ((primary as MutableState<*>).value as AppState).applianceData.selected
                if (selected != null) {
                    val weightGuide = selected.details.weightGuide
                    // The group is opened even when weightGuide is null, so the composer sees the
                    // same group whether or not the guide screen is present.
                    routeState.startReplaceGroup(-837017782)
                    if (weightGuide != null) {
                        WeightGuideScreens.weightGuideScreen(secondary as NavHostController, weightGuide, routeState, 0)
                    }
                    routeState.endReplaceGroup()
                }
            }
            6 -> {
                val instance = p3 as Composer
                val current = (primary as SelectionSource).current()
                if (current != null) {
                    // A current selection that is not an ApplianceDetail yields an empty group
                    // rather than an error.
                    val detail = current as? ApplianceDetail
                    instance.startReplaceGroup(-835604098)
                    if (detail != null) {
                        DetailScreens.applianceDetailScreen(secondary as NavHostController, current as ApplianceDetail, instance, 0)
                    }
                    instance.endReplaceGroup()
                }
            }
            7 -> {
                val isValid = (p2 as Number).toInt()
                val livestream = p3 as Composer
                val ambientMode = (p4 as Number).toInt()
                // Only the 0x70 bits of p4 are forwarded as flags. For p4 = 0x93, page receives
                // 0x10.
                PagerPages.page(secondary as List<*>, isValid, primary as NavController, livestream, ambientMode and 0x70)
            }
            8 -> {
                val cpool = p3 as Composer
                // The MutableState is remembered without keys. It is created once from the first
                // DetailItem seen (possibly null) and kept for the life of this group.
                cpool.startReplaceGroup(1750902678)
                var properties = cpool.rememberedValue()
                val e = primary as DetailItem?
                if (properties === Composer.Empty) {
                    properties = mutableStateOf(e)
                    cpool.updateRememberedValue(properties)
                }
                val lifecycleContext = properties as MutableState<DetailItem?>
                cpool.endReplaceGroup()
                // The content gets the incoming item when it is non-null, and otherwise the last
                // stored one. After item A and then null, the content is still handed A.
                val value = lifecycleContext.value
                // Keep the last shown item in sync whenever a non-null item arrives with new content
                if (e != null && value != e) {
                    lifecycleContext.value = e
                }
                (secondary as ComposableLambda).invoke(e ?: lifecycleContext.value, cpool, 0)
            }
            9 -> {
                val state = (p2 as Number).toInt()
                val trigger = p3 as Composer
                // p2 indexes ArticleData.sections, and an index past the end throws.
                CareNavigation.articleSection(primary as ResourceScreens, (secondary as ArticleData).sections[state], trigger, 0)
            }
            10 -> {
                val screenName = p3 as Composer
                val focusManager = (p4 as Number).toInt()
                // Uses the same skip test as case 3; otherwise it draws the fridge filter screen
                // with the presenter and snackbar controller.
                if ((focusManager and 0x81) == 128 && screenName.skipping) {
                    screenName.skipToGroupEnd()
                } else {
                    FilterScreens.fridgeFilter(primary as FridgePresenter, secondary as SnackbarController, screenName, 0)
                }
            }
            11 -> {
                val bounds = p2 as NavBackStackEntry
                val boundsInSamples = p3 as Composer
                val entryState = bounds.arguments
                // Bundle.getInt returns 0 for a missing key, so each index is null only when the
                // entry has no arguments at all.
                val index = entryState?.getInt("itemIndex")
                val bounds1 = bounds.arguments
                val index2 = bounds1?.getInt("detailIndex")
                boundsInSamples.startReplaceGroup(1246108281)
                // The CareViewModel is resolved in the ViewModelStore of the entry returned by
                // parentEntry rather than the current entry. Destinations resolving it through the
                // same entry can therefore share one instance.
                val boundsInSamples2 = IceMakerScreenKt.parentEntry(bounds, primary as NavHostController, boundsInSamples)
                boundsInSamples.startReplaceableGroup(-1614864554)
                val careNavigation = defaultExtras(boundsInSamples2)
                val entryState2 = currentKoinScope(boundsInSamples)
                val entryStateId = resolveViewModel(CareViewModel::class, boundsInSamples2.viewModelStore, null, careNavigation, null, entryState2, null)
                boundsInSamples.endReplaceableGroup()
                boundsInSamples.endReplaceGroup()
                // careScaffold receives the view model and a remembered composable lambda built
                // from a CareTipsContent. That lambda holds both indexes, the view model, the
                // optional ExpertTips and the controller.
                CareScreens.careScaffold(
                    entryStateId,
                    adapters.ComposeBridge.rememberComposableLambda(-835532409, true, ScreenLambda(index, index2, entryStateId, secondary as ExpertTips?, primary as NavHostController, 9), boundsInSamples, 0),
                    boundsInSamples,
                    48
                )
            }
            12 -> {
                // p1 is the callback that opens or closes the sheet, and p2 is the current open
                // flag.
                val sheetToggle = p1 as (Boolean) -> Unit
                val isSheetOpen = p2 as Boolean
                val primaryType = p3 as Composer
                val state = (p4 as Number).toInt()
                // Fills in change bits the caller left empty: 4 or 2 for sheetToggle, and 32 or 16
                // for isSheetOpen. With state = 0 and nothing changed, value is 18, and 18 and
                // 0x93 = 18, so the body runs. With state = 128, value is 146 and the body can
                // skip.
                var value = if ((state and 6) == 0) (if (primaryType.changedInstance(sheetToggle)) 4 else 2) or state else state
                if ((state and 0x30) == 0) {
                    value = value or (if (primaryType.changed(isSheetOpen)) 32 else 16)
                }
                if ((value and 0x93) == 146 && primaryType.skipping) {
                    primaryType.skipToGroupEnd()
                } else {
                    primaryType.startReplaceGroup(2131907186)
                    val viewModel = primary as HobFilterViewModel
                    val viewModelChanged = primaryType.changedInstance(viewModel)
                    var rememberedValue = primaryType.rememberedValue()
                    // FilterResetAction is rebuilt only when a different HobFilterViewModel
                    // instance arrives.
                    if (viewModelChanged || rememberedValue === Composer.Empty) {
                        rememberedValue = FilterResetAction(viewModel, 2)
                        primaryType.updateRememberedValue(rememberedValue)
                    }
                    primaryType.endReplaceGroup()
                    // Moves sheetToggle's bits (0xE) into the 0xE000 range and isSheetOpen's bits
                    // (0x70) into the 0x380 range, matching those arguments' positions in this
                    // call. For value 146 the flags become 8192 or 128 = 8320.
                    HobFilterScreens.filterSheet(viewModel, secondary as HobFilterViewState, isSheetOpen, rememberedValue as () -> Unit, sheetToggle, primaryType, ((value shl 12) and 57344) or ((value shl 3) and 896))
                }
            }
            13 -> {
                val DeviceDetailsScreen = p2 as NavBackStackEntry
                val additionalState = p3 as Composer
                additionalState.startReplaceGroup(1246108281)
                val navController = primary as NavHostController
                val additionalState2 = IceMakerScreenKt.parentEntry(DeviceDetailsScreen, navController, additionalState)
                additionalState.startReplaceableGroup(-1614864554)
                val additionalStateName = defaultExtras(additionalState2)
                val additionalStateNameValue = currentKoinScope(additionalState)
                val additionalStateNameValueId = resolveViewModel(RecalibrateScreen::class, additionalState2.viewModelStore, null, additionalStateName, null, additionalStateNameValue, null)
                additionalState.endReplaceableGroup()
                additionalState.endReplaceGroup()
                ScreenComposablesKt.recalibrateScreen(navController, additionalStateNameValueId, secondary as HeaderRouter, additionalState, 0)
            }
            14 -> {
                val v = p1 as String
                val listing = p2 as String?
                val detail = p3 as CleaningZone
                val elevated = p4 as Boolean
                // This case is not composable. It writes the current time in epoch milliseconds
                // into the captured state, then posts the zone callback with all four arguments to
                // the main looper 50 ms later. The callback therefore runs after this call returns
                // and after the time is stored.
                val now = LocalDateTime.now()
                val epochMillis = StreamUtils.toEpochMillis(now)
                (primary as MutableState<Long?>).value = epochMillis
                Handler(Looper.getMainLooper()).postDelayed(ZoneSelectionRunnable(secondary as (String, String?, CleaningZone, Boolean) -> Unit, v, listing, detail, elevated), 50L)
            }
            15 -> {
                val sheetToggle = p1 as (Boolean) -> Unit
                val isSheetOpen = p2 as Boolean
                val subSheetState = p3 as Composer
                val state = (p4 as Number).toInt()
                var value = if ((state and 6) == 0) (if (subSheetState.changedInstance(sheetToggle)) 4 else 2) or state else state
                if ((state and 0x30) == 0) {
                    value = value or (if (subSheetState.changed(isSheetOpen)) 32 else 16)
                }
                if ((value and 0x93) == 146 && subSheetState.skipping) {
                    subSheetState.skipToGroupEnd()
                } else {
                    val filterState = primary as HoodFilterViewState
                    val sheetExpanded = filterState.sheetExpanded
                    subSheetState.startReplaceGroup(1154400409)
                    // openBits == 32 marks isSheetOpen as changed, and (value and 0xe) == 4 marks
                    // sheetToggle as changed. Either of these, or a new filterState or view model
                    // instance, rebuilds the FilterToggleCoroutine.
                    val openBits = value and 0x70
                    val filterViewModel = secondary as HoodFilterViewModel
                    val subSheetIsOpen = subSheetState.changedInstance(filterState) or (openBits == 32) or ((value and 0xe) == 4) or subSheetState.changedInstance(filterViewModel)
                    var subSheetIsOpenState = subSheetState.rememberedValue()
                    if (subSheetIsOpen || subSheetIsOpenState === Composer.Empty) {
                        subSheetIsOpenState = FilterToggleCoroutine(filterState, isSheetOpen, sheetToggle, filterViewModel, null)
                        subSheetState.updateRememberedValue(subSheetIsOpenState)
                    }
                    subSheetState.endReplaceGroup()
                    // The toggle coroutine's effect is given sheetExpanded as its key. The start
                    // coroutine's effect below is given isSheetOpen.
                    LaunchedEffect(subSheetIsOpenState as Function2<*, *, *>, sheetExpanded, subSheetState)
                    subSheetState.startReplaceGroup(1154409476)
                    // FilterStartCoroutine is rebuilt only for a new view model instance or a
                    // changed isSheetOpen.
                    val subSheetIsOpenStateName = subSheetState.changedInstance(filterViewModel) or (openBits == 32)
                    var subSheetIsOpenStateNameState = subSheetState.rememberedValue()
                    if (subSheetIsOpenStateName || subSheetIsOpenStateNameState === Composer.Empty) {
                        subSheetIsOpenStateNameState = FilterStartCoroutine(isSheetOpen, filterViewModel, null)
                        subSheetState.updateRememberedValue(subSheetIsOpenStateNameState)
                    }
                    subSheetState.endReplaceGroup()
                    LaunchedEffect(subSheetIsOpenStateNameState as Function2<*, *, *>, isSheetOpen, subSheetState)
                    subSheetState.startReplaceGroup(1154416935)
                    // The dismiss action depends only on the view model instance.
                    val dismissChanged = subSheetState.changedInstance(filterViewModel)
                    var subSheetIsOpenStateNameStateName = subSheetState.rememberedValue()
                    if (dismissChanged || subSheetIsOpenStateNameStateName === Composer.Empty) {
                        subSheetIsOpenStateNameStateName = HoodFilterDismissAction(filterViewModel, 1)
                        subSheetState.updateRememberedValue(subSheetIsOpenStateNameStateName)
                    }
                    subSheetState.endReplaceGroup()
                    NavHostComposable.hoodFilterSheet(filterState, subSheetIsOpenStateNameStateName as () -> Unit, subSheetState, 0)
                }
            }
            else -> {
                // p2 selects the page: 0 is the intro, 1 the summary and 2 the turn-off page. Any
                // other value opens and closes an empty group, so nothing is drawn.
                val page = (p2 as Number).toInt()
                val pageNumber = p3 as Composer
                // Each page uses its own group key, so switching p2 from one page to another
                // replaces that content instead of reusing it.
                if (page != 0) {
                    if (page != 1) {
                        if (page != 2) {
                            pageNumber.startReplaceGroup(-2059068212)
                            pageNumber.endReplaceGroup()
                        } else {
                            pageNumber.startReplaceGroup(1319049361)
                            pageNumber.startReplaceGroup(1319050198)
                            val navController = primary as NavController
                            val navControllerChanged = pageNumber.changedInstance(navController)
                            var rememberedValue = pageNumber.rememberedValue()
                            // The NavigationAction is remembered in a nested group and rebuilt
                            // only for a new NavController instance.
                            if (navControllerChanged || rememberedValue === Composer.Empty) {
                                rememberedValue = NavigationAction(navController, 8)
                                pageNumber.updateRememberedValue(rememberedValue)
                            }
                            pageNumber.endReplaceGroup()
                            TurnOffDialog.turnOffPage(0, rememberedValue as () -> Unit, null, pageNumber)
                            pageNumber.endReplaceGroup()
                        }
                    } else {
                        pageNumber.startReplaceGroup(1319047075)
                        ApplianceSummary.summaryPage(secondary as ApplianceScreens, null, pageNumber, 0)
                        pageNumber.endReplaceGroup()
                    }
                } else {
                    pageNumber.startReplaceGroup(1319045454)
                    ApplianceScreens4.introPage(null, pageNumber, 0)
                    pageNumber.endReplaceGroup()
                }
            }
        }
        // Every branch ends here with Unit, including case 14 and the cases that draw nothing.
        return Unit
    }
}
