package helpers

import android.content.Context
import android.location.LocationManager
import androidx.compose.runtime.MutableState
import androidx.core.location.LocationManagerCompat
import app.viewmodel2.FlowViewModel
import profile.EditNameAction
import profile.ProfileForm

/** Whether the device's location services are on. */
object LocationServices {
    fun isEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }
}

/** The profile form's actions. */
object ProfileActions {
    /** Sends the form's name and description as an edit, and clears the [editing] flag where it is one. */
    @Suppress("UNCHECKED_CAST")
    fun submit(form: ProfileForm, editing: MutableState<*>, dispatcher: FlowViewModel) {
        dispatcher.dispatch(EditNameAction(form.name.trim(), form.description?.trim()))
        if (editing.value is Boolean) (editing as MutableState<Any?>).value = false
    }
}
