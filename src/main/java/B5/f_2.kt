package B5

/** How a batch upload ended, as app.sync4.DialogLambda kind 5 reads it (it tells SUCCESS from the rest). */
enum class f_2 {
    SUCCESS,
}
