package app.robot

/**
 * A robot's mopping mode, as app.compose4.ViewModelEventCallback hands it on (kind 3). Seen only in
 * a cast and as an event's value, so it declares nothing.
 */
open class MoppingMode
