/*
 * Holds a response's status code, message and payload; isSuccess is true only when the code is 0.
 */
package com.common.base.utils

import androidx.annotation.Keep

@Keep
class ApiResult<T>(
    val code: Int,
    val msg: String,
    val data: T
) {

    /**
     * 接口返回状态码是否为0
     * @return true 成功
     *
     * @return Boolean
     */
    val isSuccess: Boolean
        get() {
            return code == 0
        }

    override fun toString(): String {
        return "ApiResult(code=$code, msg='$msg', data=$data)"
    }
}
