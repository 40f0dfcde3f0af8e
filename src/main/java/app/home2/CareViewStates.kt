package app.home2

import app.alerts.AlertEntry
import pelnotro.PelnoTroScale

/** The status information shown in the hero of a care appliance's screen. */
interface MelroZaInfo

/** The banner that a care appliance's screen shows. */
interface BannerState

/** An item of the footer of a care appliance's screen, for a given view. */
interface FooterItem

/** The header of a care appliance's screen (expanded or collapsed). */
interface HeaderState

/** The control that edits one option of a care appliance. */
interface OptionControl

/** The view state of one program option. */
interface OptionViewState

/** What the schedule of a care appliance holds. */
interface ScheduleInfo

/** The second line of a care appliance's home card: an error or explanation text. */
interface DefaultError

/** A parameter computed for a program (for example its duration or consumption). */
interface ComputedParameter {
    val id: String
}

/** The care score card: its feedback text, the score, the title and whether values are shown. */
data class CareIndexViewItem(
    val feedback: String,
    val score: Int,
    val title: String,
    val showValues: Boolean,
)

/** The care index section: its description and the card. */
data class CareIndexViewState(
    val description: String,
    val item: CareIndexViewItem,
)

/** What an eco feedback describes: the eco scale (as a fabric share or a level), water or energy. */
enum class EcoFeedbackType {
    Eco,
    EcoFabric,
    EcoLevel,
    Water,
    Energy,
}

/** One eco feedback card: its kind, the scale, title, icon name, description and value visibility. */
data class EcoFeedbackViewItem(
    val type: EcoFeedbackType,
    val scale: PelnoTroScale,
    val title: String,
    val iconName: String,
    val description: String?,
    val showValues: Boolean,
)

/** The eco section: its description and feedback cards. */
data class PelnoTroViewState(
    val description: String,
    val items: List<EcoFeedbackViewItem>,
)

/** The hero of a care appliance's screen. */
data class HeroViewState(
    val alerts: List<AlertEntry>,
    val title: String?,
    val body: List<String>,
    val hasStatusLabel: Boolean,
    val statusLabel: String?,
    val statusInfo: MelroZaInfo,
    val imageName: String,
    val isIdle: Boolean,
)

/** The appliance's card on the home screen: a title, a second line and the image name. */
data class HomeViewState(
    val title: String?,
    val body: DefaultError,
    val imageName: String,
)

/** The texts of a navigation notice for a view of the appliance's screen. */
data class RouterText(
    val title: String?,
    val message: String?,
)
