package viewdata

import app.feed.model.CleaningProgram

/** A button of a feed card that opens the guide of a cleaning program. */
data class FilterButton(
    val buttonType: String,
    val buttonName: String,
    val filterType: CleaningProgram,
)
