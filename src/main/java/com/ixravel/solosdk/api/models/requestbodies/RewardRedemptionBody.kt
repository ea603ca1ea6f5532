/*
 * Request body pairing an integer type with a list of item strings.
 */
package com.ixravel.solosdk.api.models.requestbodies

import java.util.ArrayList

data class RewardRedemptionBody(val type:Int, val items:ArrayList<String>){}
