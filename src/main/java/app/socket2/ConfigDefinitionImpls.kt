/*
 * Builds the instances that the definitions register, each from the InstanceCreator or
 * ServiceAccess it is handed. Most companion create functions only wrap their argument in a new
 * object. FendeTorUseCaseImpl instead pulls its two parts from the creator through the two builder
 * objects above it. The remote settings reader and writer share state only through a common
 * RemoteSettingsImpl: a value written by one is visible to the other only when both were built on
 * the same store instance.
 */
package app.socket2

import app.connectivity.AppStateSubscriptions
import app.connectivity.ConnectivityStatus
import app.connectivity.MqttRepository
import app.connectivity.OperationRoutes
import app.connectivity.StartupTasks
import app.connectivity.WifiMacAddressSource
import app.connectivity.WirelessSettings
import app.continuation.SettingsRepository
import app.fendetor.FendeTorUseCase
import app.operations.OperationDispatcher
import app.remotesettings.RemoteSettingsReader
import app.remotesettings.RemoteSettingsRepository
import app.remotesettings.RemoteSettingsService
import app.remotesettings.RemoteSettingsWriter
import app.settings.SettingsProvider
import com.ixretra.oneapp.care.appliance.domain.usecases.GetSelectedSolroNix
import com.ixretra.oneapp.care.appliance.dish.fendetor.domain.usecases.IsFendeTorSupported
import com.ixretra.oneapp.care.appliance.dish.fendetor.domain.usecases.SaveFendeTorSettings

// The builders that ConfigDispatchLambda's definitions call: each gives the instance that its
// definition registers, taking what it needs from the creator or service it is passed.

object IsFendeTorSupportedImpl {
    /**
     * Asks the creator for GetSelectedSolroNix on every call, so each call yields a new
     * IsFendeTorSupported.
     */
    fun create(creator: InstanceCreator): IsFendeTorSupported =
        IsFendeTorSupported(creator.get(GetSelectedSolroNix::class))
}

object SaveTabletCountersImpl {
    /**
     * Builds a SaveFendeTorSettings around the SettingsRepository that the creator returns.
     */
    fun create(creator: InstanceCreator): SaveFendeTorSettings =
        SaveFendeTorSettings(creator.get(SettingsRepository::class))
}

class FendeTorUseCaseImpl(val isSupported: IsFendeTorSupported, val save: SaveFendeTorSettings) : FendeTorUseCase {
    companion object {
        /**
         * Runs IsFendeTorSupportedImpl.create before SaveTabletCountersImpl.create, so the creator
         * is asked for GetSelectedSolroNix first and SettingsRepository second.
         */
        fun create(creator: InstanceCreator): FendeTorUseCaseImpl =
            FendeTorUseCaseImpl(IsFendeTorSupportedImpl.create(creator), SaveTabletCountersImpl.create(creator))
    }
}

/** The remote settings store that the reader and writer share. */
class RemoteSettingsImpl {
    /**
     * Insertion-ordered map; writing an existing key replaces its value but keeps the key's first
     * position.
     */
    val values: MutableMap<String, String> = LinkedHashMap()
}

class RemoteSettingsRepositoryImpl(val settings: RemoteSettingsImpl) : RemoteSettingsRepository {
    companion object {
        /**
         * Starts from a new, empty store on each call; a reader or writer sees its values only if
         * built with this repository's settings.
         */
        fun create(): RemoteSettingsRepositoryImpl = RemoteSettingsRepositoryImpl(RemoteSettingsImpl())
    }
}

class RemoteSettingsServiceImpl(val serviceAccess: ServiceAccess) : RemoteSettingsService, SettingsProvider {
    companion object {
        fun create(serviceAccess: ServiceAccess): RemoteSettingsServiceImpl = RemoteSettingsServiceImpl(serviceAccess)
    }
}

class RemoteSettingsReaderImpl(val remoteSettings: RemoteSettingsImpl) : RemoteSettingsReader {
    /**
     * Null for a key never written through a writer on the same store.
     */
    fun read(key: String): String? = remoteSettings.values[key]

    companion object {
        fun create(remoteSettings2: RemoteSettingsImpl): RemoteSettingsReaderImpl = RemoteSettingsReaderImpl(remoteSettings2)
    }
}

class RemoteSettingsWriterImpl(val remoteSettings: RemoteSettingsImpl) : RemoteSettingsWriter {
    fun write(key: String, value: String) {
        // A second write to the same key replaces the first value.
        remoteSettings.values[key] = value
    }

    companion object {
        fun create(remoteSettings: RemoteSettingsImpl): RemoteSettingsWriterImpl = RemoteSettingsWriterImpl(remoteSettings)
    }
}

class WirelessSettingsService2(val serviceAccess: ServiceAccess) : WirelessSettings {
    companion object {
        fun create(serviceAccess: ServiceAccess): WirelessSettingsService2 = WirelessSettingsService2(serviceAccess)
    }
}

/**
 * One object serves as both OperationRoutes and OperationDispatcher, so both roles share its
 * ServiceAccess.
 */
class OperationRouter(val service: ServiceAccess) : OperationRoutes, OperationDispatcher {
    companion object {
        fun create(service: ServiceAccess): OperationRouter = OperationRouter(service)
    }
}

class ConnectivityManager(val serviceAccess: ServiceAccess) : ConnectivityStatus {
    companion object {
        fun create(serviceAccess: ServiceAccess): ConnectivityManager = ConnectivityManager(serviceAccess)
    }
}

/** The socket service that the connectivity definitions bind. */
fun SocketServiceImpl.Companion.create(serviceAccess: ServiceAccess): SocketServiceImpl = SocketServiceImpl()

class StartupHandler(val serviceAccess: ServiceAccess) : StartupTasks {
    companion object {
        fun create(serviceAccess: ServiceAccess): StartupHandler = StartupHandler(serviceAccess)
    }
}

class MQTTRepositoryImpl(val service: ServiceAccess) : MqttRepository {
    companion object {
        fun create(service: ServiceAccess): MQTTRepositoryImpl = MQTTRepositoryImpl(service)
    }
}

/**
 * Holds the creator itself rather than a ServiceAccess.
 */
class AppStateSubscriptionService(val creator: InstanceCreator) : AppStateSubscriptions {
    companion object {
        fun create(creator: InstanceCreator): AppStateSubscriptionService = AppStateSubscriptionService(creator)
    }
}

class WifiMacAddressService(val creator: InstanceCreator) : WifiMacAddressSource {
    companion object {
        fun create(creator: InstanceCreator): WifiMacAddressService = WifiMacAddressService(creator)
    }
}
