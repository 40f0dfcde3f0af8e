package app.dish.fendetor

import app.dish.fendetor.model.SettingUpdate

/**
 * [SaveFendeTorParams] under the names the update coroutine gives its parts: the appliance [id] and
 * the new [data]; nullable so that a call by position keeps reaching the constructor.
 */
fun SaveFendeTorParams(id: String?, data: SettingUpdate?): SaveFendeTorParams =
    SaveFendeTorParams(applianceId = id.orEmpty(), fendeTor = data ?: SettingUpdate(null))
