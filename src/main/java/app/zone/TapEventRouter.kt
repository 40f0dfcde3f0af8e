/*
 * Handles one tap or selection value, with the branch chosen by kind. With kind 0 the argument is
 * a screen tap on a RoomMapEditor. In mode ordinal 0 the tap is hit-tested against virtual walls,
 * then zones, then rooms, and the first hit updates the editor's edited item and dispatches
 * selection and edit-mode events. In ordinal 9 it only extends the room selection. Any other kind
 * treats the argument as a string index into Doneness entries on a ProgramSelectionViewModel and
 * rebuilds its levels, servings and modified flag.
 */
package app.zone

import appliance.oven.Doneness
import appliance.protein.ProteinType
import Kt.EditModeChanged
import Kt.RoutineEvent
import Kt.WallSelected
import Kt.ZoneSelected
import app.navigation.events.InitiallySetValues
import app.navigation.events.ProgramSelectionViewModel2 as ProgramSelectionViewModel
import app.zone2.CleanState
import app.map.MapEditMode
import androidx.compose.ui.geometry.Offset as Point
import app.map3.RoomMapEditor
import geometry.MapPoint
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.hypot

/**
 * Subclasses a Kotlin function reference so it can be passed as a one-argument callback. The
 * superclass receiver is the object each branch casts and mutates, and kind picks the branch.
 */
