package app.request

import app.reflect.TypeInfo
import app.resource.AndroidUtils
import attrs.AttributeStore
import body.EmptyBody
import json.JsonMapper
import net.HttpVerb
import net.RequestData
import net.SensorSnapshot
import net.ValueMap
import parcel.ParcelReader
import tasks.TaskHandle

public class RequestBuilder : RequestData {

    override val attributes: ValueMap = ValueMap()

    val urlBuilder: SensorSnapshot = SensorSnapshot()

    var body: Any = EmptyBody.INSTANCE

    var executionJob: TaskHandle = ParcelReader.createJob()

    val extraAttributes: AttributeStore = AndroidUtils.createEmptyBuilder()

    @JvmField
    var method: HttpVerb = HttpVerb.DEFAULT

    /**
     * Null removes the stored type info rather than storing a null entry.
     */
    fun setEngineAttribute(typeInfo: TypeInfo?) {
        if (typeInfo != null) {
            extraAttributes.put(LanguagePositionListener.TYPE_INFO_KEY, typeInfo)
        } else {
            extraAttributes.getMap().remove(LanguagePositionListener.TYPE_INFO_KEY)
        }
    }

    fun setMethod(method: HttpVerb) {
        this.method = method
    }

    fun copyFrom(other: RequestBuilder) {
        // The job and body are assigned by reference, so both builders then hold the same objects.
        executionJob = other.executionJob
        method = other.method
        body = other.body
        // Going through setEngineAttribute means that when other has no type info, any type info
        // here is removed too.
        setEngineAttribute(other.extraAttributes.getOrNull(LanguagePositionListener.TYPE_INFO_KEY) as TypeInfo?)

        JsonMapper.copyFields(urlBuilder, other.urlBuilder)
        urlBuilder.values = urlBuilder.values

        AndroidUtils.copyInto(attributes, other.attributes)

        other.extraAttributes.let { attributes ->
            attributes.getMap().keys.toList().forEach { key ->
                extraAttributes.put(key, attributes.get(key))
            }
        }
    }
}
