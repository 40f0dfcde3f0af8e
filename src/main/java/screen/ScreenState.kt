package screen

/** A screen's state, as its holders name it (CYCLE.md ruling 5). */
interface ScreenState
