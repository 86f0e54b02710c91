/*
 * Shows the app's main screen, inflating the activity_main layout as its content when the activity
 * is created.
 */
package com.pelrotia.codigoconsumidor.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pelrotia.codigoconsumidor.R;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
