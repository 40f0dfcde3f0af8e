package app.surfaces

/**
 * The state of a surface screen section (app.screens2.ScreenLayout.ScreenSection): seen only in
 * casts and parameters (CYCLE.md ruling 5), no members.
 */
open class ScreenState
