package app.coldstorage

/** The companion of [EnabledState] (the Java enum's `Companion` field); it holds nothing. */
class EnabledStateCompanion
