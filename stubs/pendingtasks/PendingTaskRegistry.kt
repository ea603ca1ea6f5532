// Stand-in for a GMS client's set of pending task sources (obfuscated library internal named by the tree).
package pendingtasks

import tasks.TaskSource
import java.util.Collections

class PendingTaskRegistry {
    @JvmField val pending: MutableSet<TaskSource> = Collections.synchronizedSet(HashSet())
}
