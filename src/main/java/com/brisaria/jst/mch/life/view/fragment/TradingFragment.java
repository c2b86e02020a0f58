/*
 * Shows a paged list of trades for a date range together with the total amount for that range. A
 * TradePresenter reads the page number, page size and dates back through the ITrade getters, then
 * reports results through the success and fail callbacks. The default range runs from the first
 * day of the current month to today, and the date picker can replace it. A pull refresh, or
 * reGetData, resets paging and requests both the list and the total. Load-more asks for further
 * pages only while fewer rows are loaded than the total row count from the last response.
 */
package com.brisaria.jst.mch.life.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.LazyFragment;
import com.brisaria.jst.mch.common.bean.ListData;
import com.brisaria.jst.mch.common.utils.RxDataTool;
import com.brisaria.jst.mch.common.vary.VaryViewHelper;
import com.brisaria.jst.mch.common.widget.CustomDatePicker;
import com.brisaria.jst.mch.life.model.bean.TotalTrade;
import com.brisaria.jst.mch.life.model.bean.Trade;
import com.brisaria.jst.mch.life.presenter.TradePresenter;
import com.brisaria.jst.mch.life.view.adapter.TradingAdapter;
import com.brisaria.jst.mch.life.view.fragment.i.ITrade;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TradingFragment extends LazyFragment implements ITrade {

    @BindView(R.id.trading_lrev)
    LRecyclerView tradingLrev;
    Unbinder unbinder;
    @BindView(R.id.trading_time_tv)
    TextView tradingTimeTv;
    @BindView(R.id.trading_num)
    TextView tradingNum;

    /**
     * Last requested or confirmed page number; 0 means nothing loaded, so the next getPageNo
     * returns 1.
     */
    private int page = 0;
    /**
     * Rows currently in the adapter, compared with TOTAL_COUNTER to decide whether load-more
     * fetches another page.
     */
    private int mCurrentCounter = 0;
    /**
     * Total row count from the latest successful list response; it stays 0 until then, so a
     * load-more before any success only marks the list as ended.
     */
    private int TOTAL_COUNTER;
    private static final int PageSize = 20;

    /**
     * Accumulates every loaded page and is cleared when page 1 arrives.
     */
    private List<Trade> trades = new ArrayList<>();
    private TradingAdapter tradingAdapter;
    private LRecyclerViewAdapter adapter;

    /**
     * Both dates use the yyyy-MM-dd format and are read by the presenter through getStatrDate and
     * getEndDate.
     */
    private String startDate, endDate;
    private TradePresenter presenter;

    private VaryViewHelper helper;

    @Override
    protected void initView(View view) {
        // Binding must come first because initView() and initRev() use the bound views, and the
        // presenter must exist before the refresh listener can fire.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initPresenter();
        initRev();

    }

    @Override
    protected void onFragmentLoad() {
        // Triggers the onRefresh listener below, which loads page 1 and the total.
        tradingLrev.refresh();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_trading;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initPresenter() {
        presenter = new TradePresenter(this);
    }

    /**
     * Example: on the 17th of a month, endDate is that day and startDate is the 1st of the same
     * month; the label shows the current month.
     */
    private void initView() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        endDate = dateFormat.format(c.getTime());
        // Setting the day of the month to 1 keeps the year and month, so the range starts at the
        // month's first day.
        c.set(Calendar.DAY_OF_MONTH, 1);
        startDate = dateFormat.format(c.getTime());
        tradingTimeTv.setText("本月");
    }

    private void initRev() {
        helper = new VaryViewHelper.Builder().build(this);

        tradingAdapter = new TradingAdapter(getContext());

        // The wrapper adds the refresh header and load-more footer, so change notifications go to
        // it rather than to tradingAdapter.
        adapter = new LRecyclerViewAdapter(tradingAdapter);
        tradingLrev.setLayoutManager(new LinearLayoutManager(getContext()));
        tradingLrev.setAdapter(adapter);

        tradingLrev.setLoadingMoreProgressStyle(22);
        tradingLrev.setPullRefreshEnabled(true);
        tradingLrev.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes getPageNo yield 1, so getTradeListSuccess treats the
                // response as a first page and replaces the list.
                page = 0;

                presenter.getTradeList();
                presenter.getTotalTrade();
            }
        });

        //是否开启上拉加载功能
        tradingLrev.setLoadMoreEnabled(true);
        tradingLrev.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with 20 rows loaded and 45 in total another page is requested; at 45 of
                // 45 the footer switches to its no-more state.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    presenter.getTradeList();
                } else {
                    //the end
                    tradingLrev.setNoMore(true);
                }
            }
        });
        DividerDecoration divider = new DividerDecoration.Builder(getContext())
                .setColor(getResources().getColor(R.color.grayEE))
                .setHeight(R.dimen.dp_5)
                .build();
        tradingLrev.addItemDecoration(divider);


        tradingLrev.setHeaderViewColor(R.color.colorPrimary, R.color.gray33, R.color.transparent);
        tradingLrev.setFooterViewColor(R.color.colorPrimary, R.color.gray33, R.color.transparent);
        tradingLrev.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the adapter's rows and resets the loaded count to this page's size.
     */
    private void setItems(List<Trade> list) {
        tradingAdapter.setDataList(list);
        //设置当前加载的数量
        mCurrentCounter = list.size();
    }

    /**
     * Appends a later page and grows the loaded count by its size.
     */
    private void addItems(List<Trade> list) {
        tradingAdapter.addAll(list);
        //设置当前加载的数量
        mCurrentCounter += list.size();
    }

    @OnClick(R.id.trading_time)
    public void tradingTime() {
        // The picker is bounded from 1900-01-01 to today and opens on today.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String todayStr = dateFormat.format(new Date());
        CustomDatePicker singleFancyDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String source, String now) {
                //source 代表开始时间
                startDate = source;
                endDate = now;
                // A custom range is shown as its start and end dates on two lines, then reloaded
                // from page 1.
                tradingTimeTv.setText(startDate + "\n" +endDate);
                tradingLrev.refresh();
            }

            @Override
            public void reset() {
                // Restores the current-month range and label before reloading.
                initView();
                tradingLrev.refresh();
            }
        }, "1900-01-01", todayStr);
        singleFancyDatePicker.setIsLoop(false);
        singleFancyDatePicker.show(todayStr);
    }

    @Override
    public int getPageNo() {
        // Pre-increment: every call advances page, so a list request must call this exactly once;
        // getTradeListFail steps it back.
        return ++page;
    }

    @Override
    public int getPageSize() {
        return PageSize;
    }

    @Override
    public String getStatrDate() {
        return startDate;
    }

    @Override
    public String getEndDate() {
        return endDate;
    }

    @Override
    public void getTotalTradeSuccess(TotalTrade totalTrade) {
        // Formats the total through RxDataTool and prefixes it with the yuan sign.
        tradingNum.setText("¥" + RxDataTool.getAmountValue(totalTrade.getTotalAmount()));
    }

    @Override
    public void getTotalTradeFail() {

    }

    @Override
    public void getTradeListSuccess(ListData<Trade> listData) {
        // The page number echoed by the response overrides the local counter.
        page = listData.getPageNo();
        TOTAL_COUNTER = listData.getRowsCount();
        List<Trade> list = listData.getList();
        // A first page clears old data and shows either the empty view or the rows; any later page
        // is appended.
        if (page == 1) {
            trades.clear();
            if (list.size() <= 0) {
                helper.showEmptyView();
            } else {
                helper.showDataView();
                setItems(list);
            }
        } else {
            addItems(list);
        }
        trades.addAll(list);
        // Ends the header or footer loading state for the page size.
        tradingLrev.refreshComplete(PageSize);
        notifyDataSetChanged();
    }

    @Override
    public void getTradeListFail() {
        // Only a failed first page switches to the no-network view; a failed later page keeps the
        // rows already shown.
        if (page == 1) {
            helper.showNoNteworkView();
        }
        // Steps back so a retry requests the same page: if page 3 fails, page becomes 2 and the
        // next getPageNo returns 3 again.
        page--;
        tradingLrev.refreshComplete(PageSize);
    }

    @Override
    public View getVaryView() {
        return tradingLrev;
    }

    @Override
    public void reGetData() {
        // Does the same work as the refresh listener, but calls the presenter directly instead of
        // going through the list's refresh.
        page = 0;

        presenter.getTradeList();
        presenter.getTotalTrade();
    }
}
