// Stand-in for a kotlin-reflect internal as the tree names it (R8-renamed library internal; no public API).
// A Java type and its classifier seen through reflection (kotlin-reflect's ReflectJavaType, ReflectJavaClassifier).
package app.common

interface ReflectClassifier

interface ReflectType {
    fun classifier(): ReflectClassifier
}
