package app.kitchen

/** The version of the Kotlin metadata a class is read with (seen only as a parameter type). */
class MetadataVersion
