package app.location

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.state.CoreState
import app.viewmodel2.FlowViewModel
import placeactions.SavePlaceAction
import places.Place

/** The view model of the add-location screen: it saves the new place through the app store ([store]). */
class AddLocationViewModel(val store: FlowViewModel) : ViewModel() {
    /**
     * Saves a new place named [name] (blank names are not saved) and leaves the screen; [isSaving]
     * shows the save in progress. [home] is the store's core state the screen read.
     */
    fun addLocation(home: CoreState, name: String, navController: NavController, isSaving: MutableState<Boolean>) {
        val trimmed = name.trim()
        if (trimmed.isEmpty()) return
        isSaving.value = true
        store.dispatch(SavePlaceAction(Place(details = geojson.Place.Details(name = trimmed))))
        navController.popBackStack()
    }
}
