/*
 * Immutable value pairing a card style with a disabled flag; equality compares both.
 */
package app.ui7

import cards.CardKind as ChecksumHelper

data class ShapeCardPageState(
    val style: ChecksumHelper,
    val disabled: Boolean,
)
