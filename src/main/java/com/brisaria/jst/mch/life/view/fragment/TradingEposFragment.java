/*
 * Lists trade records page by page for a date range that defaults to the current month, with the
 * summed amount shown above the list. As a LazyFragment, initView binds views, sets the default
 * dates, creates TradeEposPresenter and configures the LRecyclerView. onFragmentLoad then triggers
 * a refresh, which restarts at page 1 and requests both the list and the total. Paging and dates
 * are exposed through the ITradeEpos getters, and results arrive through the success and fail
 * callbacks. Those callbacks update the adapter, the item counters, the current page and the empty
 * or no-network view of VaryViewHelper. Picking or resetting a range in the date picker updates
 * the dates and refreshes again.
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
import com.brisaria.jst.mch.life.presenter.TradeEposPresenter;
import com.brisaria.jst.mch.life.view.adapter.TradingEposAdapter;
import com.brisaria.jst.mch.life.view.fragment.i.ITradeEpos;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TradingEposFragment extends LazyFragment implements ITradeEpos {
    private static final int PageSize = 20;
    /**
     * Static, so this count is shared across all instances of the fragment; setItems resets it and
     * addItems adds to it.
     */
    private static int mCurrentCounter = 0;
    /**
     * Row total from the latest list response; load-more stops once mCurrentCounter reaches it.
     */
    private int TOTAL_COUNTER = 0;
    private TradeEposPresenter presenter;

    private VaryViewHelper helper;

    Unbinder unbinder;
    /**
     * Last page number; getPageNo pre-increments it, a successful response overwrites it with the
     * server's page number, and a failed later page rolls it back.
     */
    private int page = 0;
    private LRecyclerViewAdapter adapter;
    private List<Trade> trades = new ArrayList<>();
    private TradingEposAdapter tradingEposAdapter;


    @BindView(R.id.trading_epos_time_tv)
    TextView tradingEposTimeTv;
    @BindView(R.id.trading_epos_num)
    TextView tradingEposNum;
    @BindView(R.id.trading_epos_lrev)
    LRecyclerView tradingEposLrev;

    private String startDate;
    private String endDate;

    public TradingEposFragment() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_trading_epos;
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        initView();
        initPresenter();
        initRev();
    }

    @Override
    protected void onFragmentLoad() {
        // Starts the pull-to-refresh flow, which runs the refresh listener set in initRev.
        tradingEposLrev.refresh();
    }

    @Override
    public int getPageSize() {
        return PageSize;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initPresenter() {
        presenter = new TradeEposPresenter(this);
    }

    private void initView() {
        // For a day of the 17th, endDate becomes that day and startDate the 1st of the same month.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        endDate = sdf.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, 1);//设置当前月第一天为开始日期
        startDate = sdf.format(calendar.getTime());

        tradingEposTimeTv.setText("本月");
    }

    private void initRev() {
        helper = new VaryViewHelper.Builder().build(this);
        tradingEposAdapter = new TradingEposAdapter(getContext());
        adapter = new LRecyclerViewAdapter(tradingEposAdapter);
        tradingEposLrev.setLayoutManager(new LinearLayoutManager(getContext()));
        tradingEposLrev.setAdapter(adapter);

        tradingEposLrev.setLoadingMoreProgressStyle(22);
        tradingEposLrev.setPullRefreshEnabled(true);
        tradingEposLrev.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Zero so that the next getPageNo call asks for page 1.
                page = 0;
                presenter.getTradeList();
                presenter.getTotalTrade();
            }
        });

        tradingEposLrev.setLoadMoreEnabled(true);
        tradingEposLrev.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With 45 rows at 20 per page, pages 1 and 2 give 40 < 45, so page 3 is fetched;
                // after it, 45 is not below 45 and no-more is shown.
                int currentCounter = mCurrentCounter;
                int totalCounter = TOTAL_COUNTER;
                if (currentCounter < totalCounter) {
                    presenter.getTradeList();
                } else tradingEposLrev.setNoMore(true);
            }
        });

        DividerDecoration divider = new DividerDecoration.Builder(getContext())
                .setColor(getResources().getColor(R.color.grayEE))
                .setHeight(R.dimen.dp_0_5)
                .build();
        tradingEposLrev.addItemDecoration(divider);
        tradingEposLrev.setHeaderViewColor(R.color.colorPrimary, R.color.gray33, R.color.transparent);
        tradingEposLrev.setFooterViewColor(R.color.colorPrimary, R.color.gray33, R.color.transparent);
        tradingEposLrev.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the adapter contents and resets the loaded count to this page's size.
     */
    private void setItems(List<Trade> dataList) {
        tradingEposAdapter.setDataList(dataList);
        mCurrentCounter = dataList.size();
    }

    /**
     * Appends a later page and extends the loaded count.
     */
    private void addItems(List<Trade> dataList) {
        tradingEposAdapter.addAll(dataList);
        mCurrentCounter += dataList.size();
    }

    @OnClick(R.id.trading_epos_time)
    public void tradingTime() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        final String date = sdf.format(new Date());

        // Allows dates from 1900-01-01 up to today; handle receives the chosen start and end
        // strings, stores them and shows both on two lines.
        CustomDatePicker customDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String starTime, String endTime) {
                startDate = starTime;
                endDate = endTime;
                tradingEposTimeTv.setText(starTime + "\n" + endTime);
                tradingEposLrev.refresh();
            }

            @Override
            public void reset() {
                initView();
                tradingEposLrev.refresh();
            }
        }, "1900-01-01", date);
        customDatePicker.setIsLoop(false);
        // 显示日期
        customDatePicker.show(date);
    }

    @Override
    public int getPageNo() {
        // Advances page on every call, even before a response arrives, so a failed request must
        // undo it.
        return ++page;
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
    public void getTotalTradeEposSuccess(TotalTrade totalTrade) {
        tradingEposNum.setText("¥" + RxDataTool.getAmountValue(totalTrade.getTotalAmount()));
    }

    @Override
    public void getTotalTradeEposFail() {
        tradingEposNum.setText("¥0");
    }

    @Override
    public void getTradeEposListSuccess(ListData<Trade> data) {
        // The page number reported by the server is trusted; page 1 means a fresh list, so it
        // clears old data and shows the empty view when there are no rows, otherwise the rows
        // replace the adapter contents.
        page = data.getPageNo();
        TOTAL_COUNTER = data.getRowsCount();
        List<Trade> dataList = data.getList();
        if (page == 1) {
            trades.clear();
            if (dataList.size() <= 0) {
                helper.showEmptyView();
            } else {
                helper.showDataView();
                setItems(dataList);
            }
        } else {
            // Any page after the first is appended.
            addItems(dataList);
        }
        trades.addAll(dataList);
        tradingEposLrev.refreshComplete(PageSize);
        notifyDataSetChanged();
    }

    @Override
    public void getTradeEposListFail() {
        // A failed first page shows the no-network view; a failed later page decrements page so
        // the next load-more requests the same page again.
        if (page == 1) {
            helper.showNoNteworkView();
        } else {
            page--;
        }
        tradingEposLrev.refreshComplete(PageSize);
    }

    @Override
    public View getVaryView() {
        return tradingEposLrev;
    }

    @Override
    public void reGetData() {
        page = 0;
        presenter.getTradeList();
        presenter.getTotalTrade();
    }
}
