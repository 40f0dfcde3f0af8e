package app.navigation9

import android.os.Bundle
import androidx.navigation.NavBackStackEntry

/** The arguments of the entry's route (NavBackStackEntry.arguments, in its compiled name). */
fun NavBackStackEntry.a(): Bundle? = arguments
