/*
 * Collects many small service implementations in one class, and each interface method answers on
 * its own. No state is shared between them except the constructor's type, which picks the branch
 * in construct() and selectVersion(). Several implementations are inert: the bitmap pool allocates
 * fresh bitmaps and recycles whatever it is given, the disk cache stores nothing and returns null,
 * and the request handler returns null. The rest build values: settings parsed from JSON, a
 * trimmed stack trace, a job schedule, and, in the companion, byte strings from hex or text.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import bitmap.BitmapPool
import bytes.ByteString
import cache.DiskCache
import com.google.android.gms.internal.ads.u91
import common.CacheWriter
import config.ConfigBuilder
import containers.CollectionFactory
import hex.HexUtils
import inject.ValueProvider
import java.io.File
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import keys.CacheKey
import org.json.JSONException
import org.json.JSONObject
import priority.Priority
import reports.ReportStore
import requests.Request
import requests.RequestHandler
import scheduling.JobConfig
import scheduling.JobFlag
import scheduling.JobPolicy
import session.SessionConfig
import settings.SettingsData
import settings.SettingsSource
import supply.InstanceSupplier
import time.Clock
import trace.StackTrimmer
import versioning.VersionPolicy
import versioning.VersionSource

/**
 * type selects the branches of construct() and selectVersion(); any value other than the ones
 * tested falls to the last branch.
 */
