/*
 * Implements many small one-argument functions as one class, where the integer variant picks the
 * behaviour. invoke dispatches on the variant to value extraction, byte-to-hex formatting, a
 * name/host/port check, stack-frame text, activity UI actions or Koin module setup. Activity
 * variants are delegated to runOnActivity and module variants to invoke(Module), so each branch
 * casts its argument to the type that variant expects. The companion pre-builds shared instances
 * for ten of the variants.
 */
package app.fingerprint

import android.content.Intent
import com.ixravel.auth.views.AuthActivity
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.menu.MenuViewModel
import di.DefinitionLambda
import app.functions.DispatchTarget
import model.ValueHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier._q
import preferences.AppPreferences
import settings.LocaleManager
import text.StringUtils
import java.util.Locale
import kotlin.jvm.internal.Lambda

// One function object shared by many call sites; the variant selects what it does.
public class ActionLambda(@JvmField val variant: Int) : Lambda<Any?>(1), DispatchTarget<Any?, Any?> {

    /**
     * Shared instances, so call sites that use these variants can reuse one object instead of
     * allocating a new lambda each time.
     */
    companion object {

        @JvmField
        val BODY_ACCESSOR: ActionLambda = ActionLambda(0)

        @JvmField
        val HEX_FORMATTER: ActionLambda = ActionLambda(1)

        @JvmField
        val PAIR_MAPPER: ActionLambda = ActionLambda(2)

        @JvmField
        val TRACE_FORMATTER: ActionLambda = ActionLambda(3)

        @JvmField
        val NO_OP_A: ActionLambda = ActionLambda(9)

        @JvmField
        val NO_OP_B: ActionLambda = ActionLambda(10)

        @JvmField
        val NO_OP_C: ActionLambda = ActionLambda(12)

        @JvmField
        val NO_OP_D: ActionLambda = ActionLambda(13)

        @JvmField
        val EMPTY_MODULE: ActionLambda = ActionLambda(28)

        @JvmField
        val MENU_MODULE: ActionLambda = ActionLambda(29)
    }

    // Every joining variant uses a comma as separator.
    fun separator(value: String): CharSequence = ","

    /**
     * Each branch casts o without checking, so passing an argument of the wrong type for the
     * variant throws ClassCastException. Any variant not listed, including 28, 29 and values
     * outside 0..27, falls to the Module branch.
     */
    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> return (o as ValueHolder).value()
            // The value is narrowed to a byte before formatting, so 10 gives "0a" and 255 becomes
            // byte -1, which formats as "ff".
            1 -> return String.format("%02x", (o as Number).toByte())
            2 -> {
                val values = o as List<*>
                // Expects a list of at least two pairs, reading the name from the first pair and
                // the host and port from the second. For example, [("n", x), ("h", 8080)] yields
                // 8080 only if both "n" and "h" pass StringUtils.isValid, and null otherwise.
                val name = (values[0] as Pair<*, *>).first as String
                val second = values[1] as Pair<*, *>
                val host = second.first as String
                val port = (second.second as Number).toInt()

                return if (StringUtils.isValid(name) && StringUtils.isValid(host)) {
                    port
                } else {
                    null
                }
            }
            3 -> return (o as StackTraceElement).toString()
            4, 5, 6, 7 -> {
                separator(o as String)
                return ","
            }
            // These variants act on an activity for its side effects and return Unit to the
            // caller.
            8, 11, in 14..27 -> {
                runOnActivity(o)
                return Unit
            }
            9, 10, 12, 13 -> return Unit
            else -> {
                invoke(o as Module)
                return Unit
            }
        }
    }

    /**
     * Only invoke reaches this with variants 8, 11 and 14..27, so the else branch handles variant
     * 27.
     */
    fun runOnActivity(o: Any?) {
        when (variant) {
            8 -> {
                val activity = o as AuthActivity
                // The result is set before finish so the caller receives it when this activity
                // closes.
                activity.setResult(-1, Intent())
                activity.finish()
            }
            11 -> (o as AuthActivity).finish()
            // Variants 14 and 20 differ only in which instance is used; both dismiss the same way.
            14, 20 -> (o as BaseActivity).dismissDialogs()
            15 -> (o as MainActivity).applyLanguage(LocaleManager.getInstance().language)
            16 -> (o as NavigationActivity).applyLanguage(LocaleManager.getInstance().language)
            17, 18, 19, 21, 22, 23 -> (o as BaseActivity).showLoadingDialog()
            24 -> {
                val activity = o as MainActivity
                val title = AppPreferences.getInstance().getTranslation("choose_car", "CHOOSE CAR")
                // The translated title is upper-cased with the default locale, while the
                // "edit_caps" action text is passed through unchanged.
                activity.setToolbarTitle(title.uppercase(Locale.getDefault()))
                activity.setToolbarAction(AppPreferences.getInstance().getTranslation("edit_caps", "EDIT"))
            }
            25 -> {
                val activity = o as NavigationActivity
                val title = AppPreferences.getInstance().getTranslation("choose_car", "CHOOSE CAR")
                activity.setToolbarTitle(title.uppercase(Locale.getDefault()))
                activity.setToolbarAction(AppPreferences.getInstance().getTranslation("edit_caps", "EDIT"))
            }
            26 -> {
                val activity = o as MainActivity
                val title = AppPreferences.getInstance().getTranslation("edit_cars", "EDIT CARS")
                activity.setToolbarTitle(title.uppercase(Locale.getDefault()))
                // Unlike variants 24 and 25, the action text here is also upper-cased.
                val action = AppPreferences.getInstance().getTranslation("done_caps", "DONE")
                activity.setToolbarAction(action.uppercase(Locale.getDefault()))
            }
            else -> {
                val activity = o as NavigationActivity
                val title = AppPreferences.getInstance().getTranslation("edit_cars", "EDIT CARS")
                activity.setToolbarTitle(title.uppercase(Locale.getDefault()))
                val action = AppPreferences.getInstance().getTranslation("done_caps", "DONE")
                activity.setToolbarAction(action.uppercase(Locale.getDefault()))
            }
        }
    }

    @OptIn(KoinInternalApi::class)
    fun invoke(module: Module) {
        when (variant) {
            28 -> return
            else -> {
                // The factory definition uses the "_root_" scope qualifier, no named qualifier,
                // DefinitionLambda.MENU_VIEW_MODEL as its constructor and no secondary types.
                val definition = BeanDefinition(
                    _q("_root_"),
                    MenuViewModel::class,
                    null,
                    DefinitionLambda.MENU_VIEW_MODEL,
                    Kind.Factory,
                    emptyList()
                )
                // Registers the factory under MenuViewModel as its primary type, so injecting that
                // class creates a new instance on each request.
                module.indexPrimaryType(FactoryInstanceFactory(definition))
            }
        }
    }
}
