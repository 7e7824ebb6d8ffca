/*
 * Holds the list of PlanGroup objects found under "plans".
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlanList {
    @SerializedName("plans")
    private List<PlanGroup> plans;

    public List<PlanGroup> getPlans() {
      return plans;
    }
}
