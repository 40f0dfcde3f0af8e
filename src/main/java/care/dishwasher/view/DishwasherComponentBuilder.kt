/*
 * Turns a dishwasher's option components into grouped tab cards. Which options appear, and whether
 * they can be edited, depends on the appliance state, the connection and the read-only flag.
 * CareDishwasherViewMapper calls the shared instance through the overload that wraps its resources
 * in CareDishwasherStatus. The main builder picks one of four results: a default list at end of
 * cycle, the full option list, a single program group when the program option is selected, or
 * nothing. Each result passes through asApplianceTabCards.
 */
package care.dishwasher.view

import appliance.state.MelroZa as MelroZaState
import builders.ApplianceComponentBuilder
import componentvalue.OptionKey as Capability
import options.ApplianceOption
import options.ApplianceSelectOption
import options.ApplianceOption2 as EcpApplianceComponentFacade
import options.PlainItem
import common.asApplianceTabCards
import app.appliance.model.ConnectionState
import helpers.check
import helpers.toApplianceUI
import kotlin.String as CapabilityKey
import programs.ProgramsType
import app.internal.MelroZaModel
import viewmapper.ApplianceCardItem
import app.viewmapper.ApplianceSection
import app.viewmapper.ProgramGroup

class DishwasherComponentBuilder(variant: Int) : ApplianceComponentBuilder(variant) {
    companion object {
        /**
         * Shared builder used by the view mapper; the full-list path also uses it for section
         * lookup and group conversion.
         */
        val instance = DishwasherComponentBuilder(3)
        val activeProgramKeys = setOf(Capability.Program.key)
        val emptyItems = emptyList<ProgramGroup>()
    }

    /**
     * Only the program key maps to Controls; every other key, including unknown ones, falls into
     * Options.
     */
    override fun getSection(key: CapabilityKey): ApplianceSection {
        return when (key) {
            Capability.Program.key -> ApplianceSection.Controls
            else -> ApplianceSection.Options
        }
    }

    override fun getEndOfCycleStatusCommands() = emptyItems

    /** [buildComponentList] for the dishwasher's care model, read through [CareDishwasherStatus]. */
    fun buildComponentList(
        selected: EcpApplianceComponentFacade?,
        status: app.dishwasher.CareDishwasherResources,
        components: List<*>,
        readOnly: Boolean
    ) = buildComponentList(selected, CareDishwasherStatus(status), components, readOnly)

    fun buildComponentList(
        selected: EcpApplianceComponentFacade?,
        status: MelroZaModel,
        components: List<*>,
        readOnly: Boolean
    ) = run {
        val selectedKey = selected?.key
        // At end of cycle the selection and components are ignored, and defaultItems is returned.
        val result: List<ProgramGroup> = if (status.applianceState.state == MelroZaState.EndOfCycle) {
            @Suppress("UNCHECKED_CAST")
            defaultItems as List<ProgramGroup>
        } else if (selectedKey != Capability.Program.key) {
            var facades: List<EcpApplianceComponentFacade> = components.filterIsInstance<EcpApplianceComponentFacade>()
            val state = status.applianceState.state
            val connection = status.applianceState.connection
            // Offline, disconnected or read-only: everything is shown read-only; while a program runs only the program stays
            if (state != MelroZaState.Offline && connection != ConnectionState.Disconnected && !readOnly) {
                when (state) {
                    MelroZaState.Paused,
                    MelroZaState.Running,
                    MelroZaState.DelayedStart -> {
                        facades = facades
                            .filter { it.key in activeProgramKeys }
                            .map { it.asReadOnly() }
                    }
                    else -> {}
                }
            } else {
                facades = facades.map { it.asReadOnly() }
            }
            facades
                .groupBy { instance.getSection(it.key) }
                .mapValues { entry ->
                    entry.value.sortedBy { it.orderIn(entry.key) }.mapNotNull {
                        // The when has no else branch, so these three cases cover every facade
                        // type; plain items produce no card.
                        when (it) {
                            is ApplianceOption -> it.toApplianceUI(status)

                            is PlainItem -> null
                            is ApplianceSelectOption -> {
                                val display = status.displayValue(it.key, Capability.None)
                                // Select options show the status's display label and value for
                                // their key.
                                ApplianceCardItem(display.label, display.value, it, -1)
                            }
                        }
                    }
                }.map {
                    instance.toProgramGroup(it, null) { true }
                }.sortedBy { it.order }
        } else if (selected is ApplianceOption) {
            val transformed = selected.transform { it }
            val items = (if (readOnly) transformed.asReadOnly() else transformed).check(status)
            // A single group under Controls; machine-care and rinse programs are picked out of the
            // checked items as special programs.
            listOf(
                ProgramGroup(
                    items = items,
                    id = getSection(selected.key),
                    specialPrograms = ApplianceComponentBuilder.findPrograms(
                        items,
                        listOf(ProgramsType.MachineCare.id, ProgramsType.Rinse.id)
                    )
                )
            )
        } else {
            listOf()
        }
        result.asApplianceTabCards()
    }
}
