/*
 * Shows the order messages whose template matches the "msgType" argument. fetchOrderMessages
 * requests a page with templatePid set to msgType. The first observer stores that page in
 * fetchedMessages and updates pageNo and pageState. updateMessageList then copies the page into
 * messages, and showMessages reverses it, displays it and passes it to markRead. The observers for
 * getAllMessagesAlt and getRequestResult have empty handlers. Event code 1045 re-renders the list
 * and fetches the next page when pageState is 1.
 */
package com.tortelix.soillalaemployer.core.view.fragment.message;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.AllMsgInfor;
import com.tortelix.soillalaemployer.core.data.bean.FindMsgBean;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.view.fragment.message.holder.OrderMsgHolder;
import com.tortelix.soillalaemployer.core.vm.MessageViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.lorvinix.event.EventMessage;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 订单消息
 */
public class OrderMsgFragment extends BaseListFragment<MessageViewModel> {
    /**
     * Holds only the latest page from the server. It is null until the first response arrives and
     * again after a null response.
     */
    private List<FindMsgBean.DataBean.QueryResultBean> fetchedMessages;

    /**
     * 消息类型
     */
    private int msgType;
    /**
     * The list that is displayed. It is cleared and refilled from fetchedMessages on every update,
     * so it replaces the previous page rather than growing.
     */
    private List<FindMsgBean.DataBean.QueryResultBean> messages = new ArrayList<>();

    @Override
    protected MultiTypeAdapter createAdapter() {
        OrderMsgHolder orderMsgHolder = new OrderMsgHolder(activity, msgType);
        return AdapterFactory.getInstance().createOrderMsgAdapter(context, orderMsgHolder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // msgType is read before super.initView runs. If there are no arguments it stays 0; if the
        // key is missing it becomes -1.
        Bundle arg = getArguments();
        if (arg != null) {
            msgType = arg.getInt("msgType", -1);
        }
        super.initView(savedInstanceState);
        initViews();
        recyclerView.setLoadingMoreEnabled(true);
    }


    /**
     * 加载订单消息
     */
    private void fetchOrderMessages(boolean page) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", AppSession.getPersonInfo().getUserId());
        params.put("pageNo", pageNo);
        params.put("pageSize", defaultPageSize);
        params.put("templatePid", msgType);
        // The page flag is true for the initial load, retry and refresh, and false for load-more
        // and for the 1045 event.
        viewModel.loadFindMessage(AppSession.getCachedValue(), params, page);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getFindMessage().observe(this, new Observer<FindMsgBean>() {
            @Override
            public void onChanged(@Nullable FindMsgBean findMsgBean) {
                onOrderMessages(findMsgBean);
            }

            public void onOrderMessages(@Nullable FindMsgBean findMsgBean) {
                // A null response or null data clears the list so the empty view shows.
                if (findMsgBean == null || findMsgBean.getData() == null) {
                    fetchedMessages = null;
                    updateMessageList();
                    return;
                }
                // This may be null; updateMessageList treats null like an empty page.
                fetchedMessages = findMsgBean.getData().getQueryResult();
                int pageCount = findMsgBean.getData().getPageCount();
                // For example, with pageNo 1 and pageCount 2, pageNo becomes 2 and pageState
                // becomes 1. With pageNo 2, pageState becomes 0.
                if (pageNo < pageCount) {
                    pageNo++;
                    pageState = 1;
                } else {
                    pageState = 0;
                }
                updateMessageList();
            }
        });
        viewModel.getAllMessagesAlt().observe(this, new Observer<AllMsgInfor>() {
            @Override
            public void onChanged(@Nullable AllMsgInfor allMsgInfor) {
                handleAllMessages(allMsgInfor);
            }

            public void handleAllMessages(@Nullable AllMsgInfor allMsgInfor) {

            }
        });
        viewModel.getRequestResult().observe(this, new Observer<RequestResultBean>() {
            @Override
            public void onChanged(@Nullable RequestResultBean requestResultBean) {
                handleRequestResult(requestResultBean);
            }

            public void handleRequestResult(@Nullable RequestResultBean requestResultBean) {

            }
        });
    }

    private void updateMessageList() {
        if (messages.size() > 0) {
            messages.clear();
        }
        if (fetchedMessages != null && fetchedMessages.size() > 0) {
            messages.addAll(fetchedMessages);
        }
        showMessages();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Runs before any response has arrived. fetchedMessages is still null, so the empty view
        // with its icon shows until the first page comes in.
        updateMessageList();
        fetchOrderMessages(true);
    }

    @Override
    protected void onRetry() {
        fetchOrderMessages(true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // When pageState is 0, no request is sent.
        if (pageState == 1) {
            fetchOrderMessages(false);
        }
    }

    private void showMessages() {
        if (messages == null || messages.isEmpty()) {
            showEmptyWithIcon("您还没有收到消息哦～", R.mipmap.no_msg, R.color.color_f5f5f5);
            return;
        }
        showList();
        // Reverses messages in place, for example [a, b, c] becomes [c, b, a]. fetchedMessages
        // keeps its order because messages is a separate list.
        Collections.reverse(messages);
        updateList(messages);
        markRead(messages);
    }

    /**
     * 标记消息已读
     */
    private void markRead(List<FindMsgBean.DataBean.QueryResultBean> messages) {
        // The ids of messages whose readed value is 0 are only counted. The request carries
        // msgType, not the ids, so it is sent once per display whenever at least one message is
        // unread.
        if (messages == null || messages.isEmpty()) return;
        HashMap<String, Object> params = new HashMap<>();
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getReaded() == 0) {
                ids.add(messages.get(i).getId());
            }
        }
        if (ids.size() > 0) {
            viewModel.loadRequestResult(AppSession.getCachedValue(), msgType);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        fetchOrderMessages(true);
        // The refresh indicator is stopped right after the request is issued, without waiting for
        // the response.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void handleEvent(EventMessage event) {
        if (event == null) {
            return;
        }
        // Re-renders the current page from fetchedMessages, then asks for the next page only if
        // the last response reported more pages.
        if (event.getCode() == 1045) {
            /**
             * 更新界面或下拉
             */
            updateMessageList();
            if (pageState == 1) {
                fetchOrderMessages(false);
            }
        }

    }
}
