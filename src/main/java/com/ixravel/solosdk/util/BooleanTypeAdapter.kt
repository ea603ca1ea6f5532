/*
 * Gson deserializer that turns a JSON boolean, string or number into a Boolean, so fields sent in
 * any of these forms read the same way.
 */
package com.ixravel.solosdk.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

import java.lang.reflect.Type
import java.util.Locale

class BooleanTypeAdapter : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
        // Expects a JSON primitive; any other element fails this cast with a ClassCastException.
        val prim = json as JsonPrimitive

        if(prim.isBoolean) {
            return prim.asBoolean
        } else if(prim.isString) {
            val value = prim.asString
            // Case is ignored, so "TRUE" and "True" give true, while "yes" or "1" as strings give
            // false.
            return  value.lowercase(Locale.getDefault()) == "true"
        } else if(prim.isNumber && prim.asInt != 0) {
            return true
        }

        return false
    }
}
