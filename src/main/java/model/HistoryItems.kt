package model

/** The usage history of an appliance as its history list shows it: one item per program run, newest first. */
data class HistoryItems(val items: List<Any?>)
