/*
 * Robolectric tests for the all_recipes screen: they check how the recipe thumbnails are spread
 * over three columns, that tapping one starts single_recipe with its image number, that two menu
 * items open store pages with ACTION_VIEW, and that back shows a yes/no dialog before the activity
 * may finish.
 */
package com.allatix.whalesgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AllRecipesTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own activity, taken through
     * create, start and resume by setup().
     */
    private final all_recipes activity = Robolectric.buildActivity(all_recipes.class).setup().get();

    @Test
    public void thumbnailsFillTheThreeColumnsInTurn() {
        // Each row holds a column id and the two image numbers expected in it from top to bottom:
        // numbers 1 to 6 are dealt round the columns in turn, so 1 goes to l1, 2 to l2, 3 to l3,
        // then 4 back to l1.
        int[][] columns = {{R.id.l1, 1, 4}, {R.id.l2, 2, 5}, {R.id.l3, 3, 6}};
        int width = (int) activity.getResources().getDimension(R.dimen.layout_width);
        for (int[] column : columns) {
            LinearLayout layout = (LinearLayout) activity.findViewById(column[0]);
            assertEquals(2, layout.getChildCount());
            for (int i = 0; i < 2; i++) {
                // The expected int is boxed to an Integer for the comparison, so a tag holding the
                // number in any other type fails.
                assertEquals(column[i + 1], layout.getChildAt(i).getTag());
                assertEquals(width, layout.getChildAt(i).getLayoutParams().width);
            }
        }
    }

    @Test
    public void aTapOpensThatRecipe() {
        LinearLayout l2 = (LinearLayout) activity.findViewById(R.id.l2);
        // Going by the column test, the second child of l2 is image number 5, so the intent it
        // starts must carry 5.
        l2.getChildAt(1).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(single_recipe.class.getName(), intent.getComponent().getClassName());
        // The default of 0 is not a valid image number, so a missing extra fails this check.
        assertEquals(5, intent.getIntExtra("image_number", 0));
    }

    @Test
    public void menuOpensTheStorePages() {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.rate_app));
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.allatix.whalesgames", rate.getDataString());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.more_apps));
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=" + activity.getString(R.string.developer_id),
                more.getDataString());
    }

    @Test
    public void backAsksBeforeClosing() {
        activity.onBackPressed();
        Dialog alert = ShadowDialog.getLatestDialog();
        alert.findViewById(R.id.no).performClick();
        assertFalse(alert.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(activity.isFinishing());
    }
}
