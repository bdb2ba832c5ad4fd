// Stand-in for AMap search's PoiSearch (com.amap.api:search 7.9.0; the served jar's own class
// asks AMap's place service, which can't be reached here, and is shadowed by this one). It searches
// the place list pois.tsv beside it (on the classpath): the keyword is looked for in a place's
// title, street address and province/city/district names (empty = every place), the query's city,
// when named, must be the place's city ("市" may be left out), a bound keeps the places within its
// radius and sorts them by distance. The asked page (1-based, as the jar's Query counts; 20 places
// a page unless set) is answered on the main thread with code 1000. Result beans are the jar's.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    /** Code of a successful search. */
    private static final int SUCCESS = 1000;
    private static List<PoiItem> places;

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PoiItem place : places()) {
            PoiItem p = copy(place);
            String text = p.getProvinceName() + p.getCityName() + p.getAdName() + p.getSnippet() + p.getTitle();
            if (!text.contains(query.keyword)) continue;
            if (!query.city.isEmpty() && !p.getCityName().replace("市", "").equals(query.city.replace("市", ""))) continue;
            if (bound != null) {
                int metres = (int) Math.round(metres(bound.center, p.getLatLonPoint()));
                if (metres > bound.radius) continue;
                p.setDistance(metres);
            }
            found.add(p);
        }
        if (bound != null && bound.distanceSort) {
            Collections.sort(found, Comparator.comparingInt(PoiItem::getDistance));
        }
        int from = Math.min(found.size(), (query.pageNum - 1) * query.pageSize);
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize)));
        PoiResult result = PoiResult.createPagedResult(query, bound, Collections.emptyList(), Collections.emptyList(),
                query.pageSize, found.size(), page);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(result, SUCCESS);
        });
    }

    private static double metres(LatLonPoint from, LatLonPoint to) {
        double a1 = Math.toRadians(from.getLatitude()), a2 = Math.toRadians(to.getLatitude());
        double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        return 6371000 * Math.acos(Math.min(1, Math.max(-1,
                Math.sin(a1) * Math.sin(a2) + Math.cos(a1) * Math.cos(a2) * Math.cos(dLng))));
    }

    private static PoiItem copy(PoiItem p) {
        PoiItem c = new PoiItem(p.getPoiId(), p.getLatLonPoint(), p.getTitle(), p.getSnippet());
        c.setProvinceName(p.getProvinceName());
        c.setCityName(p.getCityName());
        c.setAdName(p.getAdName());
        return c;
    }

    /** Rows: title, street address, province, city, district, latitude, longitude (tab-separated). */
    private static synchronized List<PoiItem> places() {
        if (places != null) return places;
        List<PoiItem> list = new ArrayList<>();
        InputStream in = PoiSearch.class.getResourceAsStream("pois.tsv");
        if (in == null) throw new IllegalStateException("pois.tsv is not on the classpath");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split("\t");
                PoiItem p = new PoiItem(String.valueOf(list.size() + 1),
                        new LatLonPoint(Double.parseDouble(f[5]), Double.parseDouble(f[6])), f[0], f[1]);
                p.setProvinceName(f[2]);
                p.setCityName(f[3]);
                p.setAdName(f[4]);
                list.add(p);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return places = list;
    }

    public static class Query {
        final String keyword, city;
        int pageNum = 1, pageSize = 20;

        /** The category is not kept: the place list has none. */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.city = city == null ? "" : city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = Math.max(1, pageNum);
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize > 0 ? pageSize : 20;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }
}
