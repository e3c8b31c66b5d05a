/*
 * Declares the app's REST endpoints for Retrofit, and each one returns an RxJava Observable of
 * HttpResult wrapping a typed payload. Paths have no leading slash, so they resolve against the
 * base URL set on the Retrofit builder. A request is sent only when its Observable is subscribed.
 * Callers normally subscribe with MyObserver, whose type parameter is the inner payload type, so
 * the envelope's success flag is checked before data reaches screen code. GET calls carry their
 * arguments in the query string, form-encoded POSTs carry them in the body, and the two upload
 * calls send one multipart part.
 */
package oil.com.czh.data;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import oil.com.czh.entity.AddressBean;
import oil.com.czh.entity.AddressInfo;
import oil.com.czh.entity.AgentInfo;
import oil.com.czh.entity.ApkInfo;
import oil.com.czh.entity.Balance;
import oil.com.czh.entity.BankCompany;
import oil.com.czh.entity.Banner;
import oil.com.czh.entity.ChargePrice;
import oil.com.czh.entity.ChildAgentBean;
import oil.com.czh.entity.FlowCash;
import oil.com.czh.entity.GasNumAndPrice;
import oil.com.czh.entity.GasOilNum;
import oil.com.czh.entity.HotLine;
import oil.com.czh.entity.NewsBean;
import oil.com.czh.entity.OilBill;
import oil.com.czh.entity.OilInfo;
import oil.com.czh.entity.PayInfoBean;
import oil.com.czh.entity.ProductModel;
import oil.com.czh.entity.Rules;
import oil.com.czh.entity.Token;
import oil.com.czh.entity.UploadImageInfo;
import oil.com.czh.entity.User;
import oil.com.czh.entity.UserInfo;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiServiceV1 {

    @GET("balance/list")
    Observable<HttpResult<List<Balance>>> getBalance();

    /**
     * This call and the next are the only ones that add the url_type header with value mall; every
     * other endpoint is sent without it.
     */
    @GET("shop/product/free")
    @Headers("url_type:mall")
    Observable<HttpResult<ProductModel>> getShopFree();

    @GET("shop/product/zero")
    @Headers("url_type:mall")
    Observable<HttpResult<ProductModel>> getShopZero();

    @GET("getVersion")
    Observable<HttpResult<ApkInfo>> getUpdateInfo();

    @GET("settings/hotline")
    Observable<HttpResult<HotLine>> getHotLine();

    @GET("app/logout")
    Observable<HttpResult<Object>> getLogout();

    @FormUrlEncoded
    @POST("sms/login")
    Observable<HttpResult<Token>> loginBySms(@Field("code") String code, @Field("phone") String phone);

    @FormUrlEncoded
    @POST("app/login")
    Observable<HttpResult<Token>> login(@Field("password") String password, @Field("username") String username);

    @GET("agent/info")
    Observable<HttpResult<AgentInfo>> getAgentInfo();

    /**
     * Each map entry becomes one query parameter, so the caller chooses the filter keys, for
     * example page and size, and this interface fixes none of them.
     */
    @GET("balance/log")
    Observable<HttpResult<FlowCash>> getFlowCashList(@QueryMap Map<String, String> param);

    @GET("user")
    Observable<HttpResult<User>> getUser();

    @GET("user/details")
    Observable<HttpResult<UserInfo>> getUserDetail();

    @GET("gas/oil/list")
    Observable<HttpResult<GasOilNum>> getGasOilNum();

    /**
     * The numeric parameters are primitives and are always sent, for example page=1&size=10; a
     * null sortBy is left out of the URL by Retrofit.
     */
    @GET("gas/nearby")
    Observable<HttpResult<OilInfo>> getNearByGas(@Query("latitude") double latitude, @Query("longitude") double longitude, @Query("oilNumber") int oilNumber, @Query("page") int page, @Query("size") int size, @Query("sortBy") String sortBy);

    @GET("guide/detail")
    Observable<HttpResult<String>> guideDetail();

    @GET("gas/price")
    Observable<HttpResult<List<GasNumAndPrice>>> getGasPrice(@Query("gasId") String gasId);

    @GET("refueling/min-balance")
    Observable<HttpResult<Double>> getMinBalance();

    @GET("shopping-address/regions")
    Observable<HttpResult<List<AddressBean>>> getCitys();

    @GET("shopping-address/list")
    Observable<HttpResult<List<AddressInfo>>> getAddressList();

    @FormUrlEncoded
    @POST("shopping-address/as-default")
    Observable<HttpResult<AddressInfo>> defaultAddress(@Field("id") int id);

    @FormUrlEncoded
    @POST("shopping-address/delete")
    Observable<HttpResult<Object>> delAddress(@Field("id") int id);

    /**
     * Creates a record from four form fields; regionsId travels as a String, not a number.
     */
    @FormUrlEncoded
    @POST("shopping-address/add")
    Observable<HttpResult<AddressInfo>> addAddress(@Field("address") String address, @Field("phone") String phone, @Field("receiver") String receiver, @Field("regionsId") String regionsId);

    /**
     * Sends the same four fields as addAddress plus id, which names the record to change.
     */
    @FormUrlEncoded
    @POST("shopping-address/update")
    Observable<HttpResult<AddressInfo>> modifyAddress(@Field("address") String address, @Field("phone") String phone, @Field("receiver") String receiver, @Field("regionsId") String regionsId, @Field("id") int id);

    @Multipart
    @POST("avatar/upload")
    Observable<HttpResult<Object>> postAvatar(@Part MultipartBody.Part file);

    @Multipart
    @POST("app/image/upload")
    Observable<HttpResult<UploadImageInfo>> uploadImage(@Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("user/nickname/update")
    Observable<HttpResult<User>> postNickName(@Field("nickname") String nickName);

    @GET("banner/list")
    Observable<HttpResult<Banner>> getBanner(@Query("page") int page, @Query("size") int size, @Query("type") int type);

    @FormUrlEncoded
    @POST("get-sms-code/login")
    Observable<HttpResult<Object>> getSmsCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("get-sms-code/set-password")
    Observable<HttpResult<Object>> getSetCodeSms(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("password/reset")
    Observable<HttpResult<Object>> setCode(@Field("code") String code, @Field("password") String pwd, @Field("phone") String phone);

    @GET("yi-gas/oil/list")
    Observable<HttpResult<GasOilNum>> getYiGasOilNum();

    /**
     * Uses the same query contract as getNearByGas, including the handling of a null sortBy; only
     * the path differs.
     */
    @GET("yi-gas/nearby")
    Observable<HttpResult<OilInfo>> getYNearByGas(@Query("latitude") double latitude, @Query("longitude") double longitude, @Query("oilNumber") int oilNumber, @Query("page") int page, @Query("size") int size, @Query("sortBy") String sortBy);

    @POST("recharge-online/settings")
    Observable<HttpResult<List<ChargePrice>>> chargeInfo();

    @FormUrlEncoded
    @POST("recharge-card/recharge")
    Observable<HttpResult<Object>> postRecharge(@Field("id") String id, @Field("password") String password);

    @GET("inform/inform")
    Observable<HttpResult<NewsBean>> getNews(@Query("page") int page, @Query("size") int size);

    @GET("refueling/orders")
    Observable<HttpResult<OilBill>> getOilBill(@Query("page") int page, @Query("size") int size);

    /**
     * Filters arrive as a map, the same way as in getFlowCashList.
     */
    @GET("pay-info/list")
    Observable<HttpResult<PayInfoBean>> getPayMethodLst(@QueryMap Map<String, String> param);

    /**
     * amount is a String, so the caller decides its formatting, and a value such as "100.00" is
     * sent exactly as given.
     */
    @FormUrlEncoded
    @POST("withdraw/place")
    Observable<HttpResult<Object>> postWithDraw(@Field("amount") String amount, @Field("payInfoId") int payInfoId);

    /**
     * Every map entry becomes a form field, and the caller builds the key set; this call and
     * postPayMethodAdd share that shape. Retrofit throws if a key or value in the map is null.
     */
    @FormUrlEncoded
    @POST("pay-info/update")
    Observable<HttpResult<PayInfoBean.Pay>> postPayMethodModify(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("pay-info/add")
    Observable<HttpResult<PayInfoBean.Pay>> postPayMethodAdd(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("pay-info/delete")
    Observable<HttpResult<Object>> delBank(@Field("id") int id);

    @GET("agent/page")
    Observable<HttpResult<ChildAgentBean>> getChildAgent(@Query("page") int page, @Query("size") int size);

    @GET("pay-info/bank/list")
    Observable<HttpResult<List<BankCompany>>> getBankCompany();

    @GET("protocol/getOne")
    Observable<HttpResult<Rules>> getRules();
}
