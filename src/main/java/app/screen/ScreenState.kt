package app.screen

/** A screen's state (and the type of the navigation screens the router lists). */
interface ScreenState {
    /** The screen loads. */
    class Loading : ScreenState
}
