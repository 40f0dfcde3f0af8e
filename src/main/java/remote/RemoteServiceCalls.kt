package remote

import serviceapi.ServiceProxy
import serviceapi.TaskCallback
import tasks.TaskSource

/** The client of a Google Play service that hands out the service's interface. */
typealias RemoteServiceClient = com.google.android.gms.common.internal.BaseGmsClient<*>

/** The client side of the remote service, which writes calls into parcels and sends them. */
typealias RemoteServiceProxy = ServiceProxy

/** The callback the remote service answers a call on; its answer completes [source]. */
fun ResultCallback(source: TaskSource): TaskCallback = TaskCallback(source, 2)

/** A call to a remote service made for the app [callerName] (its package name). */
class RemoteRequest(val callerName: String)
