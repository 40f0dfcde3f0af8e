// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package shared

import app.api.TextKey
import app.text.TextKeys

/** The label key of a zone's remote mode (keys are the names as the code spells them). */
object RemoteModeLabels {
    fun label(remoteMode: Boolean?, remoteState: Boolean?): TextKey = when {
        remoteMode != true -> TextKeys.of("RemoteMode_Off")
        remoteState == true -> TextKeys.of("RemoteMode_Active")
        else -> TextKeys.of("RemoteMode_On")
    }
}
