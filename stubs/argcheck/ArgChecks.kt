// Stand-in for measurement's argument check helper (obfuscated library internal named by the tree): checks the count of a
// command's arguments and returns the one asked for.
package argcheck

import com.google.android.gms.internal.measurement.b0_2
import com.google.android.gms.internal.measurement.w5_2

class ArgChecks {
    companion object {
        @JvmStatic
        fun checkAndGet(command: b0_2, count: Int, args: List<*>, index: Int): Any? {
            w5_2.D(command.name, count, args)
            return args[index]
        }
    }
}
