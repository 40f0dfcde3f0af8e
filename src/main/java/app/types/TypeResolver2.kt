package app.types

/** Gives the [Type] it stands for (the inputs of app.screens2.createCompositeType). */
interface TypeResolver2 {
    fun resolve(): Type
}
