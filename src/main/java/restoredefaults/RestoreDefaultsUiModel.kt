/*
 * Texts the restore-defaults screen shows; the button title may be null.
 */
package restoredefaults

data class RestoreDefaultsUiModel(
    val title: String,
    val restoreDefaultsDescription: String,
    val buttonTitle: String?,
    val disabledDescription: String
)
