package com.brisaria.jst.mch.common.bean;

/**
 * One page of a list: its rows, the page number and the count of all rows. The same page the
 * library's screens read (com.nordebex.http.model.ListData).
 */
public class ListData<T> extends com.nordebex.http.model.ListData<T> {
}
