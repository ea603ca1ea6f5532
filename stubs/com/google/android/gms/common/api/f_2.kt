// Stand-in for GoogleApi.Settings under its obfuscated name (library internal named by the tree): the exception mapper
// and the looper a client's results are delivered on.
package com.google.android.gms.common.api

import android.os.Looper
import exceptionmap.ExceptionMapper

class f_2(@JvmField val mapper: ExceptionMapper, @JvmField val looper: Looper)
