/*
 * Supplies a value chosen by an integer kind and is used as the initializer for Lazy holders. Kind
 * 0 gives today's date as yyyyMMdd, 1 gives a new Gson and 2 gives a map from ad slot names to
 * unit IDs. Any other kind falls back to a Gson.
 */
package ads

import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// 按 kind 提供懒加载的值：日期、Gson 或广告位 ID 表
class ValueSupplier(
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Locale.ENGLISH keeps the date digits ASCII whatever the device locale.
            0 -> SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Date())
            1 -> Gson()
            2 -> hashMapOf(
                "native_result_page" to "YOUR_NATIVE_RESULT_PAGE_AD_UNIT_ID",
                "back_insert_result_page" to "YOUR_BACK_INSERT_RESULT_PAGE_AD_UNIT_ID",
                "back_insert_pdf_read_page" to "YOUR_BACK_INSERT_PDF_READ_PAGE_AD_UNIT_ID"
            )
            else -> Gson()
        }
    }

    companion object {
        val dateSupplier = ValueSupplier(0)
        val gsonSupplier = ValueSupplier(1)
        val adUnitSupplier = ValueSupplier(2)
        val fallbackSupplier = ValueSupplier(3)
    }
}
