/*
 * Abstract base holding an item's icon, label, optional id, title and enabled flag.
 */
package app.common.model

abstract class TitledItem(
    val iconRes: Int,
    val labelRes: Int,
    val id: String?,
    val title: String,
    val enabled: Boolean,
)
