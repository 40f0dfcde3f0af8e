package cleaning

/** The kind of dock a robot cleaner stands in; [NotSet] until the robot reports it. */
enum class Corner {
    NotSet,
}
