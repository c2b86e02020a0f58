/*
 * Persists objects in the app's private files as JSON written by fastjson. The JSON is
 * AES-encrypted with the key given to initKey and Base64-encoded. A save converts the object to
 * JSON, encrypts it, encodes it and writes it, and a read undoes those steps in reverse order.
 * Files are named after the caller's name or the object's full class name, with ".json" appended.
 * All four readers and writers are synchronized on the class and throw
 * UnsupportedOperationException until a key has been set.
 */
package com.nordebex.ui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.List;

import org.json.JSONException;

import com.alibaba.fastjson.JSON;

public class ObjectUtils {

    /**
     * object serves only to supply the element class through getClass(), so it must not be null.
     * The list comes from the file name plus ".json", as written by saveObject(object, name). Any
     * failure, including a missing file, is printed and gives null.
     */
    public static synchronized <T> List<T> getListObject(T object,String name){
        if (TextUtils.isEmpty(key)) throw new UnsupportedOperationException("请先配置key");
        name+=".json";
        try {
            StringBuilder content = new StringBuilder();
            // Lines are joined without their line breaks. This does no harm, because the line
            // breaks Base64.DEFAULT inserts when saving are ignored on decoding.
            try (FileInputStream fileInputStream = Utils.getContext().openFileInput(name);
                 BufferedReader br = new BufferedReader(new InputStreamReader(fileInputStream))) {
                String line = null;
                while ((line = br.readLine()) != null) {
                    content.append(line);
                }
            }

            String json = AesUtil.aesDecrypt(Base64.decode(content.toString(),Base64.DEFAULT),key);
            return JSON.parseArray(json,(Class<T>) object.getClass());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The file is named after the full class name, matching saveObject(T). On any failure the
     * argument itself is returned as the fallback. Reads and saves take turns: a save empties the
     * file before it writes, so a read from another thread in between would get the fallback.
     */
    public static synchronized <T> T getObject(T object){
        if (TextUtils.isEmpty(key)) throw new UnsupportedOperationException("请先配置key");
        T t = object;
        String name = object.getClass().getName();
        name+=".json";
        try {
            StringBuilder content = new StringBuilder();
            try (FileInputStream fileInputStream = Utils.getContext().openFileInput(name);
                 BufferedReader br = new BufferedReader(new InputStreamReader(fileInputStream))) {
                String line = null;
                while ((line = br.readLine()) != null) {
                    content.append(line);
                }
            }

            String json = AesUtil.aesDecrypt(Base64.decode(content.toString(),Base64.DEFAULT),key);
            // List instances are parsed as a list of their first element's class, everything else
            // as a single object.
            if (object instanceof List)
                t = (T) JSON.parseArray(json,(Class<?>) (((List<?>) object).isEmpty() ? Object.class : ((List<?>) object).get(0).getClass()));
            else
                t = (T) JSON.parseObject(json,object.getClass());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return t;
    }

    /**
     * The file is named after the runtime class, so getObject with an instance of the same class
     * reads it back. MODE_PRIVATE replaces any earlier content. Unlike the readers, failures
     * propagate to the caller.
     */
    public static synchronized <T> void saveObject(T object) throws Exception {
        if (TextUtils.isEmpty(key)) throw new UnsupportedOperationException("请先配置key");
        String name = object.getClass().getName();
        name+=".json";
        String json = Base64.encodeToString(AesUtil.aesEncrypt(JSON.toJSONString(object),key),Base64.DEFAULT);
        FileOutputStream fos = Utils.getContext().openFileOutput(name, Context.MODE_PRIVATE);
        OutputStreamWriter writer = new OutputStreamWriter(fos);
        writer.write(json);
        writer.close();
    }

    /**
     * Pairs with getListObject(object, name), which reads from the same name plus ".json".
     */
    public static synchronized <T> void saveObject(T object,String name) throws Exception {
        if (TextUtils.isEmpty(key)) throw new UnsupportedOperationException("请先配置key");
        name+=".json";
        String json = Base64.encodeToString(AesUtil.aesEncrypt(JSON.toJSONString(object),key),Base64.DEFAULT);
        FileOutputStream fos = Utils.getContext().openFileOutput(name, Context.MODE_PRIVATE);
        OutputStreamWriter writer = new OutputStreamWriter(fos);
        writer.write(json);
        writer.close();
    }

    /**
     * Shared AES key for every read and write. A null or empty key blocks them all.
     */
    private static String key;

    /**
     * Must be called before any other method of this class. Changing the key leaves files written
     * with the old key unreadable, so reads fall back to null or to their argument.
     */
    public static void initKey(String key){
        ObjectUtils.key = key;
    }
}
