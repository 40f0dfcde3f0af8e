package app.hobstatus

/** A cooking zone of a hob, as the hob's zone status holds it. */
typealias HobZone = app.hob.HobZone
