package infocards

/**
 * What an info card shows: its [title] and [subtitle], an optional button ([buttonTitle], drawn as
 * [buttonVariant], running [onClick]) and [secondaryAction], and its icon ([customIconRes], tappable
 * when [iconClickable]).
 */
data class InfoCardData(
    val title: String,
    val subtitle: String? = null,
    val buttonTitle: String? = null,
    val iconClickable: Boolean = false,
    val customIconRes: Int? = null,
    val buttonVariant: Any? = null,
    val onClick: (() -> Unit)? = null,
    val secondaryAction: Any? = null,
)
