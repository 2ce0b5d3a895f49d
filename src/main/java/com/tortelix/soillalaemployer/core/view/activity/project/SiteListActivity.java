/*
 * Shows projects in four tabs, one per status, each holding a ProjectListFragment built for that
 * status code, plus a title-bar shortcut to the order screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tortelix.soillalaemployer.base.BaseViewPageActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.OrderActivity;
import com.tortelix.soillalaemployer.core.vm.ProjectListViewModel;
import com.lorvinix.util.ClickUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SiteListActivity extends BaseViewPageActivity<ProjectListViewModel> {
  /**
   * statusNames and statusCodes are parallel lists matched by index, so tab 1, labelled 开工中, gets
   * a fragment for code "4". Both lists must keep the same length and order.
   */
  private final List<String> statusNames = Arrays.asList(new String[] { "全部", "开工中", "停工中", "已完工" });
  
  private final List<String> statusCodes = Arrays.asList(new String[] { "6", "4", "5", "0" });
  
  protected List<Fragment> getFragments() {
    ArrayList<Fragment> arrayList = new ArrayList<>();
    // Fragments are created in statusNames order, so each one lines up with the same-index tab
    // title from getTabTitles.
    for (int i = 0; i < this.statusNames.size(); i++)
      arrayList.add(ProjectListFragment.Companion.instance(this.statusCodes.get(i))); 
    return arrayList;
  }
  
  protected String[] getTabTitles() {
    // The titles are also stored in titleArray, a base-class field, as well as being returned.
    this.titleArray = new String[this.statusNames.size()];
    for (int i = 0; i < this.titleArray.length; i++)
      this.titleArray[i] = this.statusNames.get(i); 
    return this.titleArray;
  }
  
  protected boolean hasCustomBackground() {
    return true;
  }
  
  protected boolean isRefreshEnabled() {
    return true;
  }
  
  public void initView(Bundle bundle) {
    super.initView(bundle);
    initTitleBar();
    setTitleText("项目列表");
    setTitleRightText("待支付订单");
    // ClickUtils.isFastClick filters rapid repeated taps so the order screen does not open twice.
    // The value 8 is passed to OrderActivity.start as given.
    setTitleRightListener(view -> {
          if (!ClickUtils.isFastClick())
            OrderActivity.start(this, 8); 
        });
    setupViewPager();
  }
}
