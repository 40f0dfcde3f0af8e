package labels

/**
 * The two accessibility labels of an element: [SemanticsLabel][app.di.lambdas.SemanticsLabel] sets
 * the primary one as the content description in its mode 0 and the secondary one otherwise.
 */
data class LabelState(
    val primaryLabel: String,
    val secondaryLabel: String,
)
