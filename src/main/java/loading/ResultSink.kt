package loading

/** Where a load's result goes, as a resume frame keeps it (seen only as a field type). */
interface ResultSink
