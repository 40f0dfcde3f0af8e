package smarthome

import account.model.VerifyAccountModel
import app.api.ApiResponseEmptyWithErrorData
import app.connectivity2.TraceDispatcher
import app.connectivity2.TrackingDispatcher
import auth.account.AccountAuthenticator
import services.GigyaConfigProvider

/**
 * What the e-mail code check (app.verifyemail.HandleVerifyCode, written against another version's
 * store) reads from its store, over this app's services: the round-trip [tracer], the sign-in
 * [source] whose client signs in with the code, the analytics [client], and the sign-in service's
 * configuration ([store]'s scheduler gives the current one).
 */
class SmartHomeStore(
    val tracer: TraceDispatcher,
    val source: Source,
    val client: TrackingDispatcher,
    val store: Core,
) {
    /** Built from the app's sign-in services. */
    constructor(
        tracer: TraceDispatcher,
        authenticator: AccountAuthenticator,
        client: TrackingDispatcher,
        config: GigyaConfigProvider,
    ) : this(tracer, Source(Client(authenticator)), client, Core(Scheduler(config)))

    /** The sign-in source: its [client] signs in. */
    class Source(val client: Client)

    /** Signs in with the code sent by e-mail (the sign-in service's code login, then the account service's authorize). */
    class Client(private val authenticator: AccountAuthenticator) {
        suspend fun signIn(model: VerifyAccountModel): ApiResponseEmptyWithErrorData = authenticator.verifyEmail(model)
    }

    class Core(val scheduler: Scheduler)

    /** Gives the sign-in service's current configuration (its brand). */
    class Scheduler(private val config: GigyaConfigProvider) {
        fun current(): GigyaConfigProvider.Config = config.current
    }
}
