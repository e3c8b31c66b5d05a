/*
 * Turns Retrofit results into three callbacks. onNext splits the envelope on its success flag.
 * onError separates lost sessions from other failures, and on HTTP 401 it also opens
 * LoginActivity. Subclasses implement only the three abstract callbacks. The Disposable given to
 * onSubscribe is not kept.
 */
package oil.com.czh.data;

import android.content.Intent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.HttpURLConnection;

import oil.com.czh.MyApplication;
import oil.com.czh.activity.LoginActivity;
import oil.com.czh.utils.ActivityUtils;

import retrofit2.adapter.rxjava2.HttpException;

public abstract class MyObserver<T> implements Observer<HttpResult<T>> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(HttpResult<T> result) {
        // A null envelope reports a fixed failure text. When success is false, the server's
        // message is passed on as given.
        if (result != null) {
            if (result.success) {
                onRequestSuccess(result.data, result.message);
            } else {
                onRequestFailed(result.message);
            }
        } else {
            onRequestFailed("请求失败");
        }
    }

    @Override
    public void onError(Throwable e) {

        if (e instanceof ConnectException) {
            onRequestError(e);
        } else if (e instanceof HttpException) {
            // Only status 401 counts as a lost session. Any other HTTP code, for example 500, goes
            // to onRequestError.
            if (((HttpException) e).code() == HttpURLConnection.HTTP_UNAUTHORIZED) {  //验证失败，退出登录
                onRequestFailed("请重新登录");
                // Skipping the launch while the login screen is already in front stops several
                // failing requests from opening it again.
                boolean isForeground = ActivityUtils.isForeground(MyApplication
                        .getInstance(), LoginActivity.class.getSimpleName());
                if (!isForeground) {
                    Intent intent = new Intent();
                    intent.setClass(MyApplication.getInstance(), LoginActivity.class);
                    // The start comes from the Application context, which has no task of its own,
                    // and Android refuses such a start without this flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getInstance().startActivity(intent);
                }
            } else
                onRequestError(e);
        } else
            onRequestError(e);
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onRequestFailed(String message);

    protected abstract void onRequestError(Throwable e);

    protected abstract void onRequestSuccess(T data, String message);
}
