/*
 * Asks ApplianceStateRules for command data for a command type, component map, connection and
 * alert, and reads only isEnabled from it. Helpers build component maps from option keys and text
 * values, so each assertion varies one input: connection, remote control, program, door or alert.
 * The delegating rules are checked for how they rename commands and which they support.
 */
package appliance.rules

import alertstate.AcknowledgeStatus
import alertstate.AlertSeverity
import app.alerts.AlarmType
import app.alerts.AlertEntry
import app.appliance.model.ConnectionState
import app.commands.ConnectionData
import appliance.state.MelroZa
import commands.CommandType
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey
import componentvalue.Text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Which start/stop commands a care appliance offers, and how they are sent: the rules of a washer
 * or dryer (variant 0), of a dishwasher (variant 1) and of the appliances whose rules delegate,
 * built as the laundry state updater builds them.
 */
class ApplianceStateRulesTest {

    /**
     * Both connection values share the same phase and flag, so only the connection state differs
     * between them.
     */
    private val connected = ConnectionData(ConnectionState.Connected, MelroZa.Running, true)
    private val offline = ConnectionData(ConnectionState.Disconnected, MelroZa.Running, true)
    /**
     * The two alerts differ only in severity and alarm type.
     */
    private val noAlert = AlertEntry(AlertSeverity.UNKNOWN, AcknowledgeStatus.UNKNOWN, AlarmType.UNKNOWN)
    private val waterAlert = AlertEntry(AlertSeverity.ALERT, AcknowledgeStatus.UNKNOWN, AlarmType.WATER_CONTAINER)

    /**
     * Each value is wrapped as a Text component keyed by the option key's own string.
     */
    private fun components(vararg values: Pair<OptionKey, String>): Map<OptionKey, EcpApplianceComponent> =
        values.associate { (key, value) -> key to EcpApplianceComponent(key.key, Text(value)) }

    /**
     * Remote control ENABLED plus a program: the baseline that enables START on a connected
     * washer.
     */
    private val ready = components(OptionKey.RemoteControl to "ENABLED", OptionKey.Program to "COTTON")

    /**
     * Passes the command's enum name as its string id alongside the enum itself.
     */
    private fun enabled(rules: ApplianceStateRules, type: CommandType, parts: Map<OptionKey, EcpApplianceComponent>,
                        connection: ConnectionData = connected, alert: AlertEntry = noAlert) =
        rules.createCommandData(type.name, type, parts, connection, alert).isEnabled

    @Test
    fun aWasherOffersItsCommandsWhenConnectedWithRemoteControlAndAProgram() {
        val rules = ApplianceStateRules(variant = 0)
        assertTrue(enabled(rules, CommandType.START, ready))
        assertFalse(enabled(rules, CommandType.START, ready, connection = offline))
        // Without a Program component START is disabled, even with remote control enabled.
        assertFalse(enabled(rules, CommandType.START, components(OptionKey.RemoteControl to "ENABLED")))
        // A water container alarm holds back only RESUME.
        assertFalse(enabled(rules, CommandType.RESUME, ready, alert = waterAlert))
        assertTrue(enabled(rules, CommandType.PAUSE, ready, alert = waterAlert))
        // ON needs no program and only a remote control that is not disabled.
        assertTrue(enabled(rules, CommandType.ON, components(OptionKey.RemoteControl to "TEMPORARY_LOCKED")))
        assertFalse(enabled(rules, CommandType.ON, components(OptionKey.RemoteControl to "DISABLED")))
        // Variant 0 does not support OFF at all; the delegating rules below accept it by
        // remapping.
        assertFalse(rules.isSupportedCommand("OFF", ready))
    }

    @Test
    fun aDishwasherStartsOrResumesOnlyWithItsDoorClosed() {
        // The dishwasher maps add a DoorState component besides remote control and program.
        val rules = ApplianceStateRules(variant = 1)
        val closed = components(OptionKey.RemoteControl to "ENABLED", OptionKey.Program to "ECO", OptionKey.DoorState to "CLOSED")
        val open = components(OptionKey.RemoteControl to "ENABLED", OptionKey.Program to "ECO", OptionKey.DoorState to "OPEN")
        assertTrue(enabled(rules, CommandType.START, closed))
        assertFalse(enabled(rules, CommandType.START, open))
        // An open door blocks START and RESUME, but PAUSE is still offered.
        assertFalse(enabled(rules, CommandType.RESUME, open))
        assertTrue(enabled(rules, CommandType.PAUSE, open))
    }

    @Test
    fun delegatingRulesSendOffAsStopResetAndOnAsStartAndRefuseAllWithRemoteControlDisabled() {
        val rules = DelegatingStateRules(ApplianceStateRules(variant = 0))
        // OFF is sent as STOPRESET and ON as START, and isSupportedCommand accepts OFF even though
        // the wrapped variant-0 rules do not.
        assertEquals("STOPRESET", rules.remapCommand("OFF", ready))
        assertEquals("START", rules.remapCommand("ON", ready))
        assertTrue(rules.isSupportedCommand("OFF", ready))
        // With remote control DISABLED every command is refused, START included.
        assertFalse(rules.isSupportedCommand("START", components(OptionKey.RemoteControl to "DISABLED")))
    }
}
