/*
 * Declares RecipeRepository as an empty class with no members or state.
 */
package app.recipe

class RecipeRepository
