package app.appliance24

/**
 * One recipe of the recipe library (seen only as the library's item type).
 */
class RecipeLibraryItemViewState
