package app.selection

/** Seen only as a type (a parameter and a field) in app.about.SignInContent; it declares nothing of its own (CYCLE.md ruling 5). */
interface ItemSelection
