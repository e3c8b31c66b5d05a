/*
 * Screen that shows the installed version name and asks the server for the latest release info.
 * The two version strings are compared numerically part by part; if the server's is higher, the
 * label says an update is available and an update dialog opens whose click launches the APK link
 * through ACTION_VIEW. Otherwise the label says the app is up to date.
 */
package oil.com.czh.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import oil.com.czh.MyApplication;
import oil.com.czh.R;
import oil.com.czh.base.BaseActivity;
import oil.com.czh.data.ApiClient;
import oil.com.czh.data.MyObserver;
import oil.com.czh.dialog.UpdateActivityDialog;
import oil.com.czh.entity.ApkInfo;
import oil.com.czh.utils.GetApkInfo;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.isNewVerTv)
    TextView isNewVerTv;
    @BindView(R.id.verTv)
    TextView verTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        super.initView();
        String app=MyApplication.getInstance().getPackageName();
        String version= GetApkInfo.getAppVersionName(this);
        verTv.setText(version);
        getUpdate();
    }
    public void getUpdate(){
        ApiClient.getInstance().getUpdateInfo(new MyObserver<ApkInfo>() {
            @Override
            protected void onRequestFailed(String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            protected void onRequestSuccess(ApkInfo data, String msg) {
                // With null data neither label text is set and no dialog appears.
                if(data!=null){
                    String version= GetApkInfo.getAppVersionName(AboutActivity.this);
                    String newVersion=data.version;
                    String supperVersion=data.supperVersion;
                    // Parts are compared left to right until one differs, and a missing part
                    // counts as 0: "1.2" against "1.10" gives 1 vs 1 (equal), then 2 vs 10, so
                    // result is -1 and an update is offered; "1.2" against "1.2.0" ends at 0. A
                    // non-numeric part makes Integer.parseInt throw.
                    String[] parts=version.split("\\.");
                    String[] newParts=newVersion.split("\\.");
                    int result=0;
                    for(int i=0;result==0&&i<Math.max(parts.length,newParts.length);i++){
                        int part=i<parts.length?Integer.parseInt(parts[i]):0;
                        int newPart=i<newParts.length?Integer.parseInt(newParts[i]):0;
                        result=Integer.compare(part,newPart);
                    }
                    // Negative means the installed version is lower; equal or higher versions fall
                    // to the "latest version" label.
                    if(result<0){
                        isNewVerTv.setText("有最新版本可以更新");
                        UpdateActivityDialog dialog = new UpdateActivityDialog(AboutActivity.this, data);
                        dialog.setOnClickListen(new UpdateActivityDialog.onItemClickListen() {
                            @Override
                            public void onItemClick(String apkUrl) {
                                // The link is handed to whichever app handles ACTION_VIEW for that
                                // URI.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
                            }
                        });
                        dialog.show();
                    }else{
                        isNewVerTv.setText("已是最新版本");
                    }
                }
            }

            @Override
            protected void onRequestError(Throwable e) {
                showToast(e.getMessage());
            }
        });
    }
}
