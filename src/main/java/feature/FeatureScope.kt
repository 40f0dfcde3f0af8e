package feature

/** A registered SDK feature (the RUM feature) that events are written in the context of. */
interface FeatureScope
