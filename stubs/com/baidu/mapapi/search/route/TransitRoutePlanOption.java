// Stand-in for the Baidu transit route search options.
package com.baidu.mapapi.search.route;

public class TransitRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public TransitRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public TransitRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }

    /**
     * The city is ignored here; the Baidu option keeps it for the transit search.
     */
    public TransitRoutePlanOption city(String city) {
        return this;
    }
}
