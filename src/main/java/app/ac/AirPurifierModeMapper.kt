package app.ac

/** Maps an air purifier's modes for the wellbeing schedule editor. */
class AirPurifierModeMapper
