package app.pelrovo.source

import app.appliance.state.ApplianceSnapshot
import kotlinx.coroutines.flow.MutableStateFlow

/** The source of a Pelrovo appliance's snapshots: the latest one ([snapshots].value) and its changes. */
class PelrovoParamsSource(val snapshots: MutableStateFlow<ApplianceSnapshot> = MutableStateFlow(ApplianceSnapshot())) {
}
