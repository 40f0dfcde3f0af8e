package app.sheets

/**
 * The content of an info sheet, as the screens of app.onboarding3.DispatchTask are handed it: seen only
 * in casts and parameters, no members.
 */
open class SheetContent
