// Stand-in for kotlin-reflect's internal error (KotlinReflectionInternalError) as the tree names it.
package app.reflect.errors

class ReflectionFailure(message: String) : Error(message)
