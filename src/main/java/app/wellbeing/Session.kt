package app.wellbeing

import wellbeing.CleaningMode

/** The robot's tank session a zone is saved in: the cleaning mode chosen for it ([selectedMode], none when unset). */
interface Session {
    val selectedMode: CleaningMode?
}
