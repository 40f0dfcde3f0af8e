package app.wellbeing.reducer

/** The options of a wellbeing appliance's option list, in the order they show. */
data class OptionList(val options: List<Any?>)
