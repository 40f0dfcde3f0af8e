package screen

/** A screen's state, as its holders name it. */
interface ScreenState
