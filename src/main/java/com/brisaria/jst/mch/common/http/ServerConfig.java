package com.brisaria.jst.mch.common.http;

/**
 * Where the app's servers are, in one place: the API address, the update-check address, the
 * server's public key (which checks and opens its answers and encrypts the requests) and the file
 * server's address (pictures). The defaults are the first commit's values; the system properties
 * {@code jst.api}, {@code jst.update}, {@code jst.serverKey} and {@code jst.files} replace them
 * (the start command and the tests point them at the backend replacement).
 */
public final class ServerConfig {

    public static final String DEFAULT_API = "https://api.payment.example";
    public static final String DEFAULT_UPDATE = "https://app.example/jpos-open/app/queryOneApp";
    public static final String DEFAULT_SERVER_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA3LC/Pk84nbo5HSGMo2jPbyAd/SqHwc+ta76iNi5yMv2KmJBJnvrVENHq4bj0o+WcDzw/shhc7Ye6Lcc0gK2zWnv0slR4peOcwFg2hvaSWIT/jczvZm2j9Vnunk0/ZSQqjkgZmiq/xVbLceX8q/TAR0ubMAeInHR1bpFhm1Usif4VjfBa1TLYaMTr3/0So/P1NTvAg97XrbW3rQt4+LjcXNYTnbp670V+IXydp464dO8Thk5N0eWwZr4PbTN7DnYWS6WHimSThcnOeIMEnkVWJzN1KFAC9McuN+n8/yWw03PKBAlF9cfg5fDzaTmUMB2NOj4nVJwz7K9A+UrQ+g49PQIDAQAB";

    private ServerConfig() {
    }

    public static String apiUrl() {
        return System.getProperty("jst.api", DEFAULT_API);
    }

    public static String updateUrl() {
        return System.getProperty("jst.update", DEFAULT_UPDATE);
    }

    public static String serverKey() {
        return System.getProperty("jst.serverKey", DEFAULT_SERVER_KEY);
    }

    /** The file server's address; without the setting, the one the screen names. */
    public static String fileUrl(String named) {
        return System.getProperty("jst.files", named);
    }
}
