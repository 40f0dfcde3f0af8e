package app.navigation.events

import app.timer2.OvenApiClient
import org.koin.core.component.get

/** The program screen's current view state, under the name the save step reads it by. */
val ProgramSelectionViewModel.viewState: AssistedFoodProbeProgramSelectionViewState
    get() = getViewState()

/** The oven client of the program screen (the one Koin gives the view model), as the save step sends with it. */
val ProgramSelectionViewModel.ovenApiClient: OvenApiClient
    get() = get()
