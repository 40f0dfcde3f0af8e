package com.ixretra.oneapp.android.common.pages.secure.provisioningflow

import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State

/** The store's latest state, under the name the provisioning activity reads it by. */
internal val FlowViewModel.value: State get() = stateFlow.value
