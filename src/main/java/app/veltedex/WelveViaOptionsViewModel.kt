/*
 * Drives an options screen for one appliance. It reads an appliance id, a base node path and a
 * selected program path from saved state, then loads the base node and the child lying on the
 * selected path as the title, list and selection. Choosing an option logs analytics and reports
 * the combined path, while navigation requests go through the top bar state.
 */
package app.veltedex

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.cooking.ScreenAnalyticsCoordinator
import app.model.StateBundle
import repository.AssistedCookingRepository
import app.support.Failure
import app.support.Success
import app.ui10.GoogleLinkRouter
import appliance.cooking.ui.CookingAnalyticsEvent
import appliance.cooking.ui.OnboardingStep
import welvevia.WelveViaChildNode
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

class WelveViaOptionsViewModel(
    savedState: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Starts blank: with a null root, buildViewState returns early without calling getState(),
     * which matters because this field is not yet assigned.
     */
    private val state: MutableState<WelveViaOptionsViewState> =
        mutableStateOf(value = buildViewState(null, null))

    /**
     * This dependency and the two others are resolved from Koin's root scope when the view model
     * is constructed.
     */
    private val repository: AssistedCookingRepository =
        GlobalContext.get().scopeRegistry.rootScope.get()
    private val optionsRepository: ScreenAnalyticsCoordinator =
        GlobalContext.get().scopeRegistry.rootScope.get()

    private val applianceId: String? = savedState.get<String>("applianceId")

    private val welveViaPath: String? =
        savedState.get<String>("welveViaPath")

    private val selectedProgramPath: String? =
        savedState.get<String>("welveViaSelectedProgramPath")

    private val selectionReporter: StateBundle =
        GlobalContext.get().scopeRegistry.rootScope.get()

    override fun getState(): WelveViaOptionsViewState {
        return state.value
    }

    init {
        // Needs all three saved arguments, or the state stays blank; the two nodes are fetched one
        // after another and published in a single update.
        viewModelScope.launch {
            val applianceId = applianceId ?: return@launch
            val welveViaPath = welveViaPath ?: return@launch
            val selectedProgramPath = selectedProgramPath ?: return@launch
            val root = fetchSelectedOption(applianceId, welveViaPath)
            val selected = fetchOptionAtPath(applianceId, welveViaPath, selectedProgramPath)
            state.value = buildViewState(root, selected)
        }
        viewModelScope.launch {
            val applianceId = applianceId ?: return@launch
            optionsRepository.sendScreenView(applianceId, OnboardingStep.OPTIONS)
        }
    }

    /**
     * Success yields its data, Failure raises the error message and yields null, and any other
     * result yields null silently.
     */
    private suspend fun fetchSelectedOption(applianceId: String, welveViaPath: String): WelveViaChildNode? {
        return when (val result = repository.getWelveViaNode(applianceId, welveViaPath)) {
            is Success -> result.data
            is Failure -> {
                showFailure()
                null
            }
            else -> null
        }
    }

    private suspend fun fetchOptionAtPath(
        applianceId: String,
        rootPath: String,
        fullPath: String,
    ): WelveViaChildNode? {
        // Builds the child path below rootPath from the selected program path.
        val prefix = "$rootPath/"
        // For rootPath "a/b" and fullPath "a/b/c/d" the text after the prefix is "c/d", whose
        // first segment "c" gives "a/b/c"; if fullPath lacks the prefix, its own first segment is
        // used.
        val subpath = fullPath.substringAfter(prefix).substringBefore("/").ifEmpty { fullPath.substringAfter(prefix) }
        return fetchSelectedOption(applianceId, "$rootPath/$subpath")
    }

    private fun buildViewState(
        root: WelveViaChildNode?,
        selected: WelveViaChildNode?,
    ): WelveViaOptionsViewState {
        // A missing base path or root gives a blank, non-loading state instead of a copy of the
        // current one.
        if (welveViaPath == null || root == null) {
            return WelveViaOptionsViewState(
                isLoading = false,
                topBarTitle = "",
                listOfOptions = emptyList(),
                selectedOption = null
            )
        }
        return getState().copy(
            topBarTitle = root.localizedName,
            listOfOptions = root.children,
            selectedOption = selected
        )
    }

    /**
     * For example, "a/b" and a selected name "c" give "a/b/c"; with no base path or selection the
     * result is empty.
     */
    private fun buildSelectedPath(): String {
        val path = welveViaPath ?: return ""
        return getState().selectedOption?.name?.let { "$path/$it" } ?: ""
    }

    private fun showFailure() {
        messageState.value = currentMessage().copy(
            needsProcessing = true,
            isError = true
        )
        state.value = getState().copy(isLoading = false)
    }

    override fun refreshNavigation() {
        // The selected path, empty when nothing is chosen, rides along as the string transferred
        // back.
        topBarState.value = currentTopBar().copy(
            needsProcessing = true,
            stringDataToTransferBack = buildSelectedPath()
        )
    }

    override fun expandCard() {
        viewModelScope.launch {
            val applianceId = applianceId ?: return@launch
            GoogleLinkRouter.logEvent(
                optionsRepository,
                applianceId,
                CookingAnalyticsEvent.FLOW_CANCELED,
                "OPTIONS",
                null
            )
        }
        // The navigation is set at once, without waiting for the cancel event to be logged.
        topBarState.value = currentTopBar().copy(
            needsProcessing = true,
            destination = "appliance_card_expanded/ovenExpandedViewRoute/$applianceId",
            isBackToExpandedView = true
        )
    }

    override fun selectOption(option: WelveViaChildNode) {
        viewModelScope.launch {
            val applianceId = applianceId ?: return@launch
            GoogleLinkRouter.logEvent(
                optionsRepository,
                applianceId,
                CookingAnalyticsEvent.OPTION_SELECTED,
                option.name,
                null
            )
        }
        // Stored before the reporting coroutine is launched, so the reported path ends with this
        // option's name.
        state.value = getState().copy(selectedOption = option)
        viewModelScope.launch {
            selectionReporter.report(buildSelectedPath())
        }
    }
}
