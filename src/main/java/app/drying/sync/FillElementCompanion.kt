package app.drying.sync

/** The kind of view a dryer-sync screen shows ([DorreVoViewState.viewType]); no caller reads it. */
class FillElementCompanion
