package vehicle

import command.CommandSetting
import upstream.UpStreamHandler

/** The service that sends commands to a robot (the appliance cloud, a stand-in in a run). */
interface VehicleService {
    /** Sends the command [commandType] with [settings]; [handler] handles its answer. */
    suspend fun issueCommand(commandType: String, handler: UpStreamHandler, vararg settings: CommandSetting): Any?
}

/** A robot reached through its command [service]. */
class VehicleSource(val service: VehicleService)
