/*
 * Feeds lists of MetricsEntity name and value pairs to MetricParser.parseItems and compares the
 * components it returns. Each test installs the test Android key store first and stops Koin
 * afterwards.
 */
package oneapp.providers

import app.alerts.BooleanComponent
import app.alerts.DoubleComponent
import app.alerts.IntegerComponent
import app.alerts.ListComponent
import app.alerts.StringComponent
import app.socket2.MetricsEntity
import kotlinx.datetime.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** An appliance's metric updates read into its components (as the fridge mapper and the OTA start call it). */
@RunWith(RobolectricTestRunner::class)
class MetricParserTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    /**
     * Wraps the pairs as MetricsEntity with one fixed timestamp; the time plays no part in the
     * assertions.
     */
    private fun metrics(vararg pairs: Pair<String, String>) =
        ArrayList(pairs.map { MetricsEntity(it.first, it.second, LocalDateTime(2026, 1, 1, 12, 0)) })

    @Test
    fun eachMetricBecomesTheComponentOfItsValueInOrder() {
        val items = MetricParser.parseItems(
            metrics("door" to "3", "light" to "true", "ratio" to "3.5", "mode" to "eco", "broken" to "{oops"),
        )
        // Values are typed by their text: "3" gives an integer and "true" a boolean, while "3.5"
        // stays a string unless float is set, and text that is not valid JSON, such as "{oops",
        // falls back to a string. Top-level metrics get the parent "Root".
        assertEquals(
            listOf(
                IntegerComponent("door", 3, "Root"),
                BooleanComponent("light", true, "Root"),
                StringComponent("ratio", "3.5", "Root"),
                StringComponent("mode", "eco", "Root"),
                StringComponent("broken", "{oops", "Root"),
            ),
            items,
        )
        // With float set, any number is a double, integers too.
        assertEquals(listOf(DoubleComponent("door", 3.0, "Root")), MetricParser.parseItems(metrics("door" to "3"), float = true))
    }

    @Test
    fun anObjectGivesOneComponentPerLeafUnderItsPathAndOnlyKnownArraysAreRead() {
        val items = MetricParser.parseItems(
            metrics(
                "cavity" to """{"upper":{"temp":180,"name":"top"},"empty":{}}""",
                "shortcutProgramList" to """["COTTON","SYNTHETIC"]""",
                "unknownList" to """[1,2]""",
            ),
        )
        // The object is flattened to its leaves under slash-joined paths with the metric name as
        // parent, and the empty object adds nothing. An array becomes a ListComponent only under a
        // name the parser knows, so unknownList is dropped.
        assertEquals(
            listOf(
                IntegerComponent("cavity/upper/temp", 180, "cavity"),
                StringComponent("cavity/upper/name", "top", "cavity"),
                ListComponent("shortcutProgramList", listOf("COTTON", "SYNTHETIC"), "Root"),
            ),
            items,
        )
    }
}
