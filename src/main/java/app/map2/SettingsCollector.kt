package app.map2

import Q0.j
import d0.t1_2
import d1.F_2

class SettingsCollector internal constructor(private val repository: j) {

    suspend fun run(scope: F_2) {
        // This passes the repository to GestureCallback with kind 1, using null for the second and
        // third arguments.
        t1_2.d(scope, null, null, GestureCallback(repository, 1))
    }
}
