/*
 * Reads and writes the list of onboarded appliances in the persistent cache, and enrolls a device
 * over an AllJoyn bus session. The caller must set nativeService before calling joinAndEnroll,
 * because that method reads its bus attachment, discovered objects and reporting callback.
 * joinAndEnroll joins a point-to-point session, finds the object that offers the enrollment
 * interface, calls SetProviders on a proxy for it and reports each outcome as Log, Alert or
 * EnrollmentSuccess actions through config. Both cache methods use the same key, so a list saved
 * by saveOnboardedAppliances is the one loadOnboardedAppliances returns.
 */
package app.connectivity

import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.StorageMode
import app.devices.DeviceRouter
import app.integrity.AllJoynEnrollmentState
import app.integrity.AllJoynSessionListener
import app.onboarding.action.Alert
import app.onboarding.action.EnrollmentSuccess
import app.onboarding.action.Log2 as Log
import com.ixretra.oneapp.android.core.service.alljoyn.Enrollment
import java.lang.reflect.UndeclaredThrowableException
import org.alljoyn.bus.BusException
import org.alljoyn.bus.Mutable
import org.alljoyn.bus.SessionOpts
import org.alljoyn.bus.Status
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

public class AllJoynEnroller(private val storage: DatadogLogger, private val cache: CacheManager) :
    KoinComponent {

    /**
     * Must be assigned before joinAndEnroll runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nativeService: AllJoynEnrollmentState
    /**
     * Built once, on first access, from a dependency resolved through Koin; the synchronized mode
     * stops two threads from building it twice.
     */
    val repository: DeviceRouter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DeviceRouter(get())
    }
    private val className = AllJoynEnroller::class.simpleName
    private val storageMode = StorageMode.Persistent

    /**
     * Returns an empty list when nothing is cached or the cached value is null, so callers never
     * receive null.
     */
    fun loadOnboardedAppliances(): ApplianceList {
        return cache.getCache(storageMode, "OnboardedAJAppliances_CacheKey", ApplianceList::class, false)
            ?.value as ApplianceList?
            ?: ApplianceList()
    }


    /**
     * The provider is stored as the service token and is also the only entry sent to SetProviders.
     */
    fun joinAndEnroll(busName: String, sessionPort: Short, provider: String) {
        val enrollmentService = nativeService
        enrollmentService.token = provider

        val opts = SessionOpts()
        opts.isMultipoint = false
        opts.transports = 261
        opts.proximity = SessionOpts.PROXIMITY_ANY
        opts.traffic = SessionOpts.TRAFFIC_MESSAGES
        // joinSession fills this holder with the new session id, which the proxy lookup and
        // leaveSession both use later.
        val sessionIdRef = Mutable.IntegerValue()

        val status =
            try {
                // A null bus attachment makes status null, so that case ends in the "Couldn't join
                // session" branch.
                enrollmentService.busAttachment?.joinSession(
                    busName,
                    sessionPort,
                    sessionIdRef,
                    opts,
                    AllJoynSessionListener()
                )
            } catch (e: BusException) {
                enrollmentService.config?.invoke(Log(e.message))
                // Returning null here also sends the flow to the join-failure branch, so a
                // BusException is logged twice: once with its message and once as the generic join
                // failure.
                null
            }

        if (status == Status.OK) {
            // Stays false on every path except a successful SetProviders call, and the finally
            // block relies on it.
            var enrolled = false
            try {
                // Picks the first discovered object whose interface list contains the enrollment
                // interface name; later matches are ignored.
                val objPath =
                    enrollmentService.items
                        ?.find { device ->
                            "com.ixretra.HaclV4.Enrollment" in device.interfaces
                        }
                        ?.path

                if (objPath == null) {
                    enrollmentService.config?.invoke(Log("Couldn't find object path"))
                    enrollmentService.config?.invoke((Alert("Couldn't find object path")))
                } else {
                    val proxy =
                        enrollmentService.busAttachment?.getProxyBusObject(
                            busName,
                            objPath,
                            sessionIdRef.value,
                            arrayOf(Enrollment::class.java)
                        )

                    // A null proxy produces no message, but the session is still left in the
                    // finally block.
                    if (proxy != null) {
                        val obj = proxy.getInterface(Enrollment::class.java)
                        // Assigned even when null, which replaces any enrollment interface stored
                        // earlier.
                        enrollmentService.enrollment = obj
                        if (obj != null) {
                            obj.SetProviders(arrayOf(provider))
                            enrollmentService.config?.invoke(EnrollmentSuccess)
                            enrolled = true
                        } else {
                            enrollmentService.config?.invoke((Alert("ObjectIFace is null")))
                        }
                    }
                }
            } catch (e: BusException) {
                enrollmentService.config?.invoke(Log(e.message))
                enrollmentService.config?.invoke(
                    (Alert("Failed enrollment with exception: ${e.message}"))
                )
            } catch (e: UndeclaredThrowableException) {
                enrollmentService.config?.invoke(Log(e.message))
                enrollmentService.config?.invoke(
                    (Alert("Failed enrollment with exception: ${e.message}"))
                )
            } finally {
                // Keeps the session open only after a successful enrollment; every failure path
                // leaves it.
                if (!enrolled) {
                    enrollmentService.busAttachment?.leaveSession(sessionIdRef.value)
                }
            }
        } else {
            enrollmentService.config?.invoke(Log("Couldn't join session "))
            enrollmentService.config?.invoke((Alert("Couldn't join session")))
        }
    }

    fun saveOnboardedAppliances(applianceList: ApplianceList) {
        cache.putCached(
            storageMode,
            "OnboardedAJAppliances_CacheKey",
            applianceList,
            ApplianceList::class
        )
    }
}
