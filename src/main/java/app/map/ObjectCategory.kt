package app.map

/**
 * The categories an object on the map can have, in the order [MapObject.defaultCategories] lists them.
 */
enum class ObjectCategory {
    General,
    Pet,
    PetFeces,
    Wire,
    Clothes,
    Shoes,
    Scale,
}
