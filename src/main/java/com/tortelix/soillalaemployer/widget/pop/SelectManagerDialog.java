/*
 * Shows a bottom-anchored, non-cancelable dialog listing managers for one project, lets the user
 * check a row, and passes that manager's id, name and phone to an OnConfirmListener when confirm
 * is tapped. initViews() builds the list from the managers handed to the constructor and chooses
 * which buttons show. The row callback stores the checked manager in three fields that onClick
 * later reads. The add buttons open AddManagerActivity for the stored project and close the
 * dialog.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.adapter.SelectManagerAdapter;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.core.data.bean.ManagerListBean;
import com.tortelix.soillalaemployer.core.view.activity.manager.AddManagerActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectManagerDialog extends BaseDialog {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rv_manager)
    RecyclerView rvManager;
    @BindView(R.id.tv_add_manager)
    TextView tvAddManager;
    @BindView(R.id.tv_no_add_manager)
    TextView tvNoAddManager;
    @BindView(R.id.ll_no_manager)
    LinearLayout llNoManager;
    /**
     * Rows shown in the list; the one-argument constructor leaves it empty, which sends
     * initViews() to the no-manager panel, with projectId left at 0 and projectName at null.
     */
    private List<ManagerListBean.DataBean.QueryResultBean> managers;
    private int selectedIndex = -1;
    /**
     * Set by the row callback; before any row is checked they hold 0 and null, and those are the
     * values confirm passes on.
     */
    private int selectedManagerId;
    private String selectedManagerName;
    private String selectedPhone;
    private int projectId;
    private String projectName;

    public SelectManagerDialog(@NonNull Context context, List<ManagerListBean.DataBean.QueryResultBean> managers,
                               int projectId, String projectName) {
        super(context);
        this.managers = managers;
        this.projectId = projectId;
        this.projectName = projectName;
    }

    public SelectManagerDialog(@NonNull Context context) {
        super(context);
        this.managers = new ArrayList<>();
    }


    @Override

    protected void initViews() {
        setCancelable(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvManager.setLayoutManager(layoutManager);
        SelectManagerAdapter adapter = new SelectManagerAdapter(managers);
        rvManager.setAdapter(adapter);
        // Confirm looks active and accepts clicks only when there is at least one manager; with an
        // empty list it is grey and disabled.
        if (managers.size() > 0) {
            tvConfirm.setBackgroundResource(R.drawable.shape_circle_72_color_ffd169);
            tvConfirm.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            tvConfirm.setEnabled(true);
        } else {
            tvConfirm.setBackgroundResource(R.drawable.shape_circle_72_color_f5f5f5);
            tvConfirm.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            tvConfirm.setEnabled(false);
        }
        adapter.setOnClickListener(new SelectManagerAdapter.OnCheckListener() {
            @Override
            public void onItemCheck(BaseViewHolder checkBox, int position) {
                // Records the position in the adapter, then redraws every row so all of them
                // reflect the new checked position.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                selectedManagerId = managers.get(position).getTenManagerId();
                selectedManagerName = managers.get(position).getTenManagerName();
                selectedPhone = managers.get(position).getPhone();
            }
        });
        // Visibility by list size: with 3 managers the list, add button and confirm all show; with
        // 1, confirm is hidden; with 5 or more, the add button is hidden and confirm keeps
        // whatever visibility the layout gives it.
        if (!managers.isEmpty()) {
            rvManager.setVisibility(View.VISIBLE);
            llNoManager.setVisibility(View.GONE);
            if (managers.size() < 5) {
                if (managers.size() != 1) {
                    tvConfirm.setVisibility(View.VISIBLE);
                } else {
                    tvConfirm.setVisibility(View.GONE);
                }
                tvAddManager.setVisibility(View.VISIBLE);
            } else {
                tvAddManager.setVisibility(View.GONE);
            }
        } else {
            rvManager.setVisibility(View.GONE);
            tvAddManager.setVisibility(View.GONE);
            llNoManager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_manager;
    }


    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean isWindowAnimated() {
        return true;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.tv_add_manager, R.id.tv_no_add_manager})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The listener is optional; the dialog closes whether or not one is set.
                if (confirmListener != null) {
                    confirmListener.onConfirm(selectedManagerId, selectedManagerName, selectedPhone);
                }
                dismiss();
                break;
            // Both add entries, the one under the list and the one in the empty panel, open the
            // add screen with type 1 and this dialog's project, then close the dialog.
            case R.id.tv_no_add_manager:
            case R.id.tv_add_manager:
                Intent addManager = new Intent(context, AddManagerActivity.class);
                addManager.putExtra("type", 1);
                addManager.putExtra("projectId", projectId);
                addManager.putExtra("projectName", projectName);
                context.startActivity(addManager);
                dismiss();
                break;
            default:
                dismiss();
        }
    }

    private OnConfirmListener confirmListener;

    /**
     * Only one listener is kept, and a later call replaces it; it must be set before confirm is
     * tapped to receive the choice.
     */
    public void setOnConfirm(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(int managerId, String managerName, String phone);
    }
}
