package app.state

/** Options of a load, as a resume frame keeps them (seen only as a field type). */
class LoadOptions
