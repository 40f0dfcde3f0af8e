package runtime

import android.content.Context
import org.koin.core.context.GlobalContext

/** The running application, as the messaging service reaches it: the context Koin was started with. */
object AppInstance {
    fun get(): Context = GlobalContext.get().get<Context>()
}
