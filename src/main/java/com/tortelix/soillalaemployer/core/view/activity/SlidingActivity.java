/*
 * Hosts a layout holding a SlidingMenu1 and exposes a handler that opens or closes it.
 */
package com.tortelix.soillalaemployer.core.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.widget.SlidingMenu1;

public class SlidingActivity extends AppCompatActivity {
    private SlidingMenu1 slidingMenu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题栏
        setContentView(R.layout.activity_main1);

        slidingMenu = (SlidingMenu1) this.findViewById(R.id.id_menu);
    }

    /**
     * slidingMenu is null until onCreate has run.
     */
    public void toggleMenu(View view){
        slidingMenu.toggleMenu();
    }
}
