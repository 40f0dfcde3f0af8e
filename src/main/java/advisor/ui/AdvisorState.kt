package advisor.ui

import app.advisor.network.CallContext
import app.advisor.network.ClothingDirtiness
import app.advisor.network.ClothingType
import app.connectivity2.LabelResolver
import advisor.filter.ProgramFilter
import app.snackbar.SnackbarType
import clothing.ClothingCategory
import state.ViewState

/**
 * The care advisor's screen state: the step lists fetched so far (clothing types, colors,
 * dirtiness levels), the index chosen on each step, the suggested settings and the snackbar to
 * show.
 */
data class AdvisorState(
    @JvmField val isLoading: Boolean,
    val applianceId: String,
    val categories: List<ClothingCategory>,
    val category: ClothingCategory,
    val headline: String,
    val selections: Map<String, String>,
    val selectedTypeIndex: Int,
    val typesByCategory: List<ClothingType>,
    val selectedColorIndex: Int,
    val colors: List<CallContext>,
    val selectedDirtinessIndex: Int,
    val dirtinesses: List<ClothingDirtiness>,
    val suggestedSettings: List<SuggestedSetting>,
    val programs: List<AdvisorProgram>,
    @JvmField val snackbarType: SnackbarType?,
    @JvmField val snackbarMessage: String,
    val summary: String,
    val suggestionsApplied: Boolean,
    val items: Map<String, String> = emptyMap(),
    val animateTypes: Boolean = false,
    /** The programs the advisor lists (all of them until the advisor is reset otherwise). */
    val filter: ProgramFilter = ProgramFilter.ALL,
    /** The user, scope and token expiration chosen in the advisor's selections; -1 when none is chosen. */
    val currentUser: Int = -1,
    val scopeSelection: Int = -1,
    val tokenExpirationSelection: Int = -1,
    /** The action label of the snackbar; empty when it has none. */
    val snackbarAction: String = "",
    val loadingWifiNetwork: Boolean = false,
    val connectedDevice: Boolean = false,
    /** Whether the advisor shows its full-screen error (the advisor's support could not be determined). */
    val showFullScreenError: Boolean = false,
    /** Whether the advisor may be used: supported for the appliance, which is not at the end of a cycle. */
    val isUserLoggedIn: Boolean = false,
) : ViewState {

    /** The clothing types offered on the type step (those fetched for the chosen category). */
    fun clothingTypes(): List<ClothingType> = typesByCategory

    /** The index chosen on [step]; null for the suggested settings, which have no choice. */
    fun selectedIndex(step: AdvisorStep): Int? = when (step) {
        AdvisorStep.CLOTHING_TYPE -> selectedTypeIndex
        AdvisorStep.CLOTHING_COLOR -> selectedColorIndex
        AdvisorStep.CLOTHING_DIRTINESS -> selectedDirtinessIndex
        AdvisorStep.SUGGESTED_SETTINGS -> null
    }

    /** The choices listed on [step], in order, each with its index in that step's list. */
    fun options(step: AdvisorStep, labels: LabelResolver): List<AdvisorOption> = when (step) {
        AdvisorStep.CLOTHING_TYPE -> clothingTypes().mapIndexed { index, type -> AdvisorOption(index, type.name) }
        AdvisorStep.CLOTHING_COLOR -> colors.mapIndexed { index, color -> AdvisorOption(index, color.name) }
        AdvisorStep.CLOTHING_DIRTINESS -> dirtinesses.mapIndexed { index, dirtiness -> AdvisorOption(index, dirtiness.name) }
        AdvisorStep.SUGGESTED_SETTINGS -> emptyList()
    }
}

/** One choice of an advisor step: its [index] in the step's list and its [key]. */
data class AdvisorOption(val index: Int, val key: String)

/** A program the advisor suggests, by its [label]. */
data class AdvisorProgram(val label: String)
