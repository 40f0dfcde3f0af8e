package cards

/**
 * What an empty-state card shows: a [title], a [description], an [icon] (drawable id) and a
 * button labelled [buttonLabel] that calls [onButtonClick].
 */
class EmptyCardParams(
    val title: String,
    val description: String,
    val buttonLabel: String? = null,
    val icon: Int? = null,
    val onButtonClick: (() -> Unit)? = null,
)
