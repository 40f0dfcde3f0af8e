/*
 * A left item type that carries only a string token.
 */
package meatball

import common.LeftItemType

data class Icon(
        val token: String
) : LeftItemType()
