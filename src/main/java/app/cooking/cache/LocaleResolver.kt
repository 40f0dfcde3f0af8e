package app.cooking.cache

/**
 * The visit counter store as its users hold it ([VisitCounterCache] is the one kept in the
 * persistent cache).
 */
interface LocaleResolver
