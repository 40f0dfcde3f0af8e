package app.dictionary

/** Registered as a Koin factory by app.care.dryer.StateMapper (kind 7); no reader names a member of it. */
class DictionaryCache
