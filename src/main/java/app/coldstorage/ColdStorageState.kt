package app.coldstorage

/** A cold storage appliance's screen state under the name the feed's content screens give it. */
typealias ColdStorageState = coldstorage.ColdStorageUiState
