package model

/** The views of an appliance's screen, under the name the appliance screen's list uses. */
typealias ApplianceRoute = app.home2.ApplianceRoute
