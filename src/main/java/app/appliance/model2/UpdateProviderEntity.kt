/*
 * Records whether an update succeeded and how many tries were made.
 */
package app.appliance.model2

import app.board.BoardType

data class UpdateProviderEntity(
        val isUpdatedSuccessfully: Boolean,
        val tentatives: Int
) {
    /**
     * True only when the update has not succeeded and the board is not NIU_VALUE.
     */
    fun canUpdateBoard(boardType: BoardType): Boolean
    = (isUpdatedSuccessfully == false && boardType != BoardType.NIU_VALUE)
}
