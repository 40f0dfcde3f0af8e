package app.handlers

/** Seen only as a parameter type (RecipesSheet.kt); it declares nothing of its own. */
class SheetCallbacks
