package cleaning

/** How a robot avoids obstacles: fewer collisions or more floor covered; NotSet when unknown. */
enum class ObstacleAvoidanceMode {
    NotSet,
    LessCollision,
    HighCoverage,
}
