package app.connectivity2

import android.app.Application
import app.api.Keys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule

/**
 * A value with its unit, written short and as the screen reader says it. Texts come from the key
 * table, whose entries hold their own key names (with {0} where the table gives one).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LabelResolverTest {

    private val resolver = LabelResolver()

    @get:Rule
    val context = AppContextRule()

    @Test
    fun aKnownUnitGetsItsSpokenPlural() {
        assertEquals(AbbreviatedString("Unit_KwH 12", "readerlabel_kwh 12"), resolver.createLabel(12, Keys.keyOf("Unit_KwH")))
        assertEquals(AbbreviatedString("Unit_Centiliters 3", "readerlabel_cl"), resolver.createLabel(3, Keys.keyOf("Unit_Centiliters")))
    }

    @Test
    fun anUnknownUnitHasNoSpokenForm() {
        assertEquals("", resolver.createLabel(3, Keys.keyOf("Feed_Status_Seconds")).readable)
    }

    @Test
    fun anEmptyOrMissingKeyResolvesToNothing() {
        assertNull(resolver.resolveKey(null))
        assertNull(resolver.resolveKey(""))
        assertEquals("Feed_Status_Days", resolver.resolveKey("Feed_Status_Days"))
    }
}
