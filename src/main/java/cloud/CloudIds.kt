package cloud

import app.codec.CloudId

/** The cloud's id (the same as [Cloud.cloudId]). */
val Cloud.id: CloudId
    get() = cloudId
