package requests

import android.os.Parcelable

/** A request sent to a remote service. */
interface ServiceRequest : Parcelable
