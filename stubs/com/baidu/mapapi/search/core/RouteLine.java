// Stand-in for a Baidu route: a straight leg between the two asked points, with its length and time.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RouteLine<T extends RouteStep> {
    private RouteNode starting;
    private RouteNode terminal;
    private String title;
    private int distance;
    private int duration;
    private final List<T> steps = new ArrayList<>();

    /** Fills the line as one step from a to b, at the given speed in metres a second. */
    public void set(LatLng a, LatLng b, double speed, String way, T step) {
        starting = new RouteNode(a);
        terminal = new RouteNode(b);
        double r = Math.PI / 180, dLat = (b.latitude - a.latitude) * r, dLng = (b.longitude - a.longitude) * r;
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(a.latitude * r) * Math.cos(b.latitude * r) * Math.pow(Math.sin(dLng / 2), 2);
        // Great-circle distance on a 6371 km sphere, so a straight leg; Baidu's real route lines
        // measure the path along roads.
        distance = (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
        duration = (int) Math.round(distance / speed);
        title = String.format(Locale.US, "%s%d米", way, distance);
        step.instructions = String.format(Locale.US, "从(%.6f,%.6f)%s%d米到达(%.6f,%.6f)",
                a.latitude, a.longitude, way, distance, b.latitude, b.longitude);
        steps.add(step);
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public String getTitle() {
        return title;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public List<T> getAllStep() {
        return steps;
    }
}
