package content

/**
 * The guide pages of an appliance (how to load a dishwasher, how to add salt ...): what a page
 * shows at its top, its text, its numbered steps, and its button.
 */

/** What a guide page shows at its top. */
interface GuideContent

/** No picture. */
class EmptyImage : GuideContent

/** The picture [imageName], described for screen readers by [altText] (none when null). */
data class ApplianceCommand(val imageName: String, val altText: String? = null) : GuideContent

/** How a guide page is laid out. */
enum class InfoPageStyle {
    Plain,
}

/** How the button of a guide page is drawn. */
enum class ButtonStyle {
    Default,
}

/** A numbered step of a guide page: its number as shown ([index]) and its text. */
data class ApplianceGuideStep(val index: String, val subTitle: String)

/**
 * A guide page: its [content] picture, [title] and [subTitle], the numbered [steps], further
 * content below them ([secondaryContent]), its layout ([pageStyle]) and its button (text
 * [buttonContent], none when empty, drawn in [buttonStyle]).
 */
data class ApplianceFlag(
    val content: GuideContent,
    val title: String,
    val subTitle: String,
    val steps: List<ApplianceGuideStep> = emptyList(),
    val secondaryContent: List<Any?> = emptyList(),
    val pageStyle: InfoPageStyle = InfoPageStyle.Plain,
    val buttonContent: String = "",
    val buttonStyle: ButtonStyle = ButtonStyle.Default,
)
