/*
 * Builds the home screen: a grid of Excel lesson entries, a navigation drawer and an interstitial
 * ad. onCreate fills gridArray with Item objects (a shared icon, a visible title and body text
 * from a string resource), binds them to the grid through CustomGridViewAdapter, then wires the
 * drawer and creates the interstitial. A grid tap either shows a loaded interstitial and opens
 * DetailsView once it closes, or opens DetailsView straight away, passing the tapped Item as
 * intent extras. Drawer items open store pages, a share chooser, an about screen or an exit
 * dialog, and the back key toggles the drawer while counting presses toward exit.
 */
package com.jalvonex.computerexcel;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.jalvonex.computerexcel.item.CustomGridViewAdapter;
import com.jalvonex.computerexcel.item.Item;

import java.util.ArrayList;

/**
 * The activity is its own navigation listener, so every tap on a nav_view menu item arrives in
 * onNavigationItemSelected.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    GridView gridView;
    /**
     * Holds the grid rows in display order; the click position indexes this list directly, so
     * where an entry is added decides which details a tap opens.
     */
    ArrayList<Item> gridArray = new ArrayList<Item>();
    CustomGridViewAdapter customGridAdapter;


    AdView mAdView;

    /**
     * Created only at the end of onCreate, after the click listener is registered; taps are
     * handled after onCreate returns, so the ad object already exists when the listener reads it.
     */
    InterstitialAd mInterstitialAd;

    // Double back for Exit
    boolean doubleBackToExitPressedOnce = false;


    // Context for the exit dialog
    final Context context = this;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        gridView = findViewById(R.id.gridView1);
        // The third argument is the lesson body read from a string resource; it reaches the next
        // screen as the "header" extra through getLink.
        gridArray.add(new Item(R.drawable.ms_excel, "অফিস ২০১০ এর বিভিন্ন Version গুলো", getString(R.string.Version_MS_Office)));
        gridArray.add(new Item(R.drawable.ms_excel, "মাইক্রোসফ্ট অফিস প্রোগ্রাম ২০১০ Installation", getString(R.string.Install_MS_Office)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel পরিচিতি", getString(R.string.Introduction_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "কিভাবে MS Excel File Open, Save এবং Close করতে হয়", getString(R.string.Open_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ রো, কলাম ও সেল সিলেক্ট করা", getString(R.string.Select_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ যোগ ও বিয়োগ", getString(R.string.Add_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ গুণ ও ভাগ", getString(R.string.Multiple_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ বিক্রয় বিবরণী", getString(R.string.Slase_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ কাট, কপি, পেস্ট করার নিয়ম", getString(R.string.Cut_Copy_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ লেখা বোল্ড, ইটালিক, আন্ডারলাইন ও ফন্ট ব্যবহার করার নিয়ম", getString(R.string.Bold_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ সেলারি (Salary) সীট তৈরি", getString(R.string.Salary_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "কিভাবে MS Excel এ মার্জ (Merge) সেল এবং সেন্টার করতে হয়", getString(R.string.Merge_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "Row এবং Column এর জায়গা বাড়ানো ও কমানো", getString(R.string.Row_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "কিভাবে MS Excel এ রো, কলাম Insert এবং Delete করতে হয়", getString(R.string.Insert_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "কিভাবে MS Excel এ রো, কলাম হাইড (Hide) এবং আনহাইড করতে হয়", getString(R.string.Hide_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ IF ফাংশন এর ব্যবহার", getString(R.string.IF_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "কিভাবে MS Excel এ শীট ডিলিট, ইনসার্ট ও রিনেম করতে হয়", getString(R.string.Delete_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ সেল ফরম্যাটিং পর্ব ১", getString(R.string.Part1_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ সেল ফরম্যাটিং পর্ব ২", getString(R.string.Part2_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ সেল ফরম্যাটিং – Cell Alignment", getString(R.string.Cell_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ সেল ফরম্যাটিং – Font এর ব্যবহার", getString(R.string.Font_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ সেল ফরম্যাটিং – বর্ডার (Border) ফরম্যাটিং", getString(R.string.Border_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ সেল ফরম্যাটিং – ব্যাকগ্রাউন্ড (Background) কালার", getString(R.string.Background_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ MAX, MIN এবং AVERAGE ফাংশনের ব্যবহার", getString(R.string.MAX_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "কিভাবে MS Excel এ রেজাল্ট (Result) শীট তৈরি করতে হয়", getString(R.string.Result_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "কিভাবে MS Excel এ Freeze Panes ব্যবহার করতে হয়", getString(R.string.Freeze_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "মাইক্রোসফ্ট এক্সেলে ডাটা ফিল্টার ও সর্টিং করার নিয়ম", getString(R.string.Data_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "কিভাবে MS Excel এ বিদ্যুৎ বিল তৈরি করতে হয়", getString(R.string.Electricity_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "কিভাবে MS Excel এ চার্ট (Chart) তৈরি করতে হয়", getString(R.string.Chart_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ Pie চার্ট তৈরি করার নিয়ম", getString(R.string.Pie_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ Line চার্ট তৈরি করার নিয়ম", getString(R.string.Line_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ চার্টে Axis Titles এবং Chart Title এর ব্যবহার", getString(R.string.Axis_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ সেল ভ্যালুর উপরে ভিত্তি করে ব্যাকগ্রাউন্ড কালার পরিবর্তন করা", getString(R.string.Cell_Value_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "কিভাবে MS Excel এ এক শীটের ডাটা অন্য শীটে নেয়া যায়", getString(R.string.Sheet_Transfer_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "কিভাবে MS Excel রেজাল্টশীটে গ্রেড (Grade) পয়েন্ট ও গ্রেড বের করতে হয়", getString(R.string.Grade_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ রেজাল্টশীটে GPA বের করার নিয়ম", getString(R.string.GPA_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ Symbol ব্যবহার করার নিয়ম", getString(R.string.Symbol_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "কিভাবে MS Excel এ Spell Check করতে হয়", getString(R.string.Spell_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ Clip Art এর ব্যবহার", getString(R.string.Clip_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ Pivot Tables এর ব্যবহার", getString(R.string.Pivot_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ বিভিন্ন Themes এর ব্যবহার", getString(R.string.Themes_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ পেজ ব্রেক করার নিয়ম", getString(R.string.Break_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "কিভাবে MS Excel এ Header ও Footer ব্যবহার করতে হয়", getString(R.string.Header_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "এম এস এক্সেলে Auto Fill এর ব্যবহার", getString(R.string.Auto_Fill_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel ফাইল এ Password দেওয়া", getString(R.string.Password_MS_Excel)));
        gridArray.add(new Item(R.drawable.ms_excel, "MS Excel এ বহুল ব্যবহৃত কীবোর্ড শর্টকাট (Keyboard Shortcut)", getString(R.string.Shortcut_MS_Excel)));

        // Initialising gridView
        gridView = gridView.findViewById(R.id.gridView1);

        // adding item to adapter
        customGridAdapter = new CustomGridViewAdapter(this, R.layout.gridview_raw, gridArray);
        // The adapter inflates gridview_raw once for each entry in gridArray, in list order.
        gridView.setAdapter(customGridAdapter);

        // Item Selection
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Declared final so the ad listener created below can read the same item when the
                // ad closes.
                final Item item = gridArray.get(position);

                //    Shows Ads    
                if (mInterstitialAd.isLoaded()) {
                    // When an ad is ready, the details screen is not started here; opening it is
                    // left to onAdClosed below.
                    mInterstitialAd.show();
                } else {
                    //Starting a new Intent
                    Intent detailsIntent = new Intent(MainActivity.this, DetailsView.class);
                    //sending data to new activity
                    Bundle bundle = new Bundle();
                    // The keys Icon, Title and header must match the keys the receiving screen
                    // reads; renaming one here means renaming it there too, in both copies of this
                    // block.
                    bundle.putInt("Icon", item.getImage());
                    detailsIntent.putExtras(bundle);
                    detailsIntent.putExtra("Title", item.getTitle());
                    detailsIntent.putExtra("header", item.getLink());
                    startActivity(detailsIntent);
                }
                // The listener is replaced on every tap, right after show(), so onAdClosed builds
                // its intent from the item just tapped. It only fires when an ad was actually
                // shown, so for a single tap either the else branch or this callback opens
                // DetailsView, not both.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // A shown interstitial cannot be shown again, so the next one is loaded at
                        // once; without this, isLoaded would stay false and later taps would skip
                        // ads.
                        requestNewInterstitial();
                        //Starting a new Intent
                        Intent detailsIntent = new Intent(MainActivity.this, DetailsView.class);
                        //sending data to new activity
                        Bundle bundle = new Bundle();
                        bundle.putInt("Icon", item.getImage());
                        detailsIntent.putExtras(bundle);
                        detailsIntent.putExtra("Title", item.getTitle());
                        detailsIntent.putExtra("header", item.getLink());
                        startActivity(detailsIntent);
                    }
                });


            }
        });


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle puts the drawer icon on the toolbar and opens or closes the drawer from it;
        // syncState matches the icon to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Passing null keeps the menu icons in their own colours instead of the default tint.
        navigationView.setItemIconTintList(null);


        // The ad unit id comes from resources; the first load starts here so an ad may be ready by
        // the first tap.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.Interstitial_Ads_ID));
        requestNewInterstitial();

    }

    /**
     * Starts an asynchronous load with a default request; isLoaded turns true only once loading
     * finishes, so a tap soon after takes the direct path to the details screen.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // openDrawer gravity Left of Drawer Box
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Every back press flips the drawer: an open drawer is closed, a closed one is opened.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            drawer.openDrawer(Gravity.START);
        }
        // Double back for Exit
        if (doubleBackToExitPressedOnce) {
            // A second press within the window hands the key to the default back handling, which
            // ends this activity. Example: a press at 0 ms opens the drawer and sets the flag; a
            // press at 600 ms closes the drawer and exits; had that second press come at 1200 ms,
            // it would only close the drawer and set the flag again.
            super.onBackPressed();
            return;
        } else {
            this.doubleBackToExitPressedOnce = true;
            // The Handler is bound to the main looper, and clearing the flag after 1000 ms bounds
            // the window for the second press.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 1000);
        }
    }



    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.ms_excel) {
            // Starts MainActivity again through a new intent instead of closing the drawer over
            // the current screen.
            startActivity(new Intent(MainActivity.this, MainActivity.class));
        } else if (id == R.id.nav_update) {
            try {
                // Tries the store app's market scheme first; if no installed app handles it,
                // ActivityNotFoundException sends the same page to a browser over http.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.jalvonex.computerexcel")));
            } catch (ActivityNotFoundException exception) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.jalvonex.computerexcel")));
            }
        } else if (id == R.id.nav_about) {
            startActivity(new Intent(MainActivity.this, AboutDeveloper.class));
        } else if (id == R.id.nav_more) {
            try {
                // Searches the store by the publisher name held in resources, with the same
                // browser fallback as the update item.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.Developer_Name))));
            } catch (ActivityNotFoundException exception) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=" + getString(R.string.Developer_Name))));
            }
        } else if (id == R.id.nav_share) {

            // The link is built from the running package name, so it follows the installed
            // application id rather than the fixed id used by the update item.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType(  "text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, "My application");
            share.putExtra(Intent.EXTRA_TEXT, "\nYou may Install this application\n\n" + "https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName() );
            startActivity(Intent.createChooser(share, "Share Application Via"));
            // Returns before the shared drawer-closing code below, so the drawer is left open
            // behind the chooser.
            return true;

        } else if (id == R.id.nav_exit) {

            // Uses the stored activity context; with setCancelable(false), a back press or an
            // outside tap does not dismiss the dialog, only the two buttons do.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            // set title
            alertDialogBuilder.setTitle("আপনি কি অ্যাপটি বন্ধ করতে চান? ");
            // set dialog message
            alertDialogBuilder
                    .setMessage("বন্ধ করতে হ্যাঁ চাপুন ")
                    .setCancelable(false)
                    .setPositiveButton(" হ্যাঁ ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            // Ends this activity; the dialog is dismissed along with it.
                            MainActivity.this.finish();
                        }})
                    .setNegativeButton(" না ", new DialogInterface.OnClickListener() {
                        // The dialog closes on its own after a button click, so this handler needs
                        // no code.
                        public void onClick(DialogInterface dialog,int id) {
                            // if this button is clicked, just close
                            // the dialog box and do nothing
                        }
                    });

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();
            // show it
            alertDialog.show();

        }


        // Every branch except share reaches this point, so the drawer closes after the chosen
        // action has started.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tap as handled, so the menu shows the item as selected.
        return true;
    }


}
