// Stand-in for LRecyclerView's (com.github.jdsjlzx) OnItemClickListener.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
