package app

/** Resource ids that the screens name but the resources do not hold: [string.zero] is "no resource" (id 0). */
object Resource {
    object string {
        const val zero: Int = 0
    }
}
