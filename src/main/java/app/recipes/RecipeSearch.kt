/*
 * Declares RecipeSearch, a final class with no members, so instances hold no state and compare by
 * identity.
 */
package app.recipes

class RecipeSearch
