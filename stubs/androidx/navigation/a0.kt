// Stand-in for an obfuscated merged-lambda class (library internal named by the tree); only the kinds this tree builds here.
package androidx.navigation

import java.io.File

class a0(private val first: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        17 -> (first as android.content.Context).let { c ->
            val info = c.packageManager.getPackageInfo(c.packageName, 0)
            app.fetch.SourceDetails(c.packageName, info.versionName, c.packageManager.getInstallerPackageName(c.packageName))
        }
        18 -> File(first as String).readBytes()
        else -> Unit
    }
}
