package app.types

/** A resolved type of the composite type builder (app.screens2.createCompositeType). */
interface Type
