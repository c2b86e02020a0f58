/*
 * Measures and draws CellView, DoubleTextView and SpanText in a Robolectric activity with native
 * graphics. The tests compare measured heights with each other instead of fixed pixel values, so
 * they hold whatever the font metrics. They check that setters request a new layout, that stacked
 * texts and padding add up exactly, and that drawing clears the dirty flag until a change
 * invalidates the view.
 */
package com.nordebex.ui.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.View.MeasureSpec;

import androidx.appcompat.app.AppCompatActivity;

import com.nordebex.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** CellView, DoubleTextView and SpanText measure and draw their own texts, so real text metrics are used. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawnTextViewsTest {

    /**
     * An unspecified spec of size 0 lets the view take any height, and used as a width it sets no
     * wrapping limit.
     */
    private static final int FREE = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

    private static Activity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Measure is followed by layout so that getWidth and getHeight are set for draw(); the height
     * returned depends on the width spec given.
     */
    private static int height(View view, int widthSpec) {
        view.measure(widthSpec, FREE);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view.getMeasuredHeight();
    }

    private static void draw(View view) {
        // createBitmap rejects a zero width or height, so the view must have been laid out first.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void cellViewFitsPaddingAndStackedTitlesWithinItsBoundsAndRedrawsChanges() {
        CellView cell = new CellView(activity());
        // With zero vertical space, the stacked height is exactly the title plus the subtitle, as
        // asserted below.
        cell.setVerticalSpace(0);
        cell.setMainSize(40);
        cell.setSubheadText("副标题");
        int subhead = height(cell, FREE);
        cell.setMainText("标题");
        assertTrue(cell.isLayoutRequested());
        int stacked = height(cell, FREE);
        cell.setSubheadText(null);
        int title = height(cell, FREE);
        assertEquals("the title stands above the subtitle", title + subhead, stacked);
        cell.setPadding(0, 20, 0, 30);
        // Padding of 20 at the top and 30 at the bottom must add exactly 50.
        assertEquals(title + 50, height(cell, FREE));
        // With AT_MOST 10 the measured width must shrink to the 10-pixel cap.
        height(cell, MeasureSpec.makeMeasureSpec(10, MeasureSpec.AT_MOST));
        assertEquals(10, cell.getMeasuredWidth());

        cell.setLeftIcon(R.drawable.check_bg);
        height(cell, FREE);
        draw(cell);
        // Drawing clears the dirty flag, so the isDirty check after setShowRedDot shows that this
        // change invalidates the view.
        assertFalse(cell.isDirty());
        cell.setShowRedDot(true);
        assertTrue(cell.isDirty());
    }

    @Test
    public void doubleTextViewKeepsItsGapWrapsOnlyWhereBoundAndFitsPaddedSubhead() {
        DoubleTextView view = new DoubleTextView(activity());
        view.setMainString("交易类型");
        height(view, FREE);
        view.setSubheadString("微信主扫");
        assertTrue(view.isLayoutRequested());
        DoubleTextView one = new DoubleTextView(activity());
        one.setMainString("交");
        // Both are measured with no width limit, so the view with two texts must be exactly as
        // tall as a single character.
        assertEquals("an unbounded width wraps nothing", height(one, FREE), height(view, FREE));
        DoubleTextView fresh = new DoubleTextView(activity());
        fresh.setMainString("交易类型");
        fresh.setSubheadString("微信主扫");
        height(fresh, FREE);
        // A view measured without its subhead and then given one must match a view built with both
        // texts, so the gap between them is added back.
        assertEquals("the gap comes back with the second text", fresh.getMeasuredWidth(), view.getMeasuredWidth());

        DoubleTextView vertical = new DoubleTextView(activity());
        vertical.setOrientation(DoubleTextView.VERTICAL);
        vertical.setSubheadString("微信主扫");
        int oneLine = height(vertical, FREE);
        // Exactly the one-line width; with 20 pixels of padding on each side there is less room,
        // so the subhead must wrap onto more lines.
        int width = MeasureSpec.makeMeasureSpec(vertical.getMeasuredWidth(), MeasureSpec.EXACTLY);
        vertical.setPadding(20, 0, 20, 0);
        assertTrue("the subhead wraps inside the padding", height(vertical, width) > oneLine);
    }

    @Test
    public void spanTextDrawsAStateListOfShapesAndFitsNewTextAndPadding() {
        Activity activity = activity();
        // The span attribute names the drawable that SpanText draws, here check_bg.
        SpanText text = new SpanText(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.span, "@drawable/check_bg").build());
        text.setText("已选");
        assertTrue(text.isLayoutRequested());
        int plain = height(text, FREE);
        // Draws after layout to exercise the span drawing; the test only requires that this does
        // not throw.
        draw(text);
        text.setPadding(0, 20, 0, 30);
        assertEquals(plain + 50, height(text, FREE));
    }
}
