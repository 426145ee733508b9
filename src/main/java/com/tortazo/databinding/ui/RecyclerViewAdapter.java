/*
 * Generic list adapter over its own item list. addItem appends items and reports the inserted
 * range. onCreateViewHolder inflates layout(viewType) as a data binding kept in the Holder.
 * onBindViewHolder sets the row's item on that binding under getModelId of the row's view type.
 */
package com.tortazo.databinding.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** List adapter whose rows are data bindings of layout(viewType), each bound to its item under getModelId(viewType). */
public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewAdapter.Holder> {
    private final Context context;
    private final List<T> items = new ArrayList<>();

    public RecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public abstract int layout(int viewType);

    public abstract int getModelId(int viewType);

    public void addItem(List<T> list) {
        // The range starts at the old size. For example, with 3 items, adding 2 places them at
        // positions 3 and 4, so the adapter reports notifyItemRangeInserted(3, 2).
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(context), layout(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // getItemViewType isn't overridden here, so every row uses type 0, and so layout(0) and
        // getModelId(0), unless a subclass overrides it.
        holder.binding.setVariable(getModelId(getItemViewType(position)), items.get(position));
        // The new item is applied now, not on the next frame, so a recycled row doesn't briefly
        // show its previous item.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
