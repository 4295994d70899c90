/*
 * Shows the reviews for one item. onCreate reads the "type", "Mcw_Master_Id", "img" and "title"
 * extras, shows the title and a header image, then starts ReviewListLoadTask with this activity.
 * Each extra read sits in its own try block, so a missing extras bundle leaves the empty-string
 * defaults in place instead of stopping the screen.
 */
package com.brimefen;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.utility.DivumActivity;

import java.util.ArrayList;
import java.util.List;

public class ReviewListPage extends DivumActivity
{
	String masterId = "";
	String type = "";
	String imageUrl = "";
	List reviews = new ArrayList();
	ListView reviewList;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		
		Bundle b = getIntent().getExtras();
		// If getExtras returned null, each getString below throws, and the catch keeps the field's
		// default.
		try
		{
			type = b.getString("type");
			
		}
		catch (Exception e)
		{}
		try
		{
			masterId = b.getString("Mcw_Master_Id");
			// imageUrl stays "" unless the "img" key is present.
			if(b.containsKey("img"))
			{
				imageUrl = b.getString("img");
			}
		}
		catch (Exception e)
		{}
		
		// The title lookup after this line depends on the layout being set first.
		setContentView(R.layout.review_list);
		try
		{
			String heading = b.getString("title");
			TextView titleBar = (TextView) findViewById(R.id.txt_review_title);
			titleBar.setText(heading);
		}
		catch (Exception e)
		{}
		Button btn_back = (Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new ReviewListCloseListener(this));
		reviewList = (ListView) findViewById(R.id.list_reviewList);
		ImageView image = (ImageView) findViewById(R.id.img_reviewList_title);
		// The tag holds the same URL that is passed to the loader on the next line.
		image.setTag(imageUrl);
		ImageLoader.getInstance().displayImage(imageUrl, image, MainApp.thumbOptions);
		new ReviewListLoadTask(this).execute();
		
	}
}
