/*
 * Application subclass that, at process start, keeps itself and the application context and
 * Resources in static fields, then sets up the shared-preferences provider, the X5 web environment
 * and the Baidu map SDK, and finally makes sure a persisted "uuid" exists. The static helpers
 * resources() and string() read the cached Resources, so they work only after onCreate has run
 * initApplication.
 */
package oil.com.czh;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.baidu.mapapi.SDKInitializer;
import com.tencent.smtt.sdk.QbSdk;

import oil.com.czh.data.ShareDatasProvider;
import oil.com.czh.utils.LongUuid;

public class MyApplication extends Application {
    static Context _context;
    private static MyApplication instance;
    static Resources _resource;
    static int screenWidth;
    static int screenHeight;
    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
        initApplication();
        // Must run before the getParam and saveParam calls below, which go through this provider.
        ShareDatasProvider.getInstance().init(this);
        initX5WebSetting();
        SDKInitializer.initialize(getApplicationContext());
        String uuid=(String) ShareDatasProvider.getInstance().getParam("uuid","");
        // getParam falls back to "" when nothing is stored, so a random value from
        // LongUuid.getRand is saved once and later launches keep it.
        if(TextUtils.isEmpty(uuid)){
            ShareDatasProvider.getInstance().saveParam("uuid",""+ LongUuid.getRand());
        }

    }
    private void initX5WebSetting(){
        QbSdk.PreInitCallback myiCallBack=new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                Log.d("app"," onViewInitFinished is "+b);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };

        QbSdk.initX5Environment(getApplicationContext(), myiCallBack);
    }
    private void initApplication() {
        _context =getApplicationContext();
        _resource = _context.getResources();
    }
    private void init() {
    }

    public static Resources resources() {
        return _resource;
    }
    public static String string(int resId) {
        return _resource.getString(resId);
    }
    public static String string(int resId, Object... args) {
        return _resource.getString(resId, args);
    }
    public int getScreenWidth(){
        // Zero means not yet measured; the first reading stays in a static field for the whole
        // process, so a later rotation does not change the result.
        if(screenWidth==0){
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            screenWidth=wm.getDefaultDisplay().getWidth();
        }
        return screenWidth;
    }
    public int getScreenHeight(){
        if(screenHeight==0){
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            screenHeight=wm.getDefaultDisplay().getHeight();
        }
        return screenHeight;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can load during
        // startup.
        MultiDex.install(this);

    }
}
