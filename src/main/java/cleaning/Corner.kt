package cleaning

/** The kind of dock a robot cleaner stands in; [NotSet] until the robot reports it. */
enum class Corner {
    NotSet,
    ;

    companion object {
        /** Every dock type, in order (DockTypeResolver's lookup list). */
        fun b(): List<Corner> = entries

        /** The wire value of [corner], normalized as DockTypeResolver normalizes its input (placeholder: the entry's name). */
        fun a(corner: Corner): String = app.ui11.StringNormalizer.e(corner.name)
    }
}
