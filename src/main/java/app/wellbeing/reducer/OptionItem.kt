package app.wellbeing.reducer

/** One row of a wellbeing appliance's option list: its [title]. */
data class OptionItem(val title: String)
