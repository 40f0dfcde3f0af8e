package validation

/** The hint shown under a name field. */
enum class NameHint { NONE, NAMING_24CHARS }
