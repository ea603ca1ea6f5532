package app.descriptors2

import app.common.ReflectClassifier
import app.common.ReflectType

class ListItemSupplier(private val items: List<Any?>, private val kind: Int) : () -> Any?
{
    /**
     * The first item must be a ReflectType; an empty list throws IndexOutOfBoundsException.
     */
    private val casted: ReflectClassifier get() = (items[0] as ReflectType).classifier()

    // Kinds 3 to 5 all resolve the classifier of the first item; any other kind returns the list itself.
    override fun invoke(): Any? = when (kind)
    {
        3 -> casted
        4 -> casted
        5 -> casted
        else -> items
    }
}
