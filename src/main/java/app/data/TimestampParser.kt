/*
 * Parses UTC offsets and date-time strings into nanoseconds since the Unix epoch, and also
 * converts a web image into a JSON object holding its url. The parsing functions wrap their
 * outcome in SuccessResult or ErrorResult instead of throwing. parseTimestamp pulls the date, time
 * and offset text out of the input with a regex and passes them to parseDateTime, which calls
 * parseUtcOffset for the offset. Each instance carries an integer type code: getType maps it to a
 * ValueType, and loadResource uses it to choose between two ways of comparing two resource ids.
 */
package app.data

import android.content.Context
import app.content.ImageContent
import app.resource.ResourceIdResolver
import app.resource.ResourceLoader
import app.result.DateFormatPattern
import app.fetch.ErrorResult
import app.result.FallbackZoneId
import app.fetch.SuccessResult
import app.fetch.TimeZoneId
import app.fetch.TimestampPattern
import loader.LoadResult as DiffResult
import app.sharing.ShareException
import app.types.ArrayType
import app.types.BooleanType
import app.types.ByteArrayType
import app.types.ColorType
import app.types.DateType
import app.types.DoubleType
import app.types.EnumType
import app.types.FloatType
import app.types.ListType
import app.types.LongType
import app.types.MapType
import app.types.NullableType
import app.types.ObjectType
import app.types.SetType
import app.types.StringType
import app.types.UnknownType
import app.types.UriType
import app.types.ValueType
import app.services.UrlChecker
import kotlin.ranges.IntRange as h_2
import com.bumptech.glide.f_2
import com.google.android.gms.common.api.Result as l_2
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.n_2
import org.json.JSONException
import org.json.JSONObject
import parcelable.ResultHandler
import app.fetch.d6_2

/**
 * The type code picks the loadResource branch (26 or anything else) and the ValueType returned by
 * getType; it is a public mutable field, so a change after construction affects both.
 */
class TimestampParser(@JvmField var type: Int) : ResultHandler, ResourceLoader {

    /**
     * The default code 24 has no TYPE_ constant, so getType returns UnknownType for it, and
     * loadResource takes its general branch.
     */
    constructor() : this(24)

    // Only the known variants are kept, every other value becomes 0
    constructor(type: Int, extra: Int)
            : this(if (type == 1 || type in 3..19 || type == 23) type else 0)

    /**
     * Resolves the name to two ids through style and reports in result which one wins: -1 for the
     * first lookup, 1 for the second.
     */
    override fun loadResource(quality: Context,resources: String,style: ResourceIdResolver): DiffResult {
        when (type) {
            // Code 26 stops at the first nonzero id: a found first id gives -1 without running the
            // second lookup, otherwise a found second id gives 1; if both are zero, result keeps
            // whatever value DiffResult starts with.
            26 -> {
                val res = DiffResult()
                res.first = style.lookupIdOrZero(quality, resources)
                if (res.first != 0) {
                    res.result = -1
                    return res
                }
                res.second = style.lookupId(quality, resources, true)
                if (res.second != 0) {
                    res.result = 1
                    return res
                }
                return res
            }
            else -> {
                val res = DiffResult()
                val id = style.lookupIdOrZero(quality, resources)
                res.first = id
                if (id != 0) {
                    // The boolean passed to lookupId is false when the first lookup found an id
                    // and true when it did not.
                    res.second = style.lookupId(quality, resources,false)
                } else {
                    res.second = style.lookupId(quality, resources,true)
                }

                var localId = 0
                if (res.first == 0) {
                    if (res.second == 0) {
                        res.result = 0
                        return res
                    }
                } else {
                    localId = res.first
                }

                // A missing first id counts as 0, so first 0 and second 5 give 1, first 7 and
                // second 3 give -1, and first 7 with second 0 also give -1 because 7 >= 0.
                if (localId >= res.second) {
                    res.result = -1
                } else {
                    res.result = 1
                }

                return res
            }
        }
    }

    /**
     * Ignores the status and returns null for every input.
     */
    override fun convert(status: l_2): Any? {
        return null
    }


    /**
     * Codes without a matching constant map to UnknownType, including 1, 19 and 23, which the
     * two-argument constructor keeps, and the default 24.
     */
    fun getType(): ValueType {
        when (type) {
            TYPE_BYTE_ARRAY -> return ByteArrayType
            TYPE_COLOR -> return ColorType
            TYPE_DATE -> return DateType
            TYPE_DOUBLE -> return DoubleType
            TYPE_FLOAT -> return FloatType
            TYPE_LONG -> return LongType
            TYPE_STRING -> return StringType
            TYPE_LIST -> return ListType
            TYPE_SET -> return SetType
            TYPE_ARRAY -> return ArrayType
            TYPE_MAP -> return MapType
            TYPE_ENUM -> return EnumType
            TYPE_OBJECT -> return ObjectType
            TYPE_NULLABLE -> return NullableType
            TYPE_BOOLEAN -> return BooleanType
            TYPE_URI -> return UriType
            else -> return UnknownType
        }
    }

