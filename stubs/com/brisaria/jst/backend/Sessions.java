package com.brisaria.jst.backend;

// Stands in for the app's backend (part of the replacement server, see Backend).

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/** The backend replacement's sessions: token (the app's utk) to account, for a limited time. */
class Sessions {

    /** How long a session lasts without use. */
    static long lifetimeMillis = 30 * 60 * 1000L;

    private static class Session {
        final JsonObject account;
        long expires;

        Session(JsonObject account) {
            this.account = account;
        }
    }

    private final Map<String, Session> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    synchronized String open(JsonObject account) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b & 0xff));
        }
        Session session = new Session(account);
        session.expires = System.currentTimeMillis() + lifetimeMillis;
        sessions.put(token.toString(), session);
        return token.toString();
    }

    synchronized JsonObject account(String token) {
        Session session = token == null ? null : sessions.get(token);
        if (session == null) {
            return null;
        }
        if (session.expires < System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        session.expires = System.currentTimeMillis() + lifetimeMillis;
        return session.account;
    }

    /** Ends every session (as the server's time-out does). */
    synchronized void clear() {
        sessions.clear();
    }
}
