/*
 * Renders three air quality readings with MeasurementRow under Robolectric and checks the content
 * description that each row hands to accessibility services. Each row is tagged row0 to row2 so
 * the test can find it, and the expected texts are built from label keys, values and unit words.
 * Koin is stopped after every test so that the next one can start it again.
 */
package accessibility

import androidx.compose.ui.test.assertContentDescriptionEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.Modifier
import app.airpurifier.ui.Zone
import app.api.Keys
import app.card.CardColor
import app.screens2.MeasurementRow
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests
import testsupport.ComposeUiTest
import wellbeing.LineStyle
import wellbeing.SensorType
import wellbeing.SensorValue

/** An air quality row (MeasurementRow, with OneApp's Koin) speaks its reading through the app's describer. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
class SensorReadingDescriberTest {

    /**
     * The keystore helper is installed here, and this runs before composeRule is created because
     * initializers run in declaration order.
     */
    init {
        AndroidKeyStoreForTests.install()
    }

    @get:Rule
    val composeRule = createComposeRule()

    @After
    fun stop() = stopKoin()

    /**
     * Readings differ only in type, value, line style and band; every other field is fixed,
     * including the Good status key.
     */
    private fun reading(type: SensorType, value: Float?, style: LineStyle, band: CardColor) = SensorValue(
        type = type, value = value, unit = null, levelText = band, highlightStyle = style, hideStyle = LineStyle.Hidden,
        colorRanges = emptyMap(), rangeLabels = null, statusRange = null, isPlaceholder = false,
        titleKey = null, descriptionKey = null, sourceKey = null, statusKey = Keys.keyOf("AirDimension_Status_Good"),
    )

    @Test
    fun aRowSpeaksItsNameBandAndValueAndADashedRowSpeaksUnavailable() {
        val rows = listOf(
            reading(SensorType.Humidity, 40.6f, LineStyle.Normal, CardColor.Green),
            reading(SensorType.Temp, 21f, LineStyle.Normal, CardColor.Green),
            reading(SensorType.Humidity, null, LineStyle.Dashed, CardColor.Dashed),
        )
        composeRule.setContent {
            rows.forEachIndexed { i, row ->
                MeasurementRow(Modifier.testTag("row$i"), row, Zone.INDOOR, row.type.label(), null, null)
            }
        }
        // 40.6 is spoken as 40, so the fraction is dropped rather than rounded to 41.
        composeRule.onNodeWithTag("row0").assertContentDescriptionEquals("AirDimension_Humidity_Header, AirDimension_Status_Good, 40 Humidity")
        // The temperature row speaks its header and the degrees key with 21, without a status key.
        composeRule.onNodeWithTag("row1").assertContentDescriptionEquals("AirDimension_Temperature_Header, Temp_DegreesOnly 21")
        // A null value with the dashed style speaks only the header and the unavailable key.
        composeRule.onNodeWithTag("row2").assertContentDescriptionEquals("AirDimension_Humidity_Header, alttext_Unavailable")
    }
}
