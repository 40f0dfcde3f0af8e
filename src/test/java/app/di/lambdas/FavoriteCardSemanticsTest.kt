/*
 * Applies PageStateSemantics and FavoriteSettingSemantics to a bare SemanticsConfiguration and
 * reads back the joined ContentDescription. For a favourite page, the selection label comes first,
 * then the headline's own content description or, lacking one, the fallback text. A card that is
 * not a favourite reads as an empty part followed by the lozenge label, with no selection label.
 * For setting rows, only index 0 on a page without a headline is prefixed with the selection
 * label. Each row uses its accessibility text, or else its plain label.
 */
package app.di.lambdas

import android.app.Application
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import app.connectivity2.LabelResolver
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule

/**
 * What the screen reader says for a favourite card and its setting rows. Texts come from the key
 * table (an absent key reads as the key in brackets).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteCardSemanticsTest {

    private val labels = LabelResolver()

    @get:Rule
    val context = AppContextRule()

    /**
     * Expected texts go through the same resolver, so the assertions hold whatever the key table
     * contains.
     */
    private fun label(key: String) = labels.getFormattedString(app.api.Keys.keyOf(key))

    /**
     * ContentDescription holds a list, and joinToString separates its parts with ", ".
     */
    private fun said(set: (SemanticsConfiguration) -> Unit): String =
        SemanticsConfiguration().also(set)[SemanticsProperties.ContentDescription].joinToString()

    @Test
    fun aFavouritePageCardTellsItsSelectionBeforeTheHeadline() {
        val headline = FavoriteCardHeadlineData("Eco 40", headLineContentDescription = "Eco forty")
        val selected = said { PageStateSemantics(true, true, true, labels, headline, "fallback").invoke(it) }
        val notSelected = said { PageStateSemantics(true, true, false, labels, FavoriteCardHeadlineData("Eco 40"), "Eco 40 card").invoke(it) }
        assertEquals(label("Alttext_PageSelected") + ", Eco forty", selected)
        assertEquals(label("Alttext_PageNotSelected") + ", Eco 40 card", notSelected)
    }

    @Test
    fun aCardThatIsNoFavouriteGetsTheLozengeAndNoSelection() {
        val text = said { PageStateSemantics(true, false, true, labels, FavoriteCardHeadlineData("Eco 40", headLineContentDescription = ""), "x").invoke(it) }
        assertEquals(", " + app.connectivity2.ResourceStrings.getString2(app.api.Keys.keyOf("Favorite_Lozenge")), text)
    }

    @Test
    fun onlyTheFirstSettingOfASelectedFavouritePageWithoutHeadlineTellsTheSelection() {
        val item = FavoriteSettingItem(null, "Temperature", settingLabelAccessibility = "Temperature 40 degrees")
        val first = said { FavoriteSettingSemantics(0, true, true, null, false, labels, item).invoke(it) }
        val second = said { FavoriteSettingSemantics(1, true, true, null, true, labels, item).invoke(it) }
        val withHeadline = said { FavoriteSettingSemantics(0, true, true, FavoriteCardHeadlineData("Eco"), true, labels, FavoriteSettingItem(null, "Spin")).invoke(it) }
        assertEquals(label("Alttext_PageNotSelected") + ", Temperature 40 degrees", first)
        assertEquals("Temperature 40 degrees", second)
        assertEquals("Spin", withHeadline)
    }
}
