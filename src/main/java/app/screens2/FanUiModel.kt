package app.screens2

/**
 * One fan zone tile as the hood screen draws it: its [title], the [label] shown when [showLabel],
 * and the names of its drawables (the tile's icon [iconId], the inner icon [iconAltId] and the
 * status icon [statusId]).
 */
data class FanUiModel(
    val title: String,
    val label: String,
    val showLabel: Boolean,
    val iconId: String,
    val iconAltId: String,
    val statusId: String,
)
