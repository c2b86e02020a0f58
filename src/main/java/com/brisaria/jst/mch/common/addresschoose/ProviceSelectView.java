/*
 * Shows a bottom popup with two linked wheels. The province list is read from the JSON asset and
 * filtered by type. The city wheel is rebuilt from the chosen province whenever the province wheel
 * turns, and confirm hands both picked entries to the ProviceViewImpl callback. Both wheels count
 * from 0, so a wheel's value is directly the index into provinces or into that province's city
 * list.
 */
package com.brisaria.jst.mch.common.addresschoose;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.bean.City;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 省市选择: a province wheel and the wheel of its cities, from the provinces in
 * assets/province.json. With type "Hide" Hong Kong, Macao and Taiwan are left out (a merchant's
 * business address lies on the mainland); any other type lists all.
 */
public class ProviceSelectView extends PopupWindow {

    /**
     * Province codes dropped when the type is "Hide".
     */
    private static final List<String> HIDDEN_CODES = Arrays.asList("710000", "810000", "820000");

    private List<City> provinces;
    private NumberPicker provincePicker;
    private NumberPicker cityPicker;

    public ProviceSelectView(Context context, final ProviceViewImpl proviceView, String type) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_provice_select, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // A background is set so that touches outside dismiss the popup; it is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        provinces = provinces(context, type);
        provincePicker = view.findViewById(R.id.provice_province);
        cityPicker = view.findViewById(R.id.provice_city);
        // Displayed values are cleared before the range is set, as in showCities.
        provincePicker.setDisplayedValues(null);
        provincePicker.setMinValue(0);
        provincePicker.setMaxValue(provinces.size() - 1);
        provincePicker.setDisplayedValues(names(provinces));
        provincePicker.setWrapSelectorWheel(false);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCities();
            }
        });
        // Fills the city wheel for the first province before the popup is shown.
        showCities();

        view.findViewById(R.id.provice_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.provice_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both wheels are read at confirm time, and showCities runs on every province
                // change, so the city index matches the province shown.
                City province = provinces.get(provincePicker.getValue());
                proviceView.setAddress(province, province.getCityList().get(cityPicker.getValue()));
                dismiss();
            }
        });
    }

    public void showAtLocation(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void showCities() {
        List<City> cities = provinces.get(provincePicker.getValue()).getCityList();
        // Displayed values must match the range: dropped before it changes, set again after.
        cityPicker.setDisplayedValues(null);
        cityPicker.setMinValue(0);
        // Each province change starts on its first city; setting 0 before the new maximum also
        // keeps the value inside a shorter range.
        cityPicker.setValue(0);
        cityPicker.setMaxValue(cities.size() - 1);
        cityPicker.setDisplayedValues(names(cities));
        cityPicker.setWrapSelectorWheel(false);
    }

    private static String[] names(List<City> cities) {
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        return names;
    }

    /** The provinces of the list; with type "Hide" without Hong Kong, Macao and Taiwan. */
    public static List<City> provinces(Context context, String type) {
        List<City> provinces = new ArrayList<>();
        for (City province : readProvinces(context)) {
            // Kept when the type is anything but "Hide" (null included) or the code is not listed;
            // e.g. type "Hide" with code "810000" is dropped.
            if (!"Hide".equals(type) || !HIDDEN_CODES.contains(province.getCode())) {
                provinces.add(province);
            }
        }
        return provinces;
    }

    public static List<City> readProvinces(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("province.json"), StandardCharsets.UTF_8)) {
            // Gson maps the asset's top-level array onto City objects, nested cityList included;
            // the try block closes the reader.
            return new Gson().fromJson(reader, new TypeToken<List<City>>() {
            }.getType());
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, so callers need no try
            // block.
            throw new IllegalStateException("province.json", e);
        }
    }
}
