package app.oven.entity

/** An entity of an oven's group: its primary or its secondary one. */
abstract class Entity

/** The primary entity of a group. */
open class PrimaryEntity : Entity()

/** The secondary entity of a group. */
open class SecondaryEntity : Entity()

/** A group of entities; [entities] may be missing. */
open class EntityGroup(val entities: List<Entity?>? = null)
