package Jt

/** The details of a robot's cleaning history entry (a type its callers only pass on). */
class HistoryDetails
