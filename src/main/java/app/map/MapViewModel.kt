package app.map

/** The robot map screen's view model, as the map prompts and editor are handed it. */
interface MapViewModel
