/*
 * Shows a bottom-anchored, non-cancelable dialog listing sites from a SiteListBean and reports the
 * tapped row's position to an OnMudSelectListener. It does not close itself on selection; only the
 * cancel icon calls dismiss(). initViews() builds the list from the one given to the constructor.
 * The listener is read at tap time, so it can be set after construction.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.adapter.SelectDialogMudAdapter;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.core.data.bean.SiteListBean;

import java.util.List;

public class SelectMudDialog extends BaseDialog {
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.rv_mud)
    RecyclerView rvMud;
    private List<SiteListBean.DataBean.SiteInfoVoListBean> mudList;

    public SelectMudDialog(@NonNull Context context,List<SiteListBean.DataBean.SiteInfoVoListBean> mudList) {
        super(context);
        this.mudList = mudList;
    }

    @Override
    protected void initViews() {
        // Blocks back-key and outside-touch dismissal, leaving the cancel icon as the dialog's own
        // way to close.
        setCancelable(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMud.setLayoutManager(layoutManager);
        SelectDialogMudAdapter adapter = new SelectDialogMudAdapter(mudList);
        rvMud.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the position is passed, so the caller maps it back to its own list; with no
                // listener set, a tap does nothing.
                if(itemClickListener!=null){
                    itemClickListener.onMudSelected(position);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_mud;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @OnClick(R.id.iv_cancel)
    public void onClick() {
        dismiss();
    }

    public interface OnMudSelectListener{
        void onMudSelected(int position);
    }

    private OnMudSelectListener itemClickListener;
    public void setOnItemClickListener(OnMudSelectListener listener){
        itemClickListener = listener;
    }
}
