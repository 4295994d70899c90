/*
 * Shows a list of categories fetched from a remote endpoint. onCreate starts
 * LoadFilterCategoriesTask, and showCategories wraps a given data list in a CategoryAdapter on the
 * list view.
 */
package com.meldeno.list;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.brimefen.R;

import java.util.ArrayList;

public class FilterCategories extends ListActivity
{
	ProgressDialog progressDialog;
	LayoutInflater inflater= null;
	ArrayList items = new ArrayList();
	CategoryAdapter adapter;
	
	/**
	 * Creates a fresh adapter on every call, so each call replaces whatever the list showed
	 * before.
	 */
	public void showCategories(ArrayList data)
	{
		adapter = new CategoryAdapter(this, this, data);
		getListView().setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_list);
		
		new LoadFilterCategoriesTask(this).execute(new String[]{"http://service.example/lists_new/getTripsCategories.php"});
	}

}
