/*
 * Supplies the geometry for directional focus moves between android Rects, using the four
 * direction codes noted on the object. It also holds a top navigation bar composable, a Gson
 * reader for a view id, and a builder that rewrites a RoutineDto. isBetterCandidate ranks two
 * candidates by combining isInDirection, isToDirectionOf and the rect1 gap from getMajorAxisGap.
 * Every geometry function throws IllegalArgumentException for a code outside the four. No state is
 * shared.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.screens2

import android.graphics.Rect
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.imprint.ImprintBottomBar
import app.imprint.ImprintContent
import app.imprint.ImprintViewModel
import app.meltezo.Command
import app.meltezo.Commands
import app.meltezo.RoutineDto
import app.meltezo.TaskOrderTag
import app.meltezo.TaskRef
import kotlinx.datetime.LocalDateTime as DateTimeValue
import app.tracking.ViewIdHolder
import app.ui10.HardnessFormat
import app.screens2.toDto
import app.ui5.DefaultNavBarStyle
import app.ui5.FullPanel
import app.ui5.NavBarCloseButton
import app.uievent.StoreViewModelFactory
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.koin.compose.koinInject

// Directions: 17 = FOCUS_LEFT, 33 = FOCUS_UP, 66 = FOCUS_RIGHT, 130 = FOCUS_DOWN.
object NavFocusUtils {

  /**
   * viewModel() creates or reuses the ImprintViewModel in the current ViewModelStoreOwner, built
   * through a StoreViewModelFactory bound to actionViewModel.
   */
  @Composable
  fun showTopNavBar(
      actionViewModel: ActionViewModel,
      navController: NavController,
      label: String,
      labelResolver: LabelResolver = koinInject(),
  ) {
    val viewModel = viewModel<ImprintViewModel>(factory = StoreViewModelFactory(actionViewModel))
    // A blank label disables the imprint button in both the content and the bottom bar, which
    // receive the same flag.
    val isImprintButtonEnabled = label.isNotBlank()
    // testTagsAsResourceId exposes test tags such as the close-button tag as resource ids to UI
    // test tools. This experimental API is why the file opts in to ExperimentalComposeUiApi.
    FullPanel(
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        closeButton =
            NavBarCloseButton(
                onClick = navController::popBackStack,
                testTag = "TopNavBar close button",
            ),
        style = DefaultNavBarStyle,
        content = {
          ImprintContent(labelResolver, navController, viewModel, label, isImprintButtonEnabled)
        },
        bottomBar = { ImprintBottomBar(viewModel, isImprintButtonEnabled) },
    )
  }

  /**
   * Whether [rect1] beats [rect2] as the next focus target from [source] in
   * [direction], judged by whether they lie in the beam of [source].
   */
  fun isBetterCandidate(
      direction: Int,
      source: Rect,
      rect1: Rect,
      rect2: Rect,
  ): Boolean {
    // Being in the beam means overlapping the source on the axis perpendicular to the move, with
    // touching edges included.
    val rect1InBeam = isInDirection(direction, source, rect1)
    val rect2InBeam = isInDirection(direction, source, rect2)
    // rect1 can win only when it alone is in the beam. If both are in the beam or rect1 is outside
    // it, the answer is false.
    if (rect2InBeam || !rect1InBeam) {
      return false
    }
    // If rect2 is not wholly past the source edge in the move direction, the in-beam rect1 is
    // preferred at once.
    if (!isToDirectionOf(direction, source, rect2)) {
      return true
    }
    // Moving left or right, a candidate within the beam always wins.
    if (direction == 17 || direction == 66) {
      return true
    }
    // For up or down, rect1's gap to the source is compared with how far rect2's far edge lies
    // beyond the source. Moving down with source.bottom 100, rect1.top 120 and rect2.bottom 150
    // gives 20 < 50, so rect1 wins.
    val majorAxisGap = getMajorAxisGap(direction, source, rect1)
    val farEdgeDistance =
        if (direction != 17) {
          if (direction != 33) {
            if (direction != 66) {
              if (direction != 130) {
                throw IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
              }
              rect2.bottom - source.bottom
            } else {
              rect2.right - source.right
            }
          } else {
            source.top - rect2.top
          }
        } else {
          source.left - rect2.left
        }
    // The floor of 1 means that a far-edge distance of 0 still lets rect1 win, but only when its
    // gap is 0.
    return majorAxisGap < Math.max(1, farEdgeDistance)
  }

  /**
   * Up and down test horizontal overlap, and left and right test vertical overlap. A source
   * spanning 0..100 and a candidate spanning 100..150 overlap, because edges are inclusive.
   */
  fun isInDirection(
      direction: Int,
      source: Rect,
      candidate: Rect,
  ): Boolean =
      if (direction != 17) {
        if (direction == 33) {
          candidate.right >= source.left && candidate.left <= source.right
        } else if (direction != 66) {
          if (direction != 130) {
            throw IllegalArgumentException(
                "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
            )
          }
          candidate.right >= source.left && candidate.left <= source.right
        } else {
          candidate.bottom >= source.top && candidate.top <= source.bottom
        }
      } else {
        candidate.bottom >= source.top && candidate.top <= source.bottom
      }

  /**
   * True when the candidate reaches past the source's far edge and starts beyond its near edge.
   * Moving down from 0..100, a candidate at 50..150 passes, but one at 0..150 fails because its
   * top is not below 0.
   */
  fun isPartiallyInDirection(
      direction: Int,
      source: Rect,
      candidate: Rect,
  ): Boolean =
      if (direction != 17) {
        if (direction != 33) {
          if (direction != 66) {
            if (direction == 130) {
              (source.top < candidate.top || source.bottom <= candidate.top) &&
                  source.bottom < candidate.bottom
            } else {
              throw IllegalArgumentException(
                  "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
              )
            }
          } else {
            (source.left < candidate.left || source.right <= candidate.left) &&
                source.right < candidate.right
          }
        } else {
          (source.bottom > candidate.bottom || source.top >= candidate.bottom) &&
              source.top > candidate.top
        }
      } else {
        (source.right > candidate.right || source.left >= candidate.right) &&
            source.left > candidate.left
      }

  /**
   * The gap is the distance from the source edge to the candidate's near edge, clamped to 0 when
   * they overlap. Moving left from left 200 to a candidate with right 150 gives 50.
   */
  fun getMajorAxisGap(
      direction: Int,
      source: Rect,
      candidate: Rect,
  ): Int =
      if (direction != 17) {
        if (direction != 33) {
          if (direction != 66) {
            if (direction == 130) {
              Math.max(0, candidate.top - source.bottom)
            } else {
              throw IllegalArgumentException(
                  "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
              )
            }
          } else {
            Math.max(0, candidate.left - source.right)
          }
        } else {
          Math.max(0, source.top - candidate.bottom)
        }
      } else {
        Math.max(0, source.left - candidate.right)
      }

  /**
   * The candidate must lie wholly beyond the source edge, and touching counts. Moving down,
   * source.bottom 100 and candidate.top 100 pass.
   */
  private fun isToDirectionOf(
      direction: Int,
      source: Rect,
      candidate: Rect,
  ): Boolean =
      if (direction != 17) {
        if (direction != 33) {
          if (direction != 66) {
            if (direction == 130) {
              source.bottom <= candidate.top
            } else {
              throw IllegalArgumentException(
                  "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
              )
            }
          } else {
            source.right <= candidate.left
          }
        } else {
          source.top >= candidate.bottom
        }
      } else {
        source.left >= candidate.right
      }

  /**
   * Compares centres on the perpendicular axis, halving with integer division. Moving down from a
   * source at left 0, width 100 (centre 50) to a destination at left 80, width 40 (centre 100)
   * gives 50.
   */
  fun getMinorAxisDistance(
      direction: Int,
      source: Rect,
      dest: Rect,
  ): Int =
      if (direction != 17) {
        if (direction != 33) {
          if (direction != 66) {
            if (direction == 130) {
              Math.abs(
                  source.left + (source.width() / 2) -
                      (dest.left + (dest.width() / 2)) )
            } else {
              throw IllegalArgumentException(
                  "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
              )
            }
          } else {
            Math.abs(
                source.top + (source.height() / 2) -
                    (dest.top + (dest.height() / 2)) )
          }
        } else {
          Math.abs(
              source.left + (source.width() / 2) -
                  (dest.left + (dest.width() / 2)) )
        }
      } else {
        Math.abs(
            source.top + (source.height() / 2) -
                (dest.top + (dest.height() / 2)) )
      }

  /**
   * A missing "id" makes get return null, so the dereference throws NullPointerException. That and
   * the other two listed exception types are rethrown wrapped in JsonParseException, while any
   * other exception type propagates unchanged.
   */
  fun parseViewInfoFromJson(json: JsonObject): ViewIdHolder {
    try {
      val id = json.get("id").asString
      return ViewIdHolder(id)
    } catch (e: IllegalStateException) {
      throw JsonParseException("Unable to parse json into type View", e)
    } catch (e: NumberFormatException) {
      throw JsonParseException("Unable to parse json into type View", e)
    } catch (e: NullPointerException) {
      throw JsonParseException("Unable to parse json into type View", e)
    }
  }

  /**
   * enabled is date-time text parsed with kotlinx LocalDateTime.parse, and malformed text throws.
   * The zone id is always "Europe/Stockholm". The start and end flags are always opposite, and the
   * single command value is the JSON string "1" for a start and "0" for an end.
   */
  fun createSearchParams(
      details: RoutineDto,
      isStart: Boolean,
      enabled: String,
  ): RoutineDto =
      details.copy(
          startEnabled = isStart,
          endEnabled = !isStart,
          timeBoundary = TaskRef(HardnessFormat.toDto(DateTimeValue.parse(enabled)), "Europe/Stockholm"),
          startTask =
              Command(
                  listOf(
                      Commands.withValue(
                          Json.encodeToJsonElement(String.serializer(), if (isStart) "1" else "0")
                      )
                  )
              ),
          stepSize = if (isStart) TaskOrderTag.ECP_START else TaskOrderTag.ECP_END,
      )
}
