package com.syvavel.ch.smartnewcountryside.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.CityEntity;
import com.syvavel.ch.smartnewcountryside.entity.DistrictsEntity;
import com.syvavel.ch.smartnewcountryside.entity.KEntity;
import com.syvavel.ch.smartnewcountryside.entity.ProvinceEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.retrofit.Scheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择器: a dialog with three wheels (province, city, district) filled from getArea.
 * <p>
 * The wheels open on the province, city and district given to the constructor (matched by
 * name; the first entry when a name is not found). 确定 hands the picked names, joined without a
 * separator ("辽宁省沈阳市浑南区", as ScreeningView builds it), to OnAreaListener.onArea.
 */
public class SelectorAddress {
    private Context context;
    private String province;
    private String city;
    private String district;
    private OnAreaListener onAreaListener;

    private List<ProvinceEntity> provinceList = new ArrayList<>();
    private List<CityEntity> cityList = new ArrayList<>();
    private List<DistrictsEntity> districtList = new ArrayList<>();
    private NumberPicker provincePicker, cityPicker, districtPicker;

    public SelectorAddress(Context context, String province, String city, String district) {
        this.context = context;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public void setOnAreaListener(OnAreaListener onAreaListener) {
        this.onAreaListener = onAreaListener;
    }

    /**
     * Loads the regions, then shows the dialog. Nothing shows when the request fails or the
     * screen has closed meanwhile.
     */
    public void showView() {
        RetrofitFactory.getInstance().API()
                .getArea()
                .compose(Scheduler.<BaseEntity<KEntity>>switcher())
                .subscribe(new ObserverService<KEntity>(context) {
                    @Override
                    public void onSuccess(BaseEntity<KEntity> response) {
                        if (response.getData() == null || response.getData().getList() == null
                                || response.getData().getList().isEmpty()) {
                            return;
                        }
                        if (context instanceof Activity && ((Activity) context).isFinishing()) {
                            return;
                        }
                        provinceList.clear();
                        provinceList.addAll(response.getData().getList());
                        showDialog();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        ToastUtils.ToastShort("获取地区失败");
                    }
                });
    }

    private void showDialog() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        provincePicker = createPicker(layout);
        cityPicker = createPicker(layout);
        districtPicker = createPicker(layout);

        String[] provinceNames = new String[provinceList.size()];
        for (int i = 0; i < provinceList.size(); i++) {
            provinceNames[i] = nonNull(provinceList.get(i).getProvince());
        }
        setValues(provincePicker, provinceNames, indexOf(provinceNames, province));
        fillCities(city, district);

        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(null, null);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts(null);
            }
        });

        new AlertDialog.Builder(context)
                .setTitle("选择地区")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onAreaListener != null) {
                            onAreaListener.onArea(getArea());
                        }
                    }
                })
                .show();
    }

    /**
     * Fills the city wheel for the current province, on cityName (or the first city), then its
     * districts.
     */
    private void fillCities(String cityName, String districtName) {
        cityList.clear();
        List<CityEntity> citys = provinceList.get(provincePicker.getValue()).getCitys();
        if (citys != null) {
            cityList.addAll(citys);
        }
        String[] names = new String[cityList.size()];
        for (int i = 0; i < cityList.size(); i++) {
            names[i] = nonNull(cityList.get(i).getCity());
        }
        setValues(cityPicker, names, indexOf(names, cityName));
        fillDistricts(districtName);
    }

    private void fillDistricts(String districtName) {
        districtList.clear();
        if (!cityList.isEmpty()) {
            List<DistrictsEntity> districts = cityList.get(cityPicker.getValue()).getDistricts();
            if (districts != null) {
                districtList.addAll(districts);
            }
        }
        String[] names = new String[districtList.size()];
        for (int i = 0; i < districtList.size(); i++) {
            names[i] = nonNull(districtList.get(i).getDistrict());
        }
        setValues(districtPicker, names, indexOf(names, districtName));
    }

    /**
     * The picked province, city and district names joined; a level with no entries adds nothing.
     */
    private String getArea() {
        StringBuilder area = new StringBuilder();
        area.append(nonNull(provinceList.get(provincePicker.getValue()).getProvince()));
        if (!cityList.isEmpty()) {
            area.append(nonNull(cityList.get(cityPicker.getValue()).getCity()));
        }
        if (!districtList.isEmpty()) {
            area.append(nonNull(districtList.get(districtPicker.getValue()).getDistrict()));
        }
        return area.toString();
    }

    private NumberPicker createPicker(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        // The wheels only scroll; typing into them is blocked.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /**
     * A NumberPicker needs at least one value, so an empty level shows one blank entry.
     */
    private static void setValues(NumberPicker picker, String[] names, int selected) {
        if (names.length == 0) {
            names = new String[]{""};
        }
        // The old names must go before the range shrinks, or NumberPicker indexes past them.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(selected);
        picker.setWrapSelectorWheel(false);
    }

    private static int indexOf(String[] names, String name) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return 0;
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    public interface OnAreaListener {
        void onArea(String area);
    }
}
