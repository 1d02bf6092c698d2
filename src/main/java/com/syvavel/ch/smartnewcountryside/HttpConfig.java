/*
 * Holds the server addresses the app opens or requests, as constants. Some are full page addresses
 * for goods, orders, reviews and the cart, and the rest are paths appended to BASE_URL. It also
 * holds a default timeout number and the name of a request header key. The constants are only
 * read, except HEADER_KEY, which is a non-final static field that any class can reassign.
 */
package com.syvavel.ch.smartnewcountryside;

/**
 * Several constants end in "?" or "userId=", so callers must append the query text or user id
 * themselves. The class has no methods and is used through its static fields only.
 */
public class HttpConfig {

    /**
     * 配置域名
     */
    public static final String BASE_URL = "http://app.countryside.example/index.php/";

    /**
     * 商品订单列表
     */
    public static final String GOOD_ORDER_URL = "http://app.countryside.example/index.php/web/order/orderList";
    /**
     * 商品详情
     */
    public static final String GOOD_WEB_URL = "http://app.countryside.example/index.php/web/goods/goodsinfo";
    /**
     * 资源详情
     */
    public static final String TDLZ_GOOD_WEB_URL = "http://app.countryside.example/index.php/web/land/landInfo";
    /**
     * 我的评价
     */
    public static final String MINE_EvaluateList_URL = "http://app.countryside.example/index.php/web/Web_Public/getMyEvaluate";
    /**
     * 资源详情
     */
    public static final String CZ_GOOD_WEB_URL = "http://app.countryside.example/index.php/web/pick/pickInfo";
    /**
     * 功能性农业资源
     */
    public static final String NJY_GOOD_WEB_URL = "http://app.countryside.example/index.php/web/farmyard/farmyardInfo";
    /**
     * 休闲资源
     */
    public static final String DY_GOOD_WEB_URL = "http://app.countryside.example/index.php/web/daiyang/daiyanginfo";

    /**
     * 购物车
     */
    public static final String SHOPPING_CART_URL = "http://app.countryside.example/index.php/web/ShopCart/shopCar";

    /**
     * Unlike the "web/" pages above, this one sits under "home/Mobileapi" and ends in "?", so
     * callers add the cart parameters after it.
     */
    public static final String SET_CART_WEB_URL = "http://app.countryside.example/index.php/home/Mobileapi/setcart.html?";


    //隐私协议
    public static final String PRIVACY = BASE_URL + "web/Document/privacy";
    /**
     * 招聘信息
     */
    public static final String ZPXX = BASE_URL + "web/recruit/getRecruitList?";

    /**
     * 收益权相关页面
     */
    public static final String SYQ_URL = BASE_URL + "web/business/getBusinessShow?";
    /**
     * 我的订单列表
     */
    public static final String LANDORDER = BASE_URL + "web/Landorder/orderList?userId=";
    /**
     * 功能性 列表
     */
    public static final String FARMYARDORDER = BASE_URL + "web/Farmyardorder/orderList?userId=";
    /**
     * 带养订单
     */
    public static final String DAIORDER = BASE_URL + "web/DaiOrder/orderList?userId=";
    /**
     * 分采订单
     */
    public static final String PICKORDER = BASE_URL + "web/Pickorder/orderList?userId=";
    /**
     * 视频详情
     */
    public static final String SPXQ = BASE_URL + "web/video/videoinfo?";
    /**
     * 退款
     */
    public static final String TK = BASE_URL + "web/order/refund_list?";

    /**
     * QCRL and ADDRECRUIT end in "userId=", so the current user's id must be appended to get a
     * working address.
     */
    public static final String QCRL = BASE_URL + "web/interlove/getInterLoveAdd?userId=";
    public static final String ADDRECRUIT = BASE_URL + "web/recruit/addRecruit?userId=";
    /**
     * CJWT and CSXC take no query string and are used as they are.
     */
    public static final String CJWT = BASE_URL + "web/others/getquestion";
    public static final String CSXC = BASE_URL + "web/others/city";

    /**
     * This is the same string as SYQ_URL, so both constants open the same page. Changing one does
     * not change the other.
     */
    public static final String WDDT = BASE_URL + "web/business/getBusinessShow?"; //我的店铺


    /**
     * 注册协议
     */
    public static final String REG = BASE_URL + "web/Document/index/index.html";
    /**
     * 个人协议
     */
    public static final String GETUSERAGREEMENT = BASE_URL + "web/others/getUserAgreement2";
    /**
     * 企业协议
     */
    public static final String YJFK = BASE_URL + "web/others/getUserAgreement";
    /**
     * 服务协议
     */
    public static final String NBSY = BASE_URL + "web/others/getUserAgreement1";
    /**
     * 关于我们
     */
    public static final String GYWM = BASE_URL + "web/others/getAboutUs";




    /**
     * 首页 严选鉴定URL
     */
    public static final String HOME_YXJD_URL = BASE_URL + "web/qualitybase/getqualityShow";


    //默认超时时间
    public static final int DEFAULT_TIME = 60;

    //请求头键名
    public static String HEADER_KEY = "url_type";

    /**
     * 气象农业
     */
    public static final String JNT = BASE_URL + "web/agricultural/agriInfo?";
}
