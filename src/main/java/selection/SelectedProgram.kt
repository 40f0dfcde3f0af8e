package selection

/** A selected program (CYCLE.md ruling 5). */
class SelectedProgram
