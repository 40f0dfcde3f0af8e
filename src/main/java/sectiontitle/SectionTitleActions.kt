package sectiontitle

/** The control at the end of a section title. */
sealed interface SectionTitleAction

/** A switch, [checked] and [disabled] as given, reporting each change to [onCheckedChange]. */
data class SectionTitleSwitch(
    val checked: Boolean,
    val disabled: Boolean = false,
    val onCheckedChange: (Boolean) -> Unit,
) : SectionTitleAction

/** A text button that runs [onClick]. */
data class SectionTitleButton(val onClick: () -> Unit) : SectionTitleAction

/** An icon button that runs [onClick]. */
data class SectionTitleIconButton(val onClick: () -> Unit) : SectionTitleAction
