package serviceapi

import com.google.android.gms.common.internal.BaseGmsClient

/** The client of a Google Play service, which hands out the service's interface. */
typealias ServiceClient = BaseGmsClient<*>
