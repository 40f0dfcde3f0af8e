/*
 * Builds the appliance screen inside a shape list scope by adding list items in a fixed order. The
 * order is: header section, status, an optional sync section, the banner, optional controls, the
 * favorite list, button bar, details, advisor controls, the route's capability section, and then
 * optional load guides and history. Each item wraps its content in a TrackedLambda with its own
 * key, except the shared ApplianceRemovalItem. Which optional items appear depends on viewState's
 * mode, ApplianceChecks.hasComponents, showLoadGuides and showHistory. The same appliance, nav
 * controller, label resolver and status model are handed to several items.
 */
package app.appliance.ui4

import advisor.ui.CareAdvisorViewModel
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import appliance.ApplianceItemData
import buttons.ButtonBarContent
import care.CareCapabilitiesManager
import app.progress2.SolroNixState
import carewash.CareWashViewModel
import commands.ApplianceCommand
import composition.TrackedLambda
import containers.ShapeListScope
import app.reader.FavoriteEditViewModel
import kotlin.jvm.functions.Function1
import helpers.ApplianceChecks
import care.history.HistorySummaryViewModel
import labels.LabelContent
import model.ApplianceRoute
import androidx.navigation.NavController
import sections.ControlsContent
import sections.DetailsContent
import sections.SectionContent2 as SectionContent
import shapeview.ShapeViewMode
import shapeview.ShapeViewState
import app.drying.sync.DorreVoViewModel
import app.internal.MelroZaModel
import statuscards.StatusContent

