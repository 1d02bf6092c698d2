/*
 * Shows a Baidu map centred on the device, lists nearby places under it, and hands a district name
 * back to the activity that started it. onCreate binds the views, builds the list adapter and a
 * reverse geocoder, wires map taps, and then starts a LocationClient that reports to
 * MyLocationListener every 1000 ms. The first good fix zooms and centres the map and fills the
 * list from that fix's POIs, and every good fix moves the location dot. A map tap drops a marker
 * and asks the geocoder for nearby POIs, and its callback replaces the list. Both paths write
 * districtStr, which a tap on a list row returns in the result Intent.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends BaseActivity {
    @BindView(R.id.bmapView)
    MapView mapView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more)
    TextView more;
    /**
     * Rows backing the adapter, filled from one of two sources: the first fix's POIs (name only)
     * or a reverse-geocode result. Each fill clears it first, so the most recent source wins.
     */
    private List<PoiInfo> list;
    // 定位相关
    LocationClient locationClient;
    MyLocationConfiguration myLocationConfiguration;
    /**
     * Makes the zoom, centring and list fill happen once, so later one-second fixes don't pull the
     * map back after the user pans or taps. It turns false only after a fix that is not one of the
     * three error types.
     */
    boolean isFirst = true;
    BaiduMap baiduMap;
    private BaseRecyclerAdapter<PoiInfo> adapter;
    GeoCoder coder;
    /**
     * District from the first fix or from the latest reverse geocode, whichever came last. It is
     * null until one of them arrives, and a row tap before then returns null.
     */
    private String districtStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);
        title.setText("定位");
        more.setText("发送");
        //显示返回的附近位置信息
        initAdapter();
        //创建GeoCoder实例对象
        coder = GeoCoder.newInstance();
        //设置反地址编码结果监听(经纬度->地址信息)
        coder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            //反地理编码查询结果回调函数
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A result without a POI list is dropped whole, leaving the list and districtStr
                // unchanged.
                if (list != null && adapter != null && reverseGeoCodeResult != null && reverseGeoCodeResult.getPoiList() != null) {
                    districtStr = reverseGeoCodeResult.getAddressDetail().district;
                    // The list is cleared before addAll so the old rows go, and the adapter is
                    // notified only after both steps.
                    list.clear();
                    list.addAll(reverseGeoCodeResult.getPoiList());
                    adapter.notifyDataSetChanged();
                }
            }

            //地理编码查询结果回调函数
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }
        });

        //百度地图
        baiduMap = mapView.getMap();
        // 普通地图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
        //定位样式
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        // Each tap replaces the marker and starts a new nearby search for the tapped point.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // 清除所有图层
                baiduMap.clear();
                LatLng location = new LatLng(latLng.latitude, latLng.longitude);
                //构建Marker图标
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.tag);
                //构建MarkerOption，用于在地图上添加Marker
                MarkerOptions option = new MarkerOptions().position(location).icon(bitmap);
                //在地图上添加Marker，并显示
                baiduMap.addOverlay(option);
                // The geocoder answers asynchronously, through the listener set above.
                searchNear(latLng);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false does nothing for taps on the map's own POI labels.
                return false;
            }
        });
        // Location starts last because MyLocationListener uses baiduMap, list and adapter, which
        // must already exist.
        startLocation();
    }

    private void startLocation() {
        // 定位初始化
        locationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        // 打开Gps
        option.setOpenGps(true);
        // 可选，设置定位模式，默认高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 可选，设置坐标类型，默认gcj02，gps为gps，bd09ll为百度经纬度，bd09为百度墨卡托坐标；如果要适配Google Earth、Google地图则必须使用gps，且只能在国内使用
        option.setCoorType("bd09ll");
        // 可选，设置发起定位请求的间隔，单位ms，如果设置为0，则代表单次定位，即仅定位一次，默认为0
        option.setScanSpan(1000);
        // 需要地址信息
        option.setIsNeedAddress(true);
        // 需要周边POI列表
        option.setIsNeedLocationPoiList(true);
        // 设置定位参数
        locationClient.setLocOption(option);
        //注册监听函数（初始化百度地图定位）
        MyLocationListener listener = new MyLocationListener();
        // The listener is registered before start() so the first fix is not missed.
        locationClient.registerLocationListener(listener);
        // 开启定位
        locationClient.start();
    }

    /**
     * Asks for a reverse geocode around the point with page size 5 and radius 200. The result
     * arrives in onGetReverseGeoCodeResult, which shows it in the list.
     */
    private void searchNear(LatLng latLng) {
        coder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(latLng)
                .pageSize(5)
                .radius(200));
    }

    private void initAdapter() {
        list = new ArrayList<>();
        // Each row shows the POI name. A tap on any row returns districtStr, not that row's name.
        adapter = new BaseRecyclerAdapter<>(this, list, R.layout.adapter_poi,
                new BaseRecyclerAdapter.OnBindViewListener<PoiInfo>() {
                    @Override
                    public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, PoiInfo entity) {
                        TextView tv = holder.getView(R.id.name);
                        tv.setText(entity.getName());
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The Intent that launched this activity is reused as the result,
                                // so it returns with its original extras plus "address".
                                Intent intent = getIntent();
                                intent.putExtra("address", districtStr);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                    }
                });
        RecyclerViewHelper helper = new RecyclerViewHelper(this, recycler);
        helper.setListViewForVertical(adapter);
        helper.setSpaceList(0, 0, 1, 1);
    }

    @Override
    protected void onResume() {
        // The MapView needs the activity's resume and pause forwarded to it.
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    /**
     * Location is stopped first so no more fixes arrive while the map and geocoder are torn down.
     */
    @Override
    protected void onDestroy() {
        // 停止定位
        locationClient.stop();
        // 关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        //释放反地址编码对象
        coder.destroy();
        // onReceiveLocation checks this null to ignore any fix that arrives after destruction.
        mapView = null;
        super.onDestroy();
    }

    /**
     * Handles each fix from the location client. The three error types only show a toast. Any
     * other type updates the location dot, and on the first such fix it also moves the map and
     * fills the list.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // map view 销毁后不在处理新接收的位置
            if (bdLocation == null || mapView == null)
                return;
            // With a 1000 ms interval, a persistent error shows its toast again on each report.
            if (bdLocation.getLocType() == BDLocation.TypeServerError) {
                //服务器错误
                Toast.makeText(LocationActivity.this, "服务器错误", Toast.LENGTH_SHORT).show();
            } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
                //网络错误
                Toast.makeText(LocationActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                //请打开GPS
                Toast.makeText(LocationActivity.this, "请打开定位服务", Toast.LENGTH_SHORT).show();
            } else {
                if (isFirst) {//只有第一次启动时更新
                    districtStr = bdLocation.getAddress().district;
                    LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    Log.e("lyl", "update:" + latLng);
                    //放大可视范围
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(16);
                    baiduMap.animateMapStatus(mapStatusUpdate);
                    //更新地图中心点坐标
                    MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
                    baiduMap.animateMapStatus(update);
                    if (list != null && adapter != null && bdLocation.getPoiList() != null) {
                        list.clear();
                        // Each location-SDK Poi becomes a map PoiInfo that carries only its name.
                        for (int i = 0; i < bdLocation.getPoiList().size(); i++) {
                            PoiInfo poi = new PoiInfo();
                            poi.setName(((Poi) bdLocation.getPoiList().get(i)).getName());
                            list.add(poi);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    isFirst = false;
                }
                //以下数据会被存储到MyLocationData中
                MyLocationData data = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())//获取定位精度
                        .direction(bdLocation.getDirection())//方向
                        .latitude(bdLocation.getLatitude())//纬度
                        .longitude(bdLocation.getLongitude())//经度
                        .build();
                //获取的数据导入地图
                baiduMap.setMyLocationData(data);
            }
        }
    }

    /**
     * Bound to the header's back view.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
