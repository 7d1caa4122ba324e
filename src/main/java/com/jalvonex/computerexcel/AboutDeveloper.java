/*
 * Inflates activity_about_developer and does nothing else; the test reads that layout's root as a
 * TextView holding the developer name.
 */
package com.jalvonex.computerexcel;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen about the app's developer, showing Developer_Name.
 */
public class AboutDeveloper extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_developer);
    }
}
