package com.meldeno.list;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

class CategoryClickListener implements View.OnClickListener 
{

	private int position;
	private ArrayList items;
	final CategoryAdapter adapter;

	CategoryClickListener(CategoryAdapter adapter, int pos,
			ArrayList items) 
	{
		this.adapter = adapter;
		position = pos;
		this.items = items;
	}

	@Override
	public void onClick(View v) {

		String catname = (String) ((HashMap) items.get(position))
				.get("categoryname");
		String catvalue = (String) ((HashMap) items.get(position))
				.get("categoryimgbig");
		Log.v("category", catname);
		Intent intent = new Intent();
		intent.putExtra("category", ((String) ((HashMap) items.get(position))
				.get("categoryvalue")));
		adapter.categories.setResult(Activity.RESULT_OK, intent);
		adapter.categories.finish();

	}
}
