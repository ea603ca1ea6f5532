package com.ixravel.auth.views

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavArgument
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavType
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.auth.AuthNavigator
import app.checkout.SignInView
import com.ixravel.base.BaseActivity
import com.lorenzo.android.R

/**
 * Hosts the sign-in flow (sign in, register, guest) for screens outside the home navigation, such as
 * checkout; the intent's extras (history, account, checkout) are the sign-in screen's arguments.
 * A finished sign-in sets RESULT_OK.
 */
class AuthActivity : BaseActivity(), AuthNavigator {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        if (savedInstanceState == null) {
            val host = NavHostFragment()
            supportFragmentManager.beginTransaction().replace(R.id.auth_host, host).setPrimaryNavigationFragment(host).commitNow()
            host.navController.setGraph(graph(host.navController.navigatorProvider), intent.extras ?: Bundle())
        }
        initBase()
    }

    /** The sign-in screen, and the guest sign-in it leads to. */
    private fun graph(provider: NavigatorProvider): NavGraph {
        val fragments = provider.getNavigator(FragmentNavigator::class.java)
        val graph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java))
        val flag = NavArgument.Builder().setType(NavType.BoolType).setDefaultValue(false).build()
        graph.addDestination(FragmentNavigator.Destination(fragments).apply {
            id = R.id.authFragment
            setClassName(AuthFragment::class.java.name)
            listOf("history", "account", "checkout").forEach { addArgument(it, flag) }
        })
        graph.addDestination(FragmentNavigator.Destination(fragments).apply {
            id = R.id.guestFragment
            setClassName("com.ixravel.auth.views.GuestFragment")
            addArgument("checkout", flag)
        })
        graph.setStartDestination(R.id.authFragment)
        return graph
    }

    override fun openIntent(intent: Intent) {
        startActivity(intent)
    }

    /** The verification signed the customer in: the shown sign-in screen finishes. */
    override fun finishFlow() {
        val host = supportFragmentManager.findFragmentById(R.id.auth_host) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as? SignInView)?.hideKeyboard()
            ?: (host.childFragmentManager.primaryNavigationFragment as? AuthFragment)?.hideKeyboard()
    }
}
