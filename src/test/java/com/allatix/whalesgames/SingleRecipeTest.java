/*
 * Robolectric tests for single_recipe, opened with an image_number extra: they check the shown
 * recipe, meal image, font and banner, paging between recipes by flinging across the scroll view,
 * the toasts at either end, and the share chooser. Helpers read the recipe text, read the meal
 * bitmap's top-left pixel, and fake a fling with three touch events.
 */
package com.allatix.whalesgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SingleRecipeTest {

    /**
     * Image numbers count from 1 and the recipes array from 0, so open(n) is expected to show
     * recipes[n - 1].
     */
    private single_recipe open(int imageNumber) {
        // as all_recipes sends it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), single_recipe.class);
        intent.putExtra("image_number", imageNumber);
        return Robolectric.buildActivity(single_recipe.class, intent).setup().get();
    }

    private String recipe(single_recipe activity) {
        return ((TextView) activity.findViewById(R.id.recipe)).getText().toString();
    }

    private int mealColour(single_recipe activity) {
        ImageView meal = (ImageView) activity.findViewById(R.id.meal);
        // Only pixel (0, 0) is read, so each meal image is told apart by that one colour; the cast
        // fails unless the drawable is a BitmapDrawable.
        return ((BitmapDrawable) meal.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private void fling(single_recipe activity, float fromX, float toX) {
        View scroll = activity.findViewById(R.id.scroll);
        // All three events share one down time and a y of 100, so the travel is purely horizontal;
        // 300 pixels in 20 ms is a velocity of 15000 pixels per second.
        long down = SystemClock.uptimeMillis();
        scroll.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void showsTheMealAndItsRecipeInTheFontUnderTheBanner() {
        single_recipe activity = open(2);
        // Runs the work posted to the main thread before the banner's visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();

        String[] recipes = activity.getResources().getStringArray(R.array.recipes);
        assertEquals(recipes[1], recipe(activity));
        assertEquals(Color.rgb(230, 170, 60), mealColour(activity));
        Typeface font = ((TextView) activity.findViewById(R.id.recipe)).getTypeface();
        assertEquals("fonts/font.ttf", shadowOf(font).getFontDescription().getFamilyName());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.admob_banner).getVisibility());
    }

    @Test
    public void swipeLeftShowsTheNextRecipeAndSwipeRightThePrevious() {
        single_recipe activity = open(2);
        String[] recipes = activity.getResources().getStringArray(R.array.recipes);

        // Moving from x 400 to x 100 is a left swipe, which goes forward from number 2 to 3 (index
        // 2) and starts an animation on the view with id view.
        fling(activity, 400, 100);
        assertEquals(recipes[2], recipe(activity));
        assertEquals(Color.rgb(120, 180, 80), mealColour(activity));
        assertNotNull(activity.findViewById(R.id.view).getAnimation());

        fling(activity, 100, 400);
        assertEquals(recipes[1], recipe(activity));
        assertEquals(Color.rgb(230, 170, 60), mealColour(activity));
    }

    @Test
    public void swipePastEitherEndStaysThere() {
        // At number 6 a left swipe must leave index 5 shown and toast last_recipe; at number 1 a
        // right swipe must leave index 0 shown and toast first_recipe.
        single_recipe last = open(6);
        fling(last, 400, 100);
        assertEquals(last.getResources().getStringArray(R.array.recipes)[5], recipe(last));
        assertEquals(last.getString(R.string.last_recipe), ShadowToast.getTextOfLatestToast());

        single_recipe first = open(1);
        fling(first, 100, 400);
        assertEquals(first.getResources().getStringArray(R.array.recipes)[0], recipe(first));
        assertEquals(first.getString(R.string.first_recipe), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheShownRecipe() {
        single_recipe activity = open(3);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.share_recipe));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.share_via), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The send intent travels inside the chooser as EXTRA_INTENT, so it is read from there
        // rather than from the started activities.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(recipe(activity), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
