package map

/** What an object on the robot map is: dirt the robot found, or one of the obstacle kinds. */
enum class MapObjectType {
    Dirt,
    General,
    Pet,
    PetFeces,
    Wire,
    Clothes,
    Shoes,
    Scale;

    /** The key of the object's icon (placeholder: the entry's name). */
    fun iconKey(): String = name
}
