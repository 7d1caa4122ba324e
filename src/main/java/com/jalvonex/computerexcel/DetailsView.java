package com.jalvonex.computerexcel;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The lesson screen: the icon and title sent by MainActivity, and the lesson's page, whose link
 * comes under "header".
 */
public class DetailsView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        Intent intent = getIntent();
        ((ImageView) findViewById(R.id.details_icon)).setImageResource(intent.getExtras().getInt("Icon"));
        ((TextView) findViewById(R.id.details_title)).setText(intent.getStringExtra("Title"));
        ((WebView) findViewById(R.id.details_web)).loadUrl(intent.getStringExtra("header"));
    }
}
