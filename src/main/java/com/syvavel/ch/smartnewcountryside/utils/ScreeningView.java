/*
 * Lays out a three-tab filter bar for region, category and sort order, each tab opening its own
 * drop-down PopupWindow anchored under the content row. Region drills province → city → district
 * from data passed in through addData, category drills up to three levels fetched from the server
 * one parent id at a time, and sort picks one of four keys. Each confirmed pick calls
 * OnGetAreaIdListener with the current district id, region text, category id and sort key, so
 * every report carries the latest values of all three tabs. Each popup is rebuilt on every open,
 * and the state fields decide which level it reopens at. While a popup is open the host Activity
 * window is dimmed, and dismissing it restores full opacity.
 */
package com.syvavel.ch.smartnewcountryside.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.adapter.SelectCityAdapter;
import com.syvavel.ch.smartnewcountryside.adapter.SelectDistrictAdapter;
import com.syvavel.ch.smartnewcountryside.adapter.SelectProvinceAdapter;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.CityEntity;
import com.syvavel.ch.smartnewcountryside.entity.DistrictsEntity;
import com.syvavel.ch.smartnewcountryside.entity.LowerCategoryEntity;
import com.syvavel.ch.smartnewcountryside.entity.ProvinceEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选View
 */

public class ScreeningView extends RelativeLayout {
    /**
     * Cast to Activity in bgAlpha, so this view must be created with an Activity context or
     * opening any popup throws ClassCastException.
     */
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Anchor row for all three popups; each is shown with showAsDropDown directly beneath it.
     */
    private LinearLayout item;
    /**
     * Each popup is replaced by a new instance on every tab click, and each tab handler dismisses
     * the other two before building its own, so only the popup just opened stays up.
     */
    private PopupWindow popupWindow, categoryPopupWindow,screeningPopupWindow;
    private RecyclerView provinceRecycler, cityRecycler, districtRecycler;
    private LinearLayout delProvince, delCity, selectCategory, placeholder;
    private TextView province, city, tips, categoryText, regionText, screeningText;

    private TextView latest, visitors, sales, praise;
    /**
     * Names of the last tapped province and city. They are concatenated into districtTxt and
     * written back into the breadcrumb labels when the region popup reopens at the district level.
     */
    private String provinceTxt = "", cityTxt = "";
    /**
     * districtId and districtTxt stay empty until a district is tapped, so reports sent from the
     * category or sort tabs before then carry empty region values.
     */
    private String provinceId = "", cityId = "", districtId = "", districtTxt = "";
    /**
     * -1 until a district has been picked, then 1 for the rest of this view's life; at 1 the
     * region popup reopens directly on the district grid.
     */
    private int currentState = -1;

    /**
     * The three region lists are shared with their adapters and are refilled in place with clear
     * and addAll, so the adapters see new contents after notifyDataSetChanged. provinceList is
     * filled only by addData.
     */
    private List<ProvinceEntity> provinceList = new ArrayList<>();
    private List<CityEntity> cityList = new ArrayList<>();
    private List<DistrictsEntity> districtList = new ArrayList<>();
    /**
     * Parallel to districtList, one flag per district, with only the picked district set to true;
     * the district adapter reads it by position to gray the chosen cell.
     */
    private List<Boolean> isSelectList = new ArrayList<>();
    /**
     * Kept as fields because the province and city click listeners must notify these adapters
     * after refilling their lists.
     */
    private SelectCityAdapter mSelectCityAdapter;
    private SelectDistrictAdapter mSelectDistrictAdapter;

    //三级分类
    private String categoryId = "";
    /**
     * Written only by setCategoryId and never by a pick, so the first category grid always reloads
     * from the same root while categoryId moves to the deepest pick.
     */
    private String rootCategoryId = "";

