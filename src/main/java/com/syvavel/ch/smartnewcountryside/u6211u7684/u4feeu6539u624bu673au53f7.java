/*
 * Shows the activity_changephone layout with a fixed title text and closes the screen when the
 * back image is tapped.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;

public class u4feeu6539u624bu673au53f7 extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back)
    ImageView mBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mTitle and mBack are used only after this call because they must refer to views in this
        // layout.
        setContentView(R.layout.activity_changephone);
        mTitle.setText("更换手机");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ending the activity returns to the screen that started it.
                finish();
            }
        });
    }


}
