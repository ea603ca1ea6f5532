// Stand-in for a kotlin-reflect internal as the tree names it: a class descriptor, with the Java class it stands for.
package app.reflect.descriptors

interface ClassModel {
    val javaClassOrNull: Class<*>?
}
