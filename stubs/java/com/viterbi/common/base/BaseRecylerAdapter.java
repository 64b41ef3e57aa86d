// Stand-in for the maker's base library (no registry serves it): a list of items, one layout each.
package com.viterbi.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    protected final List<T> mDatas;
    private final int layoutId;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object item);
    }

    public BaseRecylerAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        this.mDatas = new ArrayList<>(datas);
        this.layoutId = layoutId;
    }

    /** Fills the item view for one item. */
    protected abstract void convert(View itemView, T item, int position);

    public void setOnItemClickLitener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Replaces the items with the given ones. */
    public void addAllAndClear(List<T> items) {
        mDatas.clear();
        mDatas.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = mDatas.get(position);
        convert(holder.itemView, item, position);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, holder.getAdapterPosition(), item);
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
