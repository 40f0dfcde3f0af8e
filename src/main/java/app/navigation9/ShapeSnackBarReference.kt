/*
 * Wraps a SnackbarController as a two-argument function reference. invoke casts the first argument
 * to the message text and the second to a LogLevel2 type, then shows the snackbar with defaults.
 */
package app.navigation9

import app.animation.LogLevel2
import app.snackbar.SnackbarController
import app.ui11.ZoneComposables
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics.Kotlin as j

class ShapeSnackBarReference(
    val presenter: SnackbarController,
    val variant: Int
) : FunctionReferenceImpl(
    2,
    j::class.java,
    "showShapeSnackBar",
    "SecureNavigation\$showShapeSnackBar(Lcom/ixretra/oneapp/android/common/component/snackbar/SnackbarPresenter;Ljava/lang/String;Lcom/ixretra/shapedesign/components/snackbar/ShapeSnackbarType;)V",
    0
), Function2<Any?, Any?, Any?> {
    // Every variant shows the snackbar the same way.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val text = p1 as String
        val type = p2 as LogLevel2
        // The controller takes the type before the text, the reverse of the order the arguments
        // arrive in.
        presenter.showSnackbarWithDefaults(type, text)
        return Unit
    }
}
