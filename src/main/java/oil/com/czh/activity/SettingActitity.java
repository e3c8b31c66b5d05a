/*
 * Shows the stored user's avatar, nickname and phone, and lets the user pick a new avatar, save
 * changes or log out. initView reads the stored User once into user, and modify compares its
 * nickname with the one on screen. A picked image's path goes into avatarPath and is previewed.
 * The title bar's back button then uploads that avatar before any nickname request, saves the
 * result under "user", posts RefreshMineEvent and closes the screen. Logging out clears the stored
 * user and token and posts LoginOutEvent.
 */
package oil.com.czh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.util.List;

import oil.com.czh.R;
import oil.com.czh.base.BaseActivity;
import oil.com.czh.component.TitleView;
import oil.com.czh.data.ApiClient;
import oil.com.czh.data.MyObserver;
import oil.com.czh.data.ShareDatasProvider;
import oil.com.czh.entity.User;
import oil.com.czh.event.LoginOutEvent;
import oil.com.czh.event.RefreshMineEvent;
import oil.com.czh.thirdwrap.glide.GlideApp;
import oil.com.czh.thirdwrap.imgsel.GlideCircleTransform;
import oil.com.czh.thirdwrap.imgsel.ImgselHelper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class SettingActitity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.headIg)
    ImageView headIg;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.phoneNum)
    TextView phoneNum;
    @BindView(R.id.loginOut)
    TextView loginOut;
    @BindView(R.id.avatarLin)
    LinearLayout avatarLin;
    @BindView(R.id.titleView)
    TitleView titleView;
    /**
     * 用户数据
     */
    private User user;

    /**
     * 头像路径
     */
    private String avatarPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and binding come before super.onCreate, so the bound fields exist for
        // whatever the base class's creation runs.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();

        // Reads the User saved under "user". A null result leaves the labels and avatar as the
        // layout shows them.
        user = (User) ShareDatasProvider.getInstance().getParam("user", null);

        // The back button lives inside TitleView. Tapping it goes through modify, which saves any
        // changes before finishing.
        titleView.findViewById(R.id.btn_back).setOnClickListener(this);
        loginOut.setOnClickListener(this);
        avatarLin.setOnClickListener(this);

        if (user != null) {
            userName.setText(user.nickname);
            phoneNum.setText(user.phone);
            // The placeholder shows the bundled image while the remote avatar loads.
            GlideApp.with(this).load(user.avatarUrl).placeholder(R.mipmap.me_avatar_bg3).into(headIg);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                modify();
                break;
            case R.id.loginOut:
                loginout();
                break;
            case R.id.avatarLin:
                // Opens the image picker; its choice comes back through onActivityResult with
                // ImgselHelper.REQUEST_CODE.
                ImgselHelper.startImgSelectActivity(this, false);
                break;
            default:
                break;
        }
    }

    /**
     * 注销
     */
    private void loginout() {
        // Local data is cleared only on success. On failure or error the message is toasted and
        // the screen stays open.
        ApiClient.getInstance().getLogout(new MyObserver<Object>() {
            @Override
            protected void onRequestFailed(String message) {
                showToast(message);
            }

            @Override
            protected void onRequestSuccess(Object data, String msg) {
                // 清除本地缓存数据
                ShareDatasProvider.getInstance().saveParam("user", null);
                // Both keys become null, so the splash check, which needs a token and a user,
                // sends the next launch to login.
                ShareDatasProvider.getInstance().saveParam("token", null);
                // The event is posted before finish, so subscribers are notified while this screen
                // closes.
                EventBus.getDefault().post(new LoginOutEvent());
                SettingActitity.this.finish();
            }

            @Override
            protected void onRequestError(Throwable error) {
                showToast(error.getMessage());
            }
        });
    }

    /**
     * 修改用户信息
     */
    private void modify() {
        // 如果用户修改了头像则先执行头像修改接口
        if (!TextUtils.isEmpty(avatarPath)) {
            // The avatar upload runs first when a picture was picked. Any nickname request is
            // chained inside its success callback, so the two never overlap.
            showLoading("正在上传修改信息...");
            File file = new File(avatarPath);
            // The file is sent as image/png whatever its real format, in a multipart part named
            // "image" with the file's own name.
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("image", file.getName(), imageBody);
            ApiClient.getInstance().postAvatar(filePart, new MyObserver<Object>() {
                @Override
                protected void onRequestFailed(String message) {
                    showToast(message);
                    dismissLoading();
                }

                @Override
                protected void onRequestSuccess(Object avatar, String msg) {
                    // A null upload result ends the flow with only the loading dialog dismissed;
                    // the screen stays open.
                    if (avatar != null) {
                        // 判断有没有修改昵称，若有修改则请求修改昵称的接口
                        if (!user.nickname.equals(userName.getText().toString())) {
                            // The shown nickname differs from the stored one, so it is sent. On
                            // success the server's User replaces the stored copy.
                            ApiClient.getInstance().postNickName(userName.getText().toString(), new MyObserver<User>() {
                                @Override
                                protected void onRequestSuccess(User user, String msg) {
                                    if (user != null) {
                                        ShareDatasProvider.getInstance().saveParam("user", user);
                                        EventBus.getDefault().post(new RefreshMineEvent());
                                    }
                                }

                                @Override
                                protected void onRequestFailed(String message) {
                                    showToast(message);
                                }

                                @Override
                                protected void onRequestError(Throwable error) {
                                    dismissLoading();
                                    showToast(error.getMessage());
                                }

                                // onComplete dismisses the dialog and closes the screen; the error
                                // path dismisses the dialog itself.
                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                    dismissLoading();
                                    finish();
                                }
                            });
                        } else {// 没有修改昵称的情况：
                            // Nickname unchanged: the upload result is cast to String and stored
                            // as avatarUrl on a freshly read copy of the stored User, which is
                            // then saved back.
                            User localUser = (User) ShareDatasProvider.getInstance().getParam("user", null);
                            localUser.avatarUrl = (String) avatar;
                            ShareDatasProvider.getInstance().saveParam("user", localUser);
                            // Posted only after the save, so anything it triggers reads the
                            // updated record.
                            EventBus.getDefault().post(new RefreshMineEvent());
                            dismissLoading();
                            finish();
                        }
                    } else {
                        dismissLoading();
                    }
                }

                @Override
                protected void onRequestError(Throwable error) {
                    showToast(error.getMessage());
                    dismissLoading();
                }
            });
        } else {// 未修改头像只执行昵称的接口
            // Without a new avatar, only a changed nickname sends a request. If it matches the
            // stored one, the screen just closes.
            if (!user.nickname.equals(userName.getText().toString())) {
                showLoading("正在上传修改信息...");
                ApiClient.getInstance().postNickName(userName.getText().toString(), new MyObserver<User>() {
                    @Override
                    protected void onRequestSuccess(User user, String msg) {
                        if (user != null) {
                            ShareDatasProvider.getInstance().saveParam("user", user);
                            EventBus.getDefault().post(new RefreshMineEvent());
                        }
                    }

                    @Override
                    protected void onRequestFailed(String message) {
                        showToast(message);
                    }

                    @Override
                    protected void onRequestError(Throwable error) {
                        dismissLoading();
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoading();
                        finish();
                    }
                });
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code with RESULT_OK is handled; a cancelled pick leaves
        // avatarPath unchanged.
        if (requestCode == ImgselHelper.REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                List<String> result = data.getStringArrayListExtra("result");
                // The picker returns a list under "result". Only its first path is used; an empty
                // or missing list changes nothing.
                if (result != null && result.size() > 0) {
                    // Setting avatarPath makes the next modify upload this file; it is previewed
                    // cropped to a circle.
                    avatarPath = result.get(0);
                    // 加载图片
                    GlideApp.with(this)
                            .load(avatarPath)
                            .transform(new GlideCircleTransform(this))
                            .placeholder(R.mipmap.default_avatar_circle)
                            .into(headIg);
                }
            }
        }
    }
}
