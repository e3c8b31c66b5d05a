/*
 * Feeds a RecyclerView list of gas stations from a list of OilInfo.Oil and picks one of three row
 * layouts. An empty list shows a placeholder row; otherwise position 0 is a header row that shows
 * the first station plus the fuel-grade, tab and sort controls, and plain station rows follow. The
 * controls' state lives in the adapter fields gasNumStr, filterStr and oilType, which the owner
 * sets with gasNumSelect, filterSelect and setOilType and which are read again on each bind.
 * Control taps go to the owner through onTabClickListen with a type code. Taps on a distance open
 * one shared map-choice dialog for navigation.
 */
package oil.com.czh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.List;

import oil.com.czh.R;
import oil.com.czh.dialog.ChooseNavMapDialog;
import oil.com.czh.entity.OilInfo;
import oil.com.czh.entity.OilPrice;
import oil.com.czh.utils.DoubleUtil;
import oil.com.czh.utils.MapNavUtils;

public class OilListAdapter extends RecyclerView.Adapter {
    /**
     * View type codes produced by getItemViewType and switched on in onCreateViewHolder.
     */
    public final int TYPE_HAS_DATA = 1;
    public final int TYPE_NONE = 2;
    public final int TYPE_FIRST = 3;

    /**
     * Stored by reference and never copied here, so the owner's later changes to this list show
     * once the adapter is notified.
     */
    private List<OilInfo.Oil> mItems;
    /**
     * Fuel-grade label shown in the header and placeholder rows; it is replaced only through
     * gasNumSelect.
     */
    private String gasNumStr = "92#";
    /**
     * Read only when a header or placeholder row is bound; the sort label toggle inside those rows
     * does not change it.
     */
    private String filterStr = "distance";// "distance" 为距离优先，否则价格优先
    /**
     * Selected tab. In the header row, 1 highlights the default tab and any other value highlights
     * the other tab. The placeholder row restyles only for 1 or 2.
     */
    private int oilType = 1;
    /**
     * One dialog shared by all rows, created on the first distance tap. Each later tap replaces
     * its two callbacks so that they target the station that was tapped.
     */
    private ChooseNavMapDialog dialog;
    /**
     * Filled from the view of the first holder created; later holders leave it as it is.
     */
    private Context context;

    public OilListAdapter(List<OilInfo.Oil> items) {
        mItems = items;
    }

    /**
     * Inflates the layout for the type from getItemViewType without attaching it to parent, since
     * RecyclerView attaches the row itself. An unknown type falls back to the header layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HAS_DATA:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oil, parent, false);
                return new ItemViewHolder(view);
            case TYPE_NONE:
                View noView = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_gas_layout, parent, false);
                return new NoDataViewHolder(noView);
            case TYPE_FIRST:
                View fristView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oil_first, parent, false);
                return new ItemFirstViewHolder(fristView);
            default:
                View defaultVie = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oil_first, parent, false);
                return new ItemFirstViewHolder(defaultVie);
        }
    }

    /**
     * With an empty list the only row is the placeholder, so position is ignored. Otherwise
     * position indexes mItems directly, so the header row at 0 shows mItems.get(0) and there is no
     * offset.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mItems.size() == 0) {
            if (holder instanceof NoDataViewHolder) {
                ((NoDataViewHolder) holder).setData();
            }
        } else {
            OilInfo.Oil oil = mItems.get(position);
            if (holder instanceof ItemViewHolder) {
                ((ItemViewHolder)holder).setData(oil);
            } else if (holder instanceof ItemFirstViewHolder) {
                ((ItemFirstViewHolder)holder).setData(oil);
            }
        }


    }

    /**
     * A null list gives no rows. An empty list gives one row, so the placeholder and its controls
     * still appear. For example, 3 stations give 3 rows, and the first of them is the header.
     */
    @Override
    public int getItemCount() {
        if (mItems != null) {
            if (mItems.size() == 0) {
                return 1;
            } else {
                return mItems.size();
            }
        } else {
            return 0;
        }
    }

