/*
 * Checks ResourceStrings against the app's resources through the shared AppContextHolder context.
 * Lookups need that context to be set, and stop clears it after each test so no test inherits
 * another's context.
 */
package app.connectivity2

import android.app.Application
import app.api.Keys
import app.ui10.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A key's text from the app's string resources, with {0}, {1} ... filled in order. The key table's
 * entries hold their own key names (with the placeholders the table gives).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceStringsTest {

    @After
    fun stop() {
        AppContextHolder.context = null
    }

    @Test
    fun aKeyIsReadAndItsPlaceholdersFilledInOrder() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        // The arguments fill the placeholders in order, so Oven goes into {0} and Kitchen into
        // {1}.
        assertEquals(
            "AddShortcut_Success_Snackbar Oven Kitchen",
            ResourceStrings.formatString(Keys.keyOf("AddShortcut_Success_Snackbar"), "Oven", "Kitchen"),
        )
        // 3 is the quantity for the plural key; "3" and "days" are the values put into its
        // placeholders.
        assertEquals(
            "Feed_Air_Insight_World_Body 3 days",
            ResourceStrings.formatQuantityString(Keys.pluralKeyOf("Feed_Air_Insight_World_Body"), 3, "3", "days"),
        )
    }

    @Test
    fun anUnknownKeyReadsBracketedAndNoKeyOrNoContextReadsEmpty() {
        // No context has been set yet, so even a known key reads as an empty string.
        assertEquals("", ResourceStrings.formatString(Keys.keyOf("AddShortcut_Success_Snackbar")))
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        val unknown = ResourceStrings.formatString(Keys.keyOf("No_Such_Key_Anywhere"))
        // Once a context is set, an unknown key comes back wrapped in square brackets, not empty.
        assertTrue(unknown, unknown.startsWith("[") && unknown.endsWith("]"))
        assertTrue(ResourceStrings.formatQuantityString(Keys.pluralKeyOf("No_Such_Plural"), 2).startsWith("["))
        // The cast picks the TextKey overload; a null key reads empty.
        assertEquals("", ResourceStrings.formatString(null as app.api.TextKey?))
        assertEquals("", ResourceStrings.formatQuantityString(null, 1))
    }
}
