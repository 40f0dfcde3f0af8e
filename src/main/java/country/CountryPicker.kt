package country

import androidx.compose.runtime.MutableState

/** The country picker's view model: a tap on a country. */
interface CountryViewModel {
    fun onCountryClick(country: Any?)
}

/** A country field's change (kind 0): keeps the entered text in [state]. */
class CountryFieldLambda(val kind: Int, val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}