    /**
     * Matches getItemCount. With an empty list the single row is TYPE_NONE. For example, 5
     * stations give the types 3, 1, 1, 1, 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (mItems.size() == 0) {
            return TYPE_NONE;
        } else {
            if (position == 0) {
                return TYPE_FIRST;
            } else {
                return TYPE_HAS_DATA;
            }
        }
    }

    /**
     * Only stores the value; the label changes when the header or placeholder row is next bound.
     */
    public void gasNumSelect(String gasnum) {
        gasNumStr = gasnum;
    }

    public void filterSelect(String filterStr) {
        this.filterStr = filterStr;
    }

    public void setOilType(int oiltype) {
        this.oilType = oiltype;
    }

    /**
     * Row used for every station after position 0.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gasStationName)
        TextView gasStationName;
        @BindView(R.id.distance)
        TextView distance;
        @BindView(R.id.guideLin)
        LinearLayout guideLin;
        @BindView(R.id.gassAddressTv)
        TextView gassAddressTv;
        @BindView(R.id.discountPrice)
        TextView discountPrice;
        @BindView(R.id.tibsTv)
        TextView tibsTv;
        @BindView(R.id.orginalPrice)
        TextView orginalPrice;
        @BindView(R.id.itemRl)
        RelativeLayout itemRl;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The adapter-wide context is set only by the first holder created.
            if (context == null) {
                context = itemView.getContext();
            }
        }

        /**
         * Fills the row from one station. A null info leaves the recycled views showing whatever
         * they held before.
         */
        public void setData(final OilInfo.Oil info) {
            if (info != null) {
                gasStationName.setText(info.gasName);
                gassAddressTv.setText(info.gasAddress);

                // Passes info.distance and 1000 to DoubleUtil.divide with 2 as the last argument,
                // then appends "Km" to the result.
                double d = DoubleUtil.divide(Double.valueOf(info.distance), Double.valueOf(1000), 2);
                distance.setText(d + "Km");

                // The listener is set again on every bind, so the captured info is always the
                // station now in this recycled row.
                distance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog == null) {
                            dialog = new ChooseNavMapDialog(itemView.getContext());
                        }
                        // Both callbacks are replaced before show. The Baidu and Gaode choices
                        // then open navigation to this station's coordinates and name, not to an
                        // earlier tapped one.
                        dialog.setOnBaidu(new ChooseNavMapDialog.onBaidu() {
                            @Override
                            public void onClick() {
                                new MapNavUtils(itemView.getContext()).openBaiduMap(info.gasAddressLatitude, info.gasAddressLongitude, info.gasName);
                            }
                        });
                        dialog.setOnGaode(new ChooseNavMapDialog.onGaode() {
                            @Override
                            public void onClick() {
                                new MapNavUtils(itemView.getContext()).openGaoDeMap(info.gasAddressLatitude, info.gasAddressLongitude, info.gasName);
                            }
                        });
                        dialog.show();
                    }
                });

                // Cleared first because holders are recycled; a station with no price entry would
                // otherwise keep the previous station's prices.
                discountPrice.setText("");
                orginalPrice.setText("");
                tibsTv.setText("");
                List<OilPrice> oilPriceList = info.oilPriceList;
                if (oilPriceList != null && oilPriceList.size() > 0) {
                    // Only the first price entry of the station is shown.
                    OilPrice oilPrice = oilPriceList.get(0);
                    if (oilPrice != null) {
                        //优惠后油价
                        discountPrice.setText(oilPrice.priceYfq);
                        //国标价格
                        orginalPrice.setText("¥" + oilPrice.priceOfficial);
                        // setFlags replaces the whole flag set, so strike-through and
                        // anti-aliasing are the only paint flags left on this text.
                        orginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                        // The saving is the official price minus the discounted price, computed in
                        // BigDecimal. For example, 7.50 minus 6.90 gives 0.60, shown as 已优惠0.60.
                        BigDecimal bigDecimal1 = new BigDecimal(oilPrice.priceOfficial);
                        BigDecimal bigDecimal2 = new BigDecimal(oilPrice.priceYfq);
                        BigDecimal subtract = bigDecimal1.subtract(bigDecimal2);
                        tibsTv.setText("已优惠" + subtract.toString());
                    }
                }


            }
        }
    }

    /**
     * Header row at position 0. It holds the same station fields as ItemViewHolder plus the
     * fuel-grade label, the two tabs and the sort toggle.
     */
    public class ItemFirstViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.topLin)
        LinearLayout topLin;
        @BindView(R.id.gasStationNameFirst)
        TextView gasStationNameFirst;
        @BindView(R.id.distanceFirst)
        TextView distanceFirst;
        @BindView(R.id.guideLin)
        LinearLayout guideLin;
        @BindView(R.id.gassAddressTvFirst)
        TextView gassAddressTvFirst;
        @BindView(R.id.discountPriceFirst)
        TextView discountPriceFirst;
        @BindView(R.id.tibsTvFirst)
        TextView tibsTvFirst;
        @BindView(R.id.orginalPriceFirst)
        TextView orginalPriceFirst;
        @BindView(R.id.gasNum)
        TextView gasNum;
        @BindView(R.id.defaultTv)
        TextView defaultTv;
        @BindView(R.id.defaultLin)
        LinearLayout defaultLin;
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.otherTv)
        TextView otherTv;
        @BindView(R.id.line2)
        View line2;
        @BindView(R.id.otherLin)
        LinearLayout otherLin;
        @BindView(R.id.filterTv)
        TextView filterTv;
        @BindView(R.id.bottomRl)
        RelativeLayout bottomRl;
        @BindView(R.id.addOilTv)
        TextView addOilTv;
        @BindView(R.id.firstRl)
        RelativeLayout firstRl;

        public ItemFirstViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (context == null) {
                context = itemView.getContext();
            }
        }

        /**
         * Binds the station part as ItemViewHolder.setData does, then re-attaches the control
         * listeners. It then restores the controls from gasNumStr, filterStr and oilType so that a
         * recycled header shows the stored state. All of this is skipped when info is null.
         */
        public void setData(final OilInfo.Oil info) {
            if (info != null) {
                gasStationNameFirst.setText(info.gasName);
                gassAddressTvFirst.setText(info.gasAddress);

                double d = DoubleUtil.divide(Double.valueOf(info.distance), Double.valueOf(1000), 2);
                distanceFirst.setText(d + "Km");

                distanceFirst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog == null) {
                            dialog = new ChooseNavMapDialog(itemView.getContext());
                        }
                        dialog.setOnBaidu(new ChooseNavMapDialog.onBaidu() {
                            @Override
                            public void onClick() {
                                new MapNavUtils(itemView.getContext()).openBaiduMap(info.gasAddressLatitude, info.gasAddressLongitude, info.gasName);
                            }
                        });
                        dialog.setOnGaode(new ChooseNavMapDialog.onGaode() {
                            @Override
                            public void onClick() {
                                new MapNavUtils(itemView.getContext()).openGaoDeMap(info.gasAddressLatitude, info.gasAddressLongitude, info.gasName);
                            }
                        });
                        dialog.show();
                    }
                });

                discountPriceFirst.setText("");
                orginalPriceFirst.setText("");
                tibsTvFirst.setText("");
                List<OilPrice> oilPriceList = info.oilPriceList;
                if (oilPriceList != null && oilPriceList.size() > 0) {
                    OilPrice oilPrice = oilPriceList.get(0);
                    if (oilPrice != null) {
                        //优惠后油价
                        discountPriceFirst.setText(oilPrice.priceYfq);
                        //国标价格
                        orginalPriceFirst.setText("¥" + oilPrice.priceOfficial);
                        orginalPriceFirst.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                        BigDecimal bigDecimal1 = new BigDecimal(oilPrice.priceOfficial);
                        BigDecimal bigDecimal2 = new BigDecimal(oilPrice.priceYfq);
                        BigDecimal subtract = bigDecimal1.subtract(bigDecimal2);
                        tibsTvFirst.setText("已优惠" + subtract.toString());
                    }
                }

                // Tab taps restyle both tabs at once and report code 1 for the default tab or 2
                // for the other tab. oilType is not changed here, so the choice survives a rebind
                // only if the owner calls setOilType.
                defaultTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        defaultTv.setTextSize(16);
                        defaultTv.setTextColor(Color.parseColor("#000000"));
                        line1.setVisibility(View.VISIBLE);
                        defaultLin.setBackgroundColor(Color.parseColor("#ffffff"));

                        otherTv.setTextSize(14);
                        otherTv.setTextColor(Color.parseColor("#999999"));
                        line2.setVisibility(View.GONE);
                        otherLin.setBackgroundColor(Color.parseColor("#f2f2f2"));
                        tabClickListen.onTabClick(1, view);
                    }
                });
                otherTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        defaultTv.setTextSize(14);
                        defaultTv.setTextColor(Color.parseColor("#999999"));
                        line1.setVisibility(View.GONE);
                        defaultLin.setBackgroundColor(Color.parseColor("#f2f2f2"));

                        otherTv.setTextSize(16);
                        otherTv.setTextColor(Color.parseColor("#000000"));
                        line2.setVisibility(View.VISIBLE);
                        otherLin.setBackgroundColor(Color.parseColor("#ffffff"));
                        tabClickListen.onTabClick(2, view);
                    }
                });

                // Code 0 reports a tap on the fuel-grade label; its text changes only through
                // gasNumSelect and a rebind.
                gasNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tabClickListen.onTabClick(0, view);
                    }
                });
                gasNum.setText(gasNumStr);

                // Toggles the label locally between 距离优先 and 价格优先 and reports code 3. filterStr
                // stays unchanged, so the next bind resets the label from filterStr.
                filterTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (filterTv.getText().toString().equals("距离优先")) {
                            filterTv.setText("价格优先");
                        } else {
                            filterTv.setText("距离优先");
                        }
                        tabClickListen.onTabClick(3, view);
                    }
                });
                // Only the exact value "distance" gives 距离优先; any other value, such as "price",
                // gives 价格优先.
                String fstr;
                if (filterStr.equals("distance")) {
                    fstr = "距离优先";
                } else {
                    fstr = "价格优先";
                }
                filterTv.setText(fstr);

                // Same styling as the tab listeners, driven by the stored oilType. With 1 the
                // default tab gets 16sp black text, a visible underline and a white background,
                // while the other tab is 14sp gray on light gray. Any other value swaps the two
                // tabs.
                if (oilType == 1) {
                    defaultTv.setTextSize(16);
                    defaultTv.setTextColor(Color.parseColor("#000000"));
                    line1.setVisibility(View.VISIBLE);
                    defaultLin.setBackgroundColor(Color.parseColor("#ffffff"));

                    otherTv.setTextSize(14);
                    otherTv.setTextColor(Color.parseColor("#999999"));
                    line2.setVisibility(View.GONE);
                    otherLin.setBackgroundColor(Color.parseColor("#f2f2f2"));
                } else {
                    defaultTv.setTextSize(14);
                    defaultTv.setTextColor(Color.parseColor("#999999"));
                    line1.setVisibility(View.GONE);
                    defaultLin.setBackgroundColor(Color.parseColor("#f2f2f2"));


                    otherTv.setTextSize(16);
                    otherTv.setTextColor(Color.parseColor("#000000"));
                    line2.setVisibility(View.VISIBLE);
                    otherLin.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }
        }
    }

    /**
     * The only row shown when the list is empty. It carries the same controls as the header but no
     * station data.
     */
    public class NoDataViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.noGasNum)
        TextView noGasNum;
        @BindView(R.id.noFilterTv)
        TextView noFilterTv;
        @BindView(R.id.noDefaultTv)
        TextView noDefaultTv;
        @BindView(R.id.noline1)
        View noline1;
        @BindView(R.id.noDefaultLin)
        LinearLayout noDefaultLin;
        @BindView(R.id.noOtherTv)
        TextView noOtherTv;
        @BindView(R.id.noline2)
        View noline2;
        @BindView(R.id.noOtherLin)
        LinearLayout noOtherLin;

        public NoDataViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Restyles the tabs only for oilType 1 or 2. Any other value keeps the styles from the
         * layout or from an earlier bind.
         */
        public void setData() {
            if (oilType == 1) {
                noDefaultTv.setTextSize(16);
                noDefaultTv.setTextColor(Color.parseColor("#000000"));
                noline1.setVisibility(View.VISIBLE);
                noDefaultLin.setBackgroundColor(Color.parseColor("#ffffff"));

                noOtherTv.setTextSize(14);
                noOtherTv.setTextColor(Color.parseColor("#999999"));
                noline2.setVisibility(View.GONE);
                noOtherLin.setBackgroundColor(Color.parseColor("#f2f2f2"));
            } else if (oilType == 2) {
                noDefaultTv.setTextSize(14);
                noDefaultTv.setTextColor(Color.parseColor("#999999"));
                noline1.setVisibility(View.GONE);
                noDefaultLin.setBackgroundColor(Color.parseColor("#f2f2f2"));

                noOtherTv.setTextSize(16);
                noOtherTv.setTextColor(Color.parseColor("#000000"));
                noline2.setVisibility(View.VISIBLE);
                noOtherLin.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            // Uses the same codes as the header row: 1 and 2 for the tabs, 0 for the fuel grade
            // and 3 for the sort toggle. As in the header, a tap leaves oilType and filterStr
            // unchanged.
            noDefaultTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    noDefaultTv.setTextSize(16);
                    noDefaultTv.setTextColor(Color.parseColor("#000000"));
                    noline1.setVisibility(View.VISIBLE);
                    noDefaultLin.setBackgroundColor(Color.parseColor("#ffffff"));

                    noOtherTv.setTextSize(14);
                    noOtherTv.setTextColor(Color.parseColor("#999999"));
                    noline2.setVisibility(View.GONE);
                    noOtherLin.setBackgroundColor(Color.parseColor("#f2f2f2"));

                    tabClickListen.onTabClick(1, view);
                }
            });
            noOtherTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    noDefaultTv.setTextSize(14);
                    noDefaultTv.setTextColor(Color.parseColor("#999999"));
                    noline1.setVisibility(View.GONE);
                    noDefaultLin.setBackgroundColor(Color.parseColor("#f2f2f2"));

                    noOtherTv.setTextSize(16);
                    noOtherTv.setTextColor(Color.parseColor("#000000"));
                    noline2.setVisibility(View.VISIBLE);
                    noOtherLin.setBackgroundColor(Color.parseColor("#ffffff"));
                    tabClickListen.onTabClick(2, view);
                }
            });

            noGasNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tabClickListen.onTabClick(0, view);
                }
            });
            noGasNum.setText(gasNumStr);

            noFilterTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (noFilterTv.getText().toString().equals("距离优先")) {
                        noFilterTv.setText("价格优先");
                    } else {
                        noFilterTv.setText("距离优先");
                    }
                    tabClickListen.onTabClick(3, view);
                }
            });
            // Same mapping as the header row: only "distance" shows 距离优先.
            noFilterTv.setText(filterStr.equals("distance") ? "距离优先" : "价格优先");
        }
    }


//    ---------------------------回调
    public void setOnTabClickListen(onTabClickListen tabClickListen) {
        // Every control listener calls tabClickListen directly, so set it before the rows can be
        // tapped.
        this.tabClickListen = tabClickListen;
    }

    /**
     * type is 0 for the fuel-grade label, 1 for the default tab, 2 for the other tab and 3 for the
     * sort toggle; view is the view that was tapped.
     */
    public interface onTabClickListen {
        void onTabClick(int type, View view);
    }

    private onTabClickListen tabClickListen;

}