    private RecyclerView oneRecycler,twoRecycler,threeRecycler;
    private TextView oneCategory,twoCategory,categoryTips;
    private LinearLayout delOneCategory,delTwoCategory;
    /**
     * -1 at start, 2 after a leaf pick on the second grid, 1 after any pick on the third grid; a
     * leaf pick on the first grid leaves it unchanged. It chooses which grid is visible when the
     * category popup reopens.
     */
    private int currentCategoryState = -1;
    private String oneCategoryTxt = "",twoCategoryTxt = "";
    /**
     * One adapter per category level, each rebuilt on every open of the category popup over the
     * matching list field, so the lists keep their previous contents across opens.
     */
    private BaseRecyclerAdapter<LowerCategoryEntity.ListBean> oneCategoryAdapter;
    private BaseRecyclerAdapter<LowerCategoryEntity.ListBean> twoCategoryAdapter;
    private BaseRecyclerAdapter<LowerCategoryEntity.ListBean> threeCategoryAdapter;
    private List<LowerCategoryEntity.ListBean> oneCategoryList = new ArrayList<>(),twoCategoryList = new ArrayList<>(),threeCategoryList = new ArrayList<>();

    /**
     * Sort key sent as the fourth listener argument: "" when nothing is chosen, otherwise one of
     * "Latest", "Visitors", "Sales" or "Praise". It is set only to these literals and so is never
     * null.
     */
    private String isSelect="";


    /**
     * May stay null; every call site checks it before use. The third argument, named address in
     * the interface, always receives categoryId.
     */
    private OnGetAreaIdListener mOnGetIdListener;


    public interface OnGetAreaIdListener {
        void getValue(String areaId, String areaTxt, String address, String selectScreening);
    }

    /**
     * Each constructor stores the context, caches an inflater and runs initView, so the tab views
     * exist as soon as the view is constructed.
     */
    public ScreeningView(Context context) {
        super(context);
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        initView();
    }

