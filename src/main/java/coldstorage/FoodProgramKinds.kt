package coldstorage

import app.api.Keys
import app.api.TextKey
import app.coldstorage.ProgramEntry

/*
 * The kinds a multi-chill drawer's food program offers (FoodProgram.subcategoriesOf). No file
 * names their entries, so each enum has none yet (the README lists them as
 * placeholders). Each entry is a list entry: its position is its id, its name its key and title key.
 */

/** The kinds of the LEFT_OVER food program. */
enum class LeftOverKind : ProgramEntry {
    ;

    override fun getId(): Long = ordinal.toLong()
    override fun getName(): String = name
    override fun getIcon(): String = ""
    override fun getTitle(): TextKey = Keys.keyOf(name)
}

/** The kinds of the DEFROST food program. */
enum class DefrostKind : ProgramEntry {
    ;

    override fun getId(): Long = ordinal.toLong()
    override fun getName(): String = name
    override fun getIcon(): String = ""
    override fun getTitle(): TextKey = Keys.keyOf(name)
}

/** The kinds of the MARINATE food program. */
enum class MarinateKind : ProgramEntry {
    ;

    override fun getId(): Long = ordinal.toLong()
    override fun getName(): String = name
    override fun getIcon(): String = ""
    override fun getTitle(): TextKey = Keys.keyOf(name)
}

/** The kinds of the DOUGH_PROVING food program. */
enum class DoughProvingKind : ProgramEntry {
    ;

    override fun getId(): Long = ordinal.toLong()
    override fun getName(): String = name
    override fun getIcon(): String = ""
    override fun getTitle(): TextKey = Keys.keyOf(name)
}
