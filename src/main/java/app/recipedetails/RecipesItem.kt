/*
 * Lazy-list entries chosen by kind. Kinds 0 and 1 both draw a divider sized by the theme's section
 * gap. Any other kind draws a horizontally padded text button labeled with the resolved
 * Recipes_Title string. The companion keeps ready instances for kinds 0 and 1.
 */
package app.recipedetails

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.api.Keys
import theme.AppTheme
import app.screens2.AppButton
import app.ui10.DividerKt

class RecipesItem(val kind: Int) {

    /**
     * The strings argument is ignored. This constructor always produces kind 2, the button.
     */
    constructor(strings: ResourceStrings) : this(2)

    @Composable
    fun LazyItemScope.Content() {
        when (kind) {
            0 -> {
                DividerKt.Divider(AppTheme.AppThemeDefaults.dimens.sectionGap)
            }

            1 -> {
                DividerKt.Divider(AppTheme.AppThemeDefaults.dimens.sectionGap)
            }

            else -> {
                AppButton.Text(
                    modifier = Modifier.padding(
                        horizontal = AppTheme.AppThemeDefaults.dimens.horizontalPadding,
                    ),
                    text = LabelResolver.resolve(Keys.of("Recipes_Title")),
                )
            }
        }
    }

    companion object {

        val HomeRefreshButton = RecipesItem(
            0,
        )
        val BatchItemView = RecipesItem(1)
    }
}
