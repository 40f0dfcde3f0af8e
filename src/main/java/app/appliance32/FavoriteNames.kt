package app.appliance32

/*
 * A saved favourite setting of an air appliance ([app.favorite.Favorite]), under the names the
 * commands of this package give it: the favourites a command carries, matched after it succeeds.
 */

typealias Favorite = app.favorite.Favorite

typealias Preference = app.favorite.Favorite

typealias Parameter = app.favorite.Favorite
