package app.di.lambdas

/**
 * An empty-state card in the shape the product selection builds it (the second shape of
 * [EmptyCard]): its illustration, title and description, and a button
 * ([buttonTitleKey], shown when [showButton], red when [destructive]) that calls [onButtonClick].
 */
data class EmptyCard2(
    val illustrationIconName: String? = null,
    val titleKey: String? = null,
    val descriptionKey: String? = null,
    val buttonTitleKey: String? = null,
    val showButton: Boolean = false,
    val showIllustration: Boolean = false,
    val imageUrl: String? = null,
    val errorCode: Int = 0,
    val destructive: Boolean = false,
    val onButtonClick: () -> Unit = {},
    val sideEffect: Any? = null,
)
