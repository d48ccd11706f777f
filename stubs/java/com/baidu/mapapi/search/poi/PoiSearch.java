// Stand-in for the Baidu Map SDK POI search (com.baidu.mapapi.search.poi), not served by any registry.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The POI service can't be had: its nearby search answers from a few places kept in places.tsv beside this file
 * (on the class path, else read from the source tree; -Dbaidu.poi.places names another file). A search finds the
 * places one of whose kinds is one of the keyword's words (split on 、) within its radius of its location, nearest
 * first, at most a page (10) of them, as PoiInfo (name, address, location) on the main thread; RESULT_NOT_FOUND
 * when none is found.
 */
public class PoiSearch {

    private static final String PLACES = "stubs/java/com/baidu/mapapi/search/poi/places.tsv";
    private static final int PAGE = 10;
    private static List<String[]> places;

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.location == null || listener == null) {
            return false;
        }
        final OnGetPoiSearchResultListener l = listener;
        final PoiResult result = new PoiResult();
        List<PoiInfo> found = nearby(option);
        result.error = found.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        result.setPoiInfo(found.isEmpty() ? null : found);
        new Handler(Looper.getMainLooper()).post(() -> l.onGetPoiResult(result));
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private static List<PoiInfo> nearby(PoiNearbySearchOption option) {
        List<String> words = Arrays.asList(option.keyword == null ? new String[0] : option.keyword.split("、"));
        int radius = option.radius > 0 ? option.radius : 1000;
        List<PoiInfo> found = new ArrayList<>();
        for (String[] place : places()) {
            LatLng at = new LatLng(Double.parseDouble(place[3]), Double.parseDouble(place[4]));
            boolean kind = false;
            for (String k : place[2].split("、")) {
                kind |= words.contains(k);
            }
            if (kind && metres(at, option.location) <= radius) {
                PoiInfo info = new PoiInfo();
                info.name = place[0];
                info.address = place[1];
                info.location = at;
                found.add(info);
            }
        }
        found.sort(Comparator.comparingDouble(p -> metres(p.location, option.location)));
        return found.subList(0, Math.min(PAGE, found.size()));
    }

    /** Great-circle distance in metres. */
    private static double metres(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6378137 * Math.asin(Math.sqrt(h));
    }

    private static synchronized List<String[]> places() {
        if (places == null) {
            List<String[]> read = new ArrayList<>();
            InputStream resource = PoiSearch.class.getResourceAsStream("places.tsv");
            try (InputStream in = resource != null ? resource : new FileInputStream(System.getProperty("baidu.poi.places", PLACES));
                 BufferedReader lines = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String line; (line = lines.readLine()) != null; ) {
                    if (!line.trim().isEmpty() && !line.startsWith("#")) {
                        read.add(line.split("\t"));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("no places for the POI search stand-in", e);
            }
            places = read;
        }
        return places;
    }
}