    companion object {

        /**
         * Распарсить UTC offset вида +HHMM или -HHMM.
         * Для "+" возвращается отрицательное значение, для "-" положительное.
         *
         * @return результат с offset в наносекундах
         */
        @JvmStatic
        fun parseUtcOffset(offset: String): d6_2 {
            return try {
                // Each require throws IllegalArgumentException on bad input, and the catch below
                // turns that into ErrorResult; the text must be exactly a sign followed by four
                // digits.
                require(offset.length == 5)
                require(arrayOf('-', '+').asList().contains(offset[0]))
                // IntRange bounds are inclusive, so 1..4 covers the four digits, 1..2 the hours
                // and 3..4 the minutes.
                val digits = offset.substring(h_2(1, 4))
                require(digits.all { it.isDigit() })

                val hours = offset.substring(h_2(1, 2)).toLong()
                require(hours in 0..23)
                val minutes = offset.substring(h_2(3, 4)).toLong()
                require(minutes in 0..59)
                val plusSign = when (offset[0]) {
                    '+' -> true
                    '-' -> false
                    else -> throw Exception()
                }

                // For "+0130": hours 1 and minutes 30 give (1 * 60 + 30) * 60 * 1_000_000_000 =
                // 5_400_000_000_000 nanoseconds, returned as -5_400_000_000_000 because the sign
                // is plus.
                val utcOffsetValue = (hours * 60 + minutes) * 60 * 1_000_000_000
                SuccessResult(if (plusSign) -utcOffsetValue else utcOffsetValue)
            } catch (e: Throwable) {
                ErrorResult(e)
            }
        }

        /**
         * Распарсить дату
         * @param dateText строка даты
         * @param time наносекунды, прибавляемые к дате
         * @param utcOffset может быть null, в этом случае считаем, что utcOffset = 0
         * @return количество наносекунд с юникс-эпохи (1970-01-01 00:00:00.000)
         */
        @JvmStatic
        fun parseDateTime(dateText: String, time: String, utcOffset: String?): d6_2 {
            return try {
                // The format pattern comes from DateFormatPattern and the zone from TimeZoneId,
                // with FallbackZoneId as the alternative; the chosen zone is set on the parser's
                // calendar so that dateText is read in that zone.
                val dateParser = SimpleDateFormat(DateFormatPattern.value(), Locale.US)
                val zoneResult: d6_2 = try {
                    SuccessResult(TimeZone.getTimeZone(TimeZoneId.value()))
                } catch (e: Throwable) {
                    ErrorResult(e)
                }
                val zone = n_2.b(zoneResult, TimeZone.getTimeZone(FallbackZoneId.value())) as TimeZone
                dateParser.calendar.timeZone = zone

                // Text the pattern cannot read throws ParseException, which the outer catch turns
                // into ErrorResult.
                val date = dateParser.parse(dateText)!!

                // time must be a whole number of nanoseconds; non-numeric text throws
                // NumberFormatException, which also becomes ErrorResult.
                val epochNanos = time.toLong()
                // A null utcOffset adds 0, and so does a null from converting the parsed offset; a
                // plus offset lowers the sum and a minus offset raises it.
                val utcOffsetNanos = utcOffset?.let { n_2.a(parseUtcOffset(it)) as Long? } ?: 0L
                // Milliseconds are scaled by 1_000_000 to nanoseconds: date.time 1_000 with time
                // "500" and no offset gives 1_000_000_500.
                SuccessResult(date.time * 1_000_000 + epochNanos + utcOffsetNanos)
            } catch (e: Throwable) {
                ErrorResult(e)
            }

        }

        /**
         * Разобрать отметку времени
         *
         * @param date исходная строка
         * @param prefix регулярное выражение перед отметкой времени; группы 3, 5 и 7 дают дату, время и UTC offset
         */
        @JvmStatic
        fun parseTimestamp(date: String, prefix: String): d6_2 {
            val result: d6_2 = try {
                val tail = TimestampPattern.value()
                // find returns the first match anywhere in date; no match, or an unmatched group 3
                // or 5, throws at !!, while an unmatched group 7 is passed on as null.
                val m = Regex("$prefix(.*?)($tail)").find(date)
                val dateText = m?.groups?.get(3)?.value!!
                val time = m?.groups?.get(5)?.value!!
                val utcOffset = m?.groups?.get(7)?.value
                // The parseDateTime result, itself a SuccessResult or ErrorResult, becomes the
                // payload of a SuccessResult, so only failures in matching reach the catch below.
                SuccessResult(parseDateTime(dateText, time, utcOffset))
            } catch (e: Throwable) {
                ErrorResult(e)
            }
            return f_2.f(result)
        }

        /**
         * Преобразовать изображение в JSON с его url; допускаются только web-изображения.
         */
        @JvmStatic
        fun imageToJson(image: ImageContent): JSONObject {
            val imageUri = image.imageUri
            if (!UrlChecker.isWebUri(imageUri)) {
                throw ShareException("Only web images may be used in OG objects shared via the web dialog")
            }

            val result = JSONObject()
            try {
                result.put("url", imageUri.toString())
            } catch (e: JSONException) { throw ShareException("Unable to attach images", e) }

            return result
        }

        /**
         * Codes 3 through 18 each map to one ValueType in getType.
         */
        private const val TYPE_STRING = 3
        private const val TYPE_LONG = 4
        private const val TYPE_DATE = 5
        private const val TYPE_BOOLEAN = 6
        private const val TYPE_FLOAT = 7
        private const val TYPE_DOUBLE = 8
        private const val TYPE_BYTE_ARRAY = 9
        private const val TYPE_LIST = 10
        private const val TYPE_MAP = 11
        private const val TYPE_SET = 12
        private const val TYPE_ENUM = 13
        private const val TYPE_OBJECT = 14
        private const val TYPE_NULLABLE = 16
        private const val TYPE_ARRAY = 15
        private const val TYPE_URI = 17
        private const val TYPE_COLOR = 18
    }

}
