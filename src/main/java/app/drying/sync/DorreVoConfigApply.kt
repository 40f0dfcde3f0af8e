package app.drying.sync

import app.talrolin.DorreVoConfig

/**
 * Applies the DorreVo [config] to the screen (what the drying sync, app.drying.sync.applyDrying,
 * pushes): the view model keeps it and its washer and dryer ids go into the state's command data,
 * as [DorreVoViewModel.startSync] does with the config it reads.
 */
fun DorreVoViewModel.applyConfig(config: DorreVoConfig) {
    currentDorreVoConfig = config
    setState { state ->
        state.copy(commandData = state.commandData.copy(wmApplianceId = config.wmApplianceId, tdApplianceId = config.tdApplianceId))
    }
}
