/*
 * Builds a headline's content description, with a page-selection prefix for favourite pages or a
 * lozenge suffix for non-favourites.
 */
package app.di.lambdas

import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.api.Keys
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.text.StringComposables

class PageStateSemantics(
    val isPage: Boolean,
    val isFavorite: Boolean,
    val isSelected: Boolean,
    val stringResources: LabelResolver,
    val headline: FavoriteCardHeadlineData,
    val fallbackDescription: String
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        val receiver = p1
        val sb = StringBuilder()
        // The prefix needs isFavorite and the suffix needs it false, so at most one of the two is
        // ever added.
        if (isPage && isFavorite) {
            val key = if (isSelected) "Alttext_PageSelected" else "Alttext_PageNotSelected"
            sb.append(StringComposables.a(stringResources, key) + ", ")
        }
        // The headline's own description is used when present and fallbackDescription otherwise; a
        // non-favourite gives "fallback, " followed by the lozenge text.
        sb.append(headline.headLineContentDescription ?: fallbackDescription)
        if (!isFavorite) {
            sb.append(", ")
            sb.append(ResourceStrings.getString2(Keys.keyOf("Favorite_Lozenge")))
        }
        receiver.contentDescription = sb.toString()
    }
}
