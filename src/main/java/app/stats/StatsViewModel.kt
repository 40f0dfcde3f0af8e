package app.stats

/**
 * An empty class with no constructor parameters, fields or methods.
 */
class StatsViewModel
