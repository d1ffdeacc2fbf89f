/*
 * Provides a pull-to-refresh, paged list screen. Subclasses supply an adapter and an optional
 * header, and the fragment sets up a RecyclerView whose layout manager depends on getOrientation.
 * Both a swipe refresh and the adapter's load-more callback go through requestData, which adds
 * pageSize and pageNo to the filter parameters and passes them to the presenter. The presenter
 * replies through loadDataFinished or loadDataError, which read the shared isRefresh flag to
 * decide whether to replace or append items and whether paging goes on. When the list is still
 * empty after a reply, an empty view or an error view is set on the adapter.
 */
package com.brimeno.qrcode.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.contract.BaseListContract;
import com.brimeno.qrcode.http.model.HttpParams;
import com.brimeno.qrcode.presenter.BaseListPresenter;
import com.brimeno.qrcode.utils.StringUtils;
import com.brimeno.qrcode.utils.WrapContentLinearLayoutManager;
import com.brimeno.qrcode.views.CustomLoadMoreView;

import java.util.List;

/**
 * 列表 Fragment
 */
public abstract class BaseListFragment<D, VH extends BaseViewHolder, T extends BaseListPresenter>
        extends MVPBaseFragment<T>
        implements BaseListContract.View<D>, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {
    /**
     * Values for getOrientation; any value other than the first two produces a grid.
     */
    public static final int ORIENTATION_VERTICAL = 1;
    public static final int ORIENTATION_HORIZONTAL = 2;
    public static final int ORIENTATION_GRID = 3;

    /**
     * Text and click handler for the empty view's button, which is shown only when the text is
     * non-empty and the listener is non-null.
     */
    private String addButtonText;
    private View.OnClickListener addButtonListener;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    /**
     * Created in initAdapter from getAdapter, so every method that uses it except getDatas needs
     * initViews to have run first.
     */
    private BaseQuickAdapter<D, VH> adapter;
    /**
     * True for a refresh and false for a load-more; each request sets it, and the reply reads it
     * to choose between replacing and appending.
     */
    private boolean isRefresh = true;
    /**
     * When false, initEventAndData starts no request and shows no spinner.
     */
    protected boolean autoLoadData = true;  // 是否自动加载数据

    private String emptyMessage = "";       //无内容提示语。
    private String errorMessage = "加载出错";         //出错提示语。
    /**
     * Any replacement layout set through setEmptyViewLayout must contain views with the ids
     * status_hint and btn_add, because loadDataFinished looks both up.
     */
    private int emptyViewLayout = R.layout.view_empty_recycler;    // 空View

    protected abstract BaseQuickAdapter<D, VH> getAdapter();

    protected int getOrientation() {
        return ORIENTATION_VERTICAL;
    }

    protected abstract View getHeader();

    /**
     * Read only when getOrientation selects the grid layout.
     */
    protected int getGridLayoutCount() {
        return 1;
    }

    /**
     * Also decides whether more pages remain: a reply shorter than this ends load-more.
     */
    protected int getPageSize() {
        return 10;
    }

    @Override
    protected void initViews() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        recyclerView.setHasFixedSize(true);
        // The layout manager is chosen once here, so a later change in what getOrientation returns
        // has no effect.
        if (getOrientation() == ORIENTATION_VERTICAL)
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        else if (getOrientation() == ORIENTATION_HORIZONTAL) {
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        } else
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, getGridLayoutCount()));

        initAdapter();
    }

    /**
     * Configures the adapter fully before attaching it, then calls onRecyclerViewCreated so the
     * subclass hook sees both the adapter and the RecyclerView ready.
     */
    private void initAdapter() {
        adapter = getAdapter();
        // 设置动画
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        //设置加载更多 View
        adapter.setLoadMoreView(new CustomLoadMoreView());
        //开启加载更多；
        adapter.setOnLoadMoreListener(this, recyclerView);
        //设置点击事件
        adapter.setOnItemClickListener(this);
        addHeader();
        //设置 Adapter
        recyclerView.setAdapter(adapter);
        //初始化子类的操作
        onRecyclerViewCreated();
    }

    protected void onRecyclerViewCreated() {

    }

    /**
     * Needs initViews to have run, because adapter is null before that.
     */
    protected void setOnLongItemClickListener(BaseQuickAdapter.OnItemLongClickListener listener) {
        adapter.setOnItemLongClickListener(listener);
    }

    protected void setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener) {
        adapter.setOnItemChildClickListener(listener);
    }

    protected void addHeader() {
        View header = getHeader();
        // When getHeader returns null, no header is added.
        if (header != null) {
            adapter.addHeaderView(header);
        }
    }

    /**
     * Subclasses may return extra query parameters; a null result makes requestData start from a
     * new HttpParams.
     */
    protected HttpParams getFilter() {
        return null;
    }

    @Override
    protected void initEventAndData() {
        if (autoLoadData) {
            // onRefresh is called directly here rather than by a swipe, so the spinner is switched
            // on by hand.
            swipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.swipe_recycler;
    }

    @Override
    public void onRefresh() {
        // A refresh always asks for page 1, and load-more is disabled so that scrolling to the end
        // cannot start a second request while this one runs.
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        requestData(getFilter(), 1);
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        // Swipe refresh is disabled during paging so the two kinds of request cannot overlap and
        // change isRefresh; both reply methods turn it back on.
        swipeRefreshLayout.setEnabled(false);
        requestData(getFilter(), getNextPage());
    }

    /**
     * 获取数据
     */
    protected void requestData(HttpParams params, int pageNo) {
        if (params == null) {
            params = new HttpParams();
        }
        // Both values are added as strings to whatever getFilter returned.
        params.put("pageSize", String.valueOf(getPageSize()));
        params.put("pageNo", String.valueOf(pageNo));

        mPresenter.requestData(params);
    }

    @Override
    public void loadDataFinished(List<D> datas) {
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(false);
        adapter.setEnableLoadMore(true);
        if (isRefresh) {
            adapter.setNewData(datas);
        } else {
            adapter.addData(datas);
        }
        // A full page means more may follow; a shorter or null list ends paging, so with a
        // pageSize of 10, a reply of 7 items calls loadMoreEnd.
        if (datas != null && datas.size() == getPageSize()) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }

        // Checked after the new data is applied, so an empty refresh shows the empty view, but an
        // empty load-more on a list that already has items does not.
        if (getDataSize() == 0) {
            // Inflated against the RecyclerView's parent only to get layout params; it is not
            // attached here, and setEmptyView hands it to the adapter.
            View noDataView = LayoutInflater.from(mContext).inflate(emptyViewLayout, (ViewGroup) recyclerView.getParent(), false);
            TextView textView = noDataView.findViewById(R.id.status_hint);
            if (!StringUtils.isEmpty(emptyMessage)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(emptyMessage);
            } else {
                textView.setVisibility(View.INVISIBLE);
            }
            Button addButton = noDataView.findViewById(R.id.btn_add);
            if (!StringUtils.isEmpty(addButtonText) && addButtonListener != null) {
                addButton.setVisibility(View.VISIBLE);
                addButton.setText(addButtonText);
                addButton.setOnClickListener(addButtonListener);
            } else {
                addButton.setVisibility(View.INVISIBLE);
            }
            adapter.setEmptyView(noDataView);
        }
    }

    /**
     * Positions outside the current data are ignored.
     */
    public void removeItem(int position){
        if (position >= 0 && adapter.getData().size() > position)
            adapter.remove(position);
    }

    @Override
    public void loadDataError(String error) {
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(false);
        showToast(error);
        // A failed refresh turns paging off, while a failed load-more keeps it on and puts the
        // adapter into its load-failed state.
        if (isRefresh) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
            adapter.loadMoreFail();
        }
        // The error view, showing the error text, appears only when the list is empty; existing
        // items stay visible otherwise.
        if (getDataSize() == 0) {
            adapter.setEmptyView(R.layout.view_error_recycler, (ViewGroup) recyclerView.getParent());
            ((TextView) adapter.getEmptyView().findViewById(R.id.tv_status_hint)).setText(error);
        }
    }

    /**
     * Works out the page from the item count: 10 items with a pageSize of 10 give (10 + 1) / 10 +
     * 1 = 2, and 20 items give 21 / 10 + 1 = 3.
     */
    protected int getNextPage() {
        int dataSize = getDataSize();
        if (dataSize == 0)
            return 1;
        else
            return (dataSize + 1) / getPageSize() + 1;
    }

    private List<D> getData() {
        return adapter.getData();
    }

    protected D getData(int position) {
        List<D> data = getData();
        // Returns null for a position past the end of the data.
        if (data != null && data.size() > position)
            return data.get(position);
        return null;
    }

    private int getDataSize() {
        return getData().size();
    }

    protected BaseQuickAdapter getCurrentAdapter() {
        return adapter;
    }

    protected List<D> getDatas() {
        // Unlike the private getData, this returns null instead of reading a missing adapter when
        // called before initViews.
        if (adapter != null)
            return adapter.getData();
        return null;
    }

    /**
     * Takes effect at the next empty result, because loadDataFinished builds the empty view anew
     * each time.
     */
    protected void setAddButton(String addButtonText, View.OnClickListener listener) {
        this.addButtonText = addButtonText;
        this.addButtonListener = listener;
    }

    protected void setEmptyViewLayout(int rid) {
        emptyViewLayout = rid;
    }

    /**
     * 设置无数据提示语
     */
    protected void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    /**
     * 清除数据
     */
    protected void clearAdapter() {
        adapter.setNewData(null);
    }

    /**
     * 设置出错提示语
     */
    protected void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    /**
     * 是否总是显示HeaderView可以设置为true，默认为：false，只有当页面没有数据的时候显示
     */
    protected void setAlwaysShowHeader(boolean alwaysShowHeader) {
        adapter.setHeaderAndEmpty(alwaysShowHeader);
    }

}
