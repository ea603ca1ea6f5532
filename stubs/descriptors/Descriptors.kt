// Stands in for kotlin-reflect's descriptor internals (no public name): a member's kind and owner, a class by its
// qualified name, and a module with its built-in types.
package descriptors

import builtins.KotlinBuiltIns

enum class MemberKind { DECLARATION, FAKE_OVERRIDE, DELEGATION, SYNTHESIZED }

interface MemberDescriptor {
    fun kind(): MemberKind

    fun containingDeclaration(): Any?
}

class ClassSymbol(val fqName: String)

class ModuleSymbol(private val builtIns: KotlinBuiltIns) {
    fun builtIns() = builtIns
}
