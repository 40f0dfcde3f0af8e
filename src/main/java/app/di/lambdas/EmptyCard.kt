/*
 * Describes an empty-state card: optional texts, button and icon, loading and progress flags, a
 * retry callback and an optional close callback, all with defaults.
 */
package app.di.lambdas

data class EmptyCard(
    val title: String? = null,
    val description: String? = null,
    val buttonImage: Int? = null,
    val buttonTitle: String? = null,
    val buttonIsLoading: Boolean = false,
    val hasSecondaryButton: Boolean = true,
    val icon: Int? = null,
    val iconSize: Int = 24,
    val useIconTint: Boolean = true,
    val progress: Boolean = false,
    val onRetry: () -> Unit = {},
    val onClose: (() -> Unit)? = null
)
