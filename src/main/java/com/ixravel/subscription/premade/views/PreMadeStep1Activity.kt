package com.ixravel.subscription.premade.views

import com.ixravel.base.BaseActivity
import com.ixravel.subscription.premade.adapter.PreMadeStep1Adapter

/** The first step of a pre-made subscription plan; left for its issue. */
abstract class PreMadeStep1Activity : BaseActivity() {
    lateinit var adapter: PreMadeStep1Adapter
}
