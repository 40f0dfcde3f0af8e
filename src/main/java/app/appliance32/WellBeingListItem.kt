package app.appliance32

/**
 * One item of an appliance's wellbeing timeline, as [UpdateTimelineDone] carries the loaded ones.
 * No file builds one or reads a member of it, so it has none.
 */
class WellBeingListItem
