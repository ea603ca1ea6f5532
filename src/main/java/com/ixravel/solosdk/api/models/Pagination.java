package com.ixravel.solosdk.api.models;

import org.json.JSONObject;

/** The paging of a list document: its "meta": {"pagination": {...}}. */
public class Pagination {
    private int total;
    private int count;
    private int perPage;
    private int currentPage;
    private int totalPages;

    /** Reads the pagination of a whole document; a document without one is a single page. */
    public static Pagination parse(JSONObject document) {
        Pagination pagination = new Pagination();
        JSONObject meta = document.optJSONObject("meta");
        JSONObject json = meta != null ? meta.optJSONObject("pagination") : null;
        if (json == null) {
            pagination.currentPage = 1;
            pagination.totalPages = 1;
            return pagination;
        }
        pagination.total = json.optInt("total");
        pagination.count = json.optInt("count");
        pagination.perPage = json.optInt("per-page");
        pagination.currentPage = json.optInt("current-page", 1);
        pagination.totalPages = json.optInt("total-pages", 1);
        return pagination;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
