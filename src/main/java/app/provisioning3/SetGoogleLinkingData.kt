/*
 * Event carrying Google linking data, which is never null here.
 */
package app.provisioning3

import account.model.GoogleLinkingData

data class SetGoogleLinkingData(val linkingData: GoogleLinkingData) : ServiceEvent()
