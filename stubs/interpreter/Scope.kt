// Stand-in for Google Analytics measurement's interpreter scope (obfuscated library internal named by the tree): variables
// and constants chained to a parent scope, and statement evaluation through the command table.
package interpreter

import app.services.MapServiceHolder
import com.google.android.gms.internal.measurement.i_2
import com.google.android.gms.internal.measurement.k_2
import com.google.android.gms.internal.measurement.s_2

class Scope(private val parent: Scope?, private val commands: MapServiceHolder) {
    private val values = HashMap<String, s_2>()
    @JvmField val constants: MutableMap<String, Boolean> = HashMap()

    fun createChild(): Scope = Scope(this, commands)

    fun evaluate(statement: s_2): s_2 = commands.evaluate(this, statement) ?: s_2.s

    fun executeBlock(block: i_2): s_2 {
        var last: s_2 = s_2.s
        for (statement in block.y()) {
            last = evaluate(statement)
            if (last is k_2) return last
        }
        return last
    }

    fun isDefined(name: String): Boolean = values.containsKey(name) || parent?.isDefined(name) == true

    fun lookup(name: String): s_2 = values[name] ?: parent?.lookup(name) ?: throw IllegalArgumentException("$name is not defined")

    fun declare(name: String, value: s_2) {
        values[name] = value
    }

    fun assign(name: String, value: s_2) {
        if (constants.containsKey(name)) return
        if (!values.containsKey(name) && parent != null && parent.isDefined(name)) parent.assign(name, value) else values[name] = value
    }
}
