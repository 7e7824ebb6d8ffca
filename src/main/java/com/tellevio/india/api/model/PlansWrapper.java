/*
 * Outer "plans" object, so the plan groups are read as getPlans().getPlans().
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

public class PlansWrapper {
    @SerializedName("plans")
    private PlanList plans;

    public PlanList getPlans() {
      return plans;
    }
}
