package com.brimefen;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import testing.AppTestCase;

/** Every layout of the app inflates, custom views and map fragments included. */
public class LayoutsTest extends AppTestCase {

	@Test
	public void everyLayoutInflates() throws Exception {
		// Failures are collected rather than thrown, so a single run names every layout that
		// breaks.
		List<String> failed = new ArrayList<String>();
		for (String file : new File("src/main/res/layout").list()) {
			String name = file.replace(".xml", "");
			try {
				// An activity each, since map fragments of one id may stand once in an activity.
				FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
				// The id is looked up by the file's name. A file with no matching R.layout field
				// throws and is recorded like a failed inflate. Passing a parent with attachToRoot
				// false resolves layout params without attaching the view.
				LayoutInflater.from(activity).inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(activity), false);
			} catch (Exception e) {
				failed.add(name + ": " + e);
			}
		}
		// Comparing with an empty list makes the assertion message print every failure.
		assertEquals(new ArrayList<String>(), failed);
	}
}
