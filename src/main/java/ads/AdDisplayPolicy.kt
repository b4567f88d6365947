/*
 * Counts how often each ad type is shown per day in AppStorage.mKv and decides whether an ad may
 * be shown, using per-type configs parsed from remote JSON. shouldShowAd reloads the stored JSON
 * when the in-memory map is empty. It then checks a permanent remove-ad flag, the type's enable
 * flag and its show limit against today's count. The limit only takes effect if callers call
 * incrementShowCount after each display.
 */
package ads

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelveno.converter.bean.AdConfigInfo
import app.core.AppStorage

object AdDisplayPolicy {

    /**
     * The date is computed on each read, so a process running past midnight counts under the new
     * day's key.
     */
    private val dateSuffixHolder: Lazy<Any>
        get() = lazy(ValueSupplier.dateSupplier)
    private val gsonHolder: Lazy<Any> =
        lazy(ValueSupplier.gsonSupplier)
    /**
     * Keys are ad types. A successful parse replaces the whole map.
     */
    var adConfigs = HashMap<String, AdConfigInfo>()

    /**
     * 记录广告展示次数
     */
    @JvmStatic
    fun incrementShowCount(adType: String) {
        val date = dateSuffixHolder.value as String
        // The key joins the type and the yyyyMMdd date, so each day starts from a count of 0.
        val key = "${adType}_${date}_show"
        val currentCount = getShowCount(adType)
        AppStorage.mKv.putInt(key, currentCount + 1)
    }

    /**
     * 获取广告展示次数
     */
    fun getShowCount(adType: String): Int {
        val date = dateSuffixHolder.value as String
        val key = "${adType}_${date}_show"
        return AppStorage.mKv.getInt(key, 0)
    }

    /**
     * 从远程获取广告控制配置
     */
    fun loadRemoteConfigs(jsonData: String) {
        try {
            if (!jsonData.isBlank()) {
                val type = object : TypeToken<HashMap<String, AdConfigInfo>>() {}.type
                // If parsing throws, adConfigs and the stored JSON stay as they were, because the
                // JSON is saved only after it parses.
                adConfigs = (gsonHolder.value as Gson).fromJson(jsonData, type)
                AppStorage.mKv.putString("remote_ad_configs", jsonData)
            }

        } catch (e: Exception) {
            e.message
        }
    }


    /**
     * 判断广告是否应该展示
     */
    fun shouldShowAd(adType: String): Boolean {
        //重新加载远程广告配置数据
        if (adConfigs.isEmpty()) {
            val jsonData = AppStorage.mKv.getString("remote_ad_configs", "").orEmpty()
            if (!jsonData.isBlank()) {
                // Re-parses the JSON saved by an earlier loadRemoteConfigs, so configs survive a
                // process restart.
                loadRemoteConfigs(jsonData)
            }
        }
        // A type missing from the map gets a default AdConfigInfo, whose fields decide the checks
        // below.
        val adConfig = adConfigs[adType] ?: AdConfigInfo()

        // 检查是否免广告功能有效
        if (AppStorage.mKv.getBoolean("is_enable_remove_ad_forever", false)) {
            return false
        }

        // 检查是否已启用广告
        if (!adConfig.isEnable) {
            return false
        }

        // 检查是否达到最大展示次数
        val maxShow = adConfig.maxShowTimes
        // A limit of -1 means unlimited. For example, with maxShow 3, a count of 3 returns false
        // and a count of 2 goes on to true.
        if (maxShow != -1 && getShowCount(adType) >= maxShow) {
            return false
        }

        return true
    }
}
