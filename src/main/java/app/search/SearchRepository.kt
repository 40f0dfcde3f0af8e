package app.search

/**
 * The search screen's repository (TaskEffectHandler kind 3): the place search of the places
 * repository, which TaskEffectHandler's place steps (app.places.PlaceLoadCollector/PlaceSaveCollector)
 * read from the same handler's source.
 */
typealias SearchRepository = app.places.PlaceRepository