class TapEventRouter(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
  override fun invoke(obj: Any?): Any? = when (kind) {
    0 -> {
      val tapPosition = obj as Point
      val viewModel = receiver as RoomMapEditor

      val offset = viewModel.offset
      val canvasOrigin = Point(
        -offset.x,
        -offset.y,
      )
      val mapper = viewModel.mapper
      // The negated pan offset moves the tap back by the pan, and the result is scaled by 1/scale
      // and rotated by -rotation. This reverses the scale, rotate, then shift projection applied
      // to walls below, so the result is a position in map coordinates.
      val geoPosition = mapper.transform(
        mapper.translate(tapPosition, canvasOrigin),
        1.0f / viewModel.scale,
        -viewModel.rotation,
      )
      val events = viewModel.events

      // Only mode ordinals 0 and 9 react to taps, and every other mode ignores them. Ordinal 0
      // stops at the first wall, zone or room hit, in that order.
      when (viewModel.mode.ordinal) {
        0 -> {
          // A wall is hit when the tap lies close enough to its on-screen segment
          val tappedWall = viewModel.mapData.virtualWalls.firstOrNull { wall ->
            val projected = mapper.transformAll(
              wall.ends.toList(),
              viewModel.scale,
              viewModel.rotation,
            )
            val wallOffset = viewModel.offset
            // Walls are compared in screen space, so both ends are scaled and rotated and then
            // shifted by the pan offset.
            val shifted = mapper.translateAll(Point(wallOffset.x, wallOffset.y), projected)
            val start = shifted[0]
            val end = shifted[1]
            // The hit tolerance is a quarter of hitRadius, in screen pixels.
            val snapPx = viewModel.hitRadius / 4
            val startX = start.x
            val endX = end.x
            val tapX = tapPosition.x
            val dx = tapX - startX
            val tapY = tapPosition.y
            val startY = start.y
            val dy = tapY - startY
            val segmentX = endX - startX
            val endY = end.y
            val segmentY = endY - startY
            val lengthSquared = segmentY * segmentY + segmentX * segmentX
            // t is where the tap projects along the segment, 0 at start and 1 at end. A
            // zero-length wall gets -1, so its start point is used.
            val t = if (lengthSquared == 0f) {
              -1f
            } else {
              (dy * segmentY + dx * segmentX) / lengthSquared
            }
            // Clamping to the nearer end measures the distance to the segment rather than to its
            // infinite line. Example: start (0,0), end (10,0) and tap (5,3) give lengthSquared
            // 100, t 0.5, closest point (5,0) and distance 3, which is a hit when hitRadius is at
            // least 12.
            val closest = if (t < 0f) {
              Pair(startX, startY)
            } else if (t > 1f) {
              Pair(endX, endY)
            } else {
              Pair(segmentX * t + startX, t * segmentY + startY)
            }
            hypot(tapX - closest.first, tapY - closest.second) <= snapPx
          }

          if (tappedWall != null) {
            val wallOffset = viewModel.offset
            val scale = viewModel.scale
            val rotation = viewModel.rotation
            val ends = tappedWall.ends
            val projected = mapper.transformAll(
              listOf(ends.first, ends.second),
              scale,
              0 / mapper.unit + rotation,
            )
            val shifted = mapper.translateAll(wallOffset, projected)
            // The edited copy keeps the wall's data but has its ends in screen coordinates, and it
            // is stored before any event is dispatched.
            viewModel.editedWall = tappedWall.copy(ends = Pair(shifted[0], shifted[1]))
            val screenWall = viewModel.projectWall(tappedWall, viewModel.offset, viewModel.scale, viewModel.rotation)

            // The mode change is dispatched first, then the selected wall, and then the routine
            // and zone selections are cleared with null.
            events.dispatch(
              EditModeChanged(
                MapEditMode.EditVirtualWall,
              ),
            )
            events.dispatch(
              WallSelected(
                screenWall,
              ),
            )
            events.dispatch(
              RoutineEvent(
                null,
              ),
            )
            events.dispatch(
              ZoneSelected(
                null,
              ),
            )
          } else {
            // Zones are tested in map coordinates, using the inverse-transformed tap.
            val tappedZone = viewModel.mapData.zones.firstOrNull { zone ->
              mapper.contains(geoPosition, zone.points)
            }
            if (tappedZone != null) {
              val zoneOffset = viewModel.offset
              val scale = viewModel.scale
              val rotation = viewModel.rotation
              val zoneRotation = 0 / mapper.unit + rotation
              val projected = mapper.transformAll(tappedZone.points, scale, zoneRotation)
              val shifted = mapper.translateAll(zoneOffset, projected)
              val vertices = shifted.map { MapPoint(it.x, it.y) }
              val zoneName = tappedZone.id.toString()
              val edges = viewModel.toSegments(vertices)
              // The edited area is rebuilt from the tapped zone: its id becomes the name, its
              // state is Avoid, and it gets screen-space vertices plus the edges toSegments builds
              // from them.
              val avoidZone = tappedZone.copy(
                area = tappedZone.area.copy(
                  name = zoneName,
                  state = CleanState.Avoid,
                  vertices = vertices,
                  edges = edges,
                ),
              )
              viewModel.editedArea = avoidZone.area
              val screenZone = avoidZone.copy(points = viewModel.projectPoints(avoidZone.points))

              events.dispatch(
                EditModeChanged(
                  MapEditMode.EditAvoidZone,
                ),
              )
              events.dispatch(
                ZoneSelected(
                  screenZone,
                ),
              )
              events.dispatch(
                RoutineEvent(
                  null,
                ),
              )
              events.dispatch(
                WallSelected(
                  null,
                ),
              )
            } else {
              // A room is looked up only when no wall or zone was hit, and a miss on all three
              // dispatches nothing.
              val room = viewModel.findRoomAt(geoPosition)
              if (room != null) {
                val start = viewModel.selectedRooms()
                val selected = start?.toMutableList() ?: mutableListOf()
                // The last selected room is replaced by the tapped one: [A, B] becomes [A, room],
                // and an empty or null selection becomes [room].
                if (selected.size >= 1) {
                  selected.removeAt(selected.lastIndex)
                }
                selected.add(room)
                events.dispatch(
                  RoutineEvent(
                    selected,
                  ),
                )
                events.dispatch(
                  ZoneSelected(
                    null,
                  ),
                )
                events.dispatch(
                  WallSelected(
                    null,
                  ),
                )
                events.dispatch(
                  EditModeChanged(
                    MapEditMode.RoomSelected,
                  ),
                )
              }
            }
          }
        }

        9 -> {
          val room = viewModel.findRoomAt(geoPosition)
          if (room != null) {
            val start = viewModel.selectedRooms()
            val selected = start?.toMutableList() ?: mutableListOf()
            // Here the list may grow to two entries before the last one is replaced: [] becomes
            // [room], [A] becomes [A, room], and [A, B] becomes [A, room]. Only the routine event
            // is dispatched.
            if (selected.size >= 2) {
              selected.removeAt(selected.lastIndex)
            }
            selected.add(room)
            events.dispatch(
              RoutineEvent(
                selected,
              ),
            )
          }
        }
        else -> {}
      }
      Unit
    }

    else -> {
      val sel = obj as String
      val pvm = receiver as ProgramSelectionViewModel

      // A non-numeric value falls back to index 0, and a number outside Doneness.entries throws.
      val index = sel.toIntOrNull() ?: 0
      val newDoneness = Doneness.entries[index]

      pvm.doneness = newDoneness
      var isModified = true
      // Levels are recomputed for the new doneness and the first one is selected, or null when the
      // list is empty. Servings are then derived from those levels.
      pvm.levels = pvm.levelsFor(
        newDoneness,
        true,
      )
      pvm.selectedLevel = pvm.levels.firstOrNull()
      val servings = pvm.servingsFor(pvm.levels)

      val cancelInitialVm = pvm.currentState()
      val isEnabled = pvm.currentState().isEnabled
      val initialValues = pvm.initialValues
      // Without initial values the state always counts as modified. Otherwise it is modified only
      // when protein, level, doneness or the enabled flag differs from them.
      if (initialValues != null) {
        val proteinType = ProteinType.fromKey(pvm.proteinKey)
        isModified = initialValues != InitiallySetValues(proteinType, pvm.selectedLevel, pvm.doneness, isEnabled)
      }
      // The new state copies the state read before this update, keeping its other fields, and
      // selects the first serving or null.
      pvm.state.value = cancelInitialVm.copy(
        selectedServing = servings.firstOrNull(),
        servings = servings,
        isModified = isModified,
      )
      Unit
    }
  }
}
