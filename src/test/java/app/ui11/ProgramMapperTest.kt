/*
 * Builds lists of appliance components with a small factory and runs them through toItems and
 * filterItems, comparing the kinds and keys of the items that come out. toItems decides which
 * value types become items and of what class; filterItems decides which stay, by disabled flag,
 * access level and switch value.
 */
package app.ui11

import componentvalue.AccessLevel
import componentvalue.BooleanValue
import componentvalue.ChoiceValue
import componentvalue.ComponentType
import componentvalue.DataSource
import componentvalue.EcpApplianceComponent
import componentvalue.LogicalComponentDetails
import componentvalue.OptionsSelector
import componentvalue.StepRangeDouble
import componentvalue.StepRangeInteger
import componentvalue.Text
import options.ApplianceOption
import options.ApplianceSelectOption
import options.PlainItem
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which of an appliance's components become option items of its program screen (as the appliance reducer maps them). */
class ProgramMapperTest {

    /**
     * Every component gets the first component type and the root data source; only name, value,
     * access and the disabled flag vary between cases.
     */
    private fun component(name: String, value: componentvalue.ComponentValue?, access: AccessLevel = AccessLevel.ReadWrite, disabled: Boolean = false) =
        EcpApplianceComponent(name, value, LogicalComponentDetails(ComponentType.entries.first(), DataSource.Root, access, disabled))

    /**
     * Describes each item as its class name and key, so one list comparison checks kind and order
     * together.
     */
    private fun List<options.ApplianceOption2>.described() = map { "${it.javaClass.simpleName}:${it.key}" }

    @Test
    fun selectorsSwitchesAndWholeNumberRangesBecomeItems() {
        val items = listOf(
            component("spin", OptionsSelector(currentValue = "1200")),
            component("steam", BooleanValue(true)),
            component("temperature", StepRangeInteger(min = 20, max = 90, increment = 10, currentValue = 40)),
            component("choice", ChoiceValue(2)),
            component("label", Text("hello")),
            component("weight", StepRangeDouble(min = 0.5, max = 5.0, step = 0.5)),
            component("empty", null),
        ).toItems()
        // Selectors become ApplianceOption, switches PlainItem and whole-number ranges
        // ApplianceSelectOption; choices, text, decimal ranges and null values give no item.
        assertEquals(
            listOf("${ApplianceOption::class.simpleName}:spin", "${PlainItem::class.simpleName}:steam", "${ApplianceSelectOption::class.simpleName}:temperature"),
            items.described(),
        )
    }

    @Test
    fun onlyEnabledItemsAreKeptAndReadOnlySwitchesOnlyWhenOn() {
        val items = listOf(
            component("disabledSpin", OptionsSelector(currentValue = "800"), disabled = true),
            component("readOnlyOff", BooleanValue(false), access = AccessLevel.ReadOnly),
            component("readOnlyOn", BooleanValue(true), access = AccessLevel.ReadOnly),
            component("writableOff", BooleanValue(false)),
            component("readOnlySpin", OptionsSelector(currentValue = "800"), access = AccessLevel.ReadOnly),
        ).filterItems()
        // Dropped are the disabled selector and the read-only switch that is off; the read-only
        // selector and the writable switch that is off are kept.
        assertEquals(listOf("readOnlyOn", "writableOff", "readOnlySpin"), items.map { it.key })
    }
}
