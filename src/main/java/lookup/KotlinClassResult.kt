package lookup

import util.ReflectClass

/** A Kotlin class found by name: its reflective form. */
class KotlinClassResult(val reflectClass: ReflectClass)
