/*
 * Adapts a list of any item type to a RecyclerView, inflating the same layout for every row and
 * handing each row's holder, position and item to an OnBindViewListener callback. The list is kept
 * by reference, so callers change it in place and then call a notify method. ViewHolder caches
 * child views by id so repeated lookups skip findViewById.
 */
package com.syvavel.ch.smartnewcountryside.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvavel.ch.smartnewcountryside.MyOnClickListener;

import java.util.List;

public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {
    private List<T> list;
    private Context context;
    private LayoutInflater inflater;
    private OnBindViewListener<T> onBindViewListener;
    private int layoutId;
    private MyOnClickListener myOnClickListener;

    public MyOnClickListener getMyOnClickListener() {
        return myOnClickListener;
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    /**
     * Leaves list null, so getItemCount reports 0 rows.
     */
    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public BaseRecyclerAdapter(Context context, List<T> list, int layoutId, OnBindViewListener<T> onBindViewListener) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
        this.onBindViewListener = onBindViewListener;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // attachToRoot is false because the RecyclerView attaches row views itself; passing the
        // parent still lets the row's layout params resolve against it.
        return ViewHolder.getViewHolder(inflater.inflate(layoutId, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerAdapter.ViewHolder viewHolder, int i) {
        // Binds only when the list exists and is non-empty; otherwise the row is left as inflated.
        if (list!=null){
            if (list.size() > 0){
                onBindViewListener.bindView(viewHolder,i,list.get(i));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids follow position, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }
    public interface OnBindViewListener<T>{
        void bindView(ViewHolder viewHolder, int position, T date);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private SparseArray<View> views = new SparseArray<>();
        private View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
        public static ViewHolder getViewHolder(View itemView){
            return new ViewHolder(itemView);
        }
        /**
         * Looks the id up in the cache first and stores the findViewById result on a miss. An id
         * absent from the layout caches null, so every later call searches again and returns null.
         * The unchecked cast means a wrong target type fails with ClassCastException at the
         * caller.
         */
        public<T extends View> T getView(int id){
            if (views!=null){
                view = views.get(id);
                if (view==null){
                    view = itemView.findViewById(id);
                    views.put(id,view);
                }
            }
            return (T) view;
        }
    }
}
