/*
 * Declares the Retrofit service contract for the app's backend, where each method maps to one
 * endpoint under home/mobileapi/ and Retrofit generates the implementation at runtime from the
 * annotations. Every method returns an RxJava Observable of BaseEntity wrapping a payload type
 * chosen per endpoint. No request is sent until something subscribes, and each new subscription
 * sends its own request. Arguments become URL query parameters (@Query), form fields (@Field,
 * @FieldMap), a converter-serialized body (@Body) or multipart parts (@Part). Relative paths
 * resolve against the base URL of the Retrofit instance that creates the interface. The interface
 * holds no state, so calls are independent of one another.
 */
package com.syvavel.ch.smartnewcountryside;

import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.bean.AddressListBean;
import com.syvavel.ch.smartnewcountryside.bean.BankBean;
import com.syvavel.ch.smartnewcountryside.bean.BazaarBean;
import com.syvavel.ch.smartnewcountryside.bean.CommentBean;
import com.syvavel.ch.smartnewcountryside.bean.HaveBean;
import com.syvavel.ch.smartnewcountryside.bean.LikeBean;
import com.syvavel.ch.smartnewcountryside.bean.LikeForLiveBean;
import com.syvavel.ch.smartnewcountryside.bean.LowerProductBean;
import com.syvavel.ch.smartnewcountryside.bean.MyFansBean;
import com.syvavel.ch.smartnewcountryside.bean.MyProductBean;
import com.syvavel.ch.smartnewcountryside.bean.PurchaseBean;
import com.syvavel.ch.smartnewcountryside.bean.RedEnvelopesBean;
import com.syvavel.ch.smartnewcountryside.bean.SuccessfulBean;
import com.syvavel.ch.smartnewcountryside.bean.VideoBean;
import com.syvavel.ch.smartnewcountryside.bean.WXLoginBean;
import com.syvavel.ch.smartnewcountryside.entity.AEntity;
import com.syvavel.ch.smartnewcountryside.entity.AdEntity;
import com.syvavel.ch.smartnewcountryside.entity.AddMatrixBean;
import com.syvavel.ch.smartnewcountryside.entity.BEntity;
import com.syvavel.ch.smartnewcountryside.entity.BrowsingHistoryEntity;
import com.syvavel.ch.smartnewcountryside.entity.BuyOrderEntity;
import com.syvavel.ch.smartnewcountryside.entity.CEntity;
import com.syvavel.ch.smartnewcountryside.entity.CategoryEntity;
import com.syvavel.ch.smartnewcountryside.entity.CommonEntity;
import com.syvavel.ch.smartnewcountryside.entity.CreateLiveBean;
import com.syvavel.ch.smartnewcountryside.entity.DynamicClassifyEntity;
import com.syvavel.ch.smartnewcountryside.entity.FEntity;
import com.syvavel.ch.smartnewcountryside.entity.FocusBean;
import com.syvavel.ch.smartnewcountryside.entity.GEntity;
import com.syvavel.ch.smartnewcountryside.entity.HEntity;
import com.syvavel.ch.smartnewcountryside.entity.HomeEntity;
import com.syvavel.ch.smartnewcountryside.entity.HotBean;
import com.syvavel.ch.smartnewcountryside.entity.HotVideoBean;
import com.syvavel.ch.smartnewcountryside.entity.IEntity;
import com.syvavel.ch.smartnewcountryside.entity.IdentityEntity;
import com.syvavel.ch.smartnewcountryside.entity.KEntity;
import com.syvavel.ch.smartnewcountryside.entity.LEntity;
import com.syvavel.ch.smartnewcountryside.entity.LiveBean;
import com.syvavel.ch.smartnewcountryside.entity.LoveEntity;
import com.syvavel.ch.smartnewcountryside.entity.LowerCategoryEntity;
import com.syvavel.ch.smartnewcountryside.entity.MEntity;
import com.syvavel.ch.smartnewcountryside.entity.MLEntity;
import com.syvavel.ch.smartnewcountryside.entity.MyLocationEntity;
import com.syvavel.ch.smartnewcountryside.entity.MyVideoEntity;
import com.syvavel.ch.smartnewcountryside.entity.NEntity;
import com.syvavel.ch.smartnewcountryside.entity.NcpEntity;
import com.syvavel.ch.smartnewcountryside.entity.NullEntity;
import com.syvavel.ch.smartnewcountryside.entity.PickingEntity;
import com.syvavel.ch.smartnewcountryside.entity.PictureEntity;
import com.syvavel.ch.smartnewcountryside.entity.PullUrlBean;
import com.syvavel.ch.smartnewcountryside.entity.PushFlowLiveEntity;
import com.syvavel.ch.smartnewcountryside.entity.ReleaseBean;
import com.syvavel.ch.smartnewcountryside.entity.ReleaseSupplyBean;
import com.syvavel.ch.smartnewcountryside.entity.RuralEntity;
import com.syvavel.ch.smartnewcountryside.entity.SmallVideoEntity;
import com.syvavel.ch.smartnewcountryside.entity.SumbitOrderEntity;
import com.syvavel.ch.smartnewcountryside.entity.UserEntity;
import com.syvavel.ch.smartnewcountryside.entity.UserInfo;
import com.syvavel.ch.smartnewcountryside.entity.VehicleInformationEntity;
import com.syvavel.ch.smartnewcountryside.entity.VideoEntity;
import com.syvavel.ch.smartnewcountryside.entity.YsyBean;
import com.syvavel.ch.smartnewcountryside.entity.u6211u7684u52a8u6001Entity;
import com.syvavel.ch.smartnewcountryside.u4ee3u517bu4ee3u79cd.ReleaseDyDzBean;
import com.syvavel.ch.smartnewcountryside.u56feu7247u770bu75c5.ReleaseDiseaseBean;
import com.syvavel.ch.smartnewcountryside.u5b8cu5584u540du7247u4fe1u606f.PerfectInformationBean;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.MyBalanceBean;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.RechargeBean;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.u4ea4u6613u8bb0u5f55.TransactionRecordsBean;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.u76f4u64adu8bb0u5f55.LiveDetailBean;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.u8d26u6237u660eu7ec6.RecordBean;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u6751u5e84.ModifyVillageBean;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u6751u5e84.MyVillageBean;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u6751u5e84.MyVillageInfoBean;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u6751u5e84.VillageBean;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7279u6743.BuyRecordBean;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7279u6743.PrivilegeBean;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7530u5e01.NongBiBalanceBean;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7530u5e01.NongbiTypeBean;
import com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1.CertificationStatus;
import com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1.MaterialsCertificationBean;
import com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1.PurchasingCertification;
import com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1.u5b9eu4ebau8ba4u8bc1Bean;
import com.syvavel.ch.smartnewcountryside.u751fu610fu5708.ReleaseBusinessCircleBean;
import com.syvavel.ch.smartnewcountryside.u76f4u64ad.gift.bean.GiftBean;
import com.syvavel.ch.smartnewcountryside.u804au4e00u804a.PhoneBookBean;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u4f18u9009u57fau5730.BaseGoodsBean;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u4f18u9009u57fau5730.YxjdBean;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u5168u90e8u54c1u7c7b.bean.AllCategoryBean;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u5168u90e8u54c1u7c7b.bean.LowerCategoryBean;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u519cu4ea7u54c1.FarmProductsBean;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u519cu4ea7u54c1.ProductsBean;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u91c7u8d2d.ProcurementBean;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u76f4u8425u5546u57ce.ZYCategoryBean;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u7b7eu5230.SignBean;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458.ReleasePickingBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface API {


    /****************************************************************首页*********************************************************/
    @GET("home/mobileapi/getHomeData")
    @Headers("url_type:base")
    Observable<BaseEntity<HomeEntity>> getHomeData(@Query("page") String page, @Query("keyword") String keyword, @Query("area") String area);

    /**
     * 账户明细
     *
     */
    @POST("home/mobileapi/getCTJILUList")
    @Headers("url_type:base")
    Observable<BaseEntity<RecordBean>> getCTJILUList(@Query("userId") String userId, @Query("type") String type, @Query("page") String page);


    /**
     * 小视频点赞
     * userId  用户ID
     * id  小视频ID
     */
    @POST("home/mobileapi/hiVideoZan")
    @Headers("url_type:base")
    Observable<BaseEntity<LikeBean>> hiVideoZan(@Query("id") String id, @Query("userId") String userId);

    /**
     * 获取小视频评论列表
     */
    @POST("home/mobileapi/getHiVideoCommentListById")
    @Headers("url_type:base")
    Observable<BaseEntity<CommentBean>> getHiVideoCommentListById(@Query("id") String id, @Query("page") int page);


    /**
     * 发评论
     * id 小视频ID
     * userId  用户ID
     * content 信息
     */
    @POST("home/mobileapi/setHiVideoComment")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> setHiVideoComment(@Query("id") String id, @Query("user_id") String userId, @Query("content") String content);

    /**
     * 获取小视频列表
     */
    @POST("home/mobileapi/getHiVideoList")
    @Headers("url_type:base")
    Observable<BaseEntity<VideoBean>> getHiVideoList(@Query("userId") String userId, @Query("page") String page);


    /**
     * 获取商圈 动态
     */
    @GET("home/mobileapi/getCircleList")
    @Headers("url_type:base")
    Observable<BaseEntity<CEntity>> getCircleList(@Query("userId") String userId, @Query("categoryId") String categoryId, @Query("type") String type, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("page") String page, @Query("search") String search);

    /**
     * 动态分类
     */
    @GET("home/mobileapi/getDynamicClassify")
    @Headers("url_type:base")
    Observable<BaseEntity<DynamicClassifyEntity>> getDynamicClassify();

    /**
     * 获取我的动态列表
     */
    @GET("home/mobileapi/getMyDynamic")
    @Headers("url_type:base")
    Observable<BaseEntity<u6211u7684u52a8u6001Entity>> getMyDynamic(@Query("userId") String userId, @Query("page") String page);

    /**
     * 获取广告
     */
    @POST("home/mobileapi/getAdData")
    @Headers("url_type:base")
    Observable<BaseEntity<AdEntity>> getAdData(@Query("type") String type);

    /**
     * 材料认证
     */
    @POST("home/mobileapi/applyForAgricultural")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> applyForAgricultural(@Body MaterialsCertificationBean materialsCertificationBean);

    /**
     * All eight values go into the query string even though this is a POST, so the request body is
     * empty. Any argument passed as null is dropped from the URL rather than sent blank.
     */
    @POST("home/mobileapi/applyForEnterpriseCertification")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> applyForEnterpriseCertification(@Query("userId") String userId, @Query("tel") String tel, @Query("operator") String operator, @Query("type") String type,
                                                                       @Query("fullName") String fullName, @Query("shortName") String shortName, @Query("license") String license, @Query("accredit") String accredit);

    /**
     * The certification object is serialized by the client's configured converter and sent as the
     * entire request body. Its field names, not any query keys, decide what the server receives.
     */
    @POST("home/mobileapi/applyForPurchase")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> applyForPurchase(@Body PurchasingCertification purchasingCertification);

    /**
     * 实人认证
     */
    @GET("home/mobileapi/realNameAuthentication")
    @Headers("url_type:base")
    Observable<BaseEntity<u5b9eu4ebau8ba4u8bc1Bean>> realNameAuthentication(@Query("userId") String userId, @Query("username") String username, @Query("IdNumber") String IdNumber);

    /**
     * The dynamic's id is sent under the key Id and the user under userId. Only the annotation
     * strings reach the server, so renaming the Java parameters changes nothing on the wire, but
     * editing the keys does.
     */
    @GET("home/mobileapi/goLike")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> goLike(@Query("userId") String userId, @Query("Id") String dyId);

    /***
     * 获取分类列表
     */

    @GET("home/mobileapi/getCategoryList")
    @Headers("url_type:base")
    Observable<BaseEntity<IEntity>> getCategoryList();

    /**
     * 获取分类列表
     */

    @GET("home/mobileapi/getCategoryList")
    @Headers("url_type:base")
    Observable<BaseEntity<AllCategoryBean>> getCategoryList2();

    /**
     * 获取下级分类列表
     */
    @GET("home/mobileapi/getLowerCategoryList2")
    @Headers("url_type:base")
    Observable<BaseEntity<LowerCategoryBean>> getLowerCategoryList(@Query("Id") String id, @Query("keyword") String keyword);

    /**
     * 获取下级分类列表
     */
    @GET("home/mobileapi/getLowerCategoryList2")
    @Headers("url_type:base")
    Observable<BaseEntity<LowerCategoryEntity>> getLowerCategoryList2(@Query("Id") String id, @Query("keyword") String keyword);

    /**
     * Uses the same path as getUnivalenceList2 below. The two differ only in the type the reply is
     * deserialized into, so a caller picks the shape it needs for the same JSON.
     */
    @GET("home/mobileapi/getUnivalenceList")
    @Headers("url_type:base")
    Observable<BaseEntity<CategoryEntity>> getUnivalenceList(@Query("Id") String id);

    /**
     * Parses getUnivalenceList's reply as LowerCategoryBean. If the server's JSON changes shape,
     * both declarations must still match it.
     */
    @GET("home/mobileapi/getUnivalenceList")
    @Headers("url_type:base")
    Observable<BaseEntity<LowerCategoryBean>> getUnivalenceList2(@Query("Id") String id);

    /**
     * 获取地区列表
     */
    @GET("home/mobileapi/getArea")
    @Headers("url_type:base")
    Observable<BaseEntity<KEntity>> getArea();

    /**
     * Publishes a supply listing from a serialized body. The reply is read as CategoryEntity, the
     * same payload type getUnivalenceList uses.
     */
    @POST("home/mobileapi/publishSupply")
    @Headers("url_type:base")
    Observable<BaseEntity<CategoryEntity>> publishSupply(@Body ReleaseSupplyBean supplyBean);

    /**
     * 发布采购
     */
    @POST("home/mobileapi/publishPurchaseAndroid")
    @Headers("url_type:base")
    Observable<BaseEntity<CategoryEntity>> publishPurchase2(@Body ReleaseBean releaseBean);

    /**
     * The single str argument is the only input. If str is null, Retrofit omits it and the request
     * goes out with no query string at all.
     */
    @GET("home/mobileapi/getNeedBetween")
    @Headers("url_type:base")
    Observable<BaseEntity<SuccessfulBean>> getNeedBetween(@Query("str") String str);

    /**
     * page is an int, so it is always sent, even as 0, while the String filters are skipped when
     * null. Example: getLowerProductListNew("5", null, "1", null, 2) requests the path with
     * ?Id=5&type=1&page=2, keys in declaration order.
     */
    @GET("home/mobileapi/getLowerProductListNew")
    @Headers("url_type:base")
    Observable<BaseEntity<LowerProductBean>> getLowerProductListNew(@Query("Id") String id, @Query("address") String address, @Query("type") String type, @Query("nearby") String nearby, @Query("page") int page);

    /**
     * 获取集市列表
     */
    @GET("home/mobileapi/getMarketList")
    @Headers("url_type:base")
    Observable<BaseEntity<BazaarBean>> getMarketList(@Query("categoryId") String id, @Query("keyword") String keyword, @Query("search") String search, @Query("nearby") String nearby, @Query("page") int page);

    /**
     * 获取热门列表
     */
    @POST("home/mobileapi/getHotGoodList")
    @Headers("url_type:base")
    Observable<BaseEntity<HotBean>> getHotGoodList(@Query("type") String type);

    /**
     * Takes no arguments, so the POST goes out with an empty body and no query. The result is
     * typed HotVideoBean.
     */
    @POST("home/mobileapi/getHotVideoList")
    @Headers("url_type:base")
    Observable<BaseEntity<HotVideoBean>> getHotVideoList();

    /**
     * The id travels in the query string under the key Id. The reply is read as LEntity.
     */
    @GET("home/mobileapi/getStandardList")
    @Headers("url_type:base")
    Observable<BaseEntity<LEntity>> getStandardList(@Query("Id") String id);

    /**
     * 发布代养信息
     */
    @POST("home/mobileapi/fabudaiyang")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> fabudaiyang(@Body ReleaseDyDzBean sumbitBean);

    /**
     * All six filters are Strings. A null filter is omitted, while an empty one is sent as an
     * empty value, so callers that clear a filter must choose between the two.
     */
    @GET("home/mobileapi/getFarmyardDataList")
    @Headers("url_type:base")
    Observable<BaseEntity<PickingEntity>> getFarmyardDataList(@Query("type") String type, @Query("page") String page, @Query("region") String region, @Query("district") String district, @Query("search") String search, @Query("keyword") String keyword);

    /**
     * Parameters are appended in declaration order, and null ones are skipped. Filtering uses
     * cityId here, alongside district, search and keyword.
     */
    @GET("home/mobileapi/getVillageList")
    @Headers("url_type:base")
    Observable<BaseEntity<RuralEntity>> getVillageList(@Query("page") String page, @Query("cityId") String cityId, @Query("search") String search, @Query("district") String district, @Query("keyword") String keyword);

    /**
     * 获取农产品列表
     */
    @GET("home/mobileapi/getFarmProductsListNew")
    @Headers("url_type:base")
    Observable<BaseEntity<NcpEntity>> getFarmProductsList(@Query("page") String page, @Query("type") String type, @Query("categoryId") String categoryId, @Query("region") String region, @Query("district") String district, @Query("search") String search, @Query("keyword") String keyword);

    /**
     * Hits the same getFarmProductsListNew path as getFarmProductsList above, but sends only page
     * and keyword and reads the reply as ProductsBean. The getFarmProductsList2 declaration below
     * is the one that targets the getFarmProductsList path.
     */
    @GET("home/mobileapi/getFarmProductsListNew")
    @Headers("url_type:base")
    Observable<BaseEntity<ProductsBean>> getFarmProductsListNew(@Query("page") String page, @Query("keyword") String keyword);


    /**
     * 获取下级分类商品列表
     */
    @GET("home/mobileapi/getFarmProductsList")
    @Headers("url_type:base")
    Observable<BaseEntity<FarmProductsBean>> getFarmProductsList2(@Query("page") String page, @Query("type") String type, @Query("Id") String id, @Query("region") String region, @Query("district") String district, @Query("search") String search, @Query("keyword") String keyword);

    /**
     * 提交订单
     */
    @GET("home/mobileapi/submitOrder")
    @Headers("url_type:base")
    Observable<BaseEntity<SumbitOrderEntity>> submitOrder(@Query("Id") String Id, @Query("number") String number, @Query("userId") String userId);

    /**
     * 提交预订订单
     */
    @GET("home/mobileapi/submitLandOrder")
    @Headers("url_type:base")
    Observable<BaseEntity<SumbitOrderEntity>> submitLandOrder(@Query("Id") String Id, @Query("number") String number, @Query("userId") String userId);

    /**
     * Same (Id, number, userId) signature and SumbitOrderEntity result as submitOrder. Only the
     * path differs, so the caller selects the order kind by which method it invokes.
     */
    @GET("home/mobileapi/submitDaiyangOrder")
    @Headers("url_type:base")
    Observable<BaseEntity<SumbitOrderEntity>> submitDaiyangOrder(@Query("Id") String Id, @Query("number") String number, @Query("userId") String userId);

    /**
     * Same three keys as the other submit methods, sent on the submitFarmyardOrder path.
     */
    @GET("home/mobileapi/submitFarmyardOrder")
    @Headers("url_type:base")
    Observable<BaseEntity<SumbitOrderEntity>> submitFarmyardOrder(@Query("Id") String Id, @Query("number") String number, @Query("userId") String userId);

    /**
     * Same three keys again, on the submitPickOrder path. The reply type is shared with every
     * submit method, so one handler can read all of them.
     */
    @GET("home/mobileapi/submitPickOrder")
    @Headers("url_type:base")
    Observable<BaseEntity<SumbitOrderEntity>> submitPickOrder(@Query("Id") String Id, @Query("number") String number, @Query("userId") String userId);

    /**
     * The quantity goes out under the key numer exactly as written in the annotation. total is a
     * String, so any rounding or formatting of the amount is up to the caller. type is sent as one
     * more query key.
     */
    @GET("home/mobileapi/createOrder")
    @Headers("url_type:base")
    Observable<BaseEntity<BuyOrderEntity>> createOrder(@Query("userId") String userId, @Query("addressId") String addressId, @Query("remark") String remark,
                                                       @Query("commodityId") String commodityId, @Query("numer") String number, @Query("total") String total, @Query("type") String type);

    /**
     * Two overloads share this path, and Java picks between them by argument count. This
     * six-argument form never sends an insurance key.
     */
    @GET("home/mobileapi/createDaiYangOrder")
    @Headers("url_type:base")
    Observable<BaseEntity<BuyOrderEntity>> createDaiYangOrder(@Query("userId") String userId, @Query("addressId") String addressId, @Query("remark") String remark,
                                                              @Query("commodityId") String commodityId, @Query("numer") String number, @Query("total") String total);

    /**
     * Adds an insurance key to the six-argument request. Passing null for insurance makes Retrofit
     * omit it, which yields exactly the same request as the overload above.
     */
    @GET("home/mobileapi/createDaiYangOrder")
    @Headers("url_type:base")
    Observable<BaseEntity<BuyOrderEntity>> createDaiYangOrder(@Query("userId") String userId, @Query("addressId") String addressId, @Query("remark") String remark,
                                                              @Query("commodityId") String commodityId, @Query("numer") String number, @Query("total") String total, @Query("insurance") String insurance);

    /**
     * Unlike createOrder, this takes no addressId. arrive_time is sent as an opaque string,
     * formatted by the caller.
     */
    @GET("home/mobileapi/createFarmyardOrder")
    @Headers("url_type:base")
    Observable<BaseEntity<BuyOrderEntity>> createFarmyardOrder(@Query("userId") String userId, @Query("remark") String remark, @Query("commodityId") String commodityId,
                                                               @Query("numer") String number, @Query("total") String total, @Query("arrive_time") String arriveTime);

    /**
     * Sends only five keys: no address and no arrival time. The reply is read as BuyOrderEntity
     * like the other create methods.
     */
    @GET("home/mobileapi/createLandOrder")
    @Headers("url_type:base")
    Observable<BaseEntity<BuyOrderEntity>> createLandOrder(@Query("userId") String userId, @Query("remark") String remark, @Query("commodityId") String commodityId,
                                                           @Query("numer") String number, @Query("total") String total);

    /**
     * Same key set as createFarmyardOrder, including numer and arrive_time, but on the
     * createPickOrder path.
     */
    @GET("home/mobileapi/createPickOrder")
    @Headers("url_type:base")
    Observable<BaseEntity<BuyOrderEntity>> createPickOrder(@Query("userId") String userId, @Query("remark") String remark, @Query("commodityId") String commodityId,
                                                           @Query("numer") String number, @Query("total") String total, @Query("arrive_time") String arriveTime);

    /**
     * 获取小视频列表
     */
    @POST("home/mobileapi/getSmallVideoList")
    @Headers("url_type:base")
    Observable<BaseEntity<SmallVideoEntity>> getSmallVideoList(@Query("page") String page, @Query("type") String type, @Query("search") String search, @Query("keyword") String keyword);


    /**
     * 关注/取消关注用户
     */
    @GET("home/mobileapi/followUser")
    @Headers("url_type:base")
    Observable<BaseEntity<FocusBean>> followUser2(@Query("Id") String memberId, @Query("userId") String userId);

    /**
     * Fetches pull data for one live session. The session id goes under Id and the viewing user
     * under userId.
     */
    @GET("home/mobileapi/getPullUrl")
    @Headers("url_type:base")
    Observable<BaseEntity<PullUrlBean>> getPullUrl(@Query("Id") String liveId, @Query("userId") String userId);

    /**
     * 点赞
     */
    @GET("home/mobileapi/likeForLive")
    @Headers("url_type:base")
    Observable<BaseEntity<LikeForLiveBean>> likeForLive(@Query("userId") String userId, @Query("Id") String live_id);

    /**
     * 取消点赞
     */
    @GET("home/mobileapi/cancelLikeForLive")
    @Headers("url_type:base")
    Observable<BaseEntity<LikeForLiveBean>> cancelLike(@Query("userId") String userId, @Query("Id") String live_id);

    /**
     * 关闭直播
     */
    @GET("home/mobileapi/closeLive")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> closeLive(@Query("Id") String live_id);

    /**
     * 获取粉丝列表
     */
    @GET("home/mobileapi/getMyFensList")
    @Headers("url_type:base")
    Observable<BaseEntity<MyFansBean>> getMyFansList(@Query("userId") String userId, @Query("page") int page);

    /**
     * The argument named shiPinId is sent under the key Id, while goodId and type go under their
     * own names. Everything rides in the query string of a POST.
     */
    @POST("home/mobileapi/buyTQ")
    @Headers("url_type:base")
    Observable<BaseEntity<SuccessfulBean>> buyTQ(@Query("userId") String userId, @Query("Id") String shiPinId, @Query("goodId") String goodId, @Query("type") String type);

    /**
     * Paged list for one user. A null page is omitted entirely, so it is not sent as page=0.
     */
    @POST("home/mobileapi/getTQOrder")
    @Headers("url_type:base")
    Observable<BaseEntity<BuyRecordBean>> getTQOrder(@Query("userId") String userId, @Query("page") String page);

    /**
     * userId  	用户ID
     */
    @POST("home/mobileapi/getMyNongCard")
    @Headers("url_type:base")
    Observable<BaseEntity<NongBiBalanceBean>> getMyNongCard(@Query("userId") String userId);


    /**
     * 微信登录
     * */
    @GET("home/mobileapi/checkopenid")
    @Headers("url_type:base")
    Observable<BaseEntity<WXLoginBean>> checkopenid(@Query("openid") String openid);

    /**
     * Sends mobile, verification code and openid together in one POST's query string. The reply
     * shares the WXLoginBean type with checkopenid, so both replies parse with one type.
     */
    @POST("home/mobileapi/memberBinding")
    @Headers("url_type:base")
    Observable<BaseEntity<WXLoginBean>> memberBinding(@Query("mobile") String mobile,@Query("code") String code,@Query("openid") String openid);


    /**
     * 发布图片看病
     */
    @POST("home/mobileapi/publishPathogen")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> publishPathogen(@Body ReleaseDiseaseBean diseaseBean);

    /**
     * 获取我的看病列表
     */
    @GET("home/mobileapi/getTreatmentList")
    @Headers("url_type:base")
    Observable<BaseEntity<GEntity>> getTreatmentList(@Query("userId") String userId, @Query("page") String page, @Query("type") String type);

    /**
     * 获取看病用户分类列表
     */
    @POST("home/mobileapi/getRandList")
    @Headers("url_type:base")
    Observable<BaseEntity<IdentityEntity>> getRandList();

    /**
     * 获取板块内图文信息
     */
    @GET("home/mobileapi/getBoardDetail")
    @Headers("url_type:base")
    Observable<BaseEntity<PictureEntity>> getBoardDetail(@Query("Id") String Id, @Query("page") String page);

    /**
     * 回复
     */
    @GET("home/mobileapi/reviewForImages")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> reviewForImages(@Query("userId") String userId, @Query("Id") String Id, @Query("content") String content);

    /**
     * 删除
     */
    @POST("home/mobileapi/delMyTreatment")
    @Headers("url_type:base")
    Observable<BaseEntity<SuccessfulBean>> delMyTreatment(@Query("userId") String userId, @Query("Id") String Id);

    /**
     * 修改信息
     */
    @POST("home/mobileapi/updateUserInfo")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> updateUserInfo(@Body PerfectInformationBean perfectInformationBean);

    /**
     * Form-encoded POST in which Retrofit repeats the image[] field once per list element. For
     * example, a two-item list becomes image[]=first&image[]=second in the body. Null elements are
     * skipped, and an empty list sends no image field at all.
     */
    @FormUrlEncoded
    @POST("home/mobileapi/uploadImage")
    @Headers("url_type:base")
    Observable<BaseEntity<AEntity>> uploadImg(@Field("image[]") List<String> map);


    /**
     * Paged listing driven only by page. The reply is read as PurchaseBean.
     */
    @GET("home/mobileapi/getAllPurchase")
    @Headers("url_type:base")
    Observable<BaseEntity<PurchaseBean>> getAllPurchase(@Query("page") String page);

    /**
     * Paged per-user list returning MEntity. Both arguments are Strings, so either may be omitted
     * by passing null.
     */
    @GET("home/mobileapi/getMyProvisionList")
    @Headers("url_type:base")
    Observable<BaseEntity<MEntity>> getMyProvisionList(@Query("userId") String userId, @Query("page") String page);

    /**
     * 删除
     */
    @POST("home/mobileapi/delMyInterLove")
    @Headers("url_type:base")
    Observable<BaseEntity<SuccessfulBean>> delMyInterLove(@Query("userId") String userId, @Query("Id") String Id);


    /**
     * 获取我的采购列表
     */
    @GET("home/mobileapi/getMyPurchase")
    @Headers("url_type:base")
    Observable<BaseEntity<HEntity>> getMyPurchase(@Query("userId") String userId, @Query("page") String page);

    /**
     * 获取我的采购详情
     */
    @POST("home/mobileapi/getPurchaseDetail")
    @Headers("url_type:base")
    Observable<BaseEntity<ProcurementBean>> getPurchaseDetail(@Query("userId") String userId, @Query("Id") String Id);

    /**
     * 删除我的采购
     */
    @POST("home/mobileapi/delMyPurchase")
    @Headers("url_type:base")
    Observable<BaseEntity<SuccessfulBean>> delMyPurchase(@Query("userId") String userId, @Query("Id") String Id);

    /**
     * 获取物流列表
     */
    @GET("home/mobileapi/getLogisticsList")
    @Headers("url_type:base")
    Observable<BaseEntity<FEntity>> getLogisticsList(@Query("page") String page, @Query("start") String start, @Query("bourn") String bourn);

    /**
     * Returns NEntity, the same payload type as getMyVehicleInfoList, so one parsed shape serves
     * both lists.
     */
    @GET("home/mobileapi/getMyLogisticsList")
    @Headers("url_type:base")
    Observable<BaseEntity<NEntity>> getMyLogisticsList(@Query("userId") String userId, @Query("page") String page);

    /**
     * 删除我的物流列表
     */
    @POST("home/mobileapi/delMyLogisticsList")
    @Headers("url_type:base")
    Observable<BaseEntity<SuccessfulBean>> delMyLogisticsList(@Query("userId") String userId, @Query("logisticsId") String Id);

    /**
     * A GET that URL-encodes all eight values, including the free-text remark, into the query
     * string. Longer remarks therefore produce longer URLs.
     */
    @GET("home/mobileapi/publishedSources")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> publishedSources(@Query("userId") String userId, @Query("start") String start, @Query("bourn") String bourn, @Query("cargo") String cargo,
                                                        @Query("typeId") String typeId, @Query("weight") String weight, @Query("lengthId") String lengthId, @Query("remark") String remark);

    /**
     * 我的信息
     */
    @GET("home/mobileapi/getMyInfo")
    @Headers("url_type:base")
    Observable<BaseEntity<UserInfo>> getMyInfo(@Query("userId") String userId);

    /**
     * 地址列表
     */
    @GET("home/mobileapi/getAddressList")
    @Headers("url_type:base")
    Observable<BaseEntity<AddressListBean>> getAddressList(@Query("userId") String userId, @Query("page") String page);

    /**
     * 添加地址
     */
    @GET("home/mobileapi/addAddress")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> addAddress(@Query("userId") String userId, @Query("mobile") String mobile, @Query("receiver") String receiver,
                                                  @Query("region") String region, @Query("district") String district);

    /**
     * Addresses an existing entry by Id instead of userId and otherwise sends the same four detail
     * fields that addAddress takes.
     */
    @GET("home/mobileapi/updateAddress")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> updateAddress(@Query("Id") String id, @Query("mobile") String mobile, @Query("receiver") String receiver,
                                                     @Query("region") String region, @Query("district") String district);

    /**
     * Sends only the address Id. The reply carries no payload (NullEntity), so callers must reload
     * the list to see the result.
     */
    @GET("home/mobileapi/isDefaultAddress")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> isDefaultAddress(@Query("Id") String id);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("home/mobileapi/login")
    @Headers("url_type:base")
    Observable<BaseEntity<UserEntity>> login(@Field("account") String account, @Field("password") String password);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("home/mobileapi/register")
    @Headers("url_type:base")
    Observable<BaseEntity<AEntity>> reg(@Field("account") String account, @Field("password") String password, @Field("code") String code, @Field("sex") String sex);

    /**
     * Form-encoded like login and register, so account, password and code travel in the request
     * body rather than the URL. A null argument drops that field.
     */
    @FormUrlEncoded
    @POST("home/mobileapi/forgetpassword")
    @Headers("url_type:base")
    Observable<BaseEntity<AEntity>> forgetpasswd(@Field("account") String account, @Field("password") String password, @Field("code") String code);

    /**
     * 设置支付密码
     */
    @GET("home/mobileapi/setPayPassword")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> setPayPassword(@Query("userId") String userId, @Query("mobile") String mobile, @Query("code") String code, @Query("password") String password);


    /**
     * 获取验证码
     */
    @POST("home/mobileapi/getcode")
    @Headers("url_type:base")
    Observable<BaseEntity<AEntity>> getCode(@Query("mobile") String mobile, @Query("type") String type);


    @Multipart
    @POST("home/mobileapi/addVideo")
    Observable<BaseEntity<VideoEntity>> addVideo(@Query("userId") String userId, @Part MultipartBody.Part video, @Part MultipartBody.Part image);


    /**
     * 发布视频
     */
    @POST("home/mobileapi/issueVideo")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> issueVideo(@Query("userId") String userId, @Query("title") String title, @Query("intro") String intro, @Query("imgUrl") String imgUrl, @Query("videoUrl") String videoUrl,
                                                  @Query("type") String type, @Query("recommendProductId") String recommendProductId, @Query("recommendProductType") String recommendProductType);

    /**
     * Takes the same Id and type pair that deleteIssue uses, plus a status string, all passed
     * through as query values.
     */
    @GET("home/mobileapi/changeIssueStatus")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> changeIssueStatus(@Query("Id") String id, @Query("status") String status, @Query("type") String type);

    /**
     * 删除信息
     */
    @GET("home/mobileapi/deleteIssue")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> deleteIssue(@Query("Id") String id, @Query("type") String type);

    /**
     * 获取个人发布信息
     */
    @GET("home/mobileapi/getMyIssueList")
    @Headers("url_type:base")
    Observable<BaseEntity<MLEntity>> getMyIssueList(@Query("userId") String userId, @Query("type") String type, @Query("status") String status, @Query("page") String page);


    /**
     * The dynamic post is serialized from ReleaseBusinessCircleBean by the configured converter
     * and sent as the body.
     */
    @POST("home/mobileapi/issueDynamic")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> issueDynamic(@Body ReleaseBusinessCircleBean releaseBusinessCircleBean);

    /**
     * This method and the two below send the same ReleasePickingBean shape, and only the path
     * differs. A field added to that bean therefore reaches all three endpoints.
     */
    @POST("home/mobileapi/issueFarmyard")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> issueFarmyard(@Body ReleasePickingBean releasePickingBean);

    /**
     * Same body type as issueFarmyard, on the issueLand path.
     */
    @POST("home/mobileapi/issueLand")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> issueLand(@Body ReleasePickingBean releasePickingBean);

    /**
     * Same body type again, on the issuePick path. The caller picks the endpoint to choose the
     * listing kind.
     */
    @POST("home/mobileapi/issuePick")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> issuePick(@Body ReleasePickingBean releasePickingBean);

    /**
     * Paged vehicle list parsed as NEntity, shared with getMyLogisticsList.
     */
    @GET("home/mobileapi/getMyVehicleInfoList")
    @Headers("url_type:base")
    Observable<BaseEntity<NEntity>> getMyVehicleInfoList(@Query("userId") String userId, @Query("page") String page);

    /**
     * The vehicle id goes under the key vehicleId. The logistics delete uses logisticsId, and most
     * other deletes here use Id.
     */
    @POST("home/mobileapi/delMyVehicleInfoList")
    @Headers("url_type:base")
    Observable<BaseEntity<SuccessfulBean>> delMyVehicleInfoList(@Query("userId") String userId, @Query("vehicleId") String Id);

    /**
     * 添加车辆信息
     */
    @GET("home/mobileapi/addVehicleInfo")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> addVehicleInfo(@Query("userId") String userId, @Query("name") String name, @Query("mobile") String mobile, @Query("region") String region, @Query("plateNumber") String plateNumber,
                                                      @Query("typeId") String typeId, @Query("lengthId") String lengthId, @Query("weightId") String weightId, @Query("origin") String origin, @Query("destination") String destination);

    /**
     * 获取附近车源
     */
    @GET("home/mobileapi/getNearbyVehicleList")
    @Headers("url_type:base")
    Observable<BaseEntity<FEntity>> getNearbyVehicleList(@Query("page") String page, @Query("city") String city, @Query("weightId") String weightId, @Query("lengthId") String lengthId, @Query("typeId") String typeId);


    /**
     * A POST whose reply is LoveEntity, the same type as getAllFeverList, so both lists parse the
     * same way.
     */
    @POST("home/mobileapi/getMyLoveList")
    @Headers("url_type:base")
    Observable<BaseEntity<LoveEntity>> getMyLoveList(@Query("userId") String userId, @Query("page") String page);

    /**
     * 获取地址
     */
    @GET("home/mobileapi/getArea")
    @Headers("url_type:base")
    Observable<BaseEntity<MyLocationEntity>> getMyLocation();

    /**
     * userId  用户ID
     * page  页数
     * city  城市
     * sex  性别
     * minAge  年龄
     * maxAge  年龄
     */
    @GET("home/mobileapi/getAllFeverList")
    @Headers("url_type:base")
    Observable<BaseEntity<LoveEntity>> getAllFeverList(@Query("userId") String userId, @Query("page") String page, @Query("city") String city, @Query("sex") String sex,
                                                       @Query("minAge") String min_age, @Query("maxAge") String max_age, @Query("search") String search, @Query("district") String district);


    /**
     * Returns a raw BaseEntity with no type argument, so no payload type is fixed here. goods id
     * and count are ints and always sent; for example, (uid, 12, 3) requests the path with
     * ?userId=uid&goods_id=12&number=3.
     */
    @GET("home/mobileapi/setcart.html")
    @Headers("url_type:base")
    Observable<BaseEntity> setcart(@Query("userId") String userId, @Query("goods_id") int Goods_ID, @Query("number") int goodsCount);

    /**
     * 消息列表
     * */
    @GET("home/mobileapi/getSystemList")
    @Headers("url_type:base")
    Observable<BaseEntity<BEntity>> getSystemList(@Query("userId") String userId, @Query("page") String page);

    /**
     *  修改信息
     * */
    @FormUrlEncoded
    @POST("home/mobileapi/updateUserInfoAndroid")
    @Headers("url_type:base")
    Observable<BaseEntity<CommonEntity>> updateUserInfo(@FieldMap Map<String,Object> map);

    /**
     * Paged contact list. A null search is left out of the query, so the request lists without a
     * filter key.
     */
    @POST("home/mobileapi/getMyPhoneBook")
    @Headers("url_type:base")
    Observable<BaseEntity<PhoneBookBean>> getMyPhoneBook(@Query("userId") String userId, @Query("page") String page, @Query("search") String search);

    /**
     * Records a link between userId and memberId via GET. The reply carries no payload.
     */
    @GET("home/mobileapi/addRelationshipRecord")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> addRelationshipRecord(@Query("userId") String userId, @Query("memberId") String memberId);

    /**
     * Reads records back as PhoneBookBean, the same type getMyPhoneBook uses, so one list adapter
     * shape fits both.
     */
    @POST("home/mobileapi/getRelationshipRecord")
    @Headers("url_type:base")
    Observable<BaseEntity<PhoneBookBean>> getRelationshipRecord(@Query("userId") String userId, @Query("page") String page);

    /**
     * Paged list filtered by region, search and district, with the reply typed YxjdBean.
     */
    @POST("home/mobileapi/matrixList")
    @Headers("url_type:base")
    Observable<BaseEntity<YxjdBean>> matrixList(@Query("page") String page, @Query("region") String region, @Query("search") String search, @Query("district") String district);

    /**
     * The argument named matrix_id is sent under the key matrixId. The reply is BaseGoodsBean.
     */
    @POST("home/mobileapi/MatrixSearchGoods")
    @Headers("url_type:base")
    Observable<BaseEntity<BaseGoodsBean>> MatrixSearchGoods(@Query("matrixId") String matrix_id, @Query("page") String page, @Query("search") String search, @Query("district") String district);

    /**
     * Same shape as MatrixSearchGoods but keyed by villageId on its own path. Both parse
     * BaseGoodsBean.
     */
    @POST("home/mobileapi/VillageSearchGoods")
    @Headers("url_type:base")
    Observable<BaseEntity<BaseGoodsBean>> VillageSearchGoods(@Query("villageId") String villageId, @Query("page") String page, @Query("search") String search, @Query("district") String district);

    /**
     * 开启直播
     * */
    @POST("home/mobileapi/createLive")
    @Headers("url_type:base")
    Observable<BaseEntity<PushFlowLiveEntity>> createLive(@Body CreateLiveBean liveBean);

    /**
     * 删除小视频
     * */
    @POST("home/mobileapi/delMyTalkVideo ")
    @Headers("url_type:base")
    Observable<BaseEntity<SmallVideoEntity>> delMyTalkVideo(@Query("userId") String userId,@Query("Id") String Id);

    /**
     * Replies with SuccessfulBean, while delMyTalkVideo above parses its reply as SmallVideoEntity
     * even though both take userId and Id.
     */
    @POST("home/mobileapi/delSmallVideo")
    @Headers("url_type:base")
    Observable<BaseEntity<SuccessfulBean>> delSmallVideo(@Query("userId") String userId,@Query("Id") String Id);

    /**
     * 获取小视频
     * */
    @POST("home/mobileapi/getMySmallVideo")
    @Headers("url_type:base")
    Observable<BaseEntity<SmallVideoEntity>> getMySmallVideo(@Query("userId") String userId, @Query("page") String page);

    /**
     * Returns MyVideoEntity, a different type from getMySmallVideo's SmallVideoEntity, though both
     * take the same two keys.
     */
    @POST("home/mobileapi/getMyVideo")
    @Headers("url_type:base")
    Observable<BaseEntity<MyVideoEntity>> getMyVideo(@Query("userId") String userId, @Query("page") String page);

    /**
     * Deletes one dynamic by Id for the given user. The reply is read as SuccessfulBean.
     */
    @POST("home/mobileapi/delMyDynamic")
    @Headers("url_type:base")
    Observable<BaseEntity<SuccessfulBean>> delMyDynamic(@Query("userId") String userId,@Query("Id") String id);

    /**
     * page is an int and is therefore always sent, while type is omitted when null.
     */
    @GET("home/mobileapi/getMyProduct")
    @Headers("url_type:base")
    Observable<BaseEntity<MyProductBean>> getMyProduct(@Query("userId") String userId, @Query("type") String type, @Query("page") int page);

    /**
     * Only userId is sent. The reply is typed RedEnvelopesBean.
     */
    @GET("home/mobileapi/shareList")
    @Headers("url_type:base")
    Observable<BaseEntity<RedEnvelopesBean>> shareList(@Query("userId") String userId);

    /**
     * share_sign is passed through unchanged and is URL-encoded by Retrofit as a query value.
     */
    @GET("home/mobileapi/bargain")
    @Headers("url_type:base")
    Observable<BaseEntity<SuccessfulBean>> bargain(@Query("userId") String userId,@Query("share_sign") String share_sign);

    /**
     * Takes no arguments and returns VehicleInformationEntity.
     */
    @GET("home/mobileapi/getTracksInfo")
    @Headers("url_type:base")
    Observable<BaseEntity<VehicleInformationEntity>> getTracksInfo();


    /**
     * Paged POST with userId and page in the query string.
     */
    @POST("home/mobileapi/getMyprivilegeList")
    @Headers("url_type:base")
    Observable<BaseEntity<PrivilegeBean>> getMyprivilegeList(@Query("userId") String userId,@Query("page") String page);

    /**
     * Paged history list narrowed by type, all sent as query values.
     */
    @GET("home/mobileapi/getBrowsingHistoryList")
    @Headers("url_type:base")
    Observable<BaseEntity<BrowsingHistoryEntity>> getBrowsingHistoryList(@Query("userId") String userId,@Query("page") String page,@Query("type") String type);

    /**
     * Takes only userId. delBase below takes the same single key.
     */
    @GET("home/mobileapi/isHaveBase")
    @Headers("url_type:base")
    Observable<BaseEntity<HaveBean>> isHaveBase(@Query("userId") String userId);

    /**
     * Only userId is sent, so the server has to identify the record from the user alone.
     */
    @GET("home/mobileapi/delBase")
    @Headers("url_type:base")
    Observable<BaseEntity<SuccessfulBean>> delBase(@Query("userId") String userId);

    /**
     * Serializes VillageBean as the body. Edits go through editMyVillage with a different type,
     * ModifyVillageBean.
     */
    @POST("home/mobileapi/addVillage")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> addVillage(@Body VillageBean villageBean);

    /**
     * The edit body is ModifyVillageBean, and the reply is SuccessfulBean rather than an empty
     * payload.
     */
    @POST("home/mobileapi/editMyVillage")
    @Headers("url_type:base")
    Observable<BaseEntity<SuccessfulBean>> editMyVillage(@Body ModifyVillageBean modifyVillageBean);

    /**
     * Single-key GET returning MyVillageBean.
     */
    @GET("home/mobileapi/getMyVillage")
    @Headers("url_type:base")
    Observable<BaseEntity<MyVillageBean>> getMyVillage(@Query("userId") String userId);

    /**
     * Takes both userId and Id and returns the detail type MyVillageInfoBean.
     */
    @POST("home/mobileapi/getMyVillageInfo")
    @Headers("url_type:base")
    Observable<BaseEntity<MyVillageInfoBean>> getMyVillageInfo(@Query("userId") String userId,@Query("Id") String id);

    /**
     * Like getAdData, it takes only type, but it parses the reply as YsyBean.
     */
    @POST("home/mobileapi/getYingYunAdList")
    @Headers("url_type:base")
    Observable<BaseEntity<YsyBean>> getYingYunAdList(@Query("type") String type);

    /**
     * Takes no arguments and returns a raw BaseEntity, so callers get no typed payload.
     */
    @GET("home/mobileapi/isHidden1")
    @Headers("url_type:base")
    Observable<BaseEntity> isHidden1();

    /**
     * Takes only userId in the query of a POST and replies with SuccessfulBean.
     */
    @POST("home/mobileapi/iscanlook")
    @Headers("url_type:base")
    Observable<BaseEntity<SuccessfulBean>> iscanlook(@Query("userId") String userId);

    /**
     * Takes no arguments and returns NongbiTypeBean.
     */
    @POST("home/mobileapi/getNongCardList")
    @Headers("url_type:base")
    Observable<BaseEntity<NongbiTypeBean>> getNongCardList();

    /**
     * The Java name differs from the path cashWithdrawal. account and money go out as strings, so
     * number formatting is the caller's job.
     */
    @POST("home/mobileapi/cashWithdrawal")
    @Headers("url_type:base")
    Observable<BaseEntity<NullEntity>> withdrawal(@Query("userId") String userId,@Query("account") String account,@Query("money") String money);

    /**
     * Takes page only. A null page omits the key.
     */
    @GET("home/mobileapi/getLiveList")
    @Headers("url_type:base")
    Observable<BaseEntity<LiveBean>> getLiveList(@Query("page") String  page);

    /**
     * Four query values on a POST, with the reply read as RechargeBean, the same type recharge
     * returns.
     */
    @POST("home/mobileapi/payForPersonalMoney")
    @Headers("url_type:base")
    Observable<BaseEntity<RechargeBean>> payForPersonalMoney(@Query("userId") String  userId, @Query("moneyId") String  moneyId,
                                                             @Query("type") String  type,  @Query("pwd") String pwd);

    /**
     * Takes only userId and returns MyBalanceBean.
     */
    @POST("home/mobileapi/getMyBalanceData")
    @Headers("url_type:base")
    Observable<BaseEntity<MyBalanceBean>> getMyBalanceData(@Query("userId") String  userId);

    /**
     * money and type are sent as strings in the query. The reply type is shared with
     * payForPersonalMoney.
     */
    @POST("home/mobileapi/recharge")
    @Headers("url_type:base")
    Observable<BaseEntity<RechargeBean>> recharge(@Query("userId") String  userId,  @Query("money") String money,@Query("type") String type);

    /**
     * Returns SignBean, the same type randomMoneyWithdrawal parses.
     */
    @POST("home/mobileapi/signIn")
    @Headers("url_type:base")
    Observable<BaseEntity<SignBean>> signIn(@Query("userId") String  userId);

    /**
     * Takes no arguments and returns ZYCategoryBean.
     */
    @POST("home/mobileapi/getZhiYingCategoryList")
    @Headers("url_type:base")
    Observable<BaseEntity<ZYCategoryBean>> getZhiYingCategoryList();

    /**
     * Single-key GET returning CertificationStatus.
     */
    @GET("home/mobileapi/referApprove")
    @Headers("url_type:base")
    Observable<BaseEntity<CertificationStatus>> referApprove(@Query("userId") String  userId);


    /**
     * Query keys are appended in declaration order, so type precedes userId and page in the URL.
     */
    @POST("home/mobileapi/getTradingRecord")
    @Headers("url_type:base")
    Observable<BaseEntity<TransactionRecordsBean>> getTradingRecord(@Query("type") String type, @Query("userId") String  userId,
                                                                    @Query("page") String  page);
    /**
     * userId and type are sent as query values, and the reply is LiveDetailBean.
     */
    @POST("home/mobileapi/liveDetail")
    @Headers("url_type:base")
    Observable<BaseEntity<LiveDetailBean>> liveDetail(@Query("userId") String  userId,@Query("type") String  type);

    /**
     * The path is randomMoney, while the Java name differs. The reply is SignBean, as for signIn.
     */
    @POST("home/mobileapi/randomMoney")
    @Headers("url_type:base")
    Observable<BaseEntity<SignBean>> randomMoneyWithdrawal(@Query("userId") String  userId);

    /**
     * Sends four ids as query values on a GET. The reply is SuccessfulBean.
     */
    @GET("home/mobileapi/liveGift")
    @Headers("url_type:base")
    Observable<BaseEntity<SuccessfulBean>> liveGift(@Query("userId") String  userId,@Query("giftId") String giftId,
                                                    @Query("anchorId") String  anchorId,@Query("liveId") String  liveId);

    /**
     * Takes no arguments and returns GiftBean.
     */
    @POST("home/mobileapi/getGiftList")
    @Headers("url_type:base")
    Observable<BaseEntity<GiftBean>> getGiftList();


    /**
     * The annotation order differs from the other methods, but Retrofit ignores ordering, so the
     * request still carries the url_type header and a serialized AddMatrixBean body.
     */
    @Headers("url_type:base")
    @POST("home/mobileapi/addMatrix")
    Observable<BaseEntity<NullEntity>> addMatrix(@Body AddMatrixBean body);

    /**
     * Takes only userId and returns BankBean.
     */
    @POST("home/mobileapi/getBoundBankCards")
    @Headers("url_type:base")
    Observable<BaseEntity<BankBean>> getBoundBankCards(@Query("userId") String  userId);

    /**
     * The argument named user_card is sent under the key Id.
     */
    @GET("home/mobileapi/delBankCard")
    @Headers("url_type:base")
    Observable<BaseEntity<SuccessfulBean>> delBankCard(@Query("userId") String  userId,@Query("Id") String  user_card);

    /**
     * Returns BankBean, the same type as getBoundBankCards. All five values ride in the query of a
     * POST.
     */
    @POST("home/mobileapi/addBankCard")
    @Headers("url_type:base")
    Observable<BaseEntity<BankBean>> addBankCard(@Query("userId") String  userId,@Query("realName") String  realName,@Query("bankName") String  bankName,
                                                 @Query("bankNumber") String  bankNumber,@Query("secondaryPassword") String  secondaryPassword);

}
