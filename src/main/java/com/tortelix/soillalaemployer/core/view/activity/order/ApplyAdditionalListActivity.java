/*
 * Lets the user browse the machines that have surcharge records on one project order and see the
 * records of whichever machine is chosen. initView reads the order id from the intent, attaches an
 * adapter over machineList to the gallery and sends the load request. The LiveData observer
 * registered in dataObserver appends the returned machines and switches between the content root
 * and the empty view. Choosing a gallery item sets selectedMachine, which the message and phone
 * icons then use to reach that machine's owner.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.SurchargeMachineByIdBean;
import com.tortelix.soillalaemployer.core.view.activity.order.holder.SurchargeMachineAdapter;
import com.tortelix.soillalaemployer.core.view.fragment.order.ApplyAdditionalListFragment;
import com.tortelix.soillalaemployer.core.vm.OrderDetailViewModel;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.lorvinix.base.AbsLifecycleActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApplyAdditionalListActivity extends AbsLifecycleActivity<OrderDetailViewModel> {

    @BindView(R.id.gallery)
    Gallery gallery;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    /**
     * Falls back to 0 when the intent carries no projectOrderId extra, and is sent unchanged in
     * the load request.
     */
    long projectOrderId;
    /**
     * The adapter holds this same list instance, so new data must be added into it and followed by
     * notifyDataSetChanged rather than assigned as a new list.
     */
    List<SurchargeMachineByIdBean.DataBean> machineList;
    @BindView(R.id.empty_view)
    LinearLayout tvNull;
    @BindView(R.id.root)
    View root;

    @Override
    public int getLayoutId() {
        return R.layout.activity_additional_list;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("附加费记录");
        projectOrderId = getIntent().getLongExtra("projectOrderId", 0);
        machineList = new ArrayList<>();
        machineAdapter = new SurchargeMachineAdapter(context, machineList);
        gallery.setAdapter(machineAdapter);
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Clears every check first so only the chosen machine ends up checked; moving from
                // position 0 to 2 unchecks item 0 and then checks item 2.
                for (int i = 0; i < machineList.size(); i++) {
                    machineList.get(i).setCheck(false);
                }
                selectedMachine = machineList.get(position);
                tvName.setText(selectedMachine.getOwnerUserName());
                selectedMachine.setCheck(true);
                // Each selection builds a fresh fragment keyed by the selected machine's project
                // order id and machine id, and hands it to addFragment for the fragment_content
                // container.
                ApplyAdditionalListFragment agencyFragment = new ApplyAdditionalListFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("projectOrderId", selectedMachine.getProjectOrderId());
                bundle.putInt("machineId", selectedMachine.getMachineId());
                agencyFragment.setArguments(bundle);
                addFragment(agencyFragment, R.id.fragment_content);
                machineAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Only sends the request; the result arrives through the observer registered in
        // dataObserver.
        requestSurchargeMachines();
    }

    private void requestSurchargeMachines() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectOrderId", projectOrderId);
        viewModel.loadSurchargeMachine(AppSession.getCachedValue(), map);
    }

    /**
     * 监听LiveData数据更改
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getSurchargeMachine().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onSurchargeMachineChanged((SurchargeMachineByIdBean) o);
            }


            public void onSurchargeMachineChanged(@Nullable SurchargeMachineByIdBean surchargeMachineByIdBean) {
                // Non-empty data is appended to machineList rather than swapped in, and reveals
                // the content; null or empty data hides the content root and shows the empty view
                // instead.
                if (surchargeMachineByIdBean.getData() != null && surchargeMachineByIdBean.getData().size() > 0) {
                    machineList.addAll(surchargeMachineByIdBean.getData());
                    machineAdapter.notifyDataSetChanged();
                    root.setVisibility(View.VISIBLE);
                    tvNull.setVisibility(View.GONE);
                } else {
                    root.setVisibility(View.GONE);
                    tvNull.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    SurchargeMachineAdapter machineAdapter;
    /**
     * Stays null until the gallery reports a first selection, which is why both click branches
     * check it.
     */
    SurchargeMachineByIdBean.DataBean selectedMachine;

    @OnClick({R.id.iv_msg, R.id.iv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_msg:
                // 会话
                if (RongIM.getInstance() != null && selectedMachine != null) {
                    // Refreshes the chat user cache under the owner id, turned into a string by
                    // concatenation, so the chat opened next shows the owner's name and the
                    // machine image.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(selectedMachine.getOwnerId() + "", selectedMachine.getOwnerUserName(), Uri.parse(selectedMachine.getMachineImg())));
                    RongIM.getInstance().startPrivateChat(context, selectedMachine.getOwnerId() + "", selectedMachine.getOwnerUserName());
                }
                break;
            case R.id.iv_phone:
                if (selectedMachine != null) {
                    PhoneUtils.callPhone(context, selectedMachine.getOwnerUserPhone());
                }
                break;
        }
    }

}
