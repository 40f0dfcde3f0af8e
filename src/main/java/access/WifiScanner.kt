package access

import params.StringParams

/** The visibilities' shared parameters ([stringParams]), which the app.visibility rankings read. */
object WifiScanner {
    val stringParams: StringParams = StringParams()
}
