/*
 * Displays the activity_new_strategy layout on creation. It binds no views and adds no behaviour
 * beyond AppCompatActivity's defaults.
 */
package com.welvovan.jycl.activity.strategy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welvovan.jycl.R;

public class NewStrategyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_strategy);
    }
}
