package app.surfaces

/**
 * The state of a surface screen section (app.screens2.ScreenLayout.ScreenSection): seen only in
 * casts and parameters, no members.
 */
open class ScreenState
