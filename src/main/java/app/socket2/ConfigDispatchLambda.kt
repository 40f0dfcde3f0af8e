/*
 * Holds many small lambda bodies in one class: the constructor's apply number picks a branch, and
 * invoke casts its single argument to the type that branch needs, changes it or reads from it, and
 * returns the result. Most branches configure a receiver, such as a JSON builder, accessibility
 * semantics, a navigation argument or a dependency-registration config, and return Unit. Branches
 * 13 and 14 instead return a value read from a preset item. The choice is fixed when the object is
 * built, so one instance always runs the same branch.
 */
package app.socket2

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.connectivity.AppStateSubscriptions
import app.connectivity.ConnectionRegistry
import app.connectivity.ConnectivityStatus
import app.connectivity.MqttRepository
import app.connectivity.OperationRoutes
import app.connectivity.SocketService
import app.connectivity.StartupTasks
import app.connectivity.WifiMacAddressSource
import app.connectivity.WirelessSettings
import app.operations.OperationDispatcher
import app.presets.PresetItem
import app.remotesettings.RemoteSettingsReader
import app.remotesettings.RemoteSettingsRepository
import app.remotesettings.RemoteSettingsService
import app.remotesettings.RemoteSettingsWriter
import app.settings.SettingsProvider
import app.fendetor.FendeTorUseCase
import com.ixretra.oneapp.care.appliance.dish.fendetor.domain.usecases.IsFendeTorSupported
import com.ixretra.oneapp.care.appliance.dish.fendetor.domain.usecases.SaveFendeTorSettings
import kotlinx.serialization.json.JsonBuilder

