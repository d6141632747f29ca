/*
 * Shows the main layout and makes its btnRemotes control start the GetmoreRemote screen; finish is
 * never called, so this screen stays on the back stack beneath the one it opens.
 */
package com.ralbenor.remotecontrolforden.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralbenor.remotecontrolforden.R;

/**
 * Main screen: one control that opens the tiles screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnRemotes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The explicit Intent names the target class, so GetmoreRemote needs no intent
                // filter to be reached.
                Intent i = new Intent(MainActivity.this, GetmoreRemote.class);
                startActivity(i);
            }
        });
    }
}
