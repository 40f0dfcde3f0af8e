package loading

/** A load's configuration, as a resume frame keeps it (seen only as a field type). */
class LoadConfig
