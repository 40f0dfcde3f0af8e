package app.dispatch

import dispatch.HoodFilterActions

/** The actions of the hood filter screen that its turn-off dialog is handed (app.ui11.ApplianceScreens4.TurnOffDialog). */
interface DispatchParams : HoodFilterActions
