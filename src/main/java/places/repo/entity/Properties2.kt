package places.repo.entity

/**
 * The properties block of a place feature ([Properties]), built from the names the places code
 * gives its fields: the place's server id, the user's id, its name and description.
 */
fun Properties2(placeId: String, userId: String?, name: String, description: String): Properties =
    Properties(placeID = placeId, userID = userId, name = name, description = description)
