// Stand-ins for Google Analytics measurement's script interpreter values and command table (obfuscated library internals
// named by the tree, the zzap/zzai/zzbl family): undefined, null, boolean, number, string, list, object, function and
// control values, the command enum in the library's order, and the checks and conversions the evaluator calls.
package com.google.android.gms.internal.measurement

import interpreter.Scope

interface s_2 {
    fun zzh(): Double
    fun d(): String
    fun n(): Boolean
    fun o(): Iterator<s_2>? = null
    fun t(name: String, scope: Scope, args: List<*>): s_2 = throw IllegalArgumentException("$name is not a function")

    companion object {
        @JvmField val s: s_2 = w_2()
        @JvmField val t: s_2 = NullValue()
        @JvmField val u: s_2 = k_2("continue", w_2())
        @JvmField val v: s_2 = k_2("break", w_2())
        @JvmField val w: s_2 = k_2("return", w_2())
        @JvmField val z: s_2 = j_2(true)
        @JvmField val D: s_2 = j_2(false)
    }
}

class w_2 : s_2 {
    override fun zzh() = Double.NaN
    override fun d() = "undefined"
    override fun n() = false
}

class NullValue : s_2 {
    override fun zzh() = 0.0
    override fun d() = "null"
    override fun n() = false
}

class j_2(private val value: Boolean) : s_2 {
    override fun zzh() = if (value) 1.0 else 0.0
    override fun d() = value.toString()
    override fun n() = value
    override fun equals(other: Any?) = other is j_2 && other.value == value
    override fun hashCode() = value.hashCode()
}

class l_2(private val value: Double) : s_2 {
    override fun zzh() = value
    override fun d() = if (value == Math.floor(value) && !value.isInfinite()) value.toLong().toString() else value.toString()
    override fun n() = !(value.isNaN() || value == 0.0)
    override fun equals(other: Any?) = other is l_2 && other.value == value
    override fun hashCode() = value.hashCode()
}

class v(private val value: String) : s_2 {
    override fun zzh() = value.toDoubleOrNull() ?: Double.NaN
    override fun d() = value
    override fun n() = value.isNotEmpty()
    override fun o(): Iterator<s_2> = value.map { v(it.toString()) as s_2 }.iterator()
    override fun equals(other: Any?) = other is v && other.value == value
    override fun hashCode() = value.hashCode()
}

class k_2(@JvmField val b: String, @JvmField val value: s_2) : s_2 {
    override fun zzh() = value.zzh()
    override fun d() = value.d()
    override fun n() = value.n()
}

class i_2() : s_2, Iterable<s_2> {
    private val items = ArrayList<s_2?>()

    constructor(list: List<*>) : this() {
        list.forEachIndexed { i, item -> A(i, item as s_2) }
    }

    fun u(): Int = items.size
    fun v(i: Int): s_2 = items.getOrNull(i) ?: s_2.s
    fun y(): List<s_2> = items.map { it ?: s_2.s }
    fun A(i: Int, value: s_2) {
        while (items.size <= i) items.add(null)
        items[i] = value
    }

    override fun iterator(): Iterator<s_2> = y().iterator()
    override fun zzh() = if (items.size == 1) v(0).zzh() else Double.NaN
    override fun d() = y().joinToString(",") { it.d() }
    override fun n() = true
    override fun o(): Iterator<s_2> = items.indices.map { l_2(it.toDouble()) as s_2 }.iterator()
}

interface o_2 {
    fun m(key: String, value: s_2)
    fun q(key: String): s_2
}

open class p_2 : s_2, o_2 {
    private val entries = LinkedHashMap<String, s_2>()
    override fun m(key: String, value: s_2) { entries[key] = value }
    override fun q(key: String): s_2 = entries[key] ?: s_2.s
    override fun zzh() = Double.NaN
    override fun d() = "[object Object]"
    override fun n() = true
    override fun o(): Iterator<s_2> = entries.keys.map { v(it) as s_2 }.iterator()
}

/** A callable value. */
abstract class m_2(@JvmField val a: String?) : s_2 {
    abstract fun a(scope: Scope, args: List<*>): s_2
    override fun zzh() = Double.NaN
    override fun d() = "function " + (a ?: "") + "() { [native code] }"
    override fun n() = true
}

/** A script-defined function: its parameter names and body run in a child scope of the defining one. */
open class r_2(name: String?, private val params: List<String>, private val body: List<*>, private val closure: Scope?) : m_2(name) {
    override fun a(scope: Scope, args: List<*>): s_2 {
        val child = (closure ?: scope).createChild()
        params.forEachIndexed { i, p -> child.declare(p, if (i < args.size) args[i] as s_2 else s_2.s) }
        val outcome = child.executeBlock(i_2(body))
        return if (outcome is k_2 && outcome.b == "return") outcome.value else s_2.s
    }
}

/** The event wrapper handed to callbacks. */
class o5_2(@JvmField val event: g_2) : p_2()

/** Event parameters, cloned before each callback. */
class b_2(@JvmField val values: HashMap<String, Any?> = HashMap()) {
    public fun clone(): b_2 = b_2(HashMap(values))
}

