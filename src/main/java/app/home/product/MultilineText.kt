/*
 * An ActionRow carrying one text whose line limit defaults to three.
 */
package app.home.product

import app.screens2.ActionRow

data class MultilineText(
    val text: String,
    val maxLines: Int = 3
) : ActionRow()
