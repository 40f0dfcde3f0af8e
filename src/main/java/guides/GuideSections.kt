package guides

import content.ApplianceFlag

/** The kinds of guide an appliance offers in its menu. */
enum class GuideType {
    LoadAdvisor,
    None,
}

/** One topic of a guide: its pages ([guide]), shown in the topic list with [iconName] and [title]. */
data class GuideItem(
    val guide: List<ApplianceFlag>,
    val iconName: String,
    val title: String,
)

/**
 * A guide of an appliance: its [type], [title] and [subTitle], the title of its menu entry
 * ([menuTitle]), the text that introduces it ([entry]) and its topics ([guides]).
 */
data class GuideSection(
    val type: GuideType,
    val title: String,
    val subTitle: String,
    val menuTitle: String,
    val entry: String,
    val guides: List<GuideItem>,
)
