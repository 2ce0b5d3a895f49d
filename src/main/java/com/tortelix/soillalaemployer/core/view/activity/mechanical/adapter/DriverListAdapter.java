/*
 * Supplies a ListView with one row per driver, showing the name, a call image and an on-duty
 * label. getView reuses a recycled row through AdapterViewHolder and fills it from the driver at
 * that position. It also wires the call image to a CallDriverDialog that is given the driver's
 * phone.
 */
package com.tortelix.soillalaemployer.core.view.activity.mechanical.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.MechanicalInfo;
import com.tortelix.soillalaemployer.util.AdapterViewHolder;
import com.tortelix.soillalaemployer.widget.pop.CallDriverDialog;
import com.lorvinix.util.ClickUtils;

import java.util.List;

public class DriverListAdapter extends BaseAdapter {

  private Context context;
  private List<MechanicalInfo.DataBean.DriverListBean> driverList;

  public DriverListAdapter(Context context, List<MechanicalInfo.DataBean.DriverListBean> driverList) {
    this.context = context;
    this.driverList = driverList;
  }

  @Override
  public int getCount() {
    // A null list counts as empty, so the ListView asks for no rows.
    return driverList == null ? 0 : driverList.size();
  }

  @Override
  public Object getItem(int position) {
    return driverList.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    AdapterViewHolder adapterHolder = AdapterViewHolder.get(convertView, parent.getContext(),
            R.layout.adapter_mechanical_driver);

    // Final so the listener below can capture it; each getView installs a fresh listener, so a
    // recycled row always calls the driver it currently shows.
    final MechanicalInfo.DataBean.DriverListBean driver = driverList.get(position);
    ViewHolder holder = new ViewHolder();
    holder.nameView = adapterHolder.getView(R.id.mechanical_owner_name, TextView.class);
    holder.nameView.setText(driver.getDriverName());
    holder.numberIv = adapterHolder.getView(R.id.mechanical_owner_number_iv, ImageView.class);
    holder.numberIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Fast repeat taps are dropped, and a driver whose phone is null or empty opens no dialog.
        if (ClickUtils.isFastClick()) {
          return;
        }
        if (!TextUtils.isEmpty(driver.getDriverPhone())) {
          new CallDriverDialog(context).setCallNumber(driver.getDriverPhone());
        }
      }
    });

    holder.workTypeView = adapterHolder.getView(R.id.mechanical_owner_work_type, TextView.class);
    // State 1 shows a fixed on-duty label and 0 hides it; any other value leaves the visibility as
    // the reused row had it.
    if (driver.getWorkState() == 1) {
      holder.workTypeView.setVisibility(View.VISIBLE);
      holder.workTypeView.setText("上班中");
    } else if (driver.getWorkState() == 0) {
      holder.workTypeView.setVisibility(View.GONE);
    }

    return adapterHolder.rootView;
  }

  static class ViewHolder {
    LinearLayout rootLayout;
    TextView nameView;
    ImageView numberIv;
    TextView workTypeView;
  }
}
