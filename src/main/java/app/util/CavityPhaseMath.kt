package app.util

/** Index arithmetic of the packed byte tables. */
object CavityPhaseMath {
    /** The position of cell ([row], [column]) of a column-major table of [rows] rows stored from [offset]. */
    @JvmStatic
    fun linearIndex(column: Int, rows: Int, offset: Int, row: Int): Int = offset + column * rows + row
}
