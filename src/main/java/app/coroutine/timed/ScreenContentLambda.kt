/*
 * Draws screen or pager-page content for one of five cases chosen by kind, with source holding
 * that case's data: screen callbacks, a pager view state, a setup model, a list of page items or a
 * list of strings. The second argument is the back stack entry for kind 0 and a page index for the
 * other kinds, and the third is the Composer in every branch. The first and fourth arguments are
 * ignored, and each branch returns Unit.
 */
package app.coroutine.timed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.actions2.ActionViewModel as ScreenCallbacks
import app.care.cleaning.CarePagerGuideContent
import app.care.cleaning.CarePagerGuideViewState
import app.ui11.MoppingScreensBridge as MoppingScreensKt
import cleaning.RvcMoppingFlow as PageItem
import app.screens2.ApplianceScreensBridge as ApplianceScreens
import app.setup.ApplianceSetupModel
import tokens.AppSpacing
import tokens.AppTypography
import theme.AppTheme.AppThemeDefaults
import app.ui11.AppText
import caldatia.MoppingItem
import caldatia.StringChunker

/**
 * Each branch casts source and its arguments to the types it expects, so a kind paired with the
 * wrong kind of source fails at runtime.
 */
class ScreenContentLambda(val kind: Int, val source: Any) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val arguments = backStackEntry.arguments
                // With no arguments bundle nothing is drawn, and a missing applianceId falls back
                // to an empty string.
                if (arguments != null) {
                    val applianceId = arguments.getString("applianceId") ?: ""
                    ApplianceScreens.ApplianceScreen(source as ScreenCallbacks, applianceId, composer, 0)
                }
                return Unit
            }
            1 -> {
                val index = p2 as Int
                val composer = p3 as Composer
                val pagerState = source as State<CarePagerGuideViewState>
                // Pages are looked up by position in the map's values order. An index past the end
                // gives null, and a default CarePagerGuideContent is shown instead; for example,
                // index 4 with three pages shows the default.
                var pageConfig = pagerState.value.pages.values.elementAtOrNull(index)
                if (pageConfig == null) {
                    pageConfig = CarePagerGuideContent()
                }
                StringChunker.CarePagerGuide(pageConfig, composer, 0)
                return Unit
            }
            2 -> {
                val index = p2 as Int
                val composer = p3 as Composer
                // Kinds 2 and 3 index directly, so an index outside the list throws instead of
                // falling back.
                MoppingScreensKt.AppliancePage((source as ApplianceSetupModel).pages[index], null, null, false, false, null, composer, 0, 62)
                return Unit
            }
            3 -> {
                val index = p2 as Int
                val composer = p3 as Composer
                MoppingItem((source as ArrayList<PageItem>)[index], composer, 0)
                return Unit
            }
            else -> {
                val index = p2 as Int
                val composer = p3 as Composer
                // With getOrNull and the empty-string fallback, an out-of-range index or a null
                // entry draws an empty text. The text uses the theme's content padding, body
                // typography and primary text colour.
                val item = (source as List<String?>).getOrNull(index)
                AppText(
                    Modifier.padding(horizontal = (AppThemeDefaults.current.spacing as AppSpacing).contentPadding()),
                    item ?: "",
                    null,
                    (AppThemeDefaults.current.typography as AppTypography).body(),
                    AppThemeDefaults.colors(composer).textPrimary(),
                    0,
                    0.0f,
                    0.0,
                    0,
                    0,
                    0.0f,
                    0.0,
                    composer,
                    0,
                    0,
                    4068
                )
                return Unit
            }
        }
    }
}
