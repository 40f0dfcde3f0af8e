package app.validation

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import org.koin.core.context.GlobalContext

/** Who is offered the sign-in with a one-time code (SignInContent). */
object OtpEligibility {
    /**
     * Whether [email] signed in with a code before on this phone: the flag that
     * app.screens2.AppNavigation.navigateToEmailOtp stores for the address.
     */
    fun isEligible(email: String): Boolean =
        GlobalContext.get().get<CacheManager>()
            .getCached<Boolean>(StorageMode.PersistentForever, "authenticatedUserWithOtpCacheKey$email") == true
}
