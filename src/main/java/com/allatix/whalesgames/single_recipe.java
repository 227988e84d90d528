/*
 * Shows one meal picture and its recipe text, picked by the image_number extra from the launching
 * intent, and lets the user page to neighbouring recipes by swiping on the scroll view. The
 * current index lives in image_number, which onCreate and both swipe callbacks share: each swipe
 * moves it by one, reloads meals/meal<n>.<ext> from assets and the matching entry of the recipes
 * string array, and clamps it at 1 and at the number of files in the meals folder. A banner ad is
 * requested on create, and its container is shown once the ad loads. The options menu shares
 * whatever recipe text is on screen.
 */
package com.allatix.whalesgames;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;

public class single_recipe extends AppCompatActivity {

    /**
     * 1-based index of the meal on screen; it comes from the intent, swipes move it, and it names
     * the asset file and, minus one, indexes the recipes array.
     */
    int image_number;
    ImageView meal;
    /**
     * Number of entries in the meals asset folder, used as the upper bound for left swipes; it
     * stays 0 if listing the folder throws.
     */
    int files_number;
    TextView recipe;
    String[] recipes;
    ScrollView scroll;
    LinearLayout   view;
    HorizontalScrollView admob_banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_recipe);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //admob setup
        admob_banner = (HorizontalScrollView) findViewById(R.id.admob_banner);
        // Initializes the ads SDK with the app id before the banner request is built and sent.
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.app_id));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner container is revealed only once an ad has actually loaded.
                admob_banner.setVisibility(View.VISIBLE);
            }
        });

        //get the index of the selected photo
        Intent parentIntent = getIntent();
        // Falls back to 0 when the extra is absent; all_recipes passes the 1-based number stored
        // in the tapped thumbnail's tag.
        image_number = parentIntent.getIntExtra("image_number", 0);
        meal = (ImageView)findViewById(R.id.meal);
        recipe = (TextView)findViewById(R.id.recipe);
        scroll = (ScrollView)findViewById(R.id.scroll);
        view = (LinearLayout)findViewById(R.id.view);


        // get the Drawable image from assets:
        try {
            // Builds the asset path from the index and the configured extension, e.g. index 4 with
            // extension jpg opens meals/meal4.jpg.
            Drawable drawable=Drawable.createFromStream(getAssets().open("meals/meal" + image_number + "." + getResources().getString(R.string.images_extension)), null);
            meal.setImageDrawable(drawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
        //get recipes from strings
        recipes = getResources().getStringArray(R.array.recipes);
        //render it in the textView
        recipe.setText(recipes[image_number-1]);
        // The custom font is set once here; the TextView keeps it through the later setText calls
        // made by swipes.
        Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/font.ttf");
        recipe.setTypeface(tf);

        // determine how many images we have in the assets and put the number into files_number
        try {
            files_number = getAssets().list("meals").length;
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Touches on the scroll view go to the swipe detector: a right swipe steps back one recipe
        // and a left swipe steps forward.
        scroll.setOnTouchListener(new OnSwipeTouchListener(single_recipe.this)
        {
            public void onSwipeRight()
            {
                // Decrements first, then tests: from 1 the index becomes 0, fails the check and is
                // reset to 1 with the first-recipe toast, so the image and text stay as they were.
                image_number--;
                if (image_number>=1) {
                    //slide to the right animation
                    Animation push = AnimationUtils.loadAnimation(getApplicationContext() , R.anim.right);
                    // Overrides the animation resource's duration with 200 ms; the animation runs
                    // on the outer layout while the image and text are swapped.
                    push.setDuration(200);
                    view.startAnimation(push);
                    //render the meal
                    try {
                        Drawable drawable = Drawable.createFromStream(getAssets().open("meals/meal" + image_number + "." + getResources().getString(R.string.images_extension)), null);
                        meal.setImageDrawable(drawable);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    recipe.setText(recipes[image_number - 1]);
                }
                else{
                    image_number=1;
                    Toast.makeText(single_recipe.this, getResources().getString(R.string.first_recipe), Toast.LENGTH_LONG).show();
                }

            }
            public void onSwipeLeft()
            {
                // At the last recipe, e.g. files_number 12, the index becomes 13, fails the check
                // and is clamped back to 12 with the last-recipe toast.
                image_number++;
                if (image_number<=files_number) {
                    //slide to the left animation
                    Animation push = AnimationUtils.loadAnimation(getApplicationContext() , R.anim.left);
                    push.setDuration(200);
                    view.startAnimation(push);
                    //render the meal
                    try {
                        Drawable drawable = Drawable.createFromStream(getAssets().open("meals/meal" + image_number + "." + getResources().getString(R.string.images_extension)), null);
                        meal.setImageDrawable(drawable);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Keeps the text in step with the image: meal n always pairs with
                    // recipes[n-1].
                    recipe.setText(recipes[image_number - 1]);
                }
                else {
                    image_number = files_number;
                    Toast.makeText(single_recipe.this, getResources().getString(R.string.last_recipe), Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.single_recipe_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // Shares the text currently displayed, so after swiping it is the recipe on screen, not
        // the one first opened.
        if (id == R.id.share_recipe) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, recipe.getText().toString());
            startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_via)));
        }
        // Passes the item on to the superclass so other items, such as Home/Up, are still handled.
        return super.onOptionsItemSelected(item);
    }
}
