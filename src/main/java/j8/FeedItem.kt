package j8

/**
 * The store events that ask for the provisioning banner (app/connectivity4/ConnectivityEmitter
 * checks for them). Seen only in that check; it declares nothing of its own.
 */
interface FeedItem
