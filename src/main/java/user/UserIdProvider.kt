package user

/** Gives the id of the signed-in user, as the shop's cart calls name the cart's owner. */
interface UserIdProvider {
    fun getUserId(): String
}
