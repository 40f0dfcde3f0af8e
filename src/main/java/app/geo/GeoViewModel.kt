package app.geo

/** The location map's view model, as SignInContent hands it to the map and its selection callback. */
class GeoViewModel
