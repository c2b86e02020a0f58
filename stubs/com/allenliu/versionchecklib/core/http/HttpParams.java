package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

/** Stand-in for the version-check library's HttpParams (not served): the request's form fields. */
public class HttpParams extends LinkedHashMap<String, Object> {
}
