package app.ui.empty

/**
 * What an empty-state card shows: its [title], [description], image ([icon], a drawable id) and an
 * optional button ([buttonTitle], null: no button) that runs [onButtonClick].
 */
data class EmptyCardContent(
    val title: String,
    val description: String,
    val buttonTitle: String? = null,
    val icon: Int,
    val onButtonClick: () -> Unit = {},
)
