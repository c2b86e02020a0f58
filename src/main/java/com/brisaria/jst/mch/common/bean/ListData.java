package com.brisaria.jst.mch.common.bean;

import java.util.List;

/** One page of a list: its rows, the page number and the count of all rows. */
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
