/*
 * Compound view that shows a money amount as a formatted number plus a currency code, styled from
 * XML attributes. The constructor inflates a child layout, binds its five named children by hand
 * into a binding object, and applies text sizes and colours read from the styleable. The currency
 * settings come from a concept fetched from app preferences when the view is built. Assigning
 * amount formats the number using the amount's locale and the concept's decimal places, then
 * writes it into one text view. Depending on the currency format, it also hides some children and
 * places the currency code in another.
 */
package com.ixravel.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorenzo.android.R
import com.ixravel.solosdk.api.models.objects.Concept
import com.ixravel.solosdk.api.models.objects.CurrencyFormat
import formatting.PriceFormatter
import app.ui.binding.LanguageSelectorBinding
import money.Amount
import preferences.AppPreferences
import settings.LocaleManager
import styleables.AmountStyleable
import views.ViewFinder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class AmountTextView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val binding: LanguageSelectorBinding
    /**
     * Fetched once at construction and read by every later amount assignment.
     */
    val concept: Concept = AppPreferences.getInstance().getConcept()

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.amount_view, this, false)
        // Inflating with attachToRoot false and then calling addView makes the inflated layout a
        // single child of this ConstraintLayout.
        addView(view)

        // Bind the inflated layout by hand, failing on any missing child view
        val bottomSpace: View = ViewFinder.findChildViewById(R.id.endSpace, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.endSpace))
        val bottomText = ViewFinder.findChildViewById(R.id.endText, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.endText))
        val topText = ViewFinder.findChildViewById(R.id.midText, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.midText))
        val topSpace: View = ViewFinder.findChildViewById(R.id.startSpace, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.startSpace))
        val topTextAlt = ViewFinder.findChildViewById(R.id.startText, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.startText))
        // The inflated root is cast to LinearLayoutCompat, so a different root type in amount_view
        // throws here.
        binding = LanguageSelectorBinding(view as LinearLayoutCompat, bottomSpace, bottomText, topText, topSpace, topTextAlt)

        val a = getContext()
            .obtainStyledAttributes(attrs, AmountStyleable.attrs, 0, 0)

        // Attribute indexes are positions in AmountStyleable.attrs. getDimension returns pixels,
        // so the 26 and 18 defaults are raw pixels rather than sp, which is why both are applied
        // with COMPLEX_UNIT_PX.
        val mainSize = a.getDimension(2, 26f)
        topText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainSize)
        // The size at index 4 and the colour at index 3 are shared by bottomText and topTextAlt,
        // while topText alone takes indexes 2 and 1.
        val spaceSize = a.getDimension(4, 18f)
        bottomText.setTextSize(TypedValue.COMPLEX_UNIT_PX, spaceSize)
        topTextAlt.setTextSize(TypedValue.COMPLEX_UNIT_PX, spaceSize)

        topText.setTextColor(
            a.getColor(
                1,
                Color.BLACK
            )
        )
        val spaceColor = a.getColor(
            3,
            Color.BLACK
        )
        bottomText.setTextColor(spaceColor)
        topTextAlt.setTextColor(spaceColor)

        // The TypedArray must be recycled after its last read, and it must not be read afterwards.
        a.recycle()
    }

    /**
     * The initializer sets the field directly without running the setter, so no number or currency
     * text is written until amount is first assigned.
     */
    var amount: Amount = Amount(
        0.0,
        "SR",
        Locale(LocaleManager.getInstance().getLanguage())
    )
        set(value) {
            field = value
            val ds = DecimalFormatSymbols(value.locale)
            var amount = "#"
            // With no decimal places the pattern is "#", which has no grouping and rounds to a
            // whole number: 1234.5 gives "1234" under DecimalFormat's default half-even rounding.
            // With 2 places the pattern becomes "#,##0.00", so 1234.5 gives "1,234.50" in an
            // English locale. Separators always come from value.locale.
            if (concept.decimalPlaces > 0) {
                val format: String = StringBuilder("0").repeat(concept.decimalPlaces)
                amount = "#,##0.$format"
            }
            val formatter = DecimalFormat(amount, ds)
            // The formatted string then goes through PriceFormatter.formatNumber before it is
            // shown in binding.arabic, whatever the currency format.
            val p = formatter.format(value.amount)

            (binding.arabic as TextView).text = PriceFormatter.formatNumber(p)

            // Visibility is only ever set to GONE here, never back to VISIBLE. Since concept is a
            // val, each assignment repeats the same changes. Formats other than the four listed
            // leave the children and the currency text as inflated.
            when (concept.currencyFormat) {
                CurrencyFormat.SYMBOL, CurrencyFormat.SYMBOLBEFORE -> {
                    // Symbol formats hide languageSegmented and mainLayout and put the currency
                    // code into french.
                    binding.languageSegmented.visibility = View.GONE
                    binding.mainLayout.visibility = View.GONE
                    val view = binding.french as TextView

                    when(concept.currencyFormat) {
                        CurrencyFormat.SYMBOL, CurrencyFormat.SYMBOLBEFORE -> view.text = concept.currencyCode
                        else -> view.text = ""
                    }

                }

                CurrencyFormat.CODE, CurrencyFormat.CODEBEFORE -> {
                    // Code formats do the reverse: french and english are hidden and the currency
                    // code goes into languageSegmented.
                    val bottomText = binding.french as TextView
                    bottomText.visibility = View.GONE
                    (binding.english as View).visibility = View.GONE
                    val view = binding.languageSegmented as TextView

                    when(concept.currencyFormat) {
                        CurrencyFormat.CODE, CurrencyFormat.CODEBEFORE -> view.text = concept.currencyCode
                        else -> view.text = ""
                    }
                }

                else -> {}
            }
        }
}
