@file:JvmName("AccountDestinationScreens")

package app.ui10

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.care.debugmenu.AppState
import app.export.countries
import app.provisioning3.LoadCountries
import app.spaces.ui.CountryListLambda
import app.spaces.ui.ThermostatCountries
import app.spaces.ui.ThermostatCountry
import app.appliance.viewmodel.BaseEventViewModel
import app.spaces.ui.CountryPickerBase
import app.spaces.ui.LoginState
import app.spaces.ui.MissingCountryPicker

/*
 * The account-country destinations of app/navigation8/ScreenDestination.kt (called in compiled form
 * through app/navigation8/DestinationScreens.java). No file gives these screens' layouts: each
 * fills the screen and tells its view model when it is entered and left.
 */

/** Change-country terms (LoginViewModel) or "change not supported" (PlayerViewModel). */
@Composable
fun LoginScreen(state: LoginState) {
    DisposableEffect(state) {
        state.onScreenEnter()
        onDispose { state.onScreenExit() }
    }
    Box(modifier = Modifier.fillMaxSize())
}

/**
 * A country selector (HomeViewModel, DetailViewModel): the store's countries (loaded where it holds none), by their
 * names' texts (app.util.LocaleHelper's CountryName_ keys), in the
 * tree's country list ([CountryListLambda]: its search kind, whose field (hint "Search_Hint", the tree's country search's
 * key) filters its list kind by the typed text); a picked country goes to the view model.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun ContentScreen(viewModel: CountryPickerBase) {
    val store = viewModel.presenter.store
    val countries = (store.state.collectAsState().value as? AppState)?.coreState?.countries?.list.orEmpty()
    LaunchedEffect(store) { if (countries.isEmpty()) store.dispatch(LoadCountries) }
    val query = remember { mutableStateOf("") }
    val listed = ThermostatCountries(app.connectivity2.ResourceStrings.getString2(app.api.Keys.keyOf("Search_Hint")), countries.map { ThermostatCountry(it.code, app.util.LocaleHelper.getCountryName(it.name ?: it.code)?.let(app.connectivity2.ResourceStrings::getString2) ?: it.code) })
    val onSelect: (Any?) -> Unit = { picked ->
        countries.firstOrNull { it.code == (picked as? ThermostatCountry)?.code }?.let { viewModel.onCountrySelected(it) }
    }
    CountryDestination(viewModel) {
        LazyColumn(Modifier.fillMaxSize()) {
            stickyHeader { CountryListLambda(listed, query.value, { query.value = it as String }, 0).invoke(this, currentComposer, 0) }
            item { CountryListLambda(listed, query.value, onSelect, 1).invoke(this, currentComposer, 0) }
        }
    }
}

/** The missing-country screen. */
@Composable
fun DrawPreview(viewModel: MissingCountryPicker) = CountryDestination(viewModel)

@Composable
private fun CountryDestination(viewModel: BaseEventViewModel, content: @Composable () -> Unit = {}) {
    DisposableEffect(viewModel) {
        viewModel.onScreenEnter()
        onDispose { viewModel.onScreenExit() }
    }
    Box(modifier = Modifier.fillMaxSize()) { content() }
}
