package app.filter4

/**
 * The filter session the hood's filter content is handed (app/dispatch3/DispatchFunction.java, default variant):
 * seen only in that cast and parameter, no members.
 */
class FilterSession
