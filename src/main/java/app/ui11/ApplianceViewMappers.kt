package app.ui11

import app.appliance13.ApplianceModel
import app.data.mapper.ApplianceDataMapper
import app.viewmapper.ViewMapperScreen

/** The service an appliance's view reads from: the appliance model itself. */
val ApplianceModel.routerService: ApplianceModel
    get() = this

/**
 * The data mapper of an appliance's view: it turns loose maps and lists into the concrete ones the
 * views keep, and gives the sections of the appliance's screen ([viewMapper]) as its entries.
 */
open class ApplianceSectionsMapper(
    val routerService: ApplianceModel,
    val viewMapper: ViewMapperScreen,
) : ApplianceDataMapper {
    override fun toLinkedMap(map: Map<String, Any?>): java.util.LinkedHashMap<Any?, Any?> = java.util.LinkedHashMap(map)

    override fun toArrayList(list: List<Any?>): java.util.ArrayList<Any?> = java.util.ArrayList(list)

    override fun getEntries(): java.util.ArrayList<Any?> = java.util.ArrayList(viewMapper.sections.orEmpty())
}

/** The view of an appliance with details ([applianceIdentifier] the appliance it shows). */
class ApplianceDetailsView(
    routerService: ApplianceModel,
    capabilities: ViewMapperScreen,
    val applianceIdentifier: ApplianceModel,
) : ApplianceSectionsMapper(routerService, capabilities)

/** The view of an appliance that takes commands. */
class AdditionalTest(routerService: ApplianceModel, capabilities: ViewMapperScreen) :
    ApplianceSectionsMapper(routerService, capabilities)

/** The view of a washer-dryer. */
class AdditionalTest2(routerService: ApplianceModel, viewMapper: ViewMapperScreen) :
    ApplianceSectionsMapper(routerService, viewMapper)

/** The view of a dishwasher. */
class AdditionalTest3(routerService: ApplianceModel, capabilities: ViewMapperScreen) :
    ApplianceSectionsMapper(routerService, capabilities)

/** One option of a group as the option editors pair it: the option's key [a], its labels [b] and [c], and its value [d]. */
data class OptionPair(val a: Any?, val b: Any?, val c: Any?, val d: Any?)

/** A value an appliance option may take. */
open class ApplianceOptionValue

/** A group of appliance options, one of them selected. */
interface ApplianceOptionGroup {
    fun optionPairs(): List<OptionPair>
    fun selectedOption(): Any?
}

/** The parameters of a definition: its [pairs] and its [type] (2 for a quick select item). */
data class DefinitionParams(val pairs: List<Any?>, val type: Int)
