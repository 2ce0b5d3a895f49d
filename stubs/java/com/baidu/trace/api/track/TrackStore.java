/*
 * Part of the Baidu trace (yingyan) SDK stand-in (the trace service can't be had): the tracks the
 * client is given, and the answers to queries on them. The tracks come from the tracking devices,
 * which can't be had either: each entity's track is given as the system property
 *   baidu.trace.track.<entityName> = "lat,lng,seconds;lat,lng,seconds;..."
 * (seconds since the epoch). A query takes the points from its start to its end time, inclusive,
 * in time order; an entity without a track has no points. A distance is the sum of the
 * great-circle distances between consecutive points, in metres.
 */
package com.baidu.trace.api.track;

import com.baidu.trace.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TrackStore {

    private static final double EARTH_RADIUS_M = 6371008.8;

    /** Tracks by entity name, read from the settings when first asked for. */
    private final Map<String, List<TrackPoint>> tracks = new HashMap<>();

    public HistoryTrackResponse history(HistoryTrackRequest request) {
        List<TrackPoint> points = pointsBetween(request.entityName, request.startTime, request.endTime);
        int pageIndex = Math.max(1, request.pageIndex);
        int pageSize = Math.max(1, request.pageSize);
        int from = (int) Math.min(points.size(), (long) (pageIndex - 1) * pageSize);
        int to = Math.min(points.size(), from + pageSize);
        return new HistoryTrackResponse(request.getTag(), 0, "成功", points.size(), points.subList(from, to));
    }

    public DistanceResponse distance(DistanceRequest request) {
        List<TrackPoint> points = pointsBetween(request.entityName, request.startTime, request.endTime);
        double distance = 0;
        for (int i = 1; i < points.size(); i++) {
            distance += distance(points.get(i - 1).getLocation(), points.get(i).getLocation());
        }
        return new DistanceResponse(request.getTag(), 0, "成功", distance);
    }

    private List<TrackPoint> pointsBetween(String entityName, long startTime, long endTime) {
        List<TrackPoint> found = new ArrayList<>();
        for (TrackPoint point : track(entityName)) {
            if (point.getLocTime() >= startTime && point.getLocTime() <= endTime) {
                found.add(point);
            }
        }
        return found;
    }

    private List<TrackPoint> track(String entityName) {
        if (entityName == null) {
            return Collections.emptyList();
        }
        List<TrackPoint> track = tracks.get(entityName);
        if (track == null) {
            track = parse(System.getProperty("baidu.trace.track." + entityName, ""));
            tracks.put(entityName, track);
        }
        return track;
    }

    private static List<TrackPoint> parse(String text) {
        List<TrackPoint> points = new ArrayList<>();
        for (String entry : text.split(";")) {
            String[] parts = entry.trim().split(",");
            if (parts.length != 3) {
                continue;
            }
            points.add(new TrackPoint(new LatLng(Double.parseDouble(parts[0].trim()),
                    Double.parseDouble(parts[1].trim())), Long.parseLong(parts[2].trim())));
        }
        points.sort(Comparator.comparingLong(TrackPoint::getLocTime));
        return points;
    }

    private static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
