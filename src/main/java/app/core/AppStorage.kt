/*
 * Reading mKv before it is assigned throws UninitializedPropertyAccessException.
 */
package app.core

import com.tencent.mmkv.MMKV

/** The app's key/value store, set by AppApplication.onCreate before any screen reads it. */
object AppStorage {
    lateinit var mKv: MMKV
}
