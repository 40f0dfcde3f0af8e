package app.selection

/** Seen only as a type (a parameter and a field) in app.about.SignInContent; it declares nothing of its own. */
interface ItemSelection
