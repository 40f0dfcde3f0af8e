/*
 * Declares, without implementing, what one appliance's screen asks of its resources: fixed
 * properties for its name, board and data source, then lookups that turn parameter keys,
 * categories, routes and help topics into texts, rows and notes. No call order is set here, and
 * the nullable returns leave a missing text or sheet for the caller to handle.
 */
package app.resources

import app.appliance.data.ParameterKey
import app.appliance.model.ApplianceType
import app.board.BoardType
import app.display.DisplayItem2
import app.display.IconNote
import app.display.InfoSheet
import app.display.ParameterItem
import app.elneto.CleaningHelpTopic
import app.elneto.ToggleViewResourceData
import app.feed.model.WeightGuideData2
import app.home2.ApplianceRoute
import app.internal.CycleData
import app.internal.DisplayProvider

/** The texts and rows of a care appliance's screen: its name, parameters, info rows, notes and how-tos. */
interface DisplayResources {
    val applianceName: String
    val boardType: BoardType?
    val componentData: CycleData
    val dataSource: DisplayProvider

    fun getApplianceType(): ApplianceType

    fun getTitleText(): String?

    fun getSubtitle(): String?

    fun isDataAvailable(): Boolean

    /**
     * The integer is nullable, so an item can be asked for with only a key and a value id.
     */
    fun parameterItem(key: ParameterKey, valueId: String, integer: Int?): ParameterItem

    fun parameterTitle(key: ParameterKey): String?

    fun getComputedParameters(computedParameterIds: String): List<DisplayItem2>

    fun categoryTitle(category: String): String?

    fun routeNote(router: ApplianceRoute): IconNote

    fun getDateFormatter(): ToggleViewResourceData

    fun getExtraRinseToggle(): ToggleViewResourceData

    fun getStatusDescription(): WeightGuideData2

    fun getOptionNameFor(action: CleaningHelpTopic): String

    /**
     * May give null, while getOptionNameFor for the same topic returns a non-null String.
     */
    fun getOptionButtonLabel(action: CleaningHelpTopic): InfoSheet?
}
