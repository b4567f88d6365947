/*
 * Creates a Handler bound to the main looper when the object is first used, asynchronous where the
 * platform allows it. One of three routes is taken, chosen by API level and by what reflection
 * finds.
 */
package dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object ChoreographerCompat {

    @JvmField
    val initValue: Int

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        initValue = 0
        // Wraps a main-thread handler; a failure while creating it is ignored
        runCatching { HandlerHolder(createMainHandler(Looper.getMainLooper())) }.getOrNull()
    }

    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and later, Handler.createAsync is called through reflection, and any
            // reflective error propagates to the caller.
            return Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            try {
                val constructor: Constructor<Handler> = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                )
                // On earlier releases, the hidden constructor is used, with true as its last
                // argument to mark messages asynchronous.
                return constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Without that constructor, a plain, synchronous Handler is returned.
                return Handler(looper)
            }
        }
    }

}
