package views

import android.view.View

/** Holds a [view]. */
class ViewWrapper(var view: View)
