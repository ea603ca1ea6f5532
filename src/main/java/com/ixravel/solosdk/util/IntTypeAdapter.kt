/*
 * Gson deserializer that reads a JSON string or number as an Int, giving 0 for any other primitive
 * such as a boolean.
 */
package com.ixravel.solosdk.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

import java.lang.reflect.Type

class IntTypeAdapter : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
        // Expects a JSON primitive; other element kinds fail this cast.
        val prim = json as JsonPrimitive

        if(prim.isString) {
            val value: String = prim.asString
            // Parsed with toInt, so "12" gives 12, while "1.5" or "abc" throws
            // NumberFormatException.
            return value.toInt()
        } else {
            return if(prim.isNumber) prim.asInt else 0
        }
    }
}
