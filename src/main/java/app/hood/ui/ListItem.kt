package app.hood.ui

import androidx.annotation.DrawableRes

/**
 * One row of a selectable list: [id] identifies it when the row reports a tap, [text] is its label
 * and [description] what accessibility reads; [selected], [enabled], [loading] and [highlighted]
 * are its state, [subtitle] the second line, [count] an optional badge number, and [leading] and
 * [trailing] the drawables beside the label.
 *
 * The screens of the program name the same row members in two ways (`text`/`title`/`label`/
 * `headline`, `selected`/`isSelected`, `loading`/`isBusy`, `enabled`/`isDisabled`,
 * `subtitle`/`detail`, `leading`/`leadingIcon`). Both spellings are accepted by the constructor and
 * by [copy] and name one stored value; where a call gives both, the later one in the parameter
 * list wins.
 */
class ListItem(
    id: String = "",
    text: String = "",
    selected: Boolean = false,
    enabled: Boolean = true,
    loading: Boolean = false,
    description: String? = null,
    title: String = text,
    @DrawableRes leading: Int? = null,
    @DrawableRes trailing: Int? = null,
    highlighted: Boolean = false,
    label: String = title,
    headline: String = label,
    subtitle: String? = null,
    detail: String? = subtitle,
    @DrawableRes leadingIcon: Int? = leading,
    isSelected: Boolean = selected,
    isBusy: Boolean = loading,
    isDisabled: Boolean = !enabled,
    count: Int? = null,
) {
    val id: String = id
    val text: String = headline
    val selected: Boolean = isSelected
    val enabled: Boolean = !isDisabled
    val loading: Boolean = isBusy
    val description: String? = description
    @DrawableRes val leading: Int? = leadingIcon
    @DrawableRes val trailing: Int? = trailing
    val highlighted: Boolean = highlighted
    val subtitle: String? = detail
    val count: Int? = count

    val title: String get() = text
    val label: String get() = text
    val headline: String get() = text
    val detail: String? get() = subtitle
    @get:DrawableRes val leadingIcon: Int? get() = leading
    val isSelected: Boolean get() = selected
    /** Whether the row's toggle is on (the toggle rows read it so): the same as [selected]. */
    val isChecked: Boolean get() = selected
    val isBusy: Boolean get() = loading
    val isDisabled: Boolean get() = !enabled

    fun copy(
        id: String = this.id,
        text: String = this.text,
        selected: Boolean = this.selected,
        enabled: Boolean = this.enabled,
        loading: Boolean = this.loading,
        description: String? = this.description,
        title: String = text,
        @DrawableRes leading: Int? = this.leading,
        @DrawableRes trailing: Int? = this.trailing,
        highlighted: Boolean = this.highlighted,
        label: String = title,
        headline: String = label,
        subtitle: String? = this.subtitle,
        detail: String? = subtitle,
        @DrawableRes leadingIcon: Int? = leading,
        isSelected: Boolean = selected,
        isBusy: Boolean = loading,
        isDisabled: Boolean = !enabled,
        count: Int? = this.count,
    ): ListItem = ListItem(
        id = id,
        description = description,
        trailing = trailing,
        highlighted = highlighted,
        headline = headline,
        detail = detail,
        leadingIcon = leadingIcon,
        isSelected = isSelected,
        isBusy = isBusy,
        isDisabled = isDisabled,
        count = count,
    )

    override fun equals(other: Any?): Boolean =
        this === other || (other is ListItem && id == other.id && text == other.text &&
            selected == other.selected && enabled == other.enabled && loading == other.loading &&
            description == other.description && leading == other.leading &&
            trailing == other.trailing && highlighted == other.highlighted &&
            subtitle == other.subtitle && count == other.count)

    override fun hashCode(): Int =
        listOf(id, text, selected, enabled, loading, description, leading, trailing, highlighted,
            subtitle, count).hashCode()

    override fun toString(): String =
        "ListItem(id=$id, text=$text, selected=$selected, enabled=$enabled, loading=$loading, " +
            "description=$description, leading=$leading, trailing=$trailing, " +
            "highlighted=$highlighted, subtitle=$subtitle, count=$count)"
}
