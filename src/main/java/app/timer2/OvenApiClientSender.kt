package app.timer2

import app.loader.OvenController
import org.koin.core.context.GlobalContext

/**
 * The oven controller that sends this client's control requests (the one Koin holds,
 * StartModules' `singleOf(::OvenController)`). It stands here, not as a member of [OvenApiClient],
 * because that class is in the build and OvenController is not yet.
 */
val OvenApiClient.requestSender: OvenController
    get() = GlobalContext.get().get()
