package app.internal

import componentvalue.OptionKey
import app.home2.OptionViewState

/** Maps a program option (by its id and component key) to its view state. */
fun interface OptionMapper {
    fun map(id: ProgramOptionId, option: OptionKey?): OptionViewState
}
