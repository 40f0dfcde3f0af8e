package app.kitchen

import advisor.ui.AdvisorState
import advisor.ui.AdvisorStep
import advisor.ui.CareAdvisorViewModel
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.actions7.StateViewModel
import app.appliance.model.Appliance
import app.appliance5.DishProgramAssistantViewModel
import language.LanguageService
import program.CookerImage
import program.PresentableOption
import topbar.BackHandlerState

// What ApplianceScreens reads of the tree's classes, under the names it uses.

/** The title of the advisor's [step] screen. */
fun CareAdvisorViewModel.resolveTitle(step: AdvisorStep): String = getStepTitle(step)

/** A back press on the advisor's [step] screen: ignored while the step loads, else the screen closes. */
@Suppress("UNUSED_PARAMETER")
fun CareAdvisorViewModel.onEvent(
    event: BackHandlerState,
    step: AdvisorStep,
    navController: NavController,
    languageService: LanguageService,
    state: AdvisorState,
) {
    if (!state.isLoading) navController.navigateUp()
}

/** The advisor asks for the controls hint until its suggested settings are applied. */
val AdvisorState.showHint: Boolean get() = !suggestionsApplied

/** The appliance's option list. */
val Appliance.cookerImage: CookerImage get() = CookerImage(this)

/** The option list of the appliance as it is selected now (the same list). */
val Appliance.selectedCookerImage: CookerImage get() = CookerImage(this)

/** The options the option list shows now. */
@Suppress("UNCHECKED_CAST")
val StateViewModel.shownOptions: MutableState<List<PresentableOption>>
    get() = uiState as MutableState<List<PresentableOption>>

/** Shows [options] in the option list. */
fun StateViewModel.setOptions(options: List<PresentableOption>) {
    shownOptions.value = options
}

/** The appliance the program assistant works on. */
fun DishProgramAssistantViewModel.currentAppliance(): Any? = appliance
