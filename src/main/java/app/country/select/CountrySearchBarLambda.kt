/*
 * Draws one of two Compose pieces, chosen by an integer variant: an 8 dp rounded dot tinted from
 * an IndicatorColor state, or a full-width search header whose SearchField reads and writes a
 * String state. The public constructors fix both the variant and the state's value type, so the
 * casts inside invoke match the state each one is given.
 */
package app.country.select

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelResolver
import app.i18n.translated
import app.status.IndicatorColor
import theme.AppTheme
import app.theme.LocalPalette
import app.ui.components.SearchField
import app.ui.components.clipWith
import app.wellbeing.ui.indicatorColor

/* Variant 0 draws the small indicator dot, variant 1 the sticky search header. */
class CountrySearchBarLambda internal constructor(
    val variant: Int,
    val queryState: MutableState<*>,
) {

    /**
     * Selects variant 1, the search header, which casts the state's value to String.
     */
    constructor(labelResolver: LabelResolver, queryState: MutableState<String>) : this(1, queryState)

    /**
     * Selects variant 0, the indicator dot, which casts the state's value to IndicatorColor.
     */
    constructor(queryState: MutableState<IndicatorColor>) : this(0, queryState)

    @Composable
    operator fun invoke(scope: Any) {
        // Any variant other than 0 falls through to the search header, so an internal caller
        // passing another number still gets the header.
        when (variant) {
            0 -> {
                // Padding comes before size and clip, so the start spacing sits outside the 8 dp
                // dot and the background fills only the clipped shape.
                Box(
                    Modifier
                        .padding(start = AppTheme.dimens.spacingSmall)
                        .size(8.dp)
                        .clipWith(RoundedCornerShape(4))
                        .background(indicatorColor(queryState.value as IndicatorColor), RectangleShape),
                )
            }

            else -> {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .background(LocalPalette.current.background(), RectangleShape),
                ) {
                    val searchModifier =
                        Modifier
                            .padding(bottom = AppTheme.dimens.spacingMedium)
                            .testTag("Account select country search bar")
                    // Reading the value here ties this header's recomposition to changes in the
                    // query.
                    val query = queryState.value as String
                    val hint = translated("Search_Hint")
                    SearchField(
                        searchModifier,
                        query,
                        {
                            // The unchecked cast holds only when the state carries a String, as
                            // the header constructor requires; each keystroke writes back into the
                            // same state, which feeds the query read above on the next
                            // recomposition.
                            @Suppress("UNCHECKED_CAST")
                            (queryState as MutableState<String>).value = it
                        },
                        hint,
                    )
                }
            }
        }
    }
}
