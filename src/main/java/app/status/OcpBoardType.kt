package app.status

/**
 * The connectivity board an OCP reply names (its connectivityNode.boardType). No file names its
 * entries; placeholder: the entries of the tree's nearest like type,
 * app.board.BoardType, with the board's name as its wire value.
 */
enum class OcpBoardType {
    NOT_DEFINED,
    NIU_VALUE,
    ;

    companion object {
        /** The board whose name is [name]; NOT_DEFINED for any other. */
        @JvmStatic
        fun fromName(name: String?): OcpBoardType = entries.firstOrNull { it.name == name } ?: NOT_DEFINED
    }
}
