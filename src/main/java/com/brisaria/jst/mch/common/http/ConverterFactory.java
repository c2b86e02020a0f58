/*
 * Plugs the app's answer decoding into Retrofit: for each declared return type it looks up Gson's
 * adapter and hands it with the Gson to ResponseBodyConverter.
 */
package com.brisaria.jst.mch.common.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/** Reads every answer through ResponseBodyConverter (the signed and encrypted envelope). */
public class ConverterFactory extends Converter.Factory {

    private final Gson gson;

    /**
     * Private, so instances come only from create, which supplies a default Gson.
     */
    private ConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static ConverterFactory create() {
        return new ConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // One adapter per declared type, generic arguments kept, e.g. a List<City> keeps its
        // element type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseBodyConverter<>(gson, adapter);
    }
}
