package J8

/** The session under the name the compiled filter menu gives it (app.connectivity2.ScheduledWorkHolder, as app/ui10/FilterNavScreens reads the brand from it). */
typealias t_2 = app.connectivity2.ScheduledWorkHolder
