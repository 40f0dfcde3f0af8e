package app.ui.emptycard

/** What an empty-state card shows: [title], [description], an [icon] and a button ([buttonText], [onButtonClick]). */
data class EmptyCardModel(
    val title: String,
    val description: String,
    val buttonText: String? = null,
    val icon: Int? = null,
    val onButtonClick: (() -> Unit)? = null,
)
