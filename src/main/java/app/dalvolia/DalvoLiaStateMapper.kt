package app.dalvolia

/** Maps a DalvoLia appliance's state for the wellbeing schedule editor. */
class DalvoLiaStateMapper
