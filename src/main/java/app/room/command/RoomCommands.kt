/*
 * Sends floor-plan edits to an appliance as commands, with one method per command type. Every
 * method follows the same guard sequence. It rejects a blank map id, then fetches an access token
 * and rejects an empty one. Only then does it pass the token, map id and command to the command
 * client, with an empty final argument. Failures caught here come back as an unsuccessful
 * ApiResponseEmpty with error code 0 instead of a thrown exception, so callers check the response
 * in every case.
 */
package app.room.command

import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.appliance19.ApplianceCommandClient
import app.auth2.AuthRepository
import app.floorplan.DeleteMapCommand
import app.floorplan.MapNameCommand
import app.floorplan.MergeRoomsCommand
import app.floorplan.RoomFloorMaterialCommand
import app.floorplan.RoomNameCommand
import app.floorplan.SplitRoomCommand
import app.floorplan.SpotCleaningZoneCommand
import app.floorplan.VirtualWallCommand

/**
 * Keeps no state beyond the two injected clients and asks the auth repository for a token on every
 * call.
 */
class RoomCommands(
    private val roomService: ApplianceCommandClient,
    private val authClient: AuthRepository,
) {
    /**
     * Forwards a DeleteMapCommand. Its missing-parameter message names sendCommand and its
     * unauthorized message names mergeRoomsCommand.
     */
    suspend fun mergeRooms(cmd: DeleteMapCommand, mapId: String): ApiResponseEmpty {
        // isBlank also rejects an id made only of spaces, such as "  ", and this happens before
        // the auth repository is asked for a token.
        if (mapId.isBlank()) return ApiResponseEmpty(false, ErrorResponse("sendCommand failed: missing parameters", 0))
        val token = authClient.getAccessToken()
        // Only the exact empty string counts as unauthorized, so any other token, even whitespace,
        // is passed on to the client.
        if (token == "") return ApiResponseEmpty(false, ErrorResponse("mergeRoomsCommand failed: unauthorized", 0))
        // Whatever the client returns, success or error, is returned unchanged.
        return roomService.sendCommand(token, mapId, cmd, "")
    }

    suspend fun mergeRoomsWith(cmd: MergeRoomsCommand, mapId: String): ApiResponseEmpty {
        if (mapId.isBlank()) return ApiResponseEmpty(false, ErrorResponse("sendCommand failed: missing parameters", 0))
        val token = authClient.getAccessToken()
        if (token == "") return ApiResponseEmpty(false, ErrorResponse("mergeRoomsCommand failed: unauthorized", 0))
        return roomService.sendCommand(token, mapId, cmd, "")
    }

    suspend fun setMapName(cmd: MapNameCommand, mapId: String): ApiResponseEmpty {
        if (mapId.isBlank()) return ApiResponseEmpty(false, ErrorResponse("setMapName failed: missing parameters", 0))
        val token = authClient.getAccessToken()
        if (token == "") return ApiResponseEmpty(false, ErrorResponse("setMapName failed: unauthorized", 0))
        return roomService.sendCommand(token, mapId, cmd, "")
    }

    suspend fun setRoomFloorMaterial(cmd: RoomFloorMaterialCommand, mapId: String): ApiResponseEmpty {
        if (mapId.isBlank()) return ApiResponseEmpty(false, ErrorResponse("setRoomFloorMaterial failed: missing parameters", 0))
        val token = authClient.getAccessToken()
        if (token == "") return ApiResponseEmpty(false, ErrorResponse("setRoomFloorMaterial failed: unauthorized", 0))
        return roomService.sendCommand(token, mapId, cmd, "")
    }

    suspend fun setRoomName(cmd: RoomNameCommand, mapId: String): ApiResponseEmpty {
        if (mapId.isBlank()) return ApiResponseEmpty(false, ErrorResponse("setRoomName failed: missing parameters", 0))
        val token = authClient.getAccessToken()
        if (token == "") return ApiResponseEmpty(false, ErrorResponse("setRoomName failed: unauthorized", 0))
        return roomService.sendCommand(token, mapId, cmd, "")
    }

    /**
     * Sends the given DeleteMapCommand the same way as the other methods and returns only a
     * success flag or error, not a list of maps.
     */
    suspend fun getAllMaps(cmd: DeleteMapCommand, mapId: String): ApiResponseEmpty {
        if (mapId.isBlank()) return ApiResponseEmpty(false, ErrorResponse("getAllMaps failed: missing parameters", 0))
        val token = authClient.getAccessToken()
        if (token == "") return ApiResponseEmpty(false, ErrorResponse("getAllMaps failed: unauthorized", 0))
        return roomService.sendCommand(token, mapId, cmd, "")
    }

    suspend fun setSpotCleaningZone(cmd: SpotCleaningZoneCommand, mapId: String): ApiResponseEmpty {
        if (mapId.isBlank()) return ApiResponseEmpty(false, ErrorResponse("setSpotCleaningZone failed: missing parameters", 0))
        val token = authClient.getAccessToken()
        if (token == "") return ApiResponseEmpty(false, ErrorResponse("setSpotCleaningZone failed: unauthorized", 0))
        return roomService.sendCommand(token, mapId, cmd, "")
    }

    /**
     * Forwards a VirtualWallCommand and reports failures with the same two messages as mergeRooms.
     */
    suspend fun mergeRoomsInto(cmd: VirtualWallCommand, mapId: String): ApiResponseEmpty {
        if (mapId.isBlank()) return ApiResponseEmpty(false, ErrorResponse("sendCommand failed: missing parameters", 0))
        val token = authClient.getAccessToken()
        if (token == "") return ApiResponseEmpty(false, ErrorResponse("mergeRoomsCommand failed: unauthorized", 0))
        return roomService.sendCommand(token, mapId, cmd, "")
    }

    suspend fun splitRoom(cmd: SplitRoomCommand, mapId: String): ApiResponseEmpty {
        if (mapId.isBlank()) return ApiResponseEmpty(false, ErrorResponse("sendCommand failed: missing parameters", 0))
        val token = authClient.getAccessToken()
        // This is the only unauthorized message that names splitRoomCommand, while its
        // missing-parameter message is the shared sendCommand one.
        if (token == "") return ApiResponseEmpty(false, ErrorResponse("splitRoomCommand failed: unauthorized", 0))
        return roomService.sendCommand(token, mapId, cmd, "")
    }
}
