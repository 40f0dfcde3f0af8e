/*
 * Backs a screen that lists assisted-cooking program nodes for one appliance and cavity. The
 * screen is reached by a single category or by a slash-separated path taken from saved state. Four
 * mutable flows (loading, error, title and fetched nodes) are merged into one view state that the
 * screen observes. The list fetch and the title fetch each set their own in-flight flag before
 * launching and clear it in finally. Selecting a node builds a deeper route by appending the
 * node's name, and sometimes its enclosing group's name, to the current path. It then publishes
 * that route through the navigation value, alongside fire-and-forget analytics.
 */
package app.sysavan

import app.cooking.ScreenAnalyticsCoordinator
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import welvevia.WelveViaChildNode
import welvevia.OptionKind
import app.state.jobs.SupexFoodCheck
import app.checkout.models.WelveViaTracker
import appliance.cooking.ui.CookingAnalyticsEvent
import flows.FlowRouteMapper
import flows.FlowRoutes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.sysavan.WelveViaRoutes as RoutinesScreens
import org.koin.core.context.GlobalContext
import repository.AssistedCookingRepository
import app.support.Outcome
import app.support.Success
import common.GoogleLinkRouter
import app.assistant2.CoroutineLauncher

class WelveViaProgramsV2ViewModel(
    savedState: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Each dependency is resolved from the global Koin container at construction, so Koin must be
     * started before this view model is created.
     */
    val repository: AssistedCookingRepository = GlobalContext.get().get()
    private val screenAnalytics: ScreenAnalyticsCoordinator = GlobalContext.get().get()
    private val launcher: CoroutineLauncher = GlobalContext.get().get()
    private val tracker: WelveViaTracker = GlobalContext.get().get()
    private val supexFoodCheck: SupexFoodCheck = GlobalContext.get().get()

    /** The screen's assisted-cooking session (started once the programs are loaded). */
    val session: ProgramsSession by lazy { ProgramsSession(tracker) }

    /**
     * Each value is read once from saved state and any key may be missing, so each method that
     * needs an id checks it for null or emptiness first.
     */
    val applianceId: String? = savedState["applianceId"]
    private val cavityId: String? = savedState["cavityId"]
    private val welveViaCategory: String? = savedState["welveViaCategory"]
    private val welveViaPath: String? = savedState["welveViaPath"]
    private val welveViaOpenedFrom: String? = savedState["welveViaViewOpenedFrom"]

    // Support two navigation models:
    // 1. Category-based: a single category
    // 2. Path-based: categories separated by "/"
    private fun getPathSegments(): List<String> {
        // A category wins over a path when both are present. For example, category "x" gives
        // ["x"], path "a/b" gives ["a","b"], and neither gives an empty list, which makes both
        // loaders return without fetching.
        return when {
            welveViaCategory != null -> listOf(welveViaCategory)
            welveViaPath != null -> welveViaPath.split("/")
            else -> emptyList()
        }
    }

    private val _isLoading = MutableStateFlow(false)
    private val _hasError = MutableStateFlow(false)
    private val _topBarTitle = MutableStateFlow("")
    private val _programs = MutableStateFlow<Outcome<List<WelveViaChildNode>>?>(null)
    private var isFetchingTitle = false

    /**
     * The flow starts eagerly, so its value is readable at once, as findSelectedTitle and
     * resolveSelectedLabel require. A change in any of the four flows rebuilds the whole state.
     * nodesList stays empty until the first result is stored, and also whenever get() on the
     * stored outcome yields null.
     */
    override val pages: StateFlow<WelveViaProgramsV2ViewState> =
        combine(
            _isLoading,
            _hasError,
            _topBarTitle,
            _programs,
        ) { isLoading, hasError, topBarTitle, programs ->
            WelveViaProgramsV2ViewState(
                isLoading = isLoading,
                hasError = hasError,
                topBarTitle = topBarTitle,
                nodesList = programs?.get().orEmpty(),
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = WelveViaProgramsV2ViewState(
                isLoading = false,
                hasError = false,
                topBarTitle = "",
                nodesList = emptyList(),
            ),
        )

    init {
        // The initial load: ProgramsLoader run in this view model's scope.
        viewModelScope.launch { ProgramsLoader(this@WelveViaProgramsV2ViewModel)(this) }
    }

    override fun onOvenExpanded() {
        // The analytics event runs in its own coroutine and is skipped when there is no appliance
        // id. The navigation below is set immediately, without waiting for it.
        viewModelScope.launch {
            val appId = applianceId ?: return@launch
            GoogleLinkRouter.trackCookingEvent(
                screenAnalyticsCoordinator = screenAnalytics,
                applianceId = appId,
                event = CookingAnalyticsEvent.FLOW_CANCELED,
                emittedState = "PROGRAMS_LIST",
            )
        }
        // A copy of the current route is made, keeping its other fields, with processing flagged
        // and the expanded-view return marked.
        navigation.value = currentRoute().copy(
            needsProcessing = true,
            destination = "appliance_card_expanded/ovenExpandedViewRoute/$applianceId",
            isBackToExpandedView = true
        )
    }

    /**
     * Each loader keeps its own in-flight guard, so refreshing repeatedly during a fetch starts no
     * duplicate requests.
     */
    override fun refresh() {
        loadProgramsIfNeeded()
        loadNodeIfNeeded()
    }

    /** Opens the chosen program node: the same as [onItemSelected], under the name the program list calls. */
    fun onItemClick(item: WelveViaChildNode) = onItemSelected(item)

    override fun onItemSelected(selectedItem: WelveViaChildNode) {
        viewModelScope.launch {
            val appId = applianceId.orEmpty()
            val cavity = cavityId.orEmpty()
            // Both ids must be present and non-empty; otherwise the tap does nothing, not even
            // analytics.
            if (appId.isEmpty() || cavity.isEmpty()) return@launch

            // A group drills into another programs list, a navigation node opens suggested
            // settings, and any other kind is ignored.
            val targetRoute = when (selectedItem.type) {
                OptionKind.GROUP -> "assistedCookingV2ProgramsListViewRoute"
                OptionKind.NAVIGATION -> "welveViaSuggestedSettingsViewRoute"
                else -> return@launch
            }

            // The analytics event is launched separately and is not awaited before the route is
            // built.
            viewModelScope.launch {
                val id = applianceId ?: return@launch
                GoogleLinkRouter.trackCookingEvent(
                    screenAnalyticsCoordinator = screenAnalytics,
                    applianceId = id,
                    event = CookingAnalyticsEvent.SUB_CATEGORY_SELECTED,
                    emittedState = selectedItem.name,
                )
            }

            val route = buildSelectionState(appId, cavity, targetRoute, selectedItem)
            // This uses the same copy pattern as onOvenExpanded, with the destination replaced by
            // the built route.
            navigation.value = currentRoute().copy(needsProcessing = true, destination = route)
        }
    }

    fun loadProgramsIfNeeded() {
        val appId = applianceId ?: return
        val pathSegments = getPathSegments()
        if (pathSegments.isEmpty()) return
        // The flag is set synchronously before launching, so a second call made before the
        // coroutine runs still sees it. The finally block clears it even if the fetch throws or is
        // cancelled.
        if (_isLoading.value) return
        _isLoading.value = true
        viewModelScope.launch {
            try {
                // Join path segments with "/" for path-based navigation
                val categoryPath = pathSegments.joinToString("/")
                val result = repository.fetchChildNodes(appId, categoryPath)
                val programList = result.get()
                // Only a non-null, empty list reports missing content; a null list is stored
                // without a report. The params carry whichever of category and path were supplied.
                if (programList?.isEmpty() ?: false) {
                    val params = buildMap {
                        if (welveViaCategory != null) {
                            put("assisted_cooking_category", welveViaCategory)
                        }
                        if (welveViaPath != null) {
                            put("assisted_cooking_path", welveViaPath)
                        }
                    }
                    launcher.launchRequest(
                        "Cooking assistant navigation view has no content",
                        appId,
                        params
                    )
                }
                // The result is stored in every case, so an empty or failed outcome also replaces
                // the earlier list.
                _programs.value = result
            } finally {
                _isLoading.value = false
            }
        }
    }

    fun loadNodeIfNeeded() {
        val appId = applianceId ?: return
        if (isFetchingTitle) return
        val pathSegments = getPathSegments()
        // Join path segments with "/" for path-based navigation
        val categoryPath = if (pathSegments.size > 1) {
            pathSegments.joinToString("/")
        } else {
            // With no segments the method returns before the guard is set, leaving isFetchingTitle
            // false.
            pathSegments.firstOrNull() ?: return
        }
        // An in-flight guard for the title fetch: it is set before launching and cleared in
        // finally, so a second call while a fetch runs returns early. hasError reports a failed fetch.
        isFetchingTitle = true
        // The error flag is cleared before each fetch, so an earlier failure stops showing once a
        // new attempt starts.
        _hasError.value = false
        viewModelScope.launch {
            try {
                when (val node = repository.fetchNodeTitle(appId, categoryPath)) {
                    is Success -> _topBarTitle.value = node.data
                    else -> _hasError.value = true
                }
            } finally {
                isFetchingTitle = false
            }
        }
    }

    private suspend fun buildSelectionState(
        applianceId: String,
        cavityId: String,
        targetRoute: String,
        selectedItem: WelveViaChildNode,
    ): String {
        // When the origin maps to a known flow route, it is replaced by "PROGRAMS_LIST"; otherwise
        // the original value, possibly null, is passed on.
        val tracker = welveViaOpenedFrom.let {
            if (FlowRouteMapper.fromRoute(it) in FlowRoutes.all()) "PROGRAMS_LIST" else it
        }
        // For example, with current path "baking" and "Pizza" chosen inside group "Favourites",
        // the segments join to "baking/Favourites/Pizza".
        val segments = buildPathSegments(selectedItem)
        val path = segments.joinToString(PATH_SEGMENT_SEPARATOR)
        return RoutinesScreens.buildWelveViaRoute(
            baseRoute = targetRoute,
            applianceId = applianceId,
            cavityId = cavityId,
            welveViaPath = path,
            welveViaViewOpenedFrom = tracker,
        )
    }

    private suspend fun buildPathSegments(selected: WelveViaChildNode): List<String> =
        buildList {
            addAll(getPathSegments())
            val label = resolveSelectedLabel(selected)
            label?.let { add(it) }
            add(selected.name)
        }

    /**
     * Returns the name of the first group in the current list whose children include the selected
     * node by equality. It returns null for a node that sits directly in the list.
     */
    private fun findSelectedTitle(selected: WelveViaChildNode): String? =
        pages.value.nodesList
            .firstOrNull { listItem ->
                OptionKind.isGroup(listItem.type) && listItem.children.any { it == selected }
            }
            ?.name

    private suspend fun resolveSelectedLabel(selected: WelveViaChildNode): String? =
        when {
            // This check comes first, so for matching appliances the general rule below never
            // applies. Here the group title is dropped when it is "assistedPrograms" or when any
            // listed node is not a group.
            supexFoodCheck.matches(applianceId) -> {
                val title = findSelectedTitle(selected)
                val noLeafChoicesAvailable = pages.value.nodesList.allLeafNodes()
                if (title == "assistedPrograms" || noLeafChoicesAvailable) null else title
            }

            // Otherwise, a group selection or a list of more than one node uses the enclosing
            // group title, which can still be null.
            OptionKind.isGroup(selected.type) ||
                    pages.value.nodesList.size > 1 ->
                findSelectedTitle(selected)

            else -> null
        }

    /**
     * Returns true as soon as one node is not a group; an empty list gives false.
     */
    private fun List<WelveViaChildNode>.allLeafNodes(): Boolean =
        any { !OptionKind.isGroup(it.type) }

    private companion object {
        /**
         * This is the same character getPathSegments splits a welveViaPath on.
         */
        const val PATH_SEGMENT_SEPARATOR = "/"
    }
}
