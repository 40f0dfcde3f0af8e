/*
 * Covers three functions: toQuestion, which turns one JSON value into a component typed by the
 * value's kind; flattenToQuestions, which walks nested objects; and alertToQuestions, which turns
 * the alert array into one AlertListComponent. Each component carries its key, its value and the
 * name of the object it came from.
 */
package app.ui10

import alerts.AlertListComponent
import alertstate.AcknowledgeStatus
import alertstate.AlertSeverity
import app.alerts.AlarmType
import app.alerts.AlertEntry
import app.alerts.BooleanComponent
import app.alerts.DoubleComponent
import app.alerts.IntegerComponent
import app.alerts.StringComponent
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

/** How an appliance's reported state (JSON) becomes the typed components that the live activity mapper reads. */
class ProductGuideKtTest {

    @Test
    fun eachValueBecomesAComponentOfItsKind() {
        // The parent name given as the second argument is stored as the component's third field.
        assertEquals(IntegerComponent("timeToEnd", 300, "p"), toQuestion("timeToEnd", "p", JsonPrimitive(300)))
        // A number sent as text is still a number.
        assertEquals(IntegerComponent("timeToEnd", 12, "p"), toQuestion("timeToEnd", "p", JsonPrimitive("12")))
        assertEquals(DoubleComponent("temp", 21.5, "p"), toQuestion("temp", "p", JsonPrimitive(21.5)))
        assertEquals(BooleanComponent("doorOpen", true, "p"), toQuestion("doorOpen", "p", JsonPrimitive(true)))
        assertEquals(StringComponent("state", "RUNNING", "p"), toQuestion("state", "p", JsonPrimitive("RUNNING")))
        // JsonNull yields no component at all.
        assertEquals(null, toQuestion("state", "p", JsonNull))
    }

    @Test
    fun nestedValuesCarryTheirOwnParentAndAlertsBecomeOneList() {
        val reported = Json.parseToJsonElement(
            """{"upperOven":{"state":"IDLE","timer":{"left":5}},
                "alert":[{"code":"DOOR_ALARM","severity":"ALERT","acknowledgeStatus":"x"},{"code":"??"}]}"""
        ) as JsonObject
        // The nested left value records timer as its parent, not upperOven, so each component
        // names its nearest enclosing object.
        assertEquals(
            listOf(StringComponent("state", "IDLE", "upperOven"), IntegerComponent("left", 5, "timer")),
            flattenToQuestions("upperOven", "", reported.getValue("upperOven")),
        )
        // Strings that match no member fall back to UNKNOWN, as the acknowledge status x and the
        // code ?? do; a missing severity falls back too.
        assertEquals(
            listOf(AlertListComponent(listOf(
                AlertEntry(AlertSeverity.ALERT, AcknowledgeStatus.UNKNOWN, AlarmType.DOOR_ALARM),
                AlertEntry(AlertSeverity.UNKNOWN, AcknowledgeStatus.UNKNOWN, AlarmType.UNKNOWN),
            ), "alert", "alert")),
            alertToQuestions("alert", reported.getValue("alert") as JsonArray),
        )
        // Only the alert key holds alerts; another list gives nothing.
        assertEquals(emptyList<Any>(), flattenToQuestions("programs", "", JsonArray(listOf(JsonPrimitive(1)))))
    }
}
