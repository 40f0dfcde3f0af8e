/*
 * Defines an abstract callback for dragging child views, plus a companion of static helpers that
 * share no state. Subclasses must implement capture, clamping, position-change, release and
 * edge-touch handling, while the drag ranges default to 0 and onViewCaptured does nothing.
 * HandleNavigationEvents carries out a pending navigation request from NavigationViewModel, clears
 * the request, and then draws a full panel with a list. parseAction reads an action id from Gson
 * JSON. resolveMotionInterpolator reads a theme easing attribute and builds an interpolator from a
 * "cubic-bezier(...)" string, a "path(...)" string or an interpolator resource, using
 * isFunctionCall and parseControlPoint to check the text.
 */
package app.screens2

import com.datadog.android.telemetry.model.TelemetryErrorEvent
import app.api.Keys
import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Path
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.graphics.PathParser
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.oven.viewmodel.AssistedFoodProbeRunningViewState
import assistant.NavigationViewModel
import com.google.android.material.resources.MaterialAttributes
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import common.ListRows
import common.navigateReplacing
import app.connectivity2.LabelResolver
import org.koin.compose.koinInject
import app.ui5.DefaultInsets
import app.ui5.FullPanel as PanelContainer
import topbar.ActionHandler
import topbar.TopBarType
import app.ui5.DefaultInsets.INSTANCE as DefaultInsets

abstract class ViewDragCallback {

