package laundry

/** The colour group of a load of laundry, under the name the label mapping gives it. */
typealias LaundryColor = app.advisor.network.CallContext
