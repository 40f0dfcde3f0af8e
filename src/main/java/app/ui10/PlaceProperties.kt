package app.ui10

import places.repo.entity.Properties

/** The place's server id (the "placeId" key of a place feature's properties). */
val Properties.placeId: String get() = placeID

/** The id of the user the place belongs to (the "userId" key of a place feature's properties). */
val Properties.userId: String? get() = userID
