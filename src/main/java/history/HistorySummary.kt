package history

/** The summary of an appliance's usage history that the care history screen shows. */
class HistorySummary
