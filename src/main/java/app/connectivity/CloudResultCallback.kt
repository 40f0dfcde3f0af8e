package app.connectivity

import app.provisioning.entity.UniqueIdentifierResponse

/**
 * What CloudRequestCallback.postRequest reports to: the outcome, and the decoded answer on
 * success (null otherwise). Its sibling MobileDataNetworkCallback takes the same shape.
 */
typealias CloudResultCallback = (ConnectionResult, UniqueIdentifierResponse?) -> Unit
