/*
 * Feeds JSON objects to ComponentMapSerializer and compares the flat reportedComponents list it
 * builds. Each scalar becomes a component typed by its JSON kind and tagged with the path of the
 * object holding it. Nested objects are walked into slash-joined names, and list values are read
 * only for known keys. createComponent is also called directly to show how a single primitive is
 * classified.
 */
package app.alerts

import alertstate.AcknowledgeStatus
import alertstate.AlertSeverity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

/** How an appliance's reported properties are read into the flat list of named components. */
class ComponentMapSerializerTest {

    private fun parse(text: String): List<Any?> =
        Json.decodeFromString(ComponentMapSerializer, text).reportedComponents.toList()

    @Test
    fun nestedObjectsBecomePathsAndValuesKeepTheirKind() {
        val components = parse(
            """{"Workmode":"Auto","Fanspeed":3,"Ionizer":true,"PM2_5":1.5,
                "networkInterface":{"linkQualityIndicator":"EXCELLENT"},
                "userSelections":{"programUID":"COTTON","extras":{"steam":false}}}"""
        )
        // Order follows the JSON's key order. Top-level values carry "Root" as their container,
        // and nested ones carry their parent object's path, so steam under extras under
        // userSelections gets "userSelections/extras".
        assertEquals(
            listOf(
                StringComponent("Workmode", "Auto", "Root"),
                IntegerComponent("Fanspeed", 3, "Root"),
                BooleanComponent("Ionizer", true, "Root"),
                DoubleComponent("PM2_5", 1.5, "Root"),
                // The network interface's own keys are not prefixed with its path.
                StringComponent("linkQualityIndicator", "EXCELLENT", "networkInterface"),
                StringComponent("userSelections/programUID", "COTTON", "userSelections"),
                BooleanComponent("userSelections/extras/steam", false, "userSelections/extras"),
            ),
            components,
        )
    }

    @Test
    fun alertAndShortcutListsAreReadAndOtherListsSkipped() {
        val components = parse(
            """{"alerts":[{"code":"DOOR_ALARM","severity":"ALERT","acknowledgeStatus":"x"},{"code":"NEW_ONE"}],
                "shortcutProgramList":["p1","p2"],"others":[1,2],"alertsBroken":"n/a"}"""
        )
        // The "alerts" list becomes one AlertComponent whose entries map codes and severities to
        // enums, with UNKNOWN for the unknown code "NEW_ONE" and for the missing severity.
        // "others", a list of numbers, gives no component, and "alertsBroken", a string, is read
        // as a plain string.
        val alerts = components[0] as AlertComponent
        assertEquals("alerts", alerts.name)
        assertEquals(AlarmType.DOOR_ALARM, alerts.value[0].alarmType)
        assertEquals(AlertSeverity.ALERT, alerts.value[0].severity)
        assertEquals(AlarmType.UNKNOWN, alerts.value[1].alarmType)
        assertEquals(AlertSeverity.UNKNOWN, alerts.value[1].severity)
        assertEquals(ListComponent("shortcutProgramList", listOf("p1", "p2"), "Root"), components[1])
        assertEquals(StringComponent("alertsBroken", "n/a", "Root"), components[2])
        assertEquals(3, components.size)
    }

    @Test
    fun aNumberBeyondTheIntRangeIsAnUnsignedInt() {
        // 3000000000 is above Int.MAX_VALUE (2147483647), so it becomes an unsigned component,
        // while the quoted "5" stays a string.
        assertEquals(
            UIntegerComponent("Runtime", 3000000000u, "Root"),
            ComponentMapSerializer.createComponent("Runtime", "Root", JsonPrimitive(3000000000L)),
        )
        assertEquals(
            StringComponent("Version", "5", "Root"),
            ComponentMapSerializer.createComponent("Version", "Root", JsonPrimitive("5")),
        )
    }
}
