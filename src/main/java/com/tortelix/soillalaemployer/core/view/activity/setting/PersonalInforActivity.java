/*
 * Fills a read-only profile screen from the person data held by AppSession. initView copies each
 * field into its view once, and statusText maps the numeric confirm status to a label. onClick
 * reacts to a single row id.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.PersonInfor;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * 个人信息：头像、姓名、手机号、身份证号、信用分和认证状态，取自当前会话的个人信息。
 * 点"企业认证"一行打开认证信息页；其它行只展示。
 */
public class PersonalInforActivity extends AbsLifecycleActivity {

    ImageView head_img;
    TextView name;
    TextView phone;
    TextView idCard;
    TextView creditPoints;
    TextView statusDescTv;
    RelativeLayout company_identification_rl;
    TextView addTicQuaTv;
    TextView tvName;
    RelativeLayout addTicQuaRl;
    ImageView enterIv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_infor;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("个人信息");
        // With no person in the session the screen keeps only its title; nothing is loaded and no
        // view is cleared.
        PersonInfor.DataEntity person = AppSession.getPersonInfo();
        if (person == null) {
            return;
        }
        ViewUtils3.loadImageUrl(head_img, person.getHeadImg());
        name.setText(person.getRealName());
        // The real name appears in two views, name and tvName.
        tvName.setText(person.getRealName());
        phone.setText(person.getPhone());
        idCard.setText(person.getCardCode());
        // String.valueOf turns the score into text before it is set.
        creditPoints.setText(String.valueOf(person.getCreditScore()));
        statusDescTv.setText(statusText(person.getConfirmStatus()));
    }

    /**
     * 认证状态：0 未认证，1 已认证，2 认证失败，3 审核中
     */
    private String statusText(int confirmStatus) {
        // Only 1 to 3 have their own label; any other value, not just 0, shows as not verified,
        // for example 4 or -1.
        switch (confirmStatus) {
            case 1:
                return "已认证";
            case 2:
                return "认证失败";
            case 3:
                // The under-review label comes from string resources, while the others are
                // literals.
                return getResources().getString(R.string.under_review);
            default:
                return "未认证";
        }
    }

    public void onClick(View view) {
        // The certification page is opened with type 1; any other view passed here does nothing.
        if (view.getId() == R.id.company_identification_rl) {
            Intent intent = new Intent(this, CertificationInfoActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }
}
