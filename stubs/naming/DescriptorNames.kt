// Stands in for kotlin-reflect's DescriptorUtils (internal): a class's qualified name.
package naming

import descriptors.ClassSymbol

object DescriptorNames {
    fun fqNameOf(owner: ClassSymbol) = owner.fqName
}
