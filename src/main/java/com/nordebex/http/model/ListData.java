package com.nordebex.http.model;

import java.util.List;

/**
 * One page of a list the server pages: its items, the page's number and the count of rows in all
 * pages.
 */
public class ListData<T> {

    private List<T> list;
    private int pageNo;
    private int rowsCount;

    public List<T> getList() {
        return list;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getRowsCount() {
        return rowsCount;
    }
}
