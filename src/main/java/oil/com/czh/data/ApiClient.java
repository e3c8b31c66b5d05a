/*
 * Sends all server calls through one lazily built ApiClient, which holds a Retrofit ApiServiceV1
 * with Gson conversion and RxJava 2 call adapters. Each request first passes an OkHttp interceptor
 * that adds the stored bearer token and moves requests tagged url_type mall from the api base onto
 * the mall base. Each public method hands the service's Observable to subscribe, which runs the
 * request on the io scheduler and delivers the result to the caller's MyObserver on the Android
 * main thread.
 */
package oil.com.czh.data;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import oil.com.czh.MyApplication;
import oil.com.czh.R;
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
import oil.com.czh.entity.UserInfo;
import oil.com.czh.entity.User;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Created on the first getInstance and kept from then on, so the base urls read in the
     * constructor stay fixed.
     */
    private static ApiClient instance;
    private final ApiServiceV1 api;

    private ApiClient() {
        // Both base urls come from string resources. Retrofit rejects a base url whose path lacks
        // a trailing slash, so api_base_url must end with one.
        final String base = MyApplication.string(R.string.api_base_url);
        final String mall = MyApplication.string(R.string.mall_base_url);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                // The token is read on every request rather than cached, so a new login or a
                // cleared token applies to the next call without rebuilding the client.
                Token token = (Token) ShareDatasProvider.getInstance().getParam("token", null);
                if (token != null && token.access_token != null) {
                    // header replaces any Authorization the request already had; with no token or
                    // no access_token, the request goes out without one.
                    builder.header("Authorization", "Bearer " + token.access_token);
                }
                String url = request.url().toString();
                // Worked case: with base B and mall M, a tagged request to B + goods/1 is sent to
                // M + goods/1 and loses the url_type header. A tagged url that does not start with
                // B keeps both its url and the header.
                if ("mall".equals(request.header("url_type")) && url.startsWith(base)) {
                    builder.removeHeader("url_type").url(mall + url.substring(base.length()));
                }
                return chain.proceed(builder.build());
            }
        }).build();
        api = new Retrofit.Builder().baseUrl(base).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiServiceV1.class);
    }

    /**
     * The method is synchronized so two threads calling at once cannot each build a client.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * MyObserver receives the HttpResult wrapper and turns it into its success or failure
     * callbacks; those callbacks run on the main thread, where they may touch views.
     */
    private <T> void subscribe(Observable<HttpResult<T>> o, MyObserver<T> observer) {
        o.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The methods below only forward their arguments, in the same order, to the ApiServiceV1 call
     * of the same name and pass the caller's observer to subscribe.
     */
    public void getBalance(MyObserver<List<Balance>> o) { subscribe(api.getBalance(), o); }
    public void getShopFree(MyObserver<ProductModel> o) { subscribe(api.getShopFree(), o); }
    public void getShopZero(MyObserver<ProductModel> o) { subscribe(api.getShopZero(), o); }
    public void getUpdateInfo(MyObserver<ApkInfo> o) { subscribe(api.getUpdateInfo(), o); }
    public void getHotLine(MyObserver<HotLine> o) { subscribe(api.getHotLine(), o); }
    public void getLogout(MyObserver<Object> o) { subscribe(api.getLogout(), o); }
    /**
     * loginBySms takes the code before the phone, and login takes the password before the
     * username; swapping them still compiles, since all are Strings.
     */
    public void loginBySms(String code, String phone, MyObserver<Token> o) { subscribe(api.loginBySms(code, phone), o); }
    public void login(String password, String username, MyObserver<Token> o) { subscribe(api.login(password, username), o); }
    public void getAgentInfo(MyObserver<AgentInfo> o) { subscribe(api.getAgentInfo(), o); }
    /**
     * Map parameters are passed through unchanged, so the caller builds the full key set.
     */
    public void getFlowCashList(Map<String, String> param, MyObserver<FlowCash> o) { subscribe(api.getFlowCashList(param), o); }
    public void getUserDetail(MyObserver<UserInfo> o) { subscribe(api.getUserDetail(), o); }
    public void getGasOilNum(MyObserver<GasOilNum> o) { subscribe(api.getGasOilNum(), o); }
    /**
     * getNearByGas and getYNearByGas take the same arguments in the same order: position,
     * oilNumber, page, size and sortBy.
     */
    public void getNearByGas(double latitude, double longitude, int oilNumber, int page, int size, String sortBy, MyObserver<OilInfo> o) { subscribe(api.getNearByGas(latitude, longitude, oilNumber, page, size, sortBy), o); }
    public void guideDetail(MyObserver<String> o) { subscribe(api.guideDetail(), o); }
    public void getGasPrice(String gasId, MyObserver<List<GasNumAndPrice>> o) { subscribe(api.getGasPrice(gasId), o); }
    public void getMinBalance(MyObserver<Double> o) { subscribe(api.getMinBalance(), o); }
    public void getCitys(MyObserver<List<AddressBean>> o) { subscribe(api.getCitys(), o); }
    public void getAddressList(MyObserver<List<AddressInfo>> o) { subscribe(api.getAddressList(), o); }
    public void defaultAddress(int id, MyObserver<AddressInfo> o) { subscribe(api.defaultAddress(id), o); }
    public void delAddress(int id, MyObserver<Object> o) { subscribe(api.delAddress(id), o); }
    public void addAddress(String address, String phone, String receiver, String regionsId, MyObserver<AddressInfo> o) { subscribe(api.addAddress(address, phone, receiver, regionsId), o); }
    /**
     * modifyAddress takes the same fields as addAddress, plus the address id last.
     */
    public void modifyAddress(String address, String phone, String receiver, String regionsId, int id, MyObserver<AddressInfo> o) { subscribe(api.modifyAddress(address, phone, receiver, regionsId, id), o); }
    /**
     * Callers build the MultipartBody.Part themselves, including its form field name and media
     * type.
     */
    public void postAvatar(MultipartBody.Part file, MyObserver<Object> o) { subscribe(api.postAvatar(file), o); }
    public void uploadImage(MultipartBody.Part file, MyObserver<UploadImageInfo> o) { subscribe(api.uploadImage(file), o); }
    public void postNickName(String nickName, MyObserver<User> o) { subscribe(api.postNickName(nickName), o); }
    public void getBanner(int page, int size, int type, MyObserver<Banner> o) { subscribe(api.getBanner(page, size, type), o); }
    public void getSmsCode(String phone, MyObserver<Object> o) { subscribe(api.getSmsCode(phone), o); }
    public void getSetCodeSms(String phone, MyObserver<Object> o) { subscribe(api.getSetCodeSms(phone), o); }
    /**
     * setCode's order is code, pwd, phone; all three are Strings, so the compiler does not catch a
     * mix-up.
     */
    public void setCode(String code, String pwd, String phone, MyObserver<Object> o) { subscribe(api.setCode(code, pwd, phone), o); }
    public void getYiGasOilNum(MyObserver<GasOilNum> o) { subscribe(api.getYiGasOilNum(), o); }
    public void getYNearByGas(double latitude, double longitude, int oilNumber, int page, int size, String sortBy, MyObserver<OilInfo> o) { subscribe(api.getYNearByGas(latitude, longitude, oilNumber, page, size, sortBy), o); }
    public void chargeInfo(MyObserver<List<ChargePrice>> o) { subscribe(api.chargeInfo(), o); }
    public void postRecharge(String id, String password, MyObserver<Object> o) { subscribe(api.postRecharge(id, password), o); }
    public void getNews(int page, int size, MyObserver<NewsBean> o) { subscribe(api.getNews(page, size), o); }
    public void getOilBill(int page, int size, MyObserver<OilBill> o) { subscribe(api.getOilBill(page, size), o); }
    public void getPayMethodLst(Map<String, String> param, MyObserver<PayInfoBean> o) { subscribe(api.getPayMethodLst(param), o); }
    public void postWithDraw(String amount, int payInfoId, MyObserver<Object> o) { subscribe(api.postWithDraw(amount, payInfoId), o); }
    public void postPayMethodModify(Map<String, String> param, MyObserver<PayInfoBean.Pay> o) { subscribe(api.postPayMethodModify(param), o); }
    public void postPayMethodAdd(Map<String, String> param, MyObserver<PayInfoBean.Pay> o) { subscribe(api.postPayMethodAdd(param), o); }
    public void delBank(int id, MyObserver<Object> o) { subscribe(api.delBank(id), o); }
    public void getChildAgent(int page, int size, MyObserver<ChildAgentBean> o) { subscribe(api.getChildAgent(page, size), o); }
    public void getBankCompany(MyObserver<List<BankCompany>> o) { subscribe(api.getBankCompany(), o); }
    public void getRules(MyObserver<Rules> o) { subscribe(api.getRules(), o); }
}
