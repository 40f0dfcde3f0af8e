package selection

/** A selected program. */
class SelectedProgram
