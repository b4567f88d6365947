/*
 * Value object pairing an ad error code with its optional message, compared, hashed and printed by
 * both fields.
 */
package app.ads

class AdErrorInfo(val code: Int,
                  val message: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AdErrorInfo) return false

        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code
        // A null message adds 0 to the hash, which matches equals treating two null messages as
        // equal.
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdErrorInfo(code=$code, msg=$message)"
    }
}