    companion object {

        /**
         * Runs on every recomposition. An empty destination pops the back stack, replace uses
         * navigateReplacing, and any other destination is pushed. The flag is then written back as
         * false, because without that reset the next recomposition would navigate again.
         */
        @Composable
        @JvmStatic
        fun HandleNavigationEvents(navController: NavController) {
            // remember keeps one SnackbarHostState across recompositions, so snackbars shown
            // through it are not lost.
            val snackbarHostState = remember { SnackbarHostState() }
            val navigationViewModel = viewModel<NavigationViewModel>()
            // Read before any navigation happens, so the panel draws the state as it was at the
            // start of this composition.
            val content = navigationViewModel.uiState.value
            val labelResolver = koinInject<LabelResolver>()
            if (navigationViewModel.navigation.shouldNavigate) {
                if (navigationViewModel.navigation.destination.isEmpty()) {
                    navController.popBackStack()
                } else if (navigationViewModel.navigation.replace) {
                    navController.navigateReplacing(navigationViewModel.navigation.destination)
                } else {
                    navController.navigate(navigationViewModel.navigation.destination)
                }
                val navigation = navigationViewModel.navigation
                navigationViewModel.navigationState.value = navigation.copy(shouldNavigate = false)
            }
            // The end action forwards to the view model and the navigation action pops the back
            // stack. The list gets an empty click handler, so tapping a row does nothing here.
            PanelContainer(
                topBarType = TopBarType.CENTRED,
                titleText = labelResolver.getString(Keys.keyOf("Oven_Function_Assistant")),
                padding = DefaultInsets,
                endAction = ActionHandler({ navigationViewModel.onActionClick() }),
                navigationAction = ActionHandler({ navController.popBackStack() }),
                isFullMode = true,
                composeContent = {
                    SnackbarHost(hostState = snackbarHostState)
                },
                innerContent = {
                    ShowContent(content, labelResolver) {}
                }
            )
        }

        @Composable
        @JvmStatic
        fun ShowContent(
            viewState: AssistedFoodProbeRunningViewState,
            labelResolver: LabelResolver,
            onItemClick: (Int) -> Unit,
        ) {
            ListRows(labelResolver, true, viewState.items, onItemClick)
        }

        /**
         * A missing id makes get return null, and reading asString then throws
         * NullPointerException. A value that is not a single primitive throws
         * IllegalStateException or UnsupportedOperationException. Each of these is rethrown as
         * JsonParseException with the original exception as its cause.
         */
        @JvmStatic
        fun parseAction(json: JsonObject): TelemetryErrorEvent.Action {
            try {
                val returnThis = json.get("id").asString
                return TelemetryErrorEvent.Action(returnThis)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Action", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Action", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Action", e)
            } catch (e: UnsupportedOperationException) {
                throw JsonParseException("Unable to parse json into type Action", e)
            }
        }

        /**
         * Checks all four bezier values, both x and y, against the closed range 0 to 1. For
         * example, "0.4" is returned, while "1.2" throws. Text that is not a number fails in
         * toFloat with NumberFormatException, which is not wrapped.
         */
        @JvmStatic
        fun parseControlPoint(parts: Array<String>, index: Int): Float {
            val controlPoint = parts[index].toFloat()
            if (controlPoint < 0 || controlPoint > 1) {
                throw IllegalArgumentException(
                    "Motion easing control point value must be between 0 and 1; instead got: "
                            + controlPoint
                )
            }
            return controlPoint
        }

        /**
         * For example, "path(M0,0)" matches the keyword "path", but "cubic-bezier" with no
         * parentheses does not.
         */
        @JvmStatic
        fun isFunctionCall(easingString: String, keyword: String): Boolean {
            return easingString.startsWith("$keyword(") && easingString.endsWith(")")
        }

        /**
         * Only a decimal-integer value is accepted. An unresolved attribute or any other type,
         * such as a hex integer or a dimension, returns fallbackValue.
         */
        @JvmStatic
        fun resolveIntAttribute(
            context: Context,
            attributeResId: Int,
            fallbackValue: Int,
        ): Int {
            val resolvedValue = MaterialAttributes.resolve(context, attributeResId)
            return if (resolvedValue != null && resolvedValue.type == TypedValue.TYPE_INT_DEC) {
                resolvedValue.data
            } else {
                fallbackValue
            }
        }

        /**
         * defaultInterpolator is used only when the attribute cannot be resolved. A resolved value
         * that is malformed throws instead of falling back.
         */
        @JvmStatic
        fun resolveMotionInterpolator(
            context: Context,
            easingAttrResId: Int,
            defaultInterpolator: Interpolator,
        ): TimeInterpolator {
            val resolvedAttr = TypedValue()
            // Passing true follows references, so resolvedAttr holds the final value rather than a
            // reference.
            val wasResolved =
                context.theme.resolveAttribute(easingAttrResId, resolvedAttr, true)
            if (!wasResolved) {
                return defaultInterpolator
            }
            if (resolvedAttr.type == TypedValue.TYPE_STRING) {
                val easingValue = resolvedAttr.string.toString()
                if (isFunctionCall(easingValue, "cubic-bezier")
                    || isFunctionCall(easingValue, "path")
                ) {
                    return if (isFunctionCall(easingValue, "cubic-bezier")) {
                        // For example, "cubic-bezier(0.2,0,0,1)" has "cubic-bezier(" and the
                        // closing ")" removed, leaving "0.2,0,0,1".
                        val bezierContent =
                            easingValue.substring(
                                "cubic-bezier".length + 1, easingValue.length - 1
                            )
                        // dropLastWhile removes only trailing empty pieces, so "0.2,0,0,1," still
                        // gives four parts, while an empty piece in the middle stays and later
                        // fails in parseControlPoint.
                        val controlPoints =
                            bezierContent.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (controlPoints.size != 4) {
                            throw IllegalArgumentException(
                                "Motion easing theme attribute must have 4 control points if using "
                                        + "bezier curve format; instead got: "
                                        + controlPoints.size
                            )
                        }
                        // The arguments are x1, y1, x2, y2 in the order they appear in the string.
                        PathInterpolatorCompat.create(
                            parseControlPoint(controlPoints, 0),
                            parseControlPoint(controlPoints, 1),
                            parseControlPoint(controlPoints, 2),
                            parseControlPoint(controlPoints, 3)
                        )
                    } else if (isFunctionCall(easingValue, "path")) {
                        // For example, "path(M0,0 L1,1)" leaves "M0,0 L1,1".
                        val pathContent = easingValue.substring(
                            "path".length + 1,
                            easingValue.length - 1
                        )
                        val path = Path()
                        val parsedPath = PathParser.createNodesFromPathData(pathContent)
                        // Only the conversion from nodes to Path is wrapped, so a failure there is
                        // rethrown with the path text in its message.
                        try {
                            PathParser.PathDataNode.nodesToPath(parsedPath, path)
                        } catch (e: RuntimeException) {
                            throw RuntimeException(
                                "Error in parsing $pathContent", e
                            )
                        }
                        PathInterpolatorCompat.create(path)
                    } else {
                        throw IllegalArgumentException("Invalid motion easing type: $easingValue")
                    }
                } else {
                    // We assume the string is an @interpolator resource.
                    return AnimationUtils.loadInterpolator(
                        context, resolvedAttr.resourceId
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Motion easing theme attribute must be an @interpolator resource for "
                            + "?attr/motionEasing*Interpolator attributes or a string for "
                            + "?attr/motionEasing* attributes."
                )
            }
        }
    }

    abstract fun tryCaptureView(child: View, pointerId: Int): Boolean

    abstract fun clampViewPositionVertical(child: View, top: Int): Int
    /**
     * Defaults to 0; subclasses override it to give a horizontal range for the given view.
     */
    open fun getViewHorizontalDragRange(view: View): Int {
        return 0
    }

    open fun onViewCaptured(capturedChild: View, activePointerId: Int) {}

    abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)

    abstract fun clampViewPositionHorizontal(child: View, left: Int): Int

    abstract fun onViewReleased(releasedChild: View, xVelocity: Float, yVelocity: Float)

    abstract fun onEdgeTouched(edgeFlags: Int)
    /**
     * Unlike the horizontal version, this takes no view parameter and also defaults to 0.
     */
    open fun getViewVerticalDragRange(): Int {
        return 0
    }
}