    public ScreeningView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        initView();
    }

    public ScreeningView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        initView();
    }


    /**
     * Inflates screening_layout with this view as the parent, so the layout's views become this
     * RelativeLayout's children, then wires the three tabs. Views looked up only once here are
     * stored as fields because later popup callbacks update their text.
     */
    private void initView() {
        View view = inflater.inflate(R.layout.screening_layout, this);

        //内容区域
        item = view.findViewById(R.id.item);
        //选择区域
        LinearLayout selectRegion = view.findViewById(R.id.select_region);
        selectCategory = view.findViewById(R.id.select_category);
        placeholder = view.findViewById(R.id.placeholder);
        LinearLayout selectScreening = view.findViewById(R.id.select_screening);

        //选择区域TextView
        regionText = view.findViewById(R.id.region_text);
        categoryText = view.findViewById(R.id.category_text);
        screeningText = view.findViewById(R.id.screening_text);

        // Region tab: dismisses whichever of the other two popups is showing, then builds a fresh
        // region popup.
        selectRegion.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=categoryPopupWindow && categoryPopupWindow.isShowing()) {
                    categoryPopupWindow.dismiss();
                }
                if (null!=screeningPopupWindow && screeningPopupWindow.isShowing()) {
                    screeningPopupWindow.dismiss();
                }
                selectRegionPopupWindow();
            }
        });

        selectCategory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (null!=screeningPopupWindow && screeningPopupWindow.isShowing()) {
                    screeningPopupWindow.dismiss();
                }
                setSelectCategory();
            }
        });

        selectScreening.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (null!=categoryPopupWindow && categoryPopupWindow.isShowing()) {
                    categoryPopupWindow.dismiss();
                }
                setSelectScreeningPopupWindow();
            }
        });

    }


    /**
     * Builds a new 900 px high region popup with three 3-column grids. On a first open the layout
     * decides which grid shows; once a district has been picked, the district grid and both
     * breadcrumbs appear instead. Tapping a province or a city moves one level down, a district
     * tap finishes, and the two breadcrumb buttons step back up.
     */
    private void selectRegionPopupWindow() {
        View view = inflater.inflate(R.layout.popup_select_region, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, 900);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background drawable lets the popup close when touched outside, together with
        // the touchable, focusable and outside-touchable flags set above.
        popupWindow.setBackgroundDrawable(new AnimationDrawable());

        delProvince = view.findViewById(R.id.del_province);
        delCity = view.findViewById(R.id.del_city);

        province = view.findViewById(R.id.province);
        city = view.findViewById(R.id.city);
        tips = view.findViewById(R.id.tips);

        provinceRecycler = view.findViewById(R.id.provinceRecycler);
        cityRecycler = view.findViewById(R.id.cityRecycler);
        districtRecycler = view.findViewById(R.id.districtRecycler);

        GridLayoutManager provinceM = new GridLayoutManager(mContext, 3);
        GridLayoutManager cityM = new GridLayoutManager(mContext, 3);
        GridLayoutManager districtM = new GridLayoutManager(mContext, 3);
        // The province adapter stays local because no other method notifies it; the city and
        // district adapters go to fields so the click listeners below can refresh them.
        SelectProvinceAdapter mSelectProvinceAdapter = new SelectProvinceAdapter(mContext, provinceList);
        mSelectCityAdapter = new SelectCityAdapter(mContext, cityList);
        mSelectDistrictAdapter = new SelectDistrictAdapter(mContext, districtList);

        provinceRecycler.setLayoutManager(provinceM);
        provinceRecycler.setAdapter(mSelectProvinceAdapter);

        cityRecycler.setLayoutManager(cityM);
        cityRecycler.setAdapter(mSelectCityAdapter);

        districtRecycler.setLayoutManager(districtM);
        districtRecycler.setAdapter(mSelectDistrictAdapter);

        // Dims the window to half opacity while the popup is open; the dismiss listener set below
        // brings it back to 1.
        bgAlpha(0.5f);

        // Reopening after a pick shows the district grid of the last chosen city, with both
        // breadcrumbs filled. The attribute listener is installed only in this branch, so gray
        // marking appears only on reopen. Example: districts [A, B, C] with B picked gives
        // isSelectList [false, true, false], and only B's cell is grayed.
        if (1 == currentState) {
            delProvince.setVisibility(View.VISIBLE);
            delCity.setVisibility(View.VISIBLE);
            tips.setVisibility(View.GONE);
            province.setText(provinceTxt);
            city.setText(cityTxt);
            provinceRecycler.setVisibility(View.GONE);
            cityRecycler.setVisibility(View.GONE);
            districtRecycler.setVisibility(View.VISIBLE);

            mSelectDistrictAdapter.setOnSetAttributeListener(new SelectDistrictAdapter.OnSetAttributeListener() {
                @Override
                public void setAttribute(SelectDistrictAdapter.ViewHolder holder, int position) {
                    // Indexing isSelectList by adapter position relies on it having the same size
                    // as districtList; both are rebuilt together in the city click handler.
                    if (isSelectList.get(position)) {
                        holder.item.setBackgroundResource(R.color.gray);
                    }
                }
            });
        }

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });

        popupWindow.setAnimationStyle(R.style.style_pop_animation);
        popupWindow.showAsDropDown(item);

        // Province tap: records the province, replaces cityList with that province's cities, and
        // switches to the city grid. delCity is hidden because no city has been chosen at this
        // level yet.
        mSelectProvinceAdapter.setOnItemClickListener(new SelectProvinceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                provinceRecycler.setVisibility(GONE);
                cityRecycler.setVisibility(VISIBLE);
                districtRecycler.setVisibility(GONE);
                delProvince.setVisibility(View.VISIBLE);
                delCity.setVisibility(View.GONE);
                tips.setVisibility(View.GONE);

                provinceTxt = provinceList.get(position).getProvince();
                provinceId = provinceList.get(position).getProvinceId();
                province.setText(provinceList.get(position).getProvince());

                // Clearing and refilling in place, rather than assigning a new list, keeps the
                // list the city adapter was built with.
                cityList.clear();
                cityList.addAll(provinceList.get(position).getCitys());
                mSelectCityAdapter.notifyDataSetChanged();

            }
        });
        // City tap: records the city, then rebuilds districtList and isSelectList together so
        // their sizes match. Example: a city with 4 districts yields 4 false flags.
        mSelectCityAdapter.setOnItemClickListener(new SelectCityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                provinceRecycler.setVisibility(GONE);
                cityRecycler.setVisibility(GONE);
                districtRecycler.setVisibility(VISIBLE);
                delProvince.setVisibility(View.VISIBLE);
                delCity.setVisibility(View.VISIBLE);
                tips.setVisibility(View.GONE);

                cityTxt = cityList.get(position).getCity();
                cityId = cityList.get(position).getCityId();
                city.setText(cityList.get(position).getCity());

                districtList.clear();
                isSelectList.clear();
                districtList.addAll(cityList.get(position).getDistricts());
                for (int i = 0; i < districtList.size(); i++) {
                    isSelectList.add(false);
                }
                mSelectDistrictAdapter.notifyDataSetChanged();

            }
        });
        // District tap: closes the popup, marks reopen state 1, flags only the tapped district,
        // updates the tab label, and reports the new region along with the current category and
        // sort key.
        mSelectDistrictAdapter.setOnItemClickListener(new SelectDistrictAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                if (popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
                currentState = 1;
                // Resets every flag except the tapped one, so a later pick in the same city
                // replaces the earlier gray marking.
                for (int i = 0; i < isSelectList.size(); i++) {
                    if (i == position) {
                        isSelectList.set(i, true);
                    } else {
                        isSelectList.set(i, false);
                    }
                }

                regionText.setText(districtList.get(position).getDistrict());
                districtId = districtList.get(position).getDistrictId();
                // Joined with no separator: provinceTxt "P", cityTxt "C" and district "D" give
                // "PCD".
                districtTxt = provinceTxt+cityTxt+districtList.get(position).getDistrict();
                if (mOnGetIdListener != null) {
                    mOnGetIdListener.getValue(districtId, districtTxt, categoryId, isSelect);
                }
            }
        });


        // Back to the province grid. provinceTxt, cityList and the saved district pick are left as
        // they are, so nothing is reported until a new district is tapped.
        delProvince.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                delProvince.setVisibility(View.GONE);
                delCity.setVisibility(View.GONE);
                tips.setVisibility(View.VISIBLE);
                provinceRecycler.setVisibility(VISIBLE);
                cityRecycler.setVisibility(GONE);
                districtRecycler.setVisibility(GONE);
            }
        });

        // Back to the city grid, which still holds the cities of the last tapped province.
        delCity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                delProvince.setVisibility(View.VISIBLE);
                delCity.setVisibility(View.GONE);
                tips.setVisibility(View.GONE);
                provinceRecycler.setVisibility(GONE);
                cityRecycler.setVisibility(VISIBLE);
                districtRecycler.setVisibility(GONE);
            }
        });


    }

    /**
     * Builds a new 600 px high sort popup with four options, a confirm button and a clear button.
     * Tapping an option only sets isSelect and repaints the buttons; the listener is called only
     * from confirm or clear.
     */
    private void setSelectScreeningPopupWindow() {
        View view = inflater.inflate(R.layout.popup_select_screening, null);
        latest = view.findViewById(R.id.latest);
        visitors = view.findViewById(R.id.visitors);
        sales = view.findViewById(R.id.sales);
        praise = view.findViewById(R.id.praise);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView clear = view.findViewById(R.id.clear);

        screeningPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, 600);
        screeningPopupWindow.setTouchable(true);
        screeningPopupWindow.setFocusable(true);
        screeningPopupWindow.setOutsideTouchable(true);
        screeningPopupWindow.setBackgroundDrawable(new AnimationDrawable());

        bgAlpha(0.5f);
        // Restores full window opacity whenever the popup closes, whether through confirm, clear,
        // an outside touch or back.
        screeningPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        latest.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLatest();
            }
        });
        visitors.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectVisitors();
            }
        });
        sales.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSales();
            }
        });
        praise.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPraise();
            }
        });

        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm: dismisses, reports the current sort key with the current region and
                // category, then sets the tab label from the key. The switch covers all five
                // values isSelect can hold, so the label always changes.
                if (screeningPopupWindow!=null&&screeningPopupWindow.isShowing()){
                    screeningPopupWindow.dismiss();
                }
                if (mOnGetIdListener != null) {
                    mOnGetIdListener.getValue(districtId, districtTxt, categoryId, isSelect);
                }

                switch (isSelect){
                    case "":
                        screeningText.setText("无限");
                        break;
                    case "Latest":
                        screeningText.setText("最新资源");
                        break;
                    case "Visitors":
                        screeningText.setText("访客最多");
                        break;
                    case "Sales":
                        screeningText.setText("销量最多");
                        break;
                    case "Praise":
                        screeningText.setText("好评最多");
                        break;
                }

            }
        });
        // Clear: resets the key to "" and all four buttons, shows the label used for "", closes
        // the popup and reports immediately, without waiting for confirm.
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
                screeningText.setText("无限");
                if (screeningPopupWindow!=null&&screeningPopupWindow.isShowing()){
                    screeningPopupWindow.dismiss();
                }
                if (mOnGetIdListener != null) {
                    mOnGetIdListener.getValue(districtId, districtTxt, categoryId, isSelect);
                }
            }
        });


        screeningPopupWindow.setAnimationStyle(R.style.style_pop_animation);
        screeningPopupWindow.showAsDropDown(item);
    }

    /**
     * Builds a new 600 px high category popup with three 3-column grids and two breadcrumbs, and
     * reloads the first grid from rootCategoryId on every open. A saved state of 1 or 2 reopens on
     * the third or second grid, which still hold the lists from the last fetch.
     */
    private void setSelectCategory() {
        View view = inflater.inflate(R.layout.popup_select_category, null);
        categoryPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, 600);
        categoryPopupWindow.setTouchable(true);
        categoryPopupWindow.setFocusable(true);
        categoryPopupWindow.setOutsideTouchable(true);
        categoryPopupWindow.setBackgroundDrawable(new AnimationDrawable());

        delOneCategory = view.findViewById(R.id.del_one_category);
        oneCategory = view.findViewById(R.id.one_category);

        delTwoCategory = view.findViewById(R.id.del_two_category);
        twoCategory = view.findViewById(R.id.two_category);

        categoryTips = view.findViewById(R.id.category_tips);

        oneRecycler = view.findViewById(R.id.one_recycler);
        twoRecycler = view.findViewById(R.id.two_recycler);
        threeRecycler = view.findViewById(R.id.three_recycler);

        if (currentCategoryState == 1){
            categoryTips.setVisibility(GONE);
            delOneCategory.setVisibility(VISIBLE);
            delTwoCategory.setVisibility(VISIBLE);
            oneCategory.setText(oneCategoryTxt);
            twoCategory.setText(twoCategoryTxt);
            oneRecycler.setVisibility(GONE);
            twoRecycler.setVisibility(GONE);
            threeRecycler.setVisibility(VISIBLE);
            Log.e("111111",threeCategoryList.toString());
        }else if (currentCategoryState == 2){
            categoryTips.setVisibility(GONE);
            delOneCategory.setVisibility(VISIBLE);
            delTwoCategory.setVisibility(VISIBLE);
            oneCategory.setText(oneCategoryTxt);
            twoCategory.setText(twoCategoryTxt);
            oneRecycler.setVisibility(GONE);
            twoRecycler.setVisibility(VISIBLE);
            threeRecycler.setVisibility(GONE);
        }

        // The adapters are created before the first-level request is sent, because the success
        // callback updates the list only when oneCategoryAdapter is non-null.
        initTwoAdapter();
        initThreeAdapter();
        initOneAdapter();
        // The first grid lists the children of the id last given through setCategoryId. When it
        // is empty, a toast is shown and no request is made.
        getOneCategoryList(rootCategoryId);

        // Dims to 0.7 here, while the region and sort popups use 0.5.
        bgAlpha(0.7f);
        categoryPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        categoryPopupWindow.setAnimationStyle(R.style.style_pop_animation);
        // Back to the first grid. categoryId and the tab label keep the deeper pick until another
        // cell is tapped.
        delOneCategory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryTips.setVisibility(VISIBLE);
                delOneCategory.setVisibility(GONE);
                delTwoCategory.setVisibility(GONE);
                oneRecycler.setVisibility(VISIBLE);
                twoRecycler.setVisibility(GONE);
                threeRecycler.setVisibility(GONE);
                Log.e("111111",oneCategoryList.toString());
            }
        });
        // Back to the second grid and its last fetched list, showing twoCategoryTxt again in the
        // breadcrumb.
        delTwoCategory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryTips.setVisibility(GONE);
                delOneCategory.setVisibility(VISIBLE);
                delTwoCategory.setVisibility(GONE);
                twoCategory.setVisibility(VISIBLE);
                twoCategory.setText(twoCategoryTxt);
                oneRecycler.setVisibility(GONE);
                twoRecycler.setVisibility(VISIBLE);
                threeRecycler.setVisibility(GONE);
                Log.e("111111",twoCategoryList.toString());
            }
        });
        categoryPopupWindow.showAsDropDown(item);
    }


    /**
     * Replaces the province data. The province adapter is created from provinceList each time the
     * region popup opens, so data added while the popup is closed shows on the next open; empty
     * data leaves the province grid empty.
     */
    public void addData(List<ProvinceEntity> data) {
        provinceList.clear();
        provinceList.addAll(data);
    }


    /*
    设置选择框透明背景
    */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * When hidden, the placeholder turns INVISIBLE and so still takes up space in the bar; when
     * shown, the placeholder is removed with GONE.
     */
    public void setCategoryVisibility(boolean isVisibility) {
        if (isVisibility) {
            selectCategory.setVisibility(View.VISIBLE);
            placeholder.setVisibility(GONE);
        } else {
            selectCategory.setVisibility(GONE);
            placeholder.setVisibility(INVISIBLE);
        }
    }

    public void setCategoryText(String txt) {
        categoryText.setText(txt);
    }

    /**
     * Sets both the category sent in reports and the root the first grid loads from, replacing any
     * category picked earlier in the popup. Call it before the category popup opens.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        this.rootCategoryId = categoryId;
    }


    public void setOnGetAreaIdListener(OnGetAreaIdListener onGetAreaIdListener) {
        this.mOnGetIdListener = onGetAreaIdListener;
    }

    /**
     * 选中最新
     */
    private void selectLatest() {
        // Each of the four select methods and clear repaint all four buttons, so exactly one
        // button (or none after clear) stays highlighted whatever was chosen before.
        isSelect = "Latest";
        latest.setBackgroundResource(R.color.colorPrimary);
        // Colors are resolved from resources on each call; only the chosen button gets the primary
        // background and white text.
        latest.setTextColor(mContext.getResources().getColor(R.color.white));
        visitors.setBackgroundResource(R.color.colorLine);
        visitors.setTextColor(mContext.getResources().getColor(R.color.textBlack));
        sales.setBackgroundResource(R.color.colorLine);
        sales.setTextColor(mContext.getResources().getColor(R.color.textBlack));
        praise.setBackgroundResource(R.color.colorLine);
        praise.setTextColor(mContext.getResources().getColor(R.color.textBlack));
    }

    /**
     * 选中访客数
     */
    private void selectVisitors() {
        // Key "Visitors" is only sent once confirm is tapped.
        isSelect = "Visitors";
        latest.setBackgroundResource(R.color.colorLine);
        latest.setTextColor(mContext.getResources().getColor(R.color.textBlack));
        visitors.setBackgroundResource(R.color.colorPrimary);
        visitors.setTextColor(mContext.getResources().getColor(R.color.white));
        sales.setBackgroundResource(R.color.colorLine);
        sales.setTextColor(mContext.getResources().getColor(R.color.textBlack));
        praise.setBackgroundResource(R.color.colorLine);
        praise.setTextColor(mContext.getResources().getColor(R.color.textBlack));
    }

    /**
     * 选中销量
     */
    private void selectSales() {
        // Key "Sales" is only sent once confirm is tapped.
        isSelect = "Sales";
        latest.setBackgroundResource(R.color.colorLine);
        latest.setTextColor(mContext.getResources().getColor(R.color.textBlack));
        visitors.setBackgroundResource(R.color.colorLine);
        visitors.setTextColor(mContext.getResources().getColor(R.color.textBlack));
        sales.setBackgroundResource(R.color.colorPrimary);
        sales.setTextColor(mContext.getResources().getColor(R.color.white));
        praise.setBackgroundResource(R.color.colorLine);
        praise.setTextColor(mContext.getResources().getColor(R.color.textBlack));
    }

    /**
     * 选中好评
     */
    private void selectPraise() {
        // Key "Praise" is only sent once confirm is tapped.
        isSelect = "Praise";
        latest.setBackgroundResource(R.color.colorLine);
        latest.setTextColor(mContext.getResources().getColor(R.color.textBlack));
        visitors.setBackgroundResource(R.color.colorLine);
        visitors.setTextColor(mContext.getResources().getColor(R.color.textBlack));
        sales.setBackgroundResource(R.color.colorLine);
        sales.setTextColor(mContext.getResources().getColor(R.color.textBlack));
        praise.setBackgroundResource(R.color.colorPrimary);
        praise.setTextColor(mContext.getResources().getColor(R.color.white));
    }

    private void clear(){
        // "" is also the initial value, and the confirm switch maps it to the same label that the
        // clear button sets.
        isSelect = "";
        latest.setBackgroundResource(R.color.colorLine);
        latest.setTextColor(mContext.getResources().getColor(R.color.textBlack));
        visitors.setBackgroundResource(R.color.colorLine);
        visitors.setTextColor(mContext.getResources().getColor(R.color.textBlack));
        sales.setBackgroundResource(R.color.colorLine);
        sales.setTextColor(mContext.getResources().getColor(R.color.textBlack));
        praise.setBackgroundResource(R.color.colorLine);
        praise.setTextColor(mContext.getResources().getColor(R.color.textBlack));
    }


    /**
     * First-level cells: a category with children moves the popup to the second grid and fetches
     * its children; any other category closes the popup and reports it. A leaf pick here leaves
     * currentCategoryState unchanged.
     */
    private void initOneAdapter() {
        oneCategoryAdapter = new BaseRecyclerAdapter<>(mContext, oneCategoryList, R.layout.adapter_area, new BaseRecyclerAdapter.OnBindViewListener<LowerCategoryEntity.ListBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int pos, LowerCategoryEntity.ListBean entity) {

                TextView area = holder.getView(R.id.area);
                area.setText(entity.getName());
                area.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Comparing against the literal "1" avoids a NullPointerException, so a
                        // null or any other value is treated as a leaf.
                        if ("1".equals(entity.getIsChildren())) {
                            // categoryId takes the drilled-into id before the children arrive, so
                            // closing the popup now leaves that intermediate category as the
                            // current one.
                            categoryId = String.valueOf(entity.getId());
                            oneCategoryTxt = entity.getName();
                            categoryText.setText(oneCategoryTxt);
                            getTwoCategoryList(categoryId);

                            categoryTips.setVisibility(GONE);
                            delOneCategory.setVisibility(VISIBLE);
                            delTwoCategory.setVisibility(GONE);
                            oneCategory.setText(entity.getName());
                            oneRecycler.setVisibility(GONE);
                            twoRecycler.setVisibility(VISIBLE);
                            threeRecycler.setVisibility(GONE);

                        } else {
                            categoryPopupWindow.dismiss();
                            categoryText.setText(entity.getName());
                            categoryId = String.valueOf(entity.getId());
                            if (mOnGetIdListener != null) {
                                mOnGetIdListener.getValue(districtId, districtTxt, categoryId, isSelect);
                            }

                        }
                    }
                });
            }
        });
        RecyclerViewHelper helper = new RecyclerViewHelper(mContext, oneRecycler);
        helper.setGridView(3, oneCategoryAdapter);
    }

    private void initTwoAdapter() {
        twoCategoryAdapter = new BaseRecyclerAdapter<>(mContext, twoCategoryList, R.layout.adapter_area, new BaseRecyclerAdapter.OnBindViewListener<LowerCategoryEntity.ListBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int pos, LowerCategoryEntity.ListBean entity) {

                TextView area = holder.getView(R.id.area);
                area.setText(entity.getName());
                area.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A second-level category with children switches to the third grid and
                        // fetches its children; the third grid keeps its earlier contents until
                        // the response arrives.
                        if ("1".equals(entity.getIsChildren())) {
                            categoryTips.setVisibility(GONE);
                            delOneCategory.setVisibility(VISIBLE);
                            delTwoCategory.setVisibility(VISIBLE);
                            twoCategoryTxt = entity.getName();
                            twoCategory.setVisibility(VISIBLE);
                            twoCategory.setText(twoCategoryTxt);
                            oneRecycler.setVisibility(GONE);
                            twoRecycler.setVisibility(GONE);
                            threeRecycler.setVisibility(VISIBLE);

                            categoryId = String.valueOf(entity.getId());
                            categoryText.setText(entity.getName());
                            getThreeCategoryList(categoryId);

                        } else {
                            // A leaf on the second level sets state 2, so the next open shows the
                            // second grid again with this name in the breadcrumb.
                            categoryPopupWindow.dismiss();
                            currentCategoryState = 2;
                            twoCategoryTxt = entity.getName();
                            twoCategory.setText(twoCategoryTxt);
                            categoryText.setText(twoCategoryTxt);
                            categoryId = String.valueOf(entity.getId());
                            if (mOnGetIdListener != null) {
                                mOnGetIdListener.getValue(districtId, districtTxt, categoryId, isSelect);
                            }

                        }
                    }
                });

            }
        });
        RecyclerViewHelper helper = new RecyclerViewHelper(mContext, twoRecycler);
        helper.setGridView(3, twoCategoryAdapter);
    }

    /**
     * Third-level cells always end the selection, whatever their children flag. Each pick sets
     * state 1 so the popup reopens on this grid.
     */
    private void initThreeAdapter() {
        threeCategoryAdapter = new BaseRecyclerAdapter<>(mContext, threeCategoryList, R.layout.adapter_area, new BaseRecyclerAdapter.OnBindViewListener<LowerCategoryEntity.ListBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int pos, LowerCategoryEntity.ListBean entity) {

                TextView area = holder.getView(R.id.area);
                area.setText(entity.getName());
                area.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentCategoryState = 1;
                        categoryPopupWindow.dismiss();
                        categoryText.setText(entity.getName());
                        categoryId = String.valueOf(entity.getId());
                        if (mOnGetIdListener != null) {
                            mOnGetIdListener.getValue(districtId, districtTxt, categoryId, isSelect);
                        }
                    }
                });
            }
        });
        RecyclerViewHelper helper = new RecyclerViewHelper(mContext, threeRecycler);
        helper.setGridView(3, threeCategoryAdapter);
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread. The list is
     * replaced only when the envelope, its data, the list and the adapter are all non-null;
     * otherwise the grid keeps its previous content. A failure is only logged.
     */
    private void getOneCategoryList(String parentId) {
        if ("".equals(parentId)) {
            Toast.makeText(mContext, "系统错误", Toast.LENGTH_SHORT).show();
            return;
        }

        RetrofitFactory.getInstance().API().getLowerCategoryList2(parentId,
                "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverService<LowerCategoryEntity>(mContext) {
                    @Override
                    public void onSuccess(BaseEntity<LowerCategoryEntity> lowerCategoryEntityBaseEntity) {
                        if (null != lowerCategoryEntityBaseEntity && null != lowerCategoryEntityBaseEntity.getData()
                                && null != lowerCategoryEntityBaseEntity.getData().getList() && null != oneCategoryAdapter) {
                            oneCategoryList.clear();
                            oneCategoryList.addAll(lowerCategoryEntityBaseEntity.getData().getList());
                            oneCategoryAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("111", "onFailure: " + errorMsg);
                    }
                });
    }

    /**
     * The second grid is already visible when this is called, so it shows the previously fetched
     * children until the response arrives. Example: drilling into A, stepping back and tapping B
     * shows A's children briefly.
     */
    private void getTwoCategoryList(String parentId) {
        if ("".equals(parentId)) {
            Toast.makeText(mContext, "系统错误", Toast.LENGTH_SHORT).show();
            return;
        }

        RetrofitFactory.getInstance().API().getLowerCategoryList2(parentId,
                "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverService<LowerCategoryEntity>(mContext) {
                    @Override
                    public void onSuccess(BaseEntity<LowerCategoryEntity> lowerCategoryEntityBaseEntity) {
                        if (null != lowerCategoryEntityBaseEntity && null != lowerCategoryEntityBaseEntity.getData()
                                && null != lowerCategoryEntityBaseEntity.getData().getList() && null != twoCategoryAdapter) {
                            twoCategoryList.clear();
                            twoCategoryList.addAll(lowerCategoryEntityBaseEntity.getData().getList());
                            twoCategoryAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("111", "onFailure: " + errorMsg);
                    }
                });
    }
    /**
     * Same request and null checks as the other levels, filling the third grid. An empty parent id
     * shows the error toast and sends no request.
     */
    private void getThreeCategoryList(String parentId) {
        if ("".equals(parentId)) {
            Toast.makeText(mContext, "系统错误", Toast.LENGTH_SHORT).show();
            return;
        }

        RetrofitFactory.getInstance().API().getLowerCategoryList2(parentId,
                "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverService<LowerCategoryEntity>(mContext) {
                    @Override
                    public void onSuccess(BaseEntity<LowerCategoryEntity> lowerCategoryEntityBaseEntity) {
                        if (null != lowerCategoryEntityBaseEntity && null != lowerCategoryEntityBaseEntity.getData()
                                && null != lowerCategoryEntityBaseEntity.getData().getList() && null != threeCategoryAdapter) {
                            threeCategoryList.clear();
                            threeCategoryList.addAll(lowerCategoryEntityBaseEntity.getData().getList());
                            threeCategoryAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("111", "onFailure: " + errorMsg);
                    }
                });
    }

}
