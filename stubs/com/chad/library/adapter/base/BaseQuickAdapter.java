// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad, not served): a RecyclerView
// adapter over a data list with one item layout, a header and a footer area, an empty view, a
// load-more footer and item / long / child click listeners that get the data position.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int SCALEIN = 0x00000002;

    private static final int TYPE_ITEM = 0, TYPE_HEADER = 0x111, TYPE_LOADING = 0x222, TYPE_FOOTER = 0x333, TYPE_EMPTY = 0x555;
    private static final int LOAD_DEFAULT = 1, LOAD_LOADING = 2, LOAD_FAIL = 3, LOAD_END = 4;

    protected Context mContext;
    private final int layoutResId;
    private List<T> data;
    private LinearLayout headerLayout, footerLayout;
    private FrameLayout emptyLayout;
    private boolean headerAndEmpty;

    private LoadMoreView loadMoreView;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable;
    private int loadMoreStatus = LOAD_DEFAULT;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    @NonNull
    public List<T> getData() {
        return data;
    }

    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /**
     * Takes the list itself (null = empty) and resets load more.
     */
    public void setNewData(@Nullable List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        loadMoreStatus = LOAD_DEFAULT;
        notifyDataSetChanged();
    }

    public void addData(@NonNull T data) {
        // Each change here redraws the whole list, so no insert or remove animation plays, while
        // the library notifies only the changed rows.
        this.data.add(data);
        notifyDataSetChanged();
    }

    public void addData(int position, @NonNull T data) {
        this.data.add(position, data);
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public void setData(int index, @NonNull T data) {
        this.data.set(index, data);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    // ---- header, footer, empty view ----

    public int addHeaderView(View header) {
        if (headerLayout == null) headerLayout = newHolderLayout(header.getContext());
        headerLayout.addView(header);
        notifyDataSetChanged();
        return headerLayout.getChildCount() - 1;
    }

    public int addFooterView(View footer) {
        if (footerLayout == null) footerLayout = newHolderLayout(footer.getContext());
        footerLayout.addView(footer);
        notifyDataSetChanged();
        return footerLayout.getChildCount() - 1;
    }

    private static LinearLayout newHolderLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * Shown instead of the list (and of the header unless setHeaderAndEmpty(true)) while there is
     * no data.
     */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) emptyLayout = new FrameLayout(emptyView.getContext());
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.height));
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false));
    }

    public View getEmptyView() {
        return emptyLayout;
    }

    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        headerAndEmpty = isHeadAndEmpty;
        notifyDataSetChanged();
    }

    /**
     * Item animations are cosmetic: the stand-in shows items without one.
     */
    public void openLoadAnimation(int animationType) {
    }

    // ---- load more ----

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    /**
     * The listener is called when the load-more footer comes into view (the list is scrolled to
     * its end), not again until loadMoreComplete / End / Fail.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        loadMoreEnable = true;
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
        notifyDataSetChanged();
    }

    public void loadMoreComplete() {
        setLoadMoreStatus(LOAD_DEFAULT);
    }

    public void loadMoreEnd() {
        setLoadMoreStatus(LOAD_END);
    }

    public void loadMoreFail() {
        setLoadMoreStatus(LOAD_FAIL);
    }

    private void setLoadMoreStatus(int status) {
        loadMoreStatus = status;
        notifyDataSetChanged();
    }

    private int getLoadMoreViewCount() {
        // With no LoadMoreView set, this stub shows no load-more row, while the library falls back
        // to its own default load-more view.
        return loadMoreListener == null || loadMoreView == null || !loadMoreEnable || data.isEmpty() ? 0 : 1;
    }

    private void bindLoadMore(BaseViewHolder holder) {
        if (loadMoreStatus == LOAD_DEFAULT) {
            loadMoreStatus = LOAD_LOADING;
            loadMoreListener.onLoadMoreRequested();
        }
        holder.getView(loadMoreView.getLoadingViewId()).setVisibility(loadMoreStatus == LOAD_LOADING ? View.VISIBLE : View.GONE);
        holder.getView(loadMoreView.getLoadFailViewId()).setVisibility(loadMoreStatus == LOAD_FAIL ? View.VISIBLE : View.GONE);
        holder.getView(loadMoreView.getLoadEndViewId()).setVisibility(loadMoreStatus == LOAD_END ? View.VISIBLE : View.GONE);
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    /**
     * The holder's position in the data list (headers not counted); -1 if it shows no data item.
     */
    int dataPosition(BaseViewHolder holder) {
        int position = holder.getAdapterPosition() - getHeaderLayoutCount();
        return position >= 0 && position < data.size() ? position : -1;
    }

    // ---- RecyclerView.Adapter ----

    private int getHeaderLayoutCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int getFooterLayoutCount() {
        return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean isEmptyShown() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (isEmptyShown()) return (headerAndEmpty ? getHeaderLayoutCount() : 0) + 1;
        return getHeaderLayoutCount() + data.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (isEmptyShown()) return headerAndEmpty && position < headers ? TYPE_HEADER : TYPE_EMPTY;
        if (position < headers) return TYPE_HEADER;
        position -= headers;
        if (position < data.size()) return TYPE_ITEM;
        return position == data.size() && getFooterLayoutCount() > 0 ? TYPE_FOOTER : TYPE_LOADING;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == TYPE_HEADER) view = detach(headerLayout);
        else if (viewType == TYPE_FOOTER) view = detach(footerLayout);
        else if (viewType == TYPE_EMPTY) view = detach(emptyLayout);
        else if (viewType == TYPE_LOADING) view = LayoutInflater.from(mContext).inflate(loadMoreView.getLayoutId(), parent, false);
        else view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        // The app's adapters all use BaseViewHolder itself as K.
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        if (viewType == TYPE_LOADING) {
            // A tap on the failed view tries again.
            holder.getView(loadMoreView.getLoadFailViewId()).setOnClickListener(v -> loadMoreComplete());
        } else if (viewType == TYPE_ITEM) {
            view.setOnClickListener(v -> {
                if (onItemClickListener != null && dataPosition(holder) >= 0) {
                    onItemClickListener.onItemClick(this, v, dataPosition(holder));
                }
            });
            view.setOnLongClickListener(v -> onItemLongClickListener != null && dataPosition(holder) >= 0
                    && onItemLongClickListener.onItemLongClick(this, v, dataPosition(holder)));
        }
        return holder;
    }

    private static View detach(View view) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_ITEM) convert(holder, data.get(position - getHeaderLayoutCount()));
        else if (type == TYPE_LOADING) bindLoadMore(holder);
    }

    /**
     * In a grid, header, footer, empty and load-more rows take the whole width.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_ITEM ? 1 : manager.getSpanCount();
                }
            });
        }
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
