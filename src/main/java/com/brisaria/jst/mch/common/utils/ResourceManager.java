package com.brisaria.jst.mch.common.utils;

/**
 * The texts the newer screens show; they are written in the code, so a text is its own value.
 */
public class ResourceManager {

    private static final ResourceManager INSTANCE = new ResourceManager();

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    public String getString(String text) {
        return text;
    }
}
