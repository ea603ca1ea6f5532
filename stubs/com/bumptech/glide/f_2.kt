// Stand-in for an obfuscated library helper that logs a failed kotlin.Result and passes it on (library internal named by the tree).
package com.bumptech.glide

import android.util.Log

object f_2 {
    @JvmStatic
    fun e(result: Any?): Any? {
        (result as? Result<*>)?.exceptionOrNull()?.let { Log.w("Result", it) }
        return result
    }
}
