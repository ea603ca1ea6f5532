/*
 * Reads the plan JSON passed in the "plan" extra, shows its name, and fills a PreMadeStep1Adapter
 * with the option strings. The pick-branch button opens PickupBranchActivity for a result, but
 * only after an option has been chosen. The chosen branch's id and name come back through
 * pickBranch, which stores the id in branchId and shows the name. branchId is then sent with the
 * next launch.
 */
package com.ixravel.subscription.premade.views

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixravel.base.BaseActivity
import com.ixravel.subscription.branch.PickupBranchActivity
import com.ixravel.subscription.premade.adapter.PreMadeStep1Adapter
import com.lorenzo.android.R
import org.json.JSONObject
import preferences.AppPreferences

/** The first step of a pre-made subscription plan (the "plan" extra): one of its options, then the branch it is picked up from. */
class PreMadeStep1Activity : BaseActivity() {
    lateinit var adapter: PreMadeStep1Adapter
    private var branchId: String? = null

    /**
     * Registered as a field initializer, so it is in place before the activity starts, as
     * registerForActivityResult requires.
     */
    private val pickBranch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // A cancelled pick, or a result with no data, leaves the earlier branch and label as they
        // were.
        if (result.resultCode == RESULT_OK && data != null) {
            branchId = data.getStringExtra("selectedId")
            findViewById<TextView>(R.id.branch).text =
                AppPreferences.getInstance().getTranslation("pick_up_from", "PICKUP FROM") + ": " + data.getStringExtra("branchName")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premade_step1)
        // A missing extra parses as "{}" and a missing "attributes" becomes an empty object, so
        // the name is blank and the list is empty.
        val plan = JSONObject(intent.getStringExtra("plan") ?: "{}").optJSONObject("attributes") ?: JSONObject()
        findViewById<TextView>(R.id.plan_name).text = plan.optString("name")
        val options = plan.optJSONArray("options")
        // With no "options" array the size is 0 and the lambda never runs, so options!! is reached
        // only when the array exists; each entry is read with optString.
        adapter = PreMadeStep1Adapter(this, List(options?.length() ?: 0) { options!!.optString(it) })
        findViewById<RecyclerView>(R.id.options_list).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        val next = findViewById<TextView>(R.id.pick_branch)
        next.text = AppPreferences.getInstance().getTranslation("pick_branch", "PICK BRANCH")
        next.setOnClickListener {
            if (adapter.selectedPosition >= 0) {
                // The branch chosen last time, null at first, is sent under the same "selectedId"
                // key that the result comes back with.
                pickBranch.launch(Intent(this, PickupBranchActivity::class.java).putExtra("selectedId", branchId))
            }
        }
    }
}
