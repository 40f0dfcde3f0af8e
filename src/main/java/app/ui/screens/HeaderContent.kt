/*
 * Renders one lazy list element whose kind is picked by variant, passing the stored index in both
 * cases. Variant 0 casts content to a section group and draws a section header. Any other variant
 * casts it to a label resolver and draws a section item.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import app.connectivity2.LabelResolver
import app.ui.screens.SectionComposables as FoodSectionsKt
import app.ui.screens.SectionComposables as ScreensKt
import wellbeing.WellbeingRvcHistoryGrouping as SectionGroup

class HeaderContent(
    val content: Any?,
    val index: Int,
    val variant: Int,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int): Unit {
        // The content type must match the variant; a mismatched content type throws a
        // ClassCastException when the body runs.
        when (this.variant) {
            0 -> {
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val index = this.index
                    ScreensKt.SectionHeader(this.content as SectionGroup, index, composer, 0)
                }
            }
            else -> {
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val index = this.index
                    FoodSectionsKt.SectionItem(this.content as LabelResolver, index, composer, 0)
                }
            }
        }
        return Unit
    }
}
