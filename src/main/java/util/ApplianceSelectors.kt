package util

import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import store.StoreSnapshot

/** The appliances in the app state; null while the state holds no appliance list. */
fun selectAppliances(snapshot: StoreSnapshot): List<Appliance>? = (snapshot.state as? AppState)?.applianceListState?.appliances
