/*
 * Hosts the country screens in a navigation host fragment under a shared toolbar. onCreate checks
 * that the layout has the fragment container and the toolbar, then binds them and hides the back
 * and cart buttons. It shows a close button only when the launching intent sets fromMenu. It also
 * keeps the toolbar title in step with the current navigation destination. setCloseButton reads
 * the binding, so it works only after onCreate has set it.
 */
package com.ixravel.country

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.lorenzo.android.R
import com.ixravel.base.BaseActivity
import app.ui.binding.IncludeLayoutBinding
import app.ui.binding.ToolbarBinding
import extensions.visible
import preferences.AppPreferences
import views.ViewFinder

class CountriesActivity : BaseActivity() {

    /**
     * Assigned only in onCreate once both required views are found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: IncludeLayoutBinding
    /**
     * False when the intent, its extras or the fromMenu extra is missing.
     */
    var fromMenu = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_countries, null, false)
        // Every required child must exist before the binding is created
        var missingId = R.id.fragment_container_view
        // If the container is absent, missingId keeps its first value; if only the toolbar is
        // absent, it is switched to main_toolbar before the throw.
        if (ViewFinder.findChildViewById(R.id.fragment_container_view, view) != null) {
            val toolbarView = ViewFinder.findChildViewById(R.id.main_toolbar, view)
            if (toolbarView != null) {
                binding = IncludeLayoutBinding(view as ConstraintLayout, ToolbarBinding.bind(toolbarView))
                setContentView(binding.root)
                fromMenu= intent?.extras?.getBoolean("fromMenu",false) ?: false
                if (fromMenu) setCloseButton { finish() }
                binding.toolbarBinding.back.visibility = View.GONE
                binding.toolbarBinding.cart.visibility = View.GONE

                // The cast assumes the container holds a NavHostFragment; anything else throws
                // ClassCastException.
                val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
                val navController = navHostFragment.navController

                navController.addOnDestinationChangedListener(object :
                    NavController.OnDestinationChangedListener {
                    override fun onDestinationChanged(
                        controller: NavController,
                        destination: NavDestination,
                        arguments: Bundle?
                    ) {
                        // The translation key is the destination's numeric id as text, so each
                        // destination looks up its own title.
                        binding.toolbarBinding.title.text = AppPreferences.getInstance().getTranslation(destination.id.toString())
                    }
                })
                // Returning here skips the throw, which is reached only when a required view is
                // absent.
                return
            }
            missingId = R.id.main_toolbar
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends the up arrow through the back dispatcher so it acts like back; the default
        // handling still supplies the result.
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }

    fun setCloseButton(action: View.OnClickListener?) {
        // The label comes from the "close" translation, and visible() shows the button.
        binding.toolbarBinding.close.text =
            AppPreferences.getInstance().getTranslation("close")
        binding.toolbarBinding.close.setOnClickListener(action)
        binding.toolbarBinding.close.visible()
    }
}
