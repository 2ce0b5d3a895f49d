/*
 * Renders one scanning record as a list row in one of two modes, chosen by the type given at
 * construction. Type 1 shows a simple block: coupon kind, id, a fixed status, machine card number,
 * project name and update time. Type 2 shows a second block with the same details plus the
 * abnormal type, the abnormal cause text with a full/collapse toggle, and the abnormal images with
 * an expand toggle. Toggle state lives on the bean (edit, editImg). The click handlers flip that
 * state and call ToggleListener.onToggle; the new state appears only when the row is bound again.
 * Any other type binds nothing.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.ScanningRecordListBean;
import com.tortelix.soillalaemployer.core.data.image.SearchHelper;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

import java.util.ArrayList;
import java.util.List;

public class ScanningRecordNewItemHolder extends BaseItemHolder {

    /**
     * Called after a toggle click has already flipped edit or editImg on the bean; this class
     * redraws nothing itself.
     */
    public interface ToggleListener {
        void onToggle();
    }

    /**
     * May be null; clicks then still flip the bean's state, but nothing is notified.
     */
    private ToggleListener listener;

    public void setListener(ToggleListener listener) {
        this.listener = listener;
    }

    Context context;
    /**
     * Fixed for the holder's lifetime; 1 and 2 select the display mode, and any other value makes
     * bindRecord leave every view untouched.
     */
    int type;

    // Library callback: binds one record to its holder
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindRecord((ViewHolder) holder, (ScanningRecordListBean.DataBean.QueryResultBean) item);
    }

    // Library callback: creates the holder for an inflated item view
    @Override
    public BaseHolder onCreateViewHolder(View itemView) {
        return createHolder(itemView);
    }

    public ScanningRecordNewItemHolder(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    public ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    protected void bindRecord(@NonNull ViewHolder holder, @NonNull final ScanningRecordListBean.DataBean.QueryResultBean bean) {
        // A null bean returns before any view is touched, so a recycled row keeps its previous
        // content.
        if (bean == null) {
            return;
        }
        switch (type) {
            case 1:
                holder.llType.setVisibility(View.VISIBLE);
                holder.llTypeTo.setVisibility(View.GONE);
                // couponType 0 gives the first label, and every other value, not just 1, gives the
                // second.
                holder.tvTu.setText(bean.getCouponType() == 0 ? "湿土券" : "干土券");
                // Concatenating with "" hands setText a String, so a numeric id is never taken as
                // a string resource id.
                holder.tvId.setText(bean.getId() + "");
                // The status label is a constant here; nothing in the bean affects it.
                holder.tvStatue.setText("已核销");
                holder.tvCar.setText(bean.getMachineCardNo());
                holder.tvName.setText(bean.getProjectName());
                holder.tvTime.setText(bean.getUpdateTime());
                break;
            case 2:
                holder.llType.setVisibility(View.GONE);
                holder.llTypeTo.setVisibility(View.VISIBLE);

                holder.tvTuTo.setText(bean.getCouponType() == 0 ? "湿土券" : "干土券");
                holder.tvIdTo.setText(bean.getId() + "");
                holder.tvStatueTo.setText("已核销");

                holder.tvCarTo.setText(bean.getMachineCardNo());
                holder.tvNameTo.setText(bean.getProjectName());

                holder.tvTimeTo.setText(bean.getUpdateTime());

                // Only abnormal types 1 and 2 set tvTypeTo; other values leave the text from an
                // earlier bind.
                switch (bean.getAbnormalType()) {
                    case 1:
                        holder.tvTypeTo.setText("卡券类型不一致");
                        break;
                    case 2:
                        holder.tvTypeTo.setText("车辆方量不一致");
                        break;
                }


                // Both description views always get the same text, with null turned into "", so
                // toggling only changes which of them is visible.
                holder.tvDescTo.setText(emptyIfNull(bean.getAbnormalCauses()));

                holder.tvDescToTo.setText(emptyIfNull(bean.getAbnormalCauses()));

                // Edit 0 shows tvDescTo with label "全文"; edit 1 shows tvDescToTo with label "收起".
                // Other values change no visibility.
                switch (bean.getEdit()) {
                    case 0://展开
                        holder.tvEdit.setText("全文");
                        holder.tvDescTo.setVisibility(View.VISIBLE);
                        holder.tvDescToTo.setVisibility(View.GONE);
                        break;
                    case 1://收起
                        holder.tvEdit.setText("收起");
                        holder.tvDescTo.setVisibility(View.GONE);
                        holder.tvDescToTo.setVisibility(View.VISIBLE);
                        break;
                }


                // The text toggle appears only for causes of 15 or more characters. For example, a
                // 14-character cause hides tvEdit, and a 15-character cause shows it. Null and
                // empty causes both become "" and hide it.
                if (TextUtils.isEmpty(emptyIfNull(bean.getAbnormalCauses()))) {
                    holder.tvEdit.setVisibility(View.GONE);
                } else {

                    if (emptyIfNull(bean.getAbnormalCauses()).length() < 15) {
                        holder.tvEdit.setVisibility(View.GONE);
                    } else {
                        holder.tvEdit.setVisibility(View.VISIBLE);
                    }
                }

                // Sets the label again after the switch, so an edit value other than 0 or 1 still
                // shows "全文".
                holder.tvEdit.setText(bean.getEdit() == 1 ? "收起" : "全文");
                // The click flips edit between 0 and 1 on the bean, which is shared with the list
                // data, so the state survives recycling; the listener then triggers the rebind
                // that applies it.
                holder.tvEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (bean.getEdit()) {
                            case 0://展开
                                bean.setEdit(1);
                                break;
                            case 1://收起
                                bean.setEdit(0);
                                break;
                        }
                        if (listener != null) {
                            listener.onToggle();
                        }
                    }
                });


                // EditImg 0 shows llImg and hides llImgToo; editImg 1 does the reverse. The image
                // branch below may override this.
                switch (bean.getEditImg()) {
                    case 0://展开
                        holder.tvEditImg.setText("展开");
                        holder.llImg.setVisibility(View.VISIBLE);
                        holder.llImgToo.setVisibility(View.GONE);
                        break;
                    case 1://收起
                        holder.tvEditImg.setText("收起");
                        holder.llImg.setVisibility(View.GONE);
                        holder.llImgToo.setVisibility(View.VISIBLE);
                        break;
                }


                // Collects at most the first three image paths for llImg.
                List<String> mThreeImg = new ArrayList<>();
                if (!TextUtils.isEmpty(bean.getAbnormalImg())) {
                    // Restores llImg's visibility, because the no-image branch below may have
                    // hidden it during an earlier bind of this recycled row.
                    holder.llImg.setVisibility(bean.getEditImg() == 1 ? View.GONE : View.VISIBLE);
                    List<String> mTenImg = SearchHelper.splitToList(bean.getAbnormalImg());

                    // With more than three images, the toggle is shown, llImg gets the first three
                    // and llImgToo gets all of them. For example, 5 paths put 3 rows in llImg and
                    // 5 in llImgToo. With three or fewer, the toggle hides and every path goes to
                    // llImg.
                    if (mTenImg.size() > 3) {
                        holder.tvEditImg.setVisibility(View.VISIBLE);
                        for (int j = 0; j < 3; j++) {
                            mThreeImg.add(mTenImg.get(j));
                        }

                        // The container is emptied before adding, so rebinding a recycled row does
                        // not pile new image rows on top of old ones.
                        holder.llImgToo.removeAllViews();
                        for (int j = 0; j < mTenImg.size(); j++) {
                            // Each path gets its own inflated item_image_view, and the image is
                            // loaded into its item_iv.
                            LinearLayout llImg = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_image_view, null);
                            holder.llImgToo.addView(llImg);
                            ImageView imgItem = llImg.findViewById(R.id.item_iv);
                            ViewUtils3.loadHeadImage(imgItem, mTenImg.get(j));
                        }
                    } else {
                        holder.tvEditImg.setVisibility(View.GONE);
                        for (int j = 0; j < mTenImg.size(); j++) {
                            mThreeImg.add(mTenImg.get(j));
                        }

                    }


                    // llImg is rebuilt only when at least one path came out of the split.
                    if (mThreeImg.size() > 0) {
                        holder.llImg.removeAllViews();
                        for (int i = 0; i < mThreeImg.size(); i++) {
                            LinearLayout llImg = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_image_view, null);
                            holder.llImg.addView(llImg);
                            ImageView imgItem = llImg.findViewById(R.id.item_iv);
                            ViewUtils3.loadHeadImage(imgItem, mThreeImg.get(i));
                        }
                    }
                } else {
                    // With no images at all, both the compact image strip and its toggle are
                    // hidden.
                    holder.llImg.setVisibility(View.GONE);
                    holder.tvEditImg.setVisibility(View.GONE);
                }

                // Sets the label again after the switch, so editImg values other than 0 or 1 read
                // "展开".
                holder.tvEditImg.setText(bean.getEditImg() == 1 ? "收起" : "展开");
                // Flips editImg between 0 and 1 and notifies the listener, the same way the text
                // toggle does.
                holder.tvEditImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (bean.getEditImg()) {
                            case 0://展开
                                bean.setEditImg(1);
                                break;
                            case 1://收起
                                bean.setEditImg(0);
                                break;
                        }
                        if (listener != null) {
                            listener.onToggle();
                        }
                    }
                });
                break;

        }


    }

    /**
     * Returns str unchanged unless it is null or empty, in which case it returns "", so callers
     * can call length() without a null check.
     */
    private String emptyIfNull(String str) {
        if (!TextUtils.isEmpty(str)) {
            return str;
        } else {
            return "";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_scanning_record_new;
    }

    /**
     * ButterKnife fills these fields through the generated
     * ScanningRecordNewItemHolder$ViewHolder_ViewBinding, so each annotated id must exist in
     * item_scanning_record_new with the declared view class.
     */
    static class ViewHolder extends BaseHolder {

        @BindView(R.id.tv_tu)
        TextView tvTu;
        @BindView(R.id.tv_id)
        TextView tvId;
        @BindView(R.id.tv_statue)
        TextView tvStatue;
        @BindView(R.id.tv_car)
        TextView tvCar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_type)
        LinearLayout llType;
        @BindView(R.id.tv_type_to)
        TextView tvTypeTo;
        @BindView(R.id.tv_statue_to)
        TextView tvStatueTo;
        @BindView(R.id.tv_name_to)
        TextView tvNameTo;
        @BindView(R.id.tv_tu_to)
        TextView tvTuTo;
        @BindView(R.id.tv_id_to)
        TextView tvIdTo;
        @BindView(R.id.tv_desc_to)
        TextView tvDescTo;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.ll_img)
        LinearLayout llImg;
        @BindView(R.id.ll_img_too)
        LinearLayout llImgToo;
        @BindView(R.id.tv_edit_img)
        TextView tvEditImg;
        @BindView(R.id.tv_time_to)
        TextView tvTimeTo;
        @BindView(R.id.tv_car_to)
        TextView tvCarTo;
        @BindView(R.id.ll_type_to)
        LinearLayout llTypeTo;
        @BindView(R.id.tv_desc_to_to)
        TextView tvDescToTo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
