package requests

/** A request for the consent items of a legal screen. */
class ConsentRequest