class HelperFactory(val type: Int) : VersionPolicy, RequestHandler, BitmapPool,
    Clock, SettingsSource, StackTrimmer, DiskCache, ValueProvider, InstanceSupplier, CollectionFactory {

    /**
     * The no-argument form uses type 13, which construct() turns into an ArrayDeque and
     * selectVersion() handles by the non-5 rule.
     */
    constructor() : this(13) {
        HashMap<Any, Any>()
        HashMap<Any, Any>()
        HashMap<Any, Any>()
        HashMap<Any, Any>()
        HashMap<Any, Any>()
        HashMap<Any, Any>()
        HashMap<Any, Any>()
    }

    /**
     * Each call builds a new ReportStore; nothing is kept.
     */
    override fun newInstance(): Any = ReportStore()

    override fun handle(request: Request): Any? = null

    override fun put(key: CacheKey, writer: CacheWriter) {}

    @Throws(JSONException::class)
    override fun fromJson(
        provider: HelperFactory,
        value: JSONObject
    ): SettingsData {
        val sessionConfig: SessionConfig
        value.optInt("settings_version", 0)
        // Missing keys fall back to the given defaults, such as a cache_duration of 3600 seconds.
        val cacheDuration = value.optInt("cache_duration", 3600)
        val uploadRatePerMinute =
            value.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = value.optDouble("on_demand_backoff_base", 1.2)
        val backoffStepDurationSeconds =
            value.optInt(
                "on_demand_backoff_step_duration_seconds",
                60
            )
        sessionConfig = if (value.has("session")) {
            val sessionObject = value.getJSONObject("session")
            val maxCustomExceptionEvents = sessionObject.optInt("max_custom_exception_events", 8)
            // Without a session object, the empty JSONObject yields the default of 8; the second
            // value is always 12.
            SessionConfig(maxCustomExceptionEvents, 12)
        } else {
            val sessionObject = JSONObject()
            val maxCustomExceptionEvents = sessionObject.optInt("max_custom_exception_events", 8)
            SessionConfig(maxCustomExceptionEvents, 12)
        }
        // Unlike the other keys, features is required: getJSONObject throws JSONException when it
        // is absent, which fromJson declares.
        val featuresObject = value.getJSONObject("features")
        val collectReports =
            featuresObject.optBoolean("collect_reports", true)
        val collectAnrs =
            featuresObject.optBoolean("collect_anrs", false)
        val collectBuildIds =
            featuresObject.optBoolean("collect_build_ids", false)
        val features = u91(
            collectReports,
            collectAnrs,
            collectBuildIds
        )
        // A given expires_at is used as is; otherwise the expiry is now plus cacheDuration
        // seconds, converted to milliseconds.
        val expiresAt = if (value.has("expires_at")) {
            value.optLong("expires_at")
        } else {
            // Multiplying by 1000L widens to Long before the product, so large durations do not
            // overflow Int; the default 3600 gives 3,600,000 ms.
            val durationMillis = cacheDuration * 1000L
            System.currentTimeMillis() + durationMillis
        }
        return SettingsData(
            expiresAt,
            sessionConfig,
            features,
            uploadRatePerMinute,
            backoffBase,
            backoffStepDurationSeconds
        )
    }

    /**
     * Both getters allocate a new bitmap on every call and reuse nothing, so getUncleared and get
     * behave alike.
     */
    override fun getUncleared(width: Int, height: Int, config: Bitmap.Config): Bitmap? {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap? {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun now(): Long {
        // elapsedRealtime counts from boot and includes deep sleep, so it keeps rising even if the
        // wall clock is changed.
        return SystemClock.elapsedRealtime()
    }

    override fun clearMemory() {}

    /**
     * Cache lookups always miss and put() writes nothing, so callers must treat null as a miss.
     */
    override fun get(key: CacheKey): File? {
        return null
    }

    override fun put(bitmap: Bitmap) {
        // A returned bitmap is recycled at once rather than kept, so the caller must not touch it
        // afterwards.
        bitmap.recycle()
    }

    override fun trimMemory(level: Int) {}

    // Collapses repeated frame sequences; a sequence is copied again at most until 10 repeats.
    @Suppress("UNCHECKED_CAST")
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // lastSeen maps each frame to the index where it last started a step, and that index sets
        // the length of a candidate repeat.
        val lastSeen: MutableMap<StackTraceElement, Int> = HashMap()
        val buffer = arrayOfNulls<StackTraceElement>(elements.size)
        var count = 0
        var repeats = 1

        var index = 0
        while (index < elements.size) {
            val element = elements.get(index)
            val previous = lastSeen.get(element)
            var next = index
            var collapsed = false
            if (previous != null) {
                // A repeat is assumed when the frames since the earlier occurrence come again
                // right here; for A B A B, index 2 finds A at 0 and gives length 2.
                val length = index - previous
                // The candidate block must end within the array before it is compared.
                if (index + length <= elements.size) {
                    var matches = true
                    for (offset in 0 until length) {
                        if (!elements.get(previous + offset).equals(elements.get(index + offset))) {
                            matches = false
                            break
                        }
                    }

                    if (matches) {
                        // Worked case with 12 identical frames: each match adds one frame and
                        // bumps repeats. After index 9, repeats and count are both 10, so indexes
                        // 10 and 11 are skipped and 10 frames remain.
                        if (repeats < 10) {
                            System.arraycopy(elements, index, buffer, count, length)
                            count += length
                            ++repeats
                        }

                        // Jumps past the matched block, so only its first frame gets a new
                        // lastSeen entry.
                        next = length - 1 + index
                        collapsed = true
                    }
                }
            }

            if (!collapsed) {
                buffer[count] = elements.get(index)
                ++count
                // Any unmatched frame ends the run, so the repeat count starts again.
                repeats = 1
            }
            lastSeen.put(element, index)
            index = next + 1
        }

        val trimmed = arrayOfNulls<StackTraceElement>(count)
        System.arraycopy(buffer, 0, trimmed, 0, count)
        // When nothing was dropped, including for an empty input, the original array is returned
        // instead of the copy.
        return if (count < elements.size) trimmed as Array<StackTraceElement> else elements
    }

    override fun construct(): Any {
        return when (type) {
            // Types 17, 18 and 19 give a concurrent map, an insertion-ordered map and a sorted
            // set; every other type gives an ArrayDeque.
            17 -> ConcurrentHashMap<Any, Any>()
            18 -> LinkedHashMap<Any, Any>()
            19 -> TreeSet<Any>()
            else -> ArrayDeque<Any>()
        }
    }

    // Type 5 prefers the remote version; other types take the higher one, the local one on ties.
    override fun selectVersion(
        context: Context,
        name: String,
        versions: VersionSource
    ): com.google.android.gms.internal.ads.n_2 {
        // The remote version is queried first, with true. The local one is read only when the
        // remote is 0, and if both are 0, c keeps whatever value n_2 was created with.
        return if (type == 5) {
            val result = com.google.android.gms.internal.ads.n_2()
            result.b = versions.getRemoteVersion(context, name, true)
            if (result.b != 0) {
                result.c = 1
            } else {
                result.a = versions.getLocalVersion(context, name)
                if (result.a != 0) {
                    result.c = -1
                }
            }
            result
        } else {
            val result = com.google.android.gms.internal.ads.n_2()
            val remote: Int
            // Here the local version is read first, and the remote query gets true only when the
            // local one is 0.
            if ((versions.getLocalVersion(context, name).also { result.a = it }) != 0) {
                remote = versions.getRemoteVersion(context, name, false)
                result.b = remote
            } else {
                remote = versions.getRemoteVersion(context, name, true)
                result.b = remote
            }

            var local = 0
            // When both versions are 0, c is set to 0 and the result returns at once.
            if (result.a == 0) {
                if (remote == 0) {
                    result.c = 0
                    return result
                }
            } else {
                local = result.a
            }

            // Examples: local 3 and remote 5 give 1; local 5 and remote 5 give -1; local 0 and
            // remote 4 give 1.
            if (local >= remote) {
                result.c = -1
            } else {
                result.c = 1
            }
            result
        }

    }

    override fun get(): Any {
        // Builds one JobPolicy per priority into a JobConfig; only VERY_LOW is limited to the
        // DEVICE_IDLE flag, while DEFAULT and HIGHEST share the empty set.
        val builder = ConfigBuilder(15)
        val policies: MutableMap<Priority, JobPolicy> = HashMap()
        val defaultPriority = Priority.DEFAULT
        val flags = Collections.emptySet<JobFlag>()
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        policies.put(defaultPriority, JobPolicy(30000L, 86400000L, flags))
        val highestPriority = Priority.HIGHEST
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        policies.put(highestPriority, JobPolicy(1000L, 86400000L, flags))
        val veryLowPriority = Priority.VERY_LOW
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        val idleFlags = arrayOf(JobFlag.DEVICE_IDLE)
        val idleOnly = Collections.unmodifiableSet(HashSet(Arrays.asList(*idleFlags)))
        if (idleOnly == null) {
            throw NullPointerException("Null flags")
        }
        policies.put(veryLowPriority, JobPolicy(86400000L, 86400000L, idleOnly))
        // Three priorities are configured here; if Priority has more values this throws
        // IllegalStateException, so a new priority needs its own put above.
        if (policies.keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        return JobConfig(builder, policies)
    }

    companion object {
        var sInstance: HelperFactory? = null

        @JvmStatic
        fun fromHex(str: String): ByteString {
            // Each byte takes two characters, so odd lengths are rejected; an empty string gives
            // an empty ByteString.
            if (str.length % 2 != 0) {
                val message = "Unexpected hex string: " + str
                throw IllegalArgumentException(message.toString())
            }
            val size = str.length / 2
            val bytes = ByteArray(size)

            for (index in 0 until size) {
                val position = index * 2
                val high = HexUtils.decodeDigit(str[position]) shl 4
                // The first character is the high nibble: digits 1 and 15 make 1 shl 4 + 15 = 31.
                bytes[index] = (HexUtils.decodeDigit(str[position + 1]) + high).toByte()
            }

            return ByteString(bytes)
        }

        @JvmStatic
        fun fromString(str: String): ByteString {
            val bytes = str.toByteArray(Charsets.UTF_8)
            // The source string is kept in text next to its UTF-8 bytes.
            return ByteString(bytes).apply { this.text = str }
        }
    }
}
