/*
 * Installs a hook handler into a Ktor `HttpClient`. Variant 0 intercepts the request pipeline at
 * `RequestPhases.HOOK`, and any other variant intercepts the response pipeline at
 * `ResponsePhases.HOOK`. The two shared instances cover both cases.
 */
package app.plugins

import handlers.HookHandler
import handlers.RequestHandler
import handlers.ResponseHandler
import hooks.HookInterceptor
import io.ktor.client.HttpClient
import requests.RequestPhases
import responses.ResponsePhases

class ClientInstaller(val variant: Int) : ClientPlugin {
    override fun install(client: HttpClient, instance: HookHandler) {
        when (variant) {
            0 -> {
                // The handler must match the variant; a `ResponseHandler` given to variant 0 fails
                // with `ClassCastException`.
                val handler = instance as RequestHandler
                val interceptor = HookInterceptor(handler, null, 3)
                client.requestPipeline.intercept(RequestPhases.HOOK, interceptor)
            }
            else -> {
                val handler = instance as ResponseHandler
                val interceptor = HookInterceptor(handler, null, 4)
                client.responsePipeline.intercept(ResponsePhases.HOOK, interceptor)
            }
        }
    }

    companion object {
        @JvmField
        val REQUEST_HOOK = ClientInstaller(0)

        @JvmField
        val RESPONSE_HOOK = ClientInstaller(1)
    }
}
