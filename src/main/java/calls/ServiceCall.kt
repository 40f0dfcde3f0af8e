package calls

/** A call to a remote service, written into the service's request parcel. */
interface ServiceCall {
    fun writeToParcel(destAccessibilityService: Any?, destInfo: Any?)
}
