package com.brisaria.jst.backend;

// Stands in for the app's backend (part of the replacement server, see Backend).

import java.io.PrintStream;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/** Stands in for the SMS gateway: issues codes and prints them to the console. */
class Sms {

    static final long VALID_MILLIS = 5 * 60 * 1000L;

    private static class Code {
        final String code;
        final long expires;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private final PrintStream console;
    private final Map<String, Code> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Sms(PrintStream console) {
        this.console = console;
    }

    synchronized String issue(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, new Code(code, System.currentTimeMillis() + VALID_MILLIS));
        console.println("[backend] SMS to " + mobile + ": your code is " + code);
        console.flush();
        return code;
    }

    /** Whether the code is the one issued to the mobile and still valid; a code is used once. */
    synchronized boolean check(String mobile, String code) {
        Code issued = codes.get(mobile);
        if (issued == null || issued.expires < System.currentTimeMillis() || !issued.code.equals(code)) {
            return false;
        }
        codes.remove(mobile);
        return true;
    }

    synchronized String last(String mobile) {
        Code issued = codes.get(mobile);
        return issued == null ? null : issued.code;
    }

    synchronized void clear() {
        codes.clear();
    }
}
