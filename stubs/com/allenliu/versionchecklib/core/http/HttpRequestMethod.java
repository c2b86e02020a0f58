package com.allenliu.versionchecklib.core.http;

/** Stand-in for the version-check library's HttpRequestMethod (not served). */
public enum HttpRequestMethod {
    GET, POST
}
