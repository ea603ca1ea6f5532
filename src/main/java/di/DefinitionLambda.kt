package di

import com.ixravel.menu.MenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The app's Koin definitions: each variant builds the instance its module declares. */
class DefinitionLambda(@JvmField val variant: Int) : (Scope, ParametersHolder) -> Any {

    companion object {
        @JvmField
        val MENU_VIEW_MODEL = DefinitionLambda(0)
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = MenuViewModel()
}