// One class holds many small lambda bodies; apply selects which one runs.
class ConfigDispatchLambda(private val apply: Int) : (Any?)->Any? {
    /**
     * Each branch casts p1 to the type it needs, so passing the wrong kind of object throws
     * ClassCastException; branches 3 and 4 never touch p1 and accept anything, even null.
     */
    override fun invoke(p1: Any?): Any? = when(apply) {
        // Lets decoding skip JSON keys with no matching property, and makes encoding write
        // properties even when they equal their default values.
        0 -> {
            (p1 as JsonBuilder).ignoreUnknownKeys = true
            (p1 as JsonBuilder).encodeDefaults = true
            Unit
        }
        // A higher traversalIndex makes accessibility services visit this node after its siblings
        // that keep the default 0f; branches 8 and 15 do the same.
        1 -> {
            (p1 as SemanticsPropertyReceiver).traversalIndex = 1.0f
            Unit
        }
        // Branch 9 sets the same value, so both produce identical semantics.
        2 -> {
            (p1 as SemanticsPropertyReceiver).contentDescription = ""
            Unit
        }
        3 -> Unit
        4 -> Unit
        // Screen readers announce the node as a button.
        5 -> {
            (p1 as SemanticsPropertyReceiver).role = Role.Button
            Unit
        }
        // Hides the node from accessibility services.
        6 -> {
            (p1 as SemanticsPropertyReceiver).invisibleToUser()
            Unit
        }
        // Registers three factories with override = false; each receives a source that it casts to
        // InstanceCreator. The SaveFendeTorSettings factory builds SaveTabletCountersImpl.
        7 -> {
            (p1 as AppConfig).also { appConfig ->
                appConfig.factory<IsFendeTorSupported>(override = false) { source: Any ->
                    IsFendeTorSupportedImpl.create(creator = source as InstanceCreator)
                }
                appConfig.factory<FendeTorUseCase>(override = false) { source: Any ->
                    FendeTorUseCaseImpl.create(creator = source as InstanceCreator)
                }
                appConfig.factory<SaveFendeTorSettings>(override = false) { source: Any ->
                    SaveTabletCountersImpl.create(creator = source as InstanceCreator)
                }
            }
            Unit
        }
        8 -> {
            (p1 as SemanticsPropertyReceiver).traversalIndex = 1.0f
            Unit
        }
        9 -> {
            (p1 as SemanticsPropertyReceiver).contentDescription = ""
            Unit
        }
        // The repository factory ignores its source, while the other three cast it to
        // ServiceAccess or RemoteSettingsImpl and throw if it is another type.
        10 -> {
            (p1 as AppConfig).also { appConfig ->
                appConfig.factory<RemoteSettingsRepository>(override = false) { _: Any ->
                    RemoteSettingsRepositoryImpl.create()
                }
                appConfig.factory<RemoteSettingsService>(override = false) { source: Any ->
                    RemoteSettingsServiceImpl.create(serviceAccess = source as ServiceAccess)
                }.also { dependencyScope ->
                    dependencyScope.secondaryTypes = dependencyScope.secondaryTypes + SettingsProvider::class
                    // Storing the same scope under the SettingsProvider key makes a lookup by that
                    // type reach the RemoteSettingsService registration, together with the added
                    // secondary type.
                    appConfig.map[dependencyScope.mappingKey(type = SettingsProvider::class)] = dependencyScope
                }
                // Reader and writer both need a RemoteSettingsImpl as their source, so whatever
                // supplies the source must provide that concrete class.
                appConfig.factory<RemoteSettingsReader>(override = false) { source: Any ->
                    RemoteSettingsReaderImpl.create(remoteSettings2 = source as RemoteSettingsImpl)
                }
                appConfig.factory<RemoteSettingsWriter>(override = false) { source: Any ->
                    RemoteSettingsWriterImpl.create(remoteSettings = source as RemoteSettingsImpl)
                }
            }
            Unit
        }
        // Uses bind rather than factory for all nine connectivity types; when isTest is set, each
        // resulting scope is also added to createdList, in registration order.
        11 -> {
            (p1 as AppConfig).also { appConfig ->
                appConfig.bind<WirelessSettings>(
                    override = false
                ) { source: Any ->
                    WirelessSettingsService2.create(serviceAccess = source as ServiceAccess)
                }.also { dependencyScope ->
                    if(appConfig.isTest) appConfig.createdList.add(element = dependencyScope)
                }
                appConfig.bind<OperationRoutes>(
                    override = false
                ) { source: Any ->
                    OperationRouter.create(service = source as ServiceAccess)
                }.also { dependencyScope ->
                    if(appConfig.isTest) appConfig.createdList.add(element = dependencyScope)
                    // OperationRoutes is also exposed as OperationDispatcher: the secondary type
                    // is appended and the same scope is stored in map under that key, so both
                    // types resolve to one registration.
                    dependencyScope.secondaryTypes = dependencyScope.secondaryTypes + OperationDispatcher::class
                    appConfig.map[dependencyScope.mappingKey(type = OperationDispatcher::class)] = dependencyScope
                }
                appConfig.bind<ConnectivityStatus>(
                    override = false
                ) { source: Any ->
                    ConnectivityManager.create(serviceAccess = source as ServiceAccess)
                }.also { dependencyScope ->
                    if(appConfig.isTest) appConfig.createdList.add(element = dependencyScope)
                }
                appConfig.bind<SocketService>(
                    override = false
                ) { source: Any ->
                    SocketServiceImpl.create(serviceAccess = source as ServiceAccess)
                }.also { dependencyScope ->
                    if(appConfig.isTest) appConfig.createdList.add(element = dependencyScope)
                }
                // The only binding here that ignores its source and calls a constructor directly.
                appConfig.bind<ConnectionRegistry>(
                    override = false
                ) { _: Any ->
                    ConnectionRegistry()
                }.also { dependencyScope ->
                    if(appConfig.isTest) appConfig.createdList.add(element = dependencyScope)
                }
                appConfig.bind<StartupTasks>(
                    override = false
                ) { source: Any ->
                    StartupHandler.create(serviceAccess = source as ServiceAccess)
                }.also { dependencyScope ->
                    if(appConfig.isTest) appConfig.createdList.add(element = dependencyScope)
                }
                appConfig.bind<MqttRepository>(
                    override = false
                ) { source: Any ->
                    MQTTRepositoryImpl.create(service = source as ServiceAccess)
                }.also { dependencyScope ->
                    if(appConfig.isTest) appConfig.createdList.add(element = dependencyScope)
                }
                // These last two bindings cast their source to InstanceCreator, unlike the
                // ServiceAccess casts above.
                appConfig.bind<AppStateSubscriptions>(
                    override = false
                ) { source: Any ->
                    AppStateSubscriptionService.create(creator = source as InstanceCreator)
                }.also { dependencyScope ->
                    if(appConfig.isTest) appConfig.createdList.add(element = dependencyScope)
                }
                appConfig.bind<WifiMacAddressSource>(
                    override = false
                ) { source: Any ->
                    WifiMacAddressService.create(creator = source as InstanceCreator)
                }.also { dependencyScope ->
                    if(appConfig.isTest) appConfig.createdList.add(element = dependencyScope)
                }
            }
            Unit
        }
        // Same unknown-key tolerance as branch 0, but coerceInputValues makes decoding use a
        // property's default when the input has null for a non-null property or an unknown enum
        // value; defaults are not forced into the output here.
        12 -> {
            (p1 as JsonBuilder).ignoreUnknownKeys = true
            (p1 as JsonBuilder).coerceInputValues = true
            Unit
        }
        // Branches 13 and 14 are the only ones returning data: for example,
        // ConfigDispatchLambda(13) applied to a PresetItem returns its id, and
        // ConfigDispatchLambda(14) returns its name.
        13 -> (p1 as PresetItem).id
        14 -> (p1 as PresetItem).name
        15 -> {
            (p1 as SemanticsPropertyReceiver).traversalIndex = 1.0f
            Unit
        }
        // Branches 16 through 28 and else each declare a navigation argument's type; all use
        // StringType except branch 20 (IntType) and branch 22 (BoolType).
        16 -> {
            (p1 as NavArgumentBuilder).type = NavType.StringType
            Unit
        }
        17 -> {
            (p1 as NavArgumentBuilder).type = NavType.StringType
            Unit
        }
        18 -> {
            (p1 as NavArgumentBuilder).type = NavType.StringType
            Unit
        }
        19 -> {
            (p1 as NavArgumentBuilder).type = NavType.StringType
            Unit
        }
        20 -> {
            (p1 as NavArgumentBuilder).type = NavType.IntType
            Unit
        }
        21 -> {
            (p1 as NavArgumentBuilder).type = NavType.StringType
            Unit
        }
        22 -> {
            (p1 as NavArgumentBuilder).type = NavType.BoolType
            Unit
        }
        23 -> {
            (p1 as NavArgumentBuilder).type = NavType.StringType
            Unit
        }
        // A nullable string argument with a null default can be left out of the route; branch 28
        // builds the same kind of argument.
        24 -> {
            (p1 as NavArgumentBuilder).type = NavType.StringType
            (p1 as NavArgumentBuilder).nullable = true
            (p1 as NavArgumentBuilder).defaultValue = null
            Unit
        }
        25 -> {
            (p1 as NavArgumentBuilder).type = NavType.StringType
            Unit
        }
        26 -> {
            (p1 as NavArgumentBuilder).type = NavType.StringType
            Unit
        }
        27 -> {
            (p1 as NavArgumentBuilder).type = NavType.StringType
            Unit
        }
        28 -> {
            (p1 as NavArgumentBuilder).type = NavType.StringType
            (p1 as NavArgumentBuilder).nullable = true
            (p1 as NavArgumentBuilder).defaultValue = null
            Unit
        }
        else -> {
            (p1 as NavArgumentBuilder).type = NavType.StringType
            // Any apply value outside 0 to 28, negatives included, lands here:
            // ConfigDispatchLambda(99) declares a plain string argument and returns Unit.
            Unit
        }
    }
}
