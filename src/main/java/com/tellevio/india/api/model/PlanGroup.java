/*
 * A named group of PlanOption entries. PlanList holds these groups, and PlansWrapper wraps
 * PlanList under a second "plans" key.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlanGroup {
    @SerializedName("plan_name")
    private String planName;
    @SerializedName("plans")
    private List<PlanOption> plans;

    public String getPlanName() {
      return planName;
    }

    public List<PlanOption> getPlans() {
      return plans;
    }
}
