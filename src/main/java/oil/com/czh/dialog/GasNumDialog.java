/*
 * Bottom dialog for picking a nozzle number from three grids, filled by one network request. The
 * constructor starts the request chosen by oilType, then builds three four-column grids whose
 * adapters receive the list objects the request appends to. On success, each adapter is notified.
 * Picking a cell in any grid dismisses the dialog and hands the chosen item to the listener set
 * through setOnClickListen. The close image only dismisses.
 */
package oil.com.czh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import oil.com.czh.R;
import oil.com.czh.adapter.SelectGasNoAdapter;
import oil.com.czh.data.ApiClient;
import oil.com.czh.data.MyObserver;
import oil.com.czh.entity.GasOilNum;
import oil.com.czh.utils.ViewUtils;

/***
 * 气、汽、柴 选择加油枪型号
 */
public class GasNumDialog extends Dialog{

    private View view;
    private RecyclerView petrolRy,dieselRy,naturalRy;
    /**
     * The three lists are created empty in the constructor and never reassigned. Fetched items
     * reach the grids only through addAll followed by notifyDataSetChanged on the matching
     * adapter.
     */
    private List<GasOilNum.GasOilNumInfo> petrolLst,dieselLst,naturalLst;
    private SelectGasNoAdapter petrolAdapter,dieseAdapter,naturalAdapter;
    private boolean isFirstShow = true;
    private ImageView closIg;
    private Context mContext;
    private int oilType;

    /**
     * gasOilNumInfo is passed unchanged to all three adapters. t picks the endpoint: 1 uses
     * getGasOilNum, 2 uses getYiGasOilNum, and any other value sends no request, so all three
     * grids stay empty.
     */
    public GasNumDialog(@NonNull Context context, GasOilNum.GasOilNumInfo gasOilNumInfo,int t) {
        super(context, R.style.tag_dialog_stly);
        mContext = context;
        petrolLst = new ArrayList<>();
        dieselLst = new ArrayList<>();
        naturalLst = new ArrayList<>();
        oilType = t;

        view = View.inflate(getContext(), R.layout.dialog_gas, null);
        closIg = view.findViewById(R.id.close);
        petrolRy = view.findViewById(R.id.petrolRy);
        dieselRy = view.findViewById(R.id.dieselRy);
        naturalRy = view.findViewById(R.id.naturalRy);

        intData();

        // The grid reports it cannot scroll vertically, and four items fit in each row. For
        // example, 10 petrol items lay out as ceil(10/4) = 3 rows.
        petrolRy.setLayoutManager(new GridLayoutManager(mContext,4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        petrolAdapter = new SelectGasNoAdapter(petrolLst,gasOilNumInfo);
        petrolAdapter.setOnClickListen(new SelectGasNoAdapter.onItemClickListen() {
            @Override
            public void onItemClick(GasOilNum.GasOilNumInfo gasOilNumInfo) {
                // The dialog is dismissed before the callback runs. listen must be set before any
                // cell can be tapped, since it is called without a null check.
                dismiss();
                listen.onItemClick(gasOilNumInfo);
            }
        });
        petrolRy.setAdapter(petrolAdapter);

        dieselRy.setLayoutManager(new GridLayoutManager(mContext,4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        dieseAdapter = new SelectGasNoAdapter(dieselLst,gasOilNumInfo);
        dieseAdapter.setOnClickListen(new SelectGasNoAdapter.onItemClickListen() {
            @Override
            public void onItemClick(GasOilNum.GasOilNumInfo gasOilNumInfo) {
                dismiss();
                listen.onItemClick(gasOilNumInfo);
            }
        });
        dieselRy.setAdapter(dieseAdapter);

        naturalRy.setLayoutManager(new GridLayoutManager(mContext,4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        naturalAdapter = new SelectGasNoAdapter(naturalLst,gasOilNumInfo);
        naturalAdapter.setOnClickListen(new SelectGasNoAdapter.onItemClickListen() {
            @Override
            public void onItemClick(GasOilNum.GasOilNumInfo gasOilNumInfo) {
                dismiss();
                listen.onItemClick(gasOilNumInfo);
            }
        });
        naturalRy.setAdapter(naturalAdapter);

        closIg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
    }

    /**
     * On a non-null bean, the three category lists are appended to rather than replaced. A null
     * bean, a failed request or an error only shows a toast with the message.
     */
    private void intData() {
        if (oilType == 1) {
            ApiClient.getInstance().getGasOilNum(new MyObserver<GasOilNum>() {
                @Override
                protected void onRequestFailed(String msg) {
                    Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
                }
                @Override
                protected void onRequestSuccess(GasOilNum bean, String msg) {
                    if (bean!=null) {
                        // ArrayList.addAll throws NullPointerException on a null collection, so
                        // each of bean.petrol, bean.diesel and bean.natural must be non-null here.
                        petrolLst.addAll(bean.petrol);
                        dieselLst.addAll(bean.diesel);
                        naturalLst.addAll(bean.natural);
                        petrolAdapter.notifyDataSetChanged();
                        dieseAdapter.notifyDataSetChanged();
                        naturalAdapter.notifyDataSetChanged();
                    } else Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();

                }
                @Override
                protected void onRequestError(Throwable throwable) {
                    Toast.makeText(mContext,throwable.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }else if (oilType == 2) {
            // Handled exactly like the type-1 branch; only the endpoint differs.
            ApiClient.getInstance().getYiGasOilNum(new MyObserver<GasOilNum>() {
                @Override
                protected void onRequestFailed(String msg) {
                    Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
                }
                @Override
                protected void onRequestSuccess(GasOilNum bean, String msg) {
                    if (bean!=null) {
                        petrolLst.addAll(bean.petrol);
                        dieselLst.addAll(bean.diesel);
                        naturalLst.addAll(bean.natural);
                        petrolAdapter.notifyDataSetChanged();
                        dieseAdapter.notifyDataSetChanged();
                        naturalAdapter.notifyDataSetChanged();
                    } else Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
                }
                @Override
                protected void onRequestError(Throwable throwable) {
                    Toast.makeText(mContext,throwable.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void show() {
        super.show();
        // Bottom gravity and slide animation are set on the first show only.
        if (isFirstShow){
            setDialogPosition();
            isFirstShow = false;
        }
    }
    public void setDialogPosition() {
        ViewUtils.setWindowAnim(getWindow(),Gravity.BOTTOM,R.style.dialog_from_bottom_anim);
    }

    private onItemClickListen listen;
    public void setOnClickListen(onItemClickListen listen) {
        this.listen = listen;
    }
    public interface onItemClickListen {
        void onItemClick(GasOilNum.GasOilNumInfo gasOilNumInfo);
    }
}
