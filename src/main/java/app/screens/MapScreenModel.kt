package app.screens

/** What the map screen is shown for: [data] is the id of the appliance whose map it shows. */
class MapScreenModel(val data: String)
