package com.brisaria.jst.mch.common.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads answers through ResponseBodyConverter (the signed and encrypted envelope) and writes
 * request bodies as JSON.
 */
public class ConverterFactory extends Converter.Factory {

    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");

    private final Gson gson;

    private ConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static ConverterFactory create() {
        return new ConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return value -> RequestBody.create(toJson(adapter, value), JSON);
    }

    @SuppressWarnings("unchecked")
    private static <T> String toJson(TypeAdapter<T> adapter, Object value) {
        return adapter.toJson((T) value);
    }
}