/** A command statement: its name and argument expressions. */
class t_2(@JvmField val a: String?, @JvmField val b: List<*>) : s_2 {
    override fun zzh() = Double.NaN
    override fun d() = a ?: ""
    override fun n() = true
}

enum class b0_2 {
    ADD, AND, APPLY, ASSIGN, BITWISE_AND, BITWISE_LEFT_SHIFT, BITWISE_NOT, BITWISE_OR, BITWISE_RIGHT_SHIFT,
    BITWISE_UNSIGNED_RIGHT_SHIFT, BITWISE_XOR, BLOCK, BREAK, CASE, CONST, CONTINUE, CONTROL, CREATE_ARRAY, CREATE_OBJECT,
    DEFAULT, DEFINE_FUNCTION, DIVIDE, DO, EQUALS, EXPRESSION_LIST, FN, FOR_IN, FOR_IN_CONST, FOR_IN_LET, FOR_LET, FOR_OF,
    FOR_OF_CONST, FOR_OF_LET, GET, GET_CONTAINER_VARIABLE, GET_INDEX, GET_PROPERTY, GREATER_THAN, GREATER_THAN_EQUALS,
    IDENTITY_EQUALS, IDENTITY_NOT_EQUALS, IF, LESS_THAN, LESS_THAN_EQUALS, MODULUS, MULTIPLY, NEGATE, NOT, NOT_EQUALS,
    NULL, OR, PLUS_EQUALS, POST_DECREMENT, POST_INCREMENT, QUOTE, PRE_DECREMENT, PRE_INCREMENT, RETURN, SET_PROPERTY,
    SUBTRACT, SWITCH, TERNARY, TYPEOF, UNDEFINED, VAR, WHILE;

    fun zzb(): Int = ordinal
}

/** A loop scope: the loop variable declared as var (2), let (1) or const (0) in a child of the given scope. */
class a0(@JvmField val parent: Scope, @JvmField val variable: String, @JvmField val mode: Int)

/** A command handler: the commands it claims and its group. */
open class x(@JvmField val b: Int) {
    @JvmField val a = ArrayList<b0_2>()

    fun a(name: String?) {
        throw IllegalArgumentException(String.format("Command not supported: %s", name))
    }

    companion object {
        /** Equality of two values (numbers by value, else same type and text). */
        @JvmStatic fun d(left: s_2, right: s_2): Boolean =
            if (left is l_2 || right is l_2) left.zzh() == right.zzh() else left.javaClass == right.javaClass && left.d() == right.d()

        @JvmStatic fun e(left: s_2, right: s_2): Boolean =
            if (left is v && right is v) left.d() < right.d() else left.zzh() < right.zzh()

        @JvmStatic fun f(left: s_2, right: s_2): Boolean = e(left, right) || d(left, right)

        /** A function value from [name?, params list, body...]. */
        @JvmStatic fun b(scope: Scope, args: List<*>): r_2 {
            val first = scope.evaluate(args[0] as s_2)
            val hasName = first is v
            val params = scope.evaluate(args[if (hasName) 1 else 0] as s_2) as i_2
            val body = args.drop(if (hasName) 2 else 1)
            return r_2(if (hasName) first.d() else null, params.y().map { it.d() }, body, scope)
        }

        /** Runs the body once per item with the loop variable bound in a fresh child scope. */
        @JvmStatic fun c(loop: a0, items: Iterator<*>?, body: s_2): s_2 {
            if (items != null) {
                for (item in items) {
                    val child = loop.parent.createChild()
                    child.declare(loop.variable, item as s_2)
                    val outcome = child.executeBlock(body as i_2)
                    if (outcome is k_2) {
                        if (outcome.b == "break") break
                        if (outcome.b == "return") return outcome
                    }
                }
            }
            return s_2.s
        }
    }
}

class y_2(b: Int) : x(b)

/** Argument checks and number conversions of the evaluator. */
object w5_2 {
    @JvmStatic fun r(scope: Scope?) {
        if (scope == null) throw NullPointerException()
    }

    @JvmStatic fun w(name: String?): b0_2 =
        b0_2.values().firstOrNull { it.ordinal.toString() == name || it.name == name }
            ?: throw IllegalArgumentException("Unsupported commandId $name")

    @JvmStatic fun D(name: String?, count: Int, args: List<*>) {
        if (args.size != count) throw IllegalArgumentException(String.format("%s operation requires %s parameters found %s", name, count, args.size))
    }

    @JvmStatic fun F(name: String?, count: Int, args: List<*>) {
        if (args.size < count) throw IllegalArgumentException(String.format("%s operation requires at least %s parameters found %s", name, count, args.size))
    }

    @JvmStatic fun J(value: s_2?): Boolean = value != null && value.zzh().let { !it.isNaN() && it >= 0 && it == Math.floor(it) }

    @JvmStatic fun L(left: s_2, right: s_2): Boolean = left.javaClass == right.javaClass && (left === right || x.d(left, right))

    @JvmStatic fun h(value: Double): Int = t(value).toInt()

    @JvmStatic fun t(value: Double): Long = if (value.isNaN() || value.isInfinite()) 0 else value.toLong()
}
