package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The country picker's search field ([app.ui11.CountrySearchBar]): [query], [placeholder]; each new text goes to [onSearchChange]. */
@Composable
fun CountrySearchBar(
    modifier: Modifier,
    query: String,
    onSearchChange: (Any?) -> Unit,
    placeholder: String,
) {
    app.ui11.CountrySearchBar(modifier = modifier, query = query, onValueChange = { onSearchChange(it) }, placeholder = placeholder)
}
