package app.ui5

/** The no-insets provider as a value, for callers that import [NoInsets] and pass it as one. */
val NoInsets: InsetsProvider get() = NoInsetsAccess.instance()
