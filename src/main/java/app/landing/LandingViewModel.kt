package app.landing

import androidx.lifecycle.ViewModel
import app.country.CountryOption
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The view model of the landing screen: the country selection, where the chosen country becomes the selected one. */
class LandingViewModel : ViewModel() {
    private val mutableState = MutableStateFlow(LandingViewState())

    val state: StateFlow<LandingViewState> = mutableState.asStateFlow()

    /** Marks [country] as the selected country of the list (and no other). */
    fun onCountryClick(country: CountryOption) {
        mutableState.update { state ->
            val content = state.content ?: return@update state
            state.copy(
                content = content.copy(
                    countries = content.countries.map { it.copy(isSelected = it.country.code == country.country.code) },
                ),
            )
        }
    }
}
