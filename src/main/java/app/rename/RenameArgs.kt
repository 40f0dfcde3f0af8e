package app.rename

/** What the rename dialog shows: the [currentName], the [suggestedName] and the appliance's [details]. */
data class RenameArgs(val currentName: String?, val suggestedName: String?, val details: Any?)
