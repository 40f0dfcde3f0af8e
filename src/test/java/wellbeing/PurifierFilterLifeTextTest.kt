/*
 * Runs under Robolectric, with the app context supplied by AppContextRule, and checks the life
 * text of the particle, VOC and combo filters. The text is a percentage key followed by the life,
 * or a dash. The dash appears when the filter is unavailable, its life is -1, it is marked as
 * having no filter, or an active error is attached. The combo filter takes no errors, and its
 * third argument picks between the two texts.
 */
package wellbeing

import android.app.Application
import app.api.Keys
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule

/** When a purifier's filter cards show the filter's remaining life, and when only a dash. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurifierFilterLifeTextTest {

    /**
     * Supplies the app context under which the filter texts are resolved. JUnit applies the rule
     * through this public getter.
     */
    @get:Rule
    val context = AppContextRule()

    /**
     * The one active error used here. A later test copies it with state InActive to show that only
     * an active error hides the life.
     */
    private val activeError = WellbeingPurifierError(
        state = ConnectionStatusLevel.Active,
        id = SensorErrorCode.ErrorPmNotResp,
        message = Keys.keyOf("Error_Title"),
        description = Keys.keyOf("Error_Body"),
    )

    /**
     * Builds a particle filter from only the inputs these tests vary; the type, number and label
     * stay fixed.
     */
    private fun particle(life: Int, available: Boolean = true, noFilter: Boolean = false, errors: List<WellbeingPurifierError> = emptyList()) =
        WellbeingPurifierParticleFilter(life, FilterType.Clean, 1, "Clean", null, errors, available, noFilter)

    private fun voc(life: Int, available: Boolean = true, noFilter: Boolean = false, errors: List<WellbeingPurifierError> = emptyList()) =
        WellbeingPurifierVocFilter(life, VocFilterState.Fresh, 1, "Fresh", Keys.keyOf("Fresh"), errors, available, noFilter)

    @Test
    fun anAvailableFilterShowsItsLifeAsAPercentage() {
        assertEquals("Percentage_Value 80", particle(80).getFilterLifeText())
        // A life of zero is still shown as a percentage; the dash comes with -1 below.
        assertEquals("Percentage_Value 0", voc(0).getFilterLifeText())
        assertEquals("Percentage_Value 55", WellbeingPurifierMujuComboFilter(55, null, true).getPercentageText())
    }

    @Test
    fun aDashStandsInWhenTheLifeCannotBeTrusted() {
        assertEquals("-", particle(80, available = false).getFilterLifeText())
        assertEquals("-", particle(-1).getFilterLifeText())
        assertEquals("-", particle(80, noFilter = true).getFilterLifeText())
        assertEquals("-", particle(80, errors = listOf(activeError)).getFilterLifeText())
        assertEquals("-", voc(80, errors = listOf(activeError)).getFilterLifeText())
        // An error that is no longer active does not hide the value.
        assertEquals("Percentage_Value 80", voc(80, errors = listOf(activeError.copy(state = ConnectionStatusLevel.InActive))).getFilterLifeText())
        // The same life of 55 that gave a percentage above gives a dash once the combo filter's
        // third argument is false.
        assertEquals("-", WellbeingPurifierMujuComboFilter(55, null, false).getPercentageText())
    }
}
