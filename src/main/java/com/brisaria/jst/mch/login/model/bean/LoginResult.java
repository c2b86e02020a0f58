package com.brisaria.jst.mch.login.model.bean;

/**
 * A login's result: the session token and the account's stage (1: no password set yet, so the
 * SMS login goes on to set one; 2: ready).
 */
public class LoginResult {

    private String token;
    private int stage;

    public String getToken() {
        return token;
    }

    public int getStage() {
        return stage;
    }
}
