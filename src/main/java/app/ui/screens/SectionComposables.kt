package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.connectivity2.LabelResolver
import app.ui10.YearHeader
import app.ui11.FoodStorageIntro
import wellbeing.WellbeingRvcHistoryGrouping

/**
 * The two composables that HeaderContent (a lazy list's section header lambda) draws, in the
 * compiled form it calls them (with the caller's composer): the cleaning history's year header
 * (app/ui10/ScreensKt.kt's YearHeader: the year, spaced from the one above unless it is the first)
 * and the food storage guide's intro (app/ui11/FoodSectionsKt.kt's FoodStorageIntro, whose number
 * the other restart lambdas of that screen pass as the index too).
 */
object SectionComposables {
    @JvmStatic
    fun SectionHeader(group: WellbeingRvcHistoryGrouping, index: Int, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { YearHeader(group, index) }
        composer.startReplaceGroup(1403412417)
        composableLambdaInstance(1403412417, true, body).invoke(composer, 0)
        composer.endReplaceGroup()
    }

    @JvmStatic
    fun SectionItem(resolver: LabelResolver, index: Int, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { FoodStorageIntro(resolver, index) }
        composer.startReplaceGroup(1403412418)
        composableLambdaInstance(1403412418, true, body).invoke(composer, 0)
        composer.endReplaceGroup()
    }
}