/** Fills the shape view container with the appliance screen's list items. */
class ApplianceShapeContent(
    val appliance: ApplianceItemData,
    val showHeaderAsItem: Boolean,
    val route: ApplianceRoute,
    val showLoadGuides: Boolean,
    val navController: NavController,
    val onNavigate: Function1<Any?, Any?>,
    val statusModel: MelroZaModel,
    val viewState: MutableState<*>,
    val labelResolver: LabelResolver,
    val onBannerAction: Function1<Any?, Any?>,
    val bannerExpanded: State<*>,
    val dorreVoViewModel: DorreVoViewModel,
    val trackingDispatcher: TrackingDispatcher,
    val showSettingsList: Boolean,
    val controlsDisabled: Boolean,
    val favoriteEditViewModel: FavoriteEditViewModel,
    val listState: MutableState<*>,
    val selectedIndex: MutableIntState,
    val buttonData: ButtonDataContainer,
    val onButtonClick: Function1<Any?, Any?>,
    val careWashViewModel: CareWashViewModel,
    val careAdvisorViewModel: CareAdvisorViewModel,
    val solroNixState: SolroNixState,
    val onAdvisorAction: Function1<Any?, Any?>,
    val showHistory: MutableState<*>,
    val historySummaryViewModel: HistorySummaryViewModel,
) : Function1<Any?, Any?> {

    override fun invoke(o1: Any?): Any? {
        val scope = o1 as ShapeListScope
        val onNavigate = this.onNavigate
        val navController = this.navController
        val headerContent = SectionContent(24, navController, onNavigate)
        // Items are added in call order, so moving a call here moves that item on screen.
        ShapeListScope.item(scope, TrackedLambda(headerContent, -2012563796, true))
        val statusModel = this.statusModel
        val statusContent = StatusContent(19, statusModel)
        ShapeListScope.item(scope, TrackedLambda(statusContent, 748754773, true))
        val viewState = this.viewState
        val mode = (viewState.value as ShapeViewState).mode
        val syncView = ShapeViewMode.SyncView
        val appliance = this.appliance
        val labelResolver = this.labelResolver
        // The sync section needs both SyncView mode and an appliance with components; SyncView
        // mode alone adds nothing.
        if (mode == syncView && ApplianceChecks.hasComponents(appliance)) {
            val syncContent = SectionContent(25, labelResolver, navController)
            ShapeListScope.item(scope, TrackedLambda(syncContent, -1699488335, true))
        }
        val showHeaderAsItem = this.showHeaderAsItem
        val onBannerAction = this.onBannerAction
        val bannerExpanded = this.bannerExpanded
        // The banner either scrolls with the list or sticks to the top
        if (showHeaderAsItem) {
            val banner = ApplianceBannerLambda(appliance, onBannerAction, bannerExpanded, 0)
            ShapeListScope.item(scope, TrackedLambda(banner, 966562074, true))
        } else {
            val banner = ApplianceBannerLambda(appliance, onBannerAction, bannerExpanded, 1)
            // Variant 1 renders the same banner as variant 0; the only difference is that it is
            // added through stickyHeader instead of item.
            ShapeListScope.stickyHeader(scope, TrackedLambda(banner, -2017045106, true))
        }
        // Controls appear only in ClickableCard mode with components, so for a given mode at most
        // one of the sync section and the controls is added.
        if ((viewState.value as ShapeViewState).mode == ShapeViewMode.ClickableCard && ApplianceChecks.hasComponents(appliance)) {
            val dorreVoViewModel = this.dorreVoViewModel
            val trackingDispatcher = this.trackingDispatcher
            val controlsContent = ControlsContent(dorreVoViewModel, trackingDispatcher, appliance, navController, 7)
            ShapeListScope.item(scope, TrackedLambda(controlsContent, -449698759, true))
        }
        val favoriteEditViewModel = this.favoriteEditViewModel
        val listState = this.listState
        val selectedIndex = this.selectedIndex
        val showSettingsList = this.showSettingsList
        val controlsDisabled = this.controlsDisabled
        // The favorite list item is always added, but it draws rows only when showSettingsList is
        // set.
        val listContent = ApplianceListItemLambda(showSettingsList, appliance, controlsDisabled, favoriteEditViewModel, listState, selectedIndex)
        ShapeListScope.item(scope, TrackedLambda(listContent, -667506060, true))
        val buttonData = this.buttonData
        val onButtonClick = this.onButtonClick
        val buttonBar = ButtonBarContent(buttonData, controlsDisabled, statusModel, onButtonClick)
        ShapeListScope.item(scope, TrackedLambda(buttonBar, -2083766893, true))
        val detailsContent = DetailsContent(16, navController, statusModel, appliance)
        ShapeListScope.item(scope, TrackedLambda(detailsContent, 794939570, true))
        val careWashViewModel = this.careWashViewModel
        val careAdvisorViewModel = this.careAdvisorViewModel
        val solroNixState = this.solroNixState
        val onAdvisorAction = this.onAdvisorAction
        // showSettingsList becomes the advisor item's noTopPadding, so the advisor drops its top
        // spacing whenever the favorite rows are shown.
        val controlsItem = ControlsItemLambda(
            showSettingsList,
            careWashViewModel,
            careAdvisorViewModel,
            appliance,
            solroNixState,
            onAdvisorAction,
            navController,
            labelResolver,
        )
        ShapeListScope.item(scope, TrackedLambda(controlsItem, -621321263, true))
        // The capability section is picked from the appliance's capabilities by route and rendered
        // with the same buttonData as the button bar.
        val section = appliance.capabilities().sectionFor(route)
        val sectionContent = SectionContent(23, section, buttonData)
        ShapeListScope.item(scope, TrackedLambda(sectionContent, -2037582096, true))
        val showHistory = this.showHistory
        val showLoadGuides = this.showLoadGuides
        // One removal item is added if either flag is set. showLoadGuides false with showHistory
        // true still adds it, and both false add none.
        if (showLoadGuides || showHistory.value as Boolean) {
            ShapeListScope.item(scope, ApplianceRemovalItem.INSTANCE)
        }
        if (showLoadGuides) {
            val capabilities = appliance.capabilities()
            // Capabilities of any other type skip the guides header and all guides, even with
            // showLoadGuides set.
            val careCapabilities = if (capabilities is CareCapabilitiesManager) capabilities else null
            if (careCapabilities != null) {
                val guidesHeader = LabelContent(labelResolver, 5)
                ShapeListScope.item(scope, TrackedLambda(guidesHeader, 1072811616, true))
                // Each guide becomes one card with its position as index, so three guides give
                // indices 0, 1 and 2. A guide that is not an ApplianceCommand throws
                // ClassCastException.
                careCapabilities.buildLoadGuides().forEachIndexed { index, guide ->
                    val command = guide as ApplianceCommand
                    val guideItem = OptionItemLambda(command, navController, index, 0)
                    ShapeListScope.item(scope, TrackedLambda(guideItem, 1632592862, true))
                }
            }
        }
        // History comes last, after the guides, when showHistory holds true; the cast throws for a
        // non-Boolean value.
        if (showHistory.value as Boolean) {
            val historySummaryViewModel = this.historySummaryViewModel
            val historyContent = DetailsContent(appliance, historySummaryViewModel, navController, 15)
            ShapeListScope.item(scope, TrackedLambda(historyContent, -403513962, true))
        }
        return Unit
    }
}
