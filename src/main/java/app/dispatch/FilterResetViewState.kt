package app.dispatch

/**
 * The single filter's reset sheet of the hood filter guide (HoodFilterGuideCallback kind 0): the
 * filter's [title] and [description], the sheet's [header] and its button's text ([buttonText]).
 */
data class FilterResetViewState(
    val title: String,
    val description: String,
    val header: String,
    val buttonText: String,
)
