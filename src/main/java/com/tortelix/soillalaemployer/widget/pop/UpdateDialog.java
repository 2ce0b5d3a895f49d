/*
 * A non-cancellable dialog describing an available app version: it shows "V" plus the version
 * string and the description lines. It also shows or hides the close icon according to the update
 * type. Everything is filled in once, inside initView, from the DataBean passed to the
 * constructor. Back presses and outside touches are both disabled, so the user cannot close it
 * those ways.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.AppUpdateInfor;

public class UpdateDialog extends Dialog {
    TextView nameView,contentView,commitView;
    ImageView cancelView;
    private OnUpdateClickListener listener;
    AppUpdateInfor.DataBean updateInfo;


    public UpdateDialog(Context context,AppUpdateInfor.DataBean updateInfo) {
        super(context, R.style.alert_dialog);
        this.updateInfo = updateInfo;
        initView(context);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

    }


    protected void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_update, null);
        setContentView(view);
        nameView = (TextView)view.findViewById(R.id.tv_name);
        contentView = (TextView)view.findViewById(R.id.tv_content);
        commitView = (TextView)view.findViewById(R.id.versionchecklib_version_dialog_commit);
        cancelView = (ImageView) view.findViewById(R.id.versionchecklib_version_dialog_cancel);

        // A needUpdate of 1 shows the close icon and 2 hides it; any other value keeps the
        // visibility the layout gives it.
        switch (updateInfo.getNeedUpdate()) {
            case 1:
                cancelView.setVisibility(View.VISIBLE);
                break;
            case 2:
                cancelView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        nameView.setText("V"+updateInfo.getApkVersion());
        if(updateInfo.getDesc() != null){
            String listInfo = "";
            // Joins the description entries with newlines and no trailing one, so entries "a",
            // "b", "c" become "a\nb\nc". An empty list sets empty text, while a null list leaves
            // the layout's text in place.
            for(int i=0;i<updateInfo.getDesc().size();i++){
                String singleInfo = updateInfo.getDesc().get(i);
                if(i == 0){
                    listInfo = singleInfo;
                }else {
                    listInfo = listInfo + "\n" + singleInfo;
                }
            }
            contentView.setText(listInfo);
        }

    }


    /**
     * Simulates a tap on the close icon, so any click listener attached to it runs; does nothing
     * if the view was not found.
     */
    public void clickCancel() {
        if (cancelView != null) {
            cancelView.performClick();
        }
    }

    public void setOnClick(OnUpdateClickListener listener){
        this.listener = listener;
    }

    public interface OnUpdateClickListener {

    }
}
