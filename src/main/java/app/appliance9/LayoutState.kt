package app.appliance9

import androidx.constraintlayout.core.state.ConstraintReference
import androidx.constraintlayout.core.state.State
import androidx.constraintlayout.core.widgets.ConstraintWidget

/** The key of a measurable that has no layout id: a fresh object, equal to no other key. */
class LayoutKey

/** The constraint state of a layout pass, with the references registered by layout id. */
open class LayoutState : State() {

    /** The constraint reference registered under [id], or null when none is. */
    fun reference(id: String): LayoutReference? =
        (mReferences[id] as? ConstraintReference)?.let(::LayoutReference)
}

/** A registered constraint reference: the view it lays out and its widget. */
class LayoutReference(private val reference: ConstraintReference) {
    var view: Any?
        get() = reference.view
        set(value) {
            reference.view = value
        }

    val widget: LayoutWidget?
        get() = reference.constraintWidget?.let(::LayoutWidget)
}

/** The widget of a constraint reference, with the measurable bound to it. */
class LayoutWidget(private val widget: ConstraintWidget) {
    var boundMeasurable: Any?
        get() = widget.companionWidget
        set(value) {
            widget.companionWidget = value
        }
}
