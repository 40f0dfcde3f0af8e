/*
 * Sets a favourite setting row's spoken description, adding a page-selection prefix only for the
 * first favourite row on the selected page when there is no headline.
 */
package app.di.lambdas

import app.connectivity2.LabelResolver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.text.StringComposables

class FavoriteSettingSemantics(
    val position: Int,
    val isFavorite: Boolean,
    val isSelectedPage: Boolean,
    val headline: FavoriteCardHeadlineData?,
    val isPageSelected: Boolean,
    val stringResources: LabelResolver,
    val settingItem: FavoriteSettingItem
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        val receiver = p1
        var descStr = settingItem.accessibilityLabel
        // All four conditions must hold. isPageSelected picks the key, and the text that
        // StringComposables.a returns for it is joined to the label with ", ": text T and label L
        // give "T, L".
        if (position == 0 && isFavorite && isSelectedPage && headline == null) {
            val key = if (isPageSelected) "Alttext_PageSelected" else "Alttext_PageNotSelected"
            descStr = StringComposables.a(stringResources, key) + ", " + descStr
        }
        receiver.contentDescription = descStr
    }
}
