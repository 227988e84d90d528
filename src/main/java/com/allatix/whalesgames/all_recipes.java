package com.allatix.whalesgames;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

/**
 * Grid of recipe thumbnails split over three columns. Tapping one opens single_recipe for that
 * number and may show an interstitial.
 */
public class all_recipes extends AppCompatActivity {

    LinearLayout    l1;
    LinearLayout    l2;
    LinearLayout    l3;
    int     files_number;
    int     image_number;
    HorizontalScrollView    admob_banner;
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_recipes);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //create the instance of the interstitial to load it before it is needed
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_id));
        // An interstitial can be shown once per load, so closing it requests the next one straight
        // away.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        // The first load starts here so an ad may be ready by the first tap.
        requestNewInterstitial();

        // get the reference of LinearLayout
        l1 = (LinearLayout)findViewById(R.id.l1);
        l2 = (LinearLayout)findViewById(R.id.l2);
        // Thumbnail N goes to column ((N-1) mod 3)+1. With 7 thumbnails, l1 gets 1, 4, 7, l2 gets
        // 2, 5 and l3 gets 3, 6.
        l3 = (LinearLayout)findViewById(R.id.l3);

        // determine how many images we have in the assets and put the number into files_number
        try {
            // Every entry in the thumbnails folder is counted, so it must hold only thumbnail1 to
            // thumbnailN with no gaps. If listing fails, files_number stays 0 and no thumbnails
            // are added.
            files_number = getAssets().list("thumbnails").length;
        } catch (IOException e) {
            e.printStackTrace();
        }


        //first layout
        for (image_number=1; image_number<(files_number+1);image_number=image_number+3){

            // Create ImageView programmatically:
            final ImageView image = new ImageView(this);
            // get the Drawable image from assets:
            try {
                // The file name is thumbnails/thumbnail<N>.<images_extension>. A missing file is
                // only logged, which leaves the view empty and without a tag.
                Drawable drawable=Drawable.createFromStream(getAssets().open("thumbnails/thumbnail" + image_number + "." + getResources().getString(R.string.images_extension)),null);
                //render the drawable in the imageView
                image.setImageDrawable(drawable);
                //add a tag to the image and store the index number to use it when we click on the photo to show the details
                image.setTag(image_number);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // set layout parameters
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.layout_width) , (int) getResources().getDimension(R.dimen.photo_height));
            // Width and height come from dimens so all three columns line up; the bottom margin
            // spaces the rows.
            layoutparams.setMargins(0,0,0, (int) getResources().getDimension(R.dimen.photo_bottom));
            image.setLayoutParams(layoutparams);
            //add the image to our first layout
            l1.addView(image);
            // detect when the user click on the image
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //click on image, launch single_recipe activity
                    Intent intent = new Intent(all_recipes.this, single_recipe.class);
                    // The number is read from the tag because the image_number field has already
                    // moved past the last thumbnail by the time a click runs.
                    intent.putExtra("image_number", Integer.parseInt(image.getTag().toString()));
                    startActivity(intent);
                    //Show an interstitial
                    if (Integer.parseInt(image.getTag().toString())%Integer.parseInt(getResources().getString(R.string.interstitial_frequency))==1) {
                        // An ad shows only when the tag's remainder by interstitial_frequency is
                        // 1. With a frequency of 3, every tag in this column qualifies. The string
                        // must parse to a nonzero integer, or the tap throws.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }
                }
            });
        }

        //second layout
        for (image_number=2; image_number<(files_number+1);image_number=image_number+3){

            // Create ImageView programmatically:
            final ImageView image = new ImageView(this);
            // get the Drawable image from assets:
            try {
                Drawable drawable=Drawable.createFromStream(getAssets().open("thumbnails/thumbnail" + image_number + "." + getResources().getString(R.string.images_extension)),null);
                //render the drawable in the imageView
                image.setImageDrawable(drawable);
                //add a tag to the image and store the index number to use it when we click on the photo to show the details
                image.setTag(image_number);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // set layout parameters
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.layout_width) , (int) getResources().getDimension(R.dimen.photo_height));
            layoutparams.setMargins(0,0,0, (int) getResources().getDimension(R.dimen.photo_bottom));
            image.setLayoutParams(layoutparams);
            l2.addView(image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(all_recipes.this, single_recipe.class);
                    intent.putExtra("image_number", Integer.parseInt(image.getTag().toString()));
                    startActivity(intent);
                    //Show an interstitial
                    if (Integer.parseInt(image.getTag().toString())%Integer.parseInt(getResources().getString(R.string.interstitial_frequency))==2) {
                        // Here the remainder must be 2. With a frequency of 3, that matches every
                        // tag in this column.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }
                }
            });
        }

        //third layout
        for (image_number=3; image_number<(files_number+1);image_number=image_number+3){

            final ImageView image = new ImageView(this);
            try {
                Drawable drawable=Drawable.createFromStream(getAssets().open("thumbnails/thumbnail" + image_number + "." + getResources().getString(R.string.images_extension)),null);
                image.setImageDrawable(drawable);
                image.setTag(image_number);
            } catch (IOException e) {
                e.printStackTrace();
            }
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.layout_width) , (int) getResources().getDimension(R.dimen.photo_height));
            layoutparams.setMargins(0,0,0, (int) getResources().getDimension(R.dimen.photo_bottom));
            image.setLayoutParams(layoutparams);
            l3.addView(image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(all_recipes.this, single_recipe.class);
                    intent.putExtra("image_number", Integer.parseInt(image.getTag().toString()));
                    startActivity(intent);
                    //Show an interstitial
                    if (Integer.parseInt(image.getTag().toString())%Integer.parseInt(getResources().getString(R.string.interstitial_frequency))==2) {
                        // Same remainder test as the second column.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.all_recipes_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.rate_app) {
            // Opens this app's store listing in whatever handles the view intent.
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.allatix.whalesgames"));
            startActivity(rateIntent);
        }

        if (id == R.id.more_apps) {
            // The developer page is built from developer_id.
            Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.developer_id)));
            startActivity(moreAppsIntent);
        }

        // Both menu items still reach the superclass call.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of leaving; the dialog spans the full display width.
        Display display = getWindowManager().getDefaultDisplay();
        @SuppressWarnings("deprecation")
        int     width = display.getWidth();

        final Dialog alert = new Dialog(all_recipes.this);

        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setContentView(R.layout.closing_dialog);
        // Not cancelable, so back presses and outside touches leave it open; only the two buttons
        // close it.
        alert.setCancelable(false);
        final Button yes = (Button) alert.findViewById(R.id.yes);
        Button no = (Button) alert.findViewById(R.id.no);
        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // No dismisses the dialog and stays on the grid.
                alert.cancel();

            }

        });
        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Yes finishes this activity.
                all_recipes.this.finish();
            }

        });

        // The dialog height comes from closing_dialog_height and is applied before the dialog is
        // shown.
        alert.getWindow().setLayout(width, (int)getResources().getDimension(R.dimen.closing_dialog_height));
        alert.show();
    }

    /**
     * Called once on create and again after every interstitial is closed.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
