/*
 * Builds a new object on each invoke, chosen by kind, and the companion holds one zero-argument
 * factory per kind.
 */
package app.ui.listeners

import android.graphics.Paint
import com.pelveno.converter.adpter.ActionMoreAdapter
import com.pelveno.converter.adpter.SortByAdapter
import java.text.DecimalFormat
import kotlin.jvm.internal.Lambda

// 静态工厂对象
class ObjectFactory(arity: Int, val kind: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> ActionMoreAdapter()
        1 -> Paint()
        // The pattern ".00" always prints two decimals and drops a leading zero, so 0.5 gives
        // ".50".
        2 -> DecimalFormat(".00")
        else -> SortByAdapter()
    }

    companion object {
        @JvmField
        val actionMoreAdapter = ObjectFactory(0, 0)
        @JvmField
        val paint = ObjectFactory(0, kind = 1)
        @JvmField
        val decimalFormat = ObjectFactory(0, kind = 2)
        @JvmField
        val sortByAdapter = ObjectFactory(0, kind = 3)
    }
}
