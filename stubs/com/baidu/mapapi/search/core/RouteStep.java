// Stand-in for a Baidu route step: one leg with its text.
package com.baidu.mapapi.search.core;

public class RouteStep {
    protected String instructions;

    public String getInstructions() {
        return instructions;
    }
}
