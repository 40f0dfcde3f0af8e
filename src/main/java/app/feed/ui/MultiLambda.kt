/*
 * Packs six unrelated callbacks into one Function1, and caseIndex, fixed at construction, picks
 * which one invoke runs. The branches draw a test canvas, dispatch a zone-clean command, start a
 * map subcomposition, add a shape-list item, handle a scanned code, and take a typed six-digit
 * code. The constructors differ only in which argument lands in which field. Each branch casts
 * arg0..arg3, stateHolder and stateHolder2 to the types it expects, so the caller must pair
 * caseIndex with matching values or invoke throws ClassCastException. The fields never change; the
 * branches change app state only through the MutableState objects and callbacks they hold.
 */
package app.feed.ui

import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel
import app.adapter2.ActionPayload
import cleaning.ApplianceWrapper
import app.care.cleaning.CareActionRunner
import app.connectivity2.DatadogLogger
import app.connectivity2.EventLogger
import app.ui10.logToConsole
import app.handlers.ApplianceRemoval
import app.map.ActiveItem
import app.map.cleaning.ZoneCleanCommand
import app.setup.ScanTarget
import app.shapes.ShapeListContent
import app.snackbar.SnackbarController
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.navigation.NavController
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import com.google.android.gms.maps.MapView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MultiLambda : Function1<Any?, Any?> {
    /**
     * Branch selector: 0 to 4 have their own branches, and every other value, negative ones
     * included, runs the code-entry branch at the end of invoke.
     */
    val caseIndex: Int
    /**
     * The arg and stateHolder fields are untyped; what each one holds depends entirely on
     * caseIndex, and the branch casts it on every call.
     */
    val arg0: Any?
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val stateHolder: Any?
    val stateHolder2: Any?

    constructor(caseIndex: Int, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, stateHolder: MutableState<*>?, stateHolder2: MutableState<*>?) {
        // General constructor; both state parameters must be MutableState or null, so branches
        // that keep a String or NavController in those slots use the untyped constructor instead.
        this.caseIndex = caseIndex
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.stateHolder = stateHolder
        this.stateHolder2 = stateHolder2
    }

    /**
     * Fixes caseIndex to 1; the zone-clean branch reads stateHolder2 as a CoroutineScope, so it must not be
     * passed a MutableState there.
     */
    constructor(arg0: ActionViewModel, arg1: ApplianceWrapper, stateHolder2: CoroutineScope, stateHolder: MutableState<*>, arg2: Function1<Any?, Any?>, arg3: SnackbarController) {
        this.caseIndex = 1
        this.arg0 = arg0
        this.arg1 = arg1
        this.stateHolder2 = stateHolder2
        this.stateHolder = stateHolder
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * Fixes caseIndex to 4 for the scan branch. stateHolder must hold a Boolean scanning flag, and
     * stateHolder2 an ActiveItem or null.
     */
    constructor(arg0: ScanTarget, arg1: Function2<Any?, Any?, Any?>, arg2: Function1<Any?, Any?>, stateHolder: MutableState<*>, arg3: ActionPayload, stateHolder2: MutableState<*>) {
        this.caseIndex = 4
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.stateHolder = stateHolder
        this.arg3 = arg3
        this.stateHolder2 = stateHolder2
    }

    /**
     * Fully untyped variant with caseIndex last and the state slots before arg2. Branch 3 needs it
     * because its stateHolder is a NavController and its stateHolder2 is a String.
     */
    constructor(arg0: Any?, arg1: Any?, stateHolder: Any?, stateHolder2: Any?, arg2: Any?, arg3: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.arg0 = arg0
        this.arg1 = arg1
        this.stateHolder = stateHolder
        this.stateHolder2 = stateHolder2
        this.arg2 = arg2
        this.arg3 = arg3
    }

    override fun invoke(p1: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val drawScope = p1 as DrawScope
                val width = drawScope.size.width
                val height = drawScope.size.height
                val baseSizeDp = 30.0f
                // The circle radius and the icon square side are both 30 dp converted to pixels
                // for the current density, so they scale together.
                val circleRadius = with(drawScope) { Dp(baseSizeDp).toPx() }
                val iconSize = with(drawScope) { Dp(baseSizeDp).toPx() }
                // Angle state in degrees; its value must be a Number, read here for the log line
                // and again for the icon rotation.
                val rvcIconAngleState = this.stateHolder as MutableState<*>
                val message = "CanvasTestingPage. canvasWidth=$width, canvasHeight=$height, circleRadius=$circleRadius, rvcIconAngle=${(rvcIconAngleState.value as Number).toFloat()}"
                logToConsole(this.arg0 as DatadogLogger, message)

                // Reference grid: both diagonals, three horizontal lines and two vertical lines
                val gridColor = Color.LightGray
                // Each grid line is drawn 1 px wide; the vertical lines span only the middle half
                // of the height, from the quarter line to the three-quarter line.
                drawScope.drawLine(gridColor, Offset(width, 0.0f), Offset(0.0f, height), 1.0f)
                drawScope.drawLine(gridColor, Offset(0.0f, 0.0f), Offset(width, height), 1.0f)
                val quarterHeight = height * 0.25f
                drawScope.drawLine(gridColor, Offset(0.0f, quarterHeight), Offset(width, quarterHeight), 1.0f)
                val halfHeight = 0.5f * height
                drawScope.drawLine(gridColor, Offset(0.0f, halfHeight), Offset(width, halfHeight), 1.0f)
                val threeQuarterHeight = height * 0.75f
                drawScope.drawLine(gridColor, Offset(0.0f, threeQuarterHeight), Offset(width, threeQuarterHeight), 1.0f)
                val quarterWidth = width * 0.25f
                drawScope.drawLine(gridColor, Offset(quarterWidth, quarterHeight), Offset(quarterWidth, threeQuarterHeight), 1.0f)
                val threeQuarterWidth = width * 0.75f
                drawScope.drawLine(gridColor, Offset(threeQuarterWidth, quarterHeight), Offset(threeQuarterWidth, threeQuarterHeight), 1.0f)

                val strokeWidth = with(drawScope) { Dp(1.0f).toPx() }
                val maxIconX = width - iconSize
                val maxIconY = height - iconSize
                // Top-left corner that centres an icon-sized square. For example, with width 1000
                // and iconSize 90: (1000 - 90) / 2 = 455, so the square covers 455..545.
                val iconTopLeft = Offset(maxIconX / 2.0f, maxIconY / 2.0f)
                val centerX = width / 2.0f
                val centerY = height / 2.0f
                val center = Offset(centerX, centerY)

                // Centered circles and a half arc
                val circleColor = Color.Yellow
                drawScope.drawCircle(circleColor, circleRadius, center)
                // The outline circle's radius is a quarter of the canvas height, drawn around the
                // same centre as the filled circle.
                drawScope.drawCircle(circleColor, quarterHeight, Offset(centerX, centerY), style = Stroke(width = strokeWidth))
                val arcStroke = Stroke(width = strokeWidth)
                val arcSize = Size(threeQuarterWidth, threeQuarterWidth)
                // The half-pie arc fits in a square with side three-quarters of the width, centred
                // on the canvas; it sweeps 180 degrees from 0 and includes the centre.
                drawScope.drawArc(circleColor, 0.0f, 180.0f, true, topLeft = Offset((width - threeQuarterWidth) / 2.0f, (height - threeQuarterWidth) / 2.0f), size = arcSize, style = arcStroke)

                // Outlined rectangles, shifted and rotated around the icon area
                val rectShiftX = iconSize / 4
                val rectColor = Color.Red
                val rectWidth = iconSize / 2.0f
                val rectHeight = iconSize * 2.0f
                // The translate is undone in finally, so a failing drawRect cannot leave the shift
                // on the shared transform for later drawing.
                drawScope.drawContext.transform.translate(rectShiftX, iconSize)
                try {
                    drawScope.drawRect(rectColor, iconTopLeft, Size(rectWidth, rectHeight), style = Stroke(width = strokeWidth))
                } finally {
                    drawScope.drawContext.transform.translate(-rectShiftX, -iconSize)
                }
                val secondShiftY = -iconSize * 2.0f
                drawScope.drawContext.transform.translate(rectShiftX, secondShiftY)
                try {
                    drawScope.drawRect(rectColor, iconTopLeft, Size(rectWidth, rectHeight), style = Stroke(width = strokeWidth))
                } finally {
                    drawScope.drawContext.transform.translate(-rectShiftX, -secondShiftY)
                }
                val rotatedRectColor = Color.Cyan
                val rotatedRectHeight = iconSize * 4.5f
                // Shifts left by two icon sizes, then rotates -22.5 degrees about the canvas
                // centre. The canvas save/restore undoes the rotation and the finally undoes the
                // shift, in reverse order.
                drawScope.drawContext.transform.translate(secondShiftY, 0.0f)
                try {
                    val pivot = drawScope.center
                    val drawContext = drawScope.drawContext
                    val savedSize = drawContext.size
                    drawContext.canvas.save()
                    try {
                        drawContext.transform.rotate(-22.5f, pivot)
                        drawScope.drawRect(rotatedRectColor, iconTopLeft, Size(iconSize, rotatedRectHeight), style = Stroke(width = strokeWidth))
                    } finally {
                        drawContext.canvas.restore()
                        // drawContext.size is restored by hand because the transform can change
                        // it, and canvas.restore does not reset that field.
                        drawContext.size = savedSize
                    }
                } finally {
                    drawScope.drawContext.transform.translate(-secondShiftY, -0.0f)
                }
                val mirroredContext = drawScope.drawContext
                val mirroredSavedSize = mirroredContext.size
                mirroredContext.canvas.save()
                try {
                    val transform = mirroredContext.transform
                    // inset shrinks the drawing area by twice the icon size on every side. The
                    // rotation of +22.5 degrees then pivots on the centre of that smaller area,
                    // mirroring the earlier rectangle's tilt.
                    transform.inset(rectHeight)
                    transform.rotate(22.5f, transform.size.center)
                    drawScope.drawRect(rotatedRectColor, iconTopLeft, Size(iconSize, rotatedRectHeight), style = Stroke(width = strokeWidth))
                } finally {
                    mirroredContext.canvas.restore()
                    mirroredContext.size = mirroredSavedSize
                }

                // Icon placed, rotated and scaled from the percentage states
                val offsetXPercent = ((this.stateHolder2 as MutableState<*>).value as Number).toFloat()
                val offsetYPercent = ((this.arg2 as MutableState<*>).value as Number).toFloat()
                val angle = (rvcIconAngleState.value as Number).toFloat()
                val scalePercent = ((this.arg3 as MutableState<*>).value as Number).toFloat()
                val rvcIcon = this.arg1 as Painter
                // Pivot at half the icon size on both axes, which is the centre of the icon square
                // in the coordinates after the translate. Rotation and scaling therefore happen
                // about the icon's own centre.
                val iconPivot = Offset(rectWidth, rectWidth)
                // Maps the percentage to a position that keeps the icon inside the canvas. With
                // width 1000 and iconSize 90, 50% gives 910 * 50 / 100 = 455, which centres it;
                // 100% puts its right edge on the canvas edge.
                val iconX = maxIconX * offsetXPercent / 100.0f
                val iconY = maxIconY * offsetYPercent / 100.0f
                val iconContext = drawScope.drawContext
                val iconSavedSize = iconContext.size
                iconContext.canvas.save()
                try {
                    val transform = iconContext.transform
                    transform.translate(iconX, iconY)
                    transform.rotate(angle, iconPivot)
                    // A scale percentage of 100 means 1.0, the natural size; 50 halves the icon
                    // about its centre.
                    val scale = scalePercent / 100.0f
                    transform.scale(scale, scale, iconPivot)
                    // The blue square is drawn first, so it forms a backdrop behind the painter.
                    // Both use the same translated, rotated and scaled transform.
                    drawScope.drawRect(Color.Blue, size = Size(iconSize, iconSize))
                    with(rvcIcon) { drawScope.draw(Size(iconSize, iconSize)) }
                } finally {
                    iconContext.canvas.restore()
                    iconContext.size = iconSavedSize
                }
                return Unit
            }
            1 -> {
                // A null item, or an item without an id, does nothing. Otherwise the id is
                // converted to Int and used as the zone to clean.
                val activeItem = p1 as ActiveItem?
                activeItem?.id?.let { id ->
                    val zone = id.toInt()
                    val appliance = this.arg1 as ApplianceWrapper
                    // The removal handler gets the coroutine scope, the state, the callback and
                    // the snackbar controller, and is attached to the command as its onClick
                    // action.
                    val removal = ApplianceRemoval(this.stateHolder2 as CoroutineScope, this.stateHolder as MutableState<*>, this.arg2 as Function1<Any?, Any?>, this.arg3 as SnackbarController, 1)
                    val command = ZoneCleanCommand(appliance.applianceId, zone, onClick = removal)
                    (this.arg0 as ActionViewModel).dispatch(command)
                }
                return Unit
            }
            2 -> {
                val mapView = p1 as MapView
                val scope = this.arg0 as CoroutineScope
                val mapSettings = this.arg1 as com.google.maps.android.compose.MapUpdaterState
                val parentContext = this.arg2 as CompositionContext
                val mapState = this.arg3 as com.google.maps.android.compose.MapClickListeners
                val subcompositionJob = this.stateHolder as MutableState<Any?>
                val currentContent = this.stateHolder2 as MutableState<*>
                // Launches only while no job is stored. Storing the job in the state makes later
                // invocations with the same MapView skip the launch, so only one subcomposition is
                // started.
                if ((subcompositionJob.value as Job?) == null) {
                    // The content is read once, at launch time, and may be null.
                    val content = currentContent.value as Function2<Any?, Any?, Any?>?
                    subcompositionJob.value = scope.launch(start = CoroutineStart.UNDISPATCHED, block = adapters.MapSubcomposition.launcher(mapView, mapState, parentContext, mapSettings, content) as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
            3 -> {
                val listScope = p1 as LazyListScope
                val items = this.arg0 as List<*>
                val eventLogger = this.arg1 as EventLogger
                val title = this.stateHolder2 as String
                val appliance = this.arg2 as ApplianceWrapper
                val viewModel = this.arg3 as ActionViewModel
                val navController = this.stateHolder as NavController
                val content = ShapeListContent(items, eventLogger, navController, title, appliance, viewModel)
                // Adds exactly one item to the lazy list, and ShapeListContent renders it.
                listScope.item(content = ComposableLambdaImpl(-889637464, true, content) as @Composable LazyItemScope.() -> Unit)
                return Unit
            }
            4 -> {
                val code = p1 as String
                val scanTarget = this.arg0 as ScanTarget
                // Immediate targets forward every scanned code straight to onCodeScanned, without
                // checking the scanning flag.
                val immediate = scanTarget.isImmediate()
                val onCodeScanned = this.arg1 as Function2<Any?, Any?, Any?>
                if (immediate) {
                    onCodeScanned.invoke(true, code)
                } else {
                    val scanning = this.stateHolder as MutableState<Any?>
                    // When the scanning flag is false, the code is dropped with no callback.
                    if (scanning.value as Boolean) {
                        val payload = this.arg3 as ActionPayload
                        (this.arg2 as Function1<Any?, Any?>).invoke(CareActionRunner(27, payload))
                        // Router QR scans leave scanning on and the item open, so further router
                        // codes keep being accepted. Other targets close the active item and clear
                        // the flag, so later codes are ignored.
                        if (scanTarget != ScanTarget.ROUTER_QR_CODE) {
                            ((this.stateHolder2 as MutableState<*>).value as app.map.ActiveItem?)?.close()
                            scanning.value = false
                        }
                        onCodeScanned.invoke(true, code)
                    }
                }
                return Unit
            }
            else -> {
                val code = p1 as String
                (this.arg0 as Function0<*>?)?.invoke()

                // Keeps only digit characters. For example, "12a34-5678" becomes "12345678", and
                // take(6) then makes it "123456".
                val filteredCode = StringBuilder().apply {
                    for (char in code) {
                        if (char.isDigit()) {
                            append(char)
                        }
                    }
                }.toString()
                val limitedCode = filteredCode.take(6)
                (this.stateHolder as MutableState<Any?>).value = limitedCode
                // A complete code is submitted through arg1, the keyboard is hidden when a
                // controller is available, and stateHolder2 is set to true. Shorter input runs
                // arg3 instead.
                if (limitedCode.length == 6) {
                    (this.arg1 as Function1<Any?, Any?>).invoke(limitedCode)
                    val keyboardController = this.arg2 as SoftwareKeyboardController?
                    if (keyboardController != null) {
                        keyboardController.hide()
                    }
                    (this.stateHolder2 as MutableState<Any?>).value = true
                } else {
                    (this.arg3 as Function0<*>).invoke()
                }
                return Unit
            }
        }
    }
}
