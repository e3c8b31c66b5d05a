/*
 * Feeds a RecyclerView with address rows, or with a single placeholder row when the list is empty.
 * getItemCount, getItemViewType and onBindViewHolder all branch on whether the list is empty, so
 * the view type chosen for a position matches the holder that bind then casts to. Each address row
 * shows receiver, phone and region, marks the default address, and forwards edit, delete and
 * set-default taps to listeners the owner registers through the three setters. The adapter keeps
 * the views of the last row marked default, so that a new pick can unmark it.
 */
package oil.com.czh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import oil.com.czh.R;
import oil.com.czh.entity.AddressInfo;

public class AddressListAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference rather than copied; changes the owner makes appear after a notify call on
     * this adapter.
     */
    private List<AddressInfo> mItems;
    public final int TYPE_HAS_DATA = 1;
    public final int TYPE_NONE = 2;
    /**
     * Views of the row most recently bound or tapped as default, shared by all row holders so that
     * one tap can unmark the previously marked row.
     */
    private TextView preDefultTv;
    private ImageView preDefultIg;

    private Context context;


    public AddressListAdapter(List<AddressInfo> mItems) {

        this.mItems = mItems;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the two known ones falls through to an address row, the same as
        // TYPE_HAS_DATA.
        switch (viewType) {
            case TYPE_HAS_DATA: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
                return new AddressListAdapter.ItemViewHolder(view);
            }
            case TYPE_NONE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_data_layout, parent, false);
                return new NoDataViewHolder(view);
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
                return new AddressListAdapter.ItemViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With an empty list the only position is 0 and it maps to the placeholder; otherwise
        // position indexes mItems directly.
        if (mItems.size() == 0) {
            if (holder instanceof NoDataViewHolder) {
                ((NoDataViewHolder) holder).setData();
            }
        } else {
            AddressInfo info = mItems.get(position);
            if (holder instanceof ItemViewHolder) {
                ((ItemViewHolder) holder).setData(info);
            }
        }

    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows, an empty list gives one placeholder row, and otherwise
        // there is one row per address, so 3 addresses give 3 rows.
        if (mItems != null) {
            if (mItems.size() == 0) {
                return 1;
            } else {
                return mItems.size();
            }
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (mItems.size() == 0) {
            return TYPE_NONE;
        } else {
            return TYPE_HAS_DATA;
        }
    }


    public class NoDataViewHolder extends RecyclerView.ViewHolder {

        public NoDataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData() {
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.defultIg)
        ImageView defultIg;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.del)
        TextView del;
        @BindView(R.id.isDefultTv)
        TextView isDefultTv;
        @BindView(R.id.region)
        TextView region;
        @BindView(R.id.editIg)
        ImageView editIg;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The first row holder created stores its context in the adapter's shared field; later
            // holders leave it as it is.
            if (context == null) {
                context = itemView.getContext();
            }
        }


        public void setData(final AddressInfo info) {
            if (info != null) {
                name.setText(info.receiver);
                phone.setText(info.phone);
                // Binding a default address records this row's views as the current default, so
                // that a later tap on another row knows which row to clear.
                if (info.isDefault) {
                    preDefultTv = isDefultTv;
                    preDefultIg = defultIg;
                    isDefultTv.setVisibility(View.VISIBLE);
                    defultIg.setImageResource(R.mipmap.select_addr);
                } else {
                    isDefultTv.setVisibility(View.GONE);
                    defultIg.setImageResource(R.mipmap.unselect_addr);
                }
                region.setText(info.regions);

                // The listeners capture the info passed to this bind and are replaced on each
                // bind, so a recycled row reports the address it shows now.
                editIg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editListen.onEditClick(info);
                    }
                });
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delListen.onDelClick(info);
                    }
                });

                defultIg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is told first; then the previous default row, if any, is
                        // switched to the unselected image with its label hidden, and this row is
                        // shown as selected and stored as the new default.
                        defultListen.onDefultClick(info);
                        if (preDefultTv != null) {
                            preDefultTv.setVisibility(View.GONE);
                            preDefultIg.setImageResource(R.mipmap.unselect_addr);
                        }
                        defultIg.setImageResource(R.mipmap.select_addr);
                        isDefultTv.setVisibility(View.VISIBLE);
                        preDefultTv = isDefultTv;
                        preDefultIg = defultIg;

                    }
                });
            }
        }
    }

    /**
     * Called with the row's address when its edit icon is tapped; set through
     * setOnEditClickListen.
     */
    private onEditClickListen editListen;

    public interface onEditClickListen {
        void onEditClick(AddressInfo info);
    }

    public void setOnEditClickListen(onEditClickListen listen) {
        this.editListen = listen;
    }

    /**
     * Called with the row's address when its delete view is tapped.
     */
    private onDelClickListen delListen;

    public interface onDelClickListen {
        void onDelClick(AddressInfo info);
    }

    public void setOnDelClickListen(onDelClickListen listen) {
        this.delListen = listen;
    }


    /**
     * Called with the row's address when its default icon is tapped, before the rows are
     * re-marked.
     */
    private onDefultClickListen defultListen;

    public interface onDefultClickListen {
        void onDefultClick(AddressInfo info);
    }

    public void setOnDefultClickListen(onDefultClickListen listen) {
        this.defultListen = listen;
    }
}
