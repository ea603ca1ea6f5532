// Stand-in for an obfuscated merged-lambda class (library internal named by the tree); only the kinds this tree builds here.
package androidx.navigation

import java.io.File

class a0(private val first: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        18 -> File(first as String).readBytes()
        else -> Unit
    }
}
