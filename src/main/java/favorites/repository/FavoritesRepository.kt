/*
 * Declares a class with no constructor parameters, members or behaviour.
 */
package favorites.repository

class FavoritesRepository
