/*
 * Feeds one list of user selections through RemoteScreens.parseItems and findProgramValue,
 * checking the typed component each value string yields and which program entry counts.
 */
package remote

import app.alerts.BooleanComponent
import app.alerts.DoubleComponent
import app.alerts.IntegerComponent
import app.alerts.StringComponent
import app.appliance.settings.UserSelection
import org.junit.Assert.assertEquals
import org.junit.Test

/** A cycle shortcut's user selections read into typed components, as the shortcut provider reads them. */
class RemoteScreensTest {

    @Test
    fun eachSelectionBecomesTheComponentOfItsValueAndTheFirstProgramCounts() {
        // The values hit each parse branch. "true" gives a boolean and "1200" an integer.
        // "9999999999" gives a double because it is above Int's maximum. "TRUE" stays a string, so
        // the boolean match is case-sensitive.
        val selections = listOf(
            UserSelection("antiCrease", "true"),
            UserSelection("spinSpeed", "1200"),
            UserSelection("temperature", "40.5"),
            UserSelection("big", "9999999999"),
            UserSelection("program", "COTTON"),
            UserSelection("steam", "TRUE"),
            UserSelection("program", "WOOL"),
        )
        assertEquals(
            listOf(
                BooleanComponent("antiCrease", true),
                IntegerComponent("spinSpeed", 1200),
                DoubleComponent("temperature", 40.5),
                DoubleComponent("big", 9999999999.0),
                StringComponent("program", "COTTON"),
                StringComponent("steam", "TRUE"),
                StringComponent("program", "WOOL"),
            ),
            app.ui10.RemoteScreens.parseItems(selections),
        )
        // Of the two program entries, the first wins; with none, the result is an empty string
        // rather than null.
        assertEquals("COTTON", app.ui10.RemoteScreens.findProgramValue(selections))
        assertEquals("", app.ui10.RemoteScreens.findProgramValue(selections.take(2)))
    }
}
