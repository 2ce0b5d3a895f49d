/*
 * Lists invoice entries in a vertical RecyclerView, using the adapter from AdapterFactory.
 * initData builds the entries locally in loadInvoices: three MyInvoiceBean objects with the same
 * content text and types 0, 1 and 3. It then pushes them to the base list. Refresh and load-more
 * run only the base class behaviour.
 */
package com.tortelix.soillalaemployer.core.view.fragment.receipt;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.MyInvoiceBean;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyInvoiceListFragment extends BaseListFragment<CommonModel> {
    private List<MyInvoiceBean> invoices;

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createMyInvoiceAdapter(getActivity());
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        initViews();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadInvoices();
    }


    /**
     * Replaces the invoices list on each call. It then hides the loading indicator before handing
     * the entries to updateList and showing the list.
     */
    private void loadInvoices(){
        invoices = new ArrayList<>();
        MyInvoiceBean myInvoiceBean =new MyInvoiceBean();
        myInvoiceBean.setContent("样例商贸集团");
        myInvoiceBean.setType(0);

        invoices.add(myInvoiceBean);

        MyInvoiceBean myInvoiceBean1 =new MyInvoiceBean();
        myInvoiceBean1.setContent("样例商贸集团");
        myInvoiceBean1.setType(1);


        invoices.add(myInvoiceBean1);


        MyInvoiceBean myInvoiceBean2 =new MyInvoiceBean();
        myInvoiceBean2.setContent("样例商贸集团");
        myInvoiceBean2.setType(3);
        invoices.add(myInvoiceBean2);
        hideLoading();
        if (invoices != null && invoices.size() > 0) {
            updateList(invoices);
            showList();
        } else {
            showEmptyText("还没有添加增票资质");
        }

    }

    /**
     * Calls only the base implementation, so a refresh does not rebuild the entries through
     * loadInvoices.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
    }
}
