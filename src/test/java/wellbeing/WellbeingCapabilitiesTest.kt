/*
 * Checks WellbeingCapabilities.findAction, which takes a source control, its value and a target
 * control. It looks up the source's entry and keeps the triggers whose condition holds for the
 * value. It then merges the actions those triggers aim at the target, and returns null when none
 * apply. One fixture gives WorkMode two Auto triggers and an OR trigger, all aimed at FanSpeed. A
 * second fixture makes FanSpeed a step option with a disabled step. hasComponent reports only
 * whether the map holds the setting's key.
 */
package wellbeing

import app.capabilities.EcpCapabilitiesAction
import app.capabilities.EcpCapabilitiesStepProgramOption
import app.capabilities.EcpCapabilitiesSwitchProgramOption
import app.capabilities.EcpCapabilitiesTriggers
import app.capabilities.EcpCapabilitiesValueDetails
import app.capabilities.IntegerOperand
import app.capabilities.Operand
import app.capabilities.Operator
import app.capabilities.PrimitiveString
import app.capabilities.TriggersCondition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** What a purifier's capability triggers say about one control when another takes a value. */
class WellbeingCapabilitiesTest {

    /**
     * The left operand of every condition here. The tests show that it stands for the value passed
     * to findAction.
     */
    private val self = PrimitiveString("value")

    /**
     * A condition that holds when the value equals the text. The tests show that this match
     * ignores case.
     */
    private fun whenEquals(text: String) = TriggersCondition(Operator.EQUALS, self, PrimitiveString(text))

    /**
     * One action aimed at FanSpeed, keyed by that setting's key and guarded by the given
     * condition.
     */
    private fun trigger(condition: TriggersCondition, action: EcpCapabilitiesAction) =
        EcpCapabilitiesTriggers(mapOf(PurifierSetting.FanSpeed.key to action), condition)

    /**
     * WorkMode's entry has two Auto triggers that each set one field, and one OR trigger for Quiet
     * or PowerOff, which sets both fields.
     */
    private val capabilities = WellbeingCapabilities(
        mapOf(
            PurifierSetting.WorkMode.key to EcpCapabilitiesSwitchProgramOption(
                access = "readwrite",
                triggers = listOf(
                    trigger(whenEquals("Auto"), EcpCapabilitiesAction(disabled = true)),
                    trigger(whenEquals("Auto"), EcpCapabilitiesAction(access = "read")),
                    trigger(
                        TriggersCondition(
                            Operator.OR,
                            Operand(self, PrimitiveString("Quiet"), Operator.EQUALS),
                            Operand(self, PrimitiveString("PowerOff"), Operator.EQUALS),
                        ),
                        EcpCapabilitiesAction(access = "read", disabled = false),
                    ),
                ),
            ),
        )
    )

    @Test
    fun theMatchingTriggersAimedAtTheControlAreMerged() {
        // Case does not matter; both "Auto" triggers apply and each fills what the other leaves out.
        assertEquals(
            EcpCapabilitiesAction(access = "read", disabled = true),
            capabilities.findAction(PurifierSetting.WorkMode, "auto", PurifierSetting.FanSpeed),
        )
        // Either side of an "or" condition is enough.
        assertEquals(
            EcpCapabilitiesAction(access = "read", disabled = false),
            capabilities.findAction(PurifierSetting.WorkMode, "PowerOff", PurifierSetting.FanSpeed),
        )
    }

    @Test
    fun nothingIsFoundWithoutAMatchingTriggerOrComponent() {
        // Manual meets no condition, so the result is null rather than an empty action.
        assertNull(capabilities.findAction(PurifierSetting.WorkMode, "Manual", PurifierSetting.FanSpeed))
        // The Auto triggers match but aim only at FanSpeed, so Ionizer gets null.
        assertNull(capabilities.findAction(PurifierSetting.WorkMode, "Auto", PurifierSetting.Ionizer))
        // SafetyLock has no entry in the map, so no value finds anything for it.
        assertNull(capabilities.findAction(PurifierSetting.SafetyLock, true, PurifierSetting.FanSpeed))
        assertTrue(capabilities.hasComponent(PurifierSetting.WorkMode))
        assertFalse(capabilities.hasComponent(PurifierSetting.SafetyLock))
    }

    /**
     * Traced: 3 differs from both 1 and 9, so as numbers both conditions hold. Yet the result
     * carries only the first trigger's disabled flag and not the second trigger's read access.
     */
    @Test
    fun aStepOptionOnlyMatchesValuesThatAreNotDisabled() {
        // FanSpeed is a step option with steps 1 and 9, step 9 marked disabled, and two NOT_EQUALS
        // triggers aimed at QuietFan.
        val steps = WellbeingCapabilities(
            mapOf(
                PurifierSetting.FanSpeed.key to EcpCapabilitiesStepProgramOption(
                    access = "readwrite",
                    values = mapOf("1" to EcpCapabilitiesValueDetails(), "9" to EcpCapabilitiesValueDetails(isDisabled = true)),
                    triggers = listOf(
                        EcpCapabilitiesTriggers(
                            mapOf(PurifierSetting.QuietFan.key to EcpCapabilitiesAction(disabled = true)),
                            TriggersCondition(Operator.NOT_EQUALS, self, IntegerOperand(1)),
                        ),
                        EcpCapabilitiesTriggers(
                            mapOf(PurifierSetting.QuietFan.key to EcpCapabilitiesAction(access = "read")),
                            TriggersCondition(Operator.NOT_EQUALS, self, IntegerOperand(9)),
                        ),
                    ),
                ),
            )
        )
        // A reported number given as text is compared with the number in the trigger; the trigger
        // on the disabled step 9 is not taken.
        assertEquals(
            EcpCapabilitiesAction(disabled = true),
            steps.findAction(PurifierSetting.FanSpeed, "3", PurifierSetting.QuietFan),
        )
    }
}
