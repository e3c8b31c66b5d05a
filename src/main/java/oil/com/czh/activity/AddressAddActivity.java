/*
 * Lets the user enter a receiver, phone, region and street address, and submits it either as a new
 * address or as an edit of an existing one. initView wires the two click targets and loads the
 * cached province/city/area tree through initAddr. It switches to edit mode when the launching
 * intent carries an AddressInfo under "address". Choosing in the region picker sets regionCode,
 * which addAddrs checks and sends with the text fields; in edit mode regionCode starts out filled
 * from the existing record. A successful save posts RefreshAddressEvent so listeners can reload,
 * then closes the screen.
 */
package oil.com.czh.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import oil.com.czh.R;
import oil.com.czh.base.BaseActivity;
import oil.com.czh.component.TitleView;
import oil.com.czh.data.ApiClient;
import oil.com.czh.data.MyObserver;
import oil.com.czh.data.ShareDatasProvider;
import oil.com.czh.entity.AddressBean;
import oil.com.czh.entity.AddressInfo;
import oil.com.czh.event.RefreshAddressEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * AddressAddActivity
 *
 *        add or modify address
 */

public class AddressAddActivity extends BaseActivity {

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.detail)
    EditText detail;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.titleView)
    TitleView titleView;

    /**
     * Built on the first call to showPickCityDialog and reused on later openings, so it keeps the
     * lists it was given at that point.
     */
    private OptionsPickerView cityPicker;
    /**
     * Set by initAddr; showPickCityDialog does nothing until it is true.
     */
    private boolean isCityLoaded = false;
    /**
     * Province level of the picker; replaced as a whole by the parsed cache in initAddr.
     */
    private ArrayList<AddressBean> options1Items = new ArrayList<>();
    /**
     * Cities per province: entry i lists the cities of options1Items[i], so indices must stay
     * aligned with options1Items.
     */
    private ArrayList<ArrayList<AddressBean.CityBean>> options2Items = new ArrayList<>();
    /**
     * Areas per city: entry [i][j] lists the areas of city j in province i, and is an empty list
     * when that city has none.
     */
    private ArrayList<ArrayList<ArrayList<AddressBean.RegionBean>>> options3Items = new ArrayList<>();
    /**
     * Last area chosen in the picker; null until a choice is made, and null again after picking a
     * city without areas.
     */
    private AddressBean.RegionBean regionBean;
    /**
     * Non-null only when the screen was opened to edit an existing address; it makes addAddrs call
     * modifyAddress instead of addAddress.
     */
    private AddressInfo modifyInfo;
    /**
     * Region code that is actually submitted; it comes from the picked area or, in edit mode, from
     * the record being edited.
     */
    private String regionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and bindings are set up before super.onCreate, so the bound fields are already
        // filled when the base class setup runs.
        setContentView(R.layout.activity_address_add);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAddrs();
            }
        });
        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickCityDialog();
            }
        });
        // Loaded here so the picker can open on the first tap without waiting for the cache to be
        // read.
        initAddr();

        //modify
        Intent intent = getIntent();
        if (intent != null) {
            // Only a Serializable AddressInfo under the "address" key switches to edit mode; the
            // list screen passes one from its edit action.
            modifyInfo = (AddressInfo) intent.getSerializableExtra("address");
            if (modifyInfo != null) {
                initModify();
            }
        }
    }

    private void initModify() {
        name.setText(modifyInfo.receiver);
        phone.setText(modifyInfo.phone);
        detail.setText(modifyInfo.address);
        address.setText(modifyInfo.regions);
        // Concatenating with an empty string turns regionsId into text, so the region check in
        // addAddrs passes even if the user never opens the picker.
        regionCode = modifyInfo.regionsId + "";
        // The title text view is looked up inside the custom TitleView and switched to the edit
        // wording.
        TextView mTitleTv = titleView.findViewById(R.id.title);
        mTitleTv.setText("修改地址");
    }

    /**
     * Checks the fields in a fixed order (detail, phone, receiver, region) and shows a toast only
     * for the first missing one, so an all-empty form reports the detail field. The region counts
     * as present if an area was picked or regionCode is set. After picking a city with no areas
     * both are null, so submission is blocked until a city that has areas is chosen.
     */
    private void addAddrs() {
        if (TextUtils.isEmpty(detail.getText())) {
            showToast("详细地址不能为空");
            return;
        } else if (TextUtils.isEmpty(phone.getText())) {
            showToast("电话号码不能为空");
            return;
        } else if (TextUtils.isEmpty(name.getText())) {
            showToast("收件人不能为空");
            return;
        } else if (regionBean == null && TextUtils.isEmpty(regionCode)) {
            showToast("省市区编号不能为空");
            return;
        }
        // Edit mode also sends the existing record's id; both branches treat a null AddressInfo in
        // a success response as a failure and show the server message.
        if (modifyInfo != null) {
            ApiClient.getInstance().modifyAddress(detail.getText().toString(), phone.getText().toString(),
                    name.getText().toString(), regionCode, modifyInfo.id, new MyObserver<AddressInfo>() {
                        @Override
                        protected void onRequestFailed(String msg) {
                            showToast(msg);
                        }

                        @Override
                        protected void onRequestSuccess(AddressInfo addressInfo, String msg) {
                            if (addressInfo != null) {
                                // Posted before finish so the list screen, which listens on
                                // EventBus, reloads and shows the change.
                                EventBus.getDefault().post(new RefreshAddressEvent());
                                finish();
                            } else {
                                showToast(msg);
                            }
                        }

                        @Override
                        protected void onRequestError(Throwable e) {
                            showToast(e.getMessage());
                        }
                    });
        } else {
            ApiClient.getInstance().addAddress(detail.getText().toString(), phone.getText().toString(),
                    name.getText().toString(), regionCode, new MyObserver<AddressInfo>() {
                        @Override
                        protected void onRequestFailed(String msg) {
                            showToast(msg);
                        }

                        @Override
                        protected void onRequestSuccess(AddressInfo addressInfo, String msg) {
                            if (addressInfo != null) {
                                EventBus.getDefault().post(new RefreshAddressEvent());
                                finish();
                            } else {
                                showToast(msg);
                            }
                        }

                        @Override
                        protected void onRequestError(Throwable e) {
                            showToast(e.getMessage());
                        }
                    });
        }
    }

    /**
     * init region
     */
    private void initAddr() {
        // Reads the region tree cached as JSON under "address". With nothing cached, Gson parses
        // the default empty string to null and the loops below are skipped, leaving the picker
        // with no options.
        String mDatas = (String) ShareDatasProvider.getInstance().getParam("address", "");
        options1Items = new Gson().fromJson(mDatas, new TypeToken<List<AddressBean>>() {
        }.getType());
        if (options1Items != null) {
            // Flattens the nested tree into the three parallel lists the picker expects. Example:
            // a province with two cities, the second without areas, gives options2Items[i] of size
            // 2 and options3Items[i] equal to [areas of city 0, empty list].
            for (int i = 0; i < options1Items.size(); i++) {
                ArrayList<AddressBean.CityBean> cityList = new ArrayList<>();
                ArrayList<ArrayList<AddressBean.RegionBean>> provinceAreaList = new ArrayList<>();
                for (int j = 0; j < options1Items.get(i).getChildren().size(); j++) {
                    cityList.add(options1Items.get(i).getChildren().get(j));
                    ArrayList<AddressBean.RegionBean> cityAreaList = new ArrayList<>();
                    // A null or empty area list still adds an empty entry, which keeps
                    // options3Items[i][j] aligned with city j.
                    if (options1Items.get(i).getChildren().get(j).getArea() != null
                            && options1Items.get(i).getChildren().get(j).getArea().size() != 0) {
                        for (int k = 0; k < options1Items.get(i).getChildren().get(j).getArea().size(); k++) {
                            cityAreaList.add(options1Items.get(i).getChildren().get(j).getArea().get(k));
                        }
                    }
                    provinceAreaList.add(cityAreaList);
                }
                options2Items.add(cityList);
                options3Items.add(provinceAreaList);
            }
        }
        // Set even when the cache was empty, so the picker can then open with empty lists.
        isCityLoaded = true;
    }

    /**
     * city Dialog
     */
    private String city, regionStr, province;
    private void showPickCityDialog() {
        // The keyboard is closed first so it does not cover the picker.
        hideInputSoft();
        if (!isCityLoaded) {
            return;
        }
        if (cityPicker == null) {
            // The selection callback reads the three lists by index; option3 only means something
            // when the chosen city has areas.
            cityPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int option3, View v) {
                    province = options1Items.get(options1).getPickerViewText();

                    city = options2Items.get(options1).get(options2).getPickerViewText();

                    // A city without areas has nothing to index at option3, so the selection stops
                    // at province and city and clears the region so that addAddrs rejects it.
                    if (options3Items.get(options1).get(options2).isEmpty()) {
                        // 该市没有区县，也就没有可提交的省市区编号
                        regionBean = null;
                        regionCode = null;
                        address.setText(province + " " + city);
                        return;
                    }
                    regionStr = options3Items.get(options1).get(options2).get(option3).getPickerViewText();

                    regionBean = options3Items.get(options1).get(options2).get(option3);
                    regionCode = regionBean.getCode();
                    // Label shown in the address field: province, city and area joined with single
                    // spaces.
                    String cityString = province + " " + city + " " + regionStr;

                    address.setText(cityString);
                }
            }).setTitleText("城市选择").setSubmitColor(getResources().getColor(R.color.main))
                    .setCancelColor(getResources().getColor(R.color.main))
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(16).build();
            // The three lists are handed over together and must keep matching indices.
            cityPicker.setPicker(options1Items, options2Items, options3Items);
        }

        cityPicker.show();
    }

    private void hideInputSoft() {
        // The token of the window's decor view is used, so the keyboard closes whichever field
        // currently has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
