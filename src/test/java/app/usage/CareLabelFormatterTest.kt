/*
 * Checks CareLabelFormatter under Robolectric with the AppContextRule in place. titleFor maps each
 * ResourceKind to a text whose toString is a resource key, with Unknown giving PlaceholderKey.
 * toIntOrZero rounds and turns null into 0. readerLabelFor and unitLabelFor build the spoken and
 * the short unit labels from a unit and the value text.
 */
package app.usage

import android.app.Application
import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import app.resource.MeasureUnit
import app.resource.ResourceKind
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule

/** The care screen's resource labels: section titles and the spoken and short unit labels. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CareLabelFormatterTest {

    /**
     * JUnit makes a new test object for each test method, so every test gets its own formatter
     * built from fresh LabelResolver and TimeFormatter instances.
     */
    private val formatter = CareLabelFormatter(LabelResolver(), TimeFormatter())

    @get:Rule
    val context = AppContextRule()

    @Test
    fun eachResourceKindHasItsTitle() {
        assertEquals("Programs_Header", CareLabelFormatter.titleFor(ResourceKind.Cycles).toString())
        assertEquals("Pelnotro_Energy", CareLabelFormatter.titleFor(ResourceKind.Energy).toString())
        assertEquals("Pelnotro_Water", CareLabelFormatter.titleFor(ResourceKind.Water).toString())
        assertEquals("TotalTime_Header", CareLabelFormatter.titleFor(ResourceKind.Runtime).toString())
        assertEquals("PlaceholderKey", CareLabelFormatter.titleFor(ResourceKind.Unknown).toString())
    }

    @Test
    fun amountsRoundToTheNearestWholeNumber() {
        // A half rounds up rather than to even: 2.5 gives 3, not 2, while 2.49 gives 2.
        assertEquals(3, CareLabelFormatter.toIntOrZero(2.5))
        assertEquals(2, CareLabelFormatter.toIntOrZero(2.49))
        assertEquals(0, CareLabelFormatter.toIntOrZero(null))
    }

    @Test
    fun theSpokenLabelDropsTheFirstWordOfThePluralText() {
        // The plural resource reads "readerlabel_liters {0}"; the word before the first space goes.
        assertEquals("12 l", formatter.readerLabelFor(MeasureUnit.Liters, 12, "12 l"))
        // For kWh the expected spoken label is exactly the value text passed in.
        assertEquals("3", formatter.readerLabelFor(MeasureUnit.Kwh, 3, "3"))
        // Only litres and kWh have spoken labels.
        assertEquals("", formatter.readerLabelFor(MeasureUnit.Minutes, 3, "3"))
        // A null unit is handled like an unsupported one, giving an empty label rather than an
        // exception.
        assertEquals("", formatter.readerLabelFor(null, 3, "3"))
    }

    @Test
    fun theUnitLabelIsTheTextAfterTheValue() {
        // The template reads "Unit_KwH {0}": nothing follows the value.
        assertEquals("", formatter.unitLabelFor(MeasureUnit.Kwh, "7"))
        // Number and null units also give an empty unit label.
        assertEquals("", formatter.unitLabelFor(MeasureUnit.Number, "7"))
        assertEquals("", formatter.unitLabelFor(null, "7"))
    }
}
