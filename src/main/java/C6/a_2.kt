package C6

/** The id of a stored batch, as app.sync4.DialogLambda kind 5 casts it. */
interface a_2
