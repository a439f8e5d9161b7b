/*
 * Tests the data binding mapper through DataBindingUtil. setContentView with activity_home_cat
 * gives a HomeCatBinding whose root sits directly in the activity's content frame. Inflating a
 * platform layout that no binding maps to gives null instead of a binding.
 */
package com.seltavik.ld.dict;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import databinding.HomeCatBinding;
import resources.LayoutIds;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void setContentViewBindsTheMappedLayoutByItsRootTag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ViewDataBinding binding = DataBindingUtil.setContentView(activity, LayoutIds.activity_home_cat);

        assertTrue(binding instanceof HomeCatBinding);
        // The binding's root is placed directly in the activity's content frame.
        assertSame(activity.findViewById(android.R.id.content), binding.getRoot().getParent());
    }

    @Test
    public void inflateOfALayoutNoMapperKnowsGivesNull() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                android.R.layout.simple_list_item_1, new FrameLayout(activity), false);

        assertNull(binding);
    }
}
