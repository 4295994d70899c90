/*
 * Shows a single-choice dialog of sub-categories for whatever category label is currently set. It
 * first points the activity's placeCategories at one of its sub-category arrays, chosen by
 * comparing the category label's text with a fixed list of category names. It then builds the
 * dialog from that array. SubCategoryChoiceListener records a tap, and SubCategoryOkListener
 * writes the chosen entry into subCategoryText, reading placeCategories as it was set here.
 */
package com.brimefen;

import android.support.v7.app.AlertDialog;
import android.view.View;

class SubCategoryClickListener implements View.OnClickListener {

	final My_Add_Place activity;

	SubCategoryClickListener(My_Add_Place my_Add_Place) {
		activity = my_Add_Place;
	}

	@Override
	public void onClick(View v) {
		//based on selected category display sub categories
		if(activity.categoryText.getText().equals("Restaurant"))
		{
			// The chain is an if-else, so the first matching name wins and exactly one array is
			// assigned on each click; the Ok listener reads whichever array the latest click set.
			activity.placeCategories = activity.cuisines;
		}
		else if(activity.categoryText.getText().equals("Nightlife"))
		{
			activity.placeCategories = activity.nightlifeTypes;
		}
		else if(activity.categoryText.getText().equals("College & University"))
		{
			activity.placeCategories = activity.educationPlaceTypes;
		}
		else if(activity.categoryText.getText().equals("Hotel"))
		{
			// For example, a label reading Hotel sets hotelTypes, and pressing Ok without a tap
			// then writes hotelTypes[0] into the sub-category label.
			activity.placeCategories = activity.hotelTypes;
		}
		else if(activity.categoryText.getText().equals("Coffee"))
		{
			activity.placeCategories = activity.coffeeTypes;
		}
		else if(activity.categoryText.getText().equals("Things To Do"))
		{
			activity.placeCategories= activity.leisureTypes;
		}
		else if(activity.categoryText.getText().equals("Beauty & Spa"))
		{
			activity.placeCategories = activity.beautyTypes;
		}
		else if(activity.categoryText.getText().equals("Movie Theatre"))
		{
			activity.placeCategories = activity.movieTypes;
		}
		else if(activity.categoryText.getText().equals("Shopping"))
		{
			activity.placeCategories = activity.shoppingTypes;
		}
		else if(activity.categoryText.getText().equals("Paan Shop"))
		{
			activity.placeCategories = activity.paanShopTypes;
		}
		else if(activity.categoryText.getText().equals("Services"))
		{
			activity.placeCategories = activity.serviceTypes;
		}
		else if(activity.categoryText.getText().equals("Banking"))
		{
			activity.placeCategories = activity.bankTypes;
		}
		else if(activity.categoryText.getText().equals("Groceries"))
		{
			activity.placeCategories = activity.groceryTypes;
		}
		else if(activity.categoryText.getText().equals("Wi-Fi Hotspot"))
		{
			activity.placeCategories = activity.accessTypes;
		}
		else if(activity.categoryText.getText().equals("Taxi Company"))
		{
			activity.placeCategories = activity.taxiTypes;
		}
		else if(activity.categoryText.getText().equals("Fuel Station"))
		{
			activity.placeCategories = activity.fuelStationTypes;
		}
		else if(activity.categoryText.getText().equals("Quick Bites"))
		{
			activity.placeCategories = activity.foodTreatTypes;
		}
		else if(activity.categoryText.getText().equals("Medical Services"))
		{
			activity.placeCategories = activity.medicalTypes;
		}
		else if(activity.categoryText.getText().equals("Religious Place"))
		{
			activity.placeCategories = activity.religiousTypes;
		}
		else if(activity.categoryText.getText().equals("Kids"))
		{
			activity.placeCategories = activity.kidsTypes;
		}
		else if(activity.categoryText.getText().equals("Shipping"))
		{
			activity.placeCategories = activity.shippingTypes;
		}
		else if(activity.categoryText.getText().equals("Fitness"))
		{
			activity.placeCategories = activity.fitnessTypes;
		}
		else if(activity.categoryText.getText().equals("Art Gallery"))
		{
			activity.placeCategories = activity.artGalleryTypes;
		}
		else if(activity.categoryText.getText().equals("Club"))
		{
			// Label names and array names do not always match: Club reads recreationTypes and
			// Quick Bites reads foodTreatTypes, so check both sides when adding a category.
			activity.placeCategories = activity.recreationTypes;
		}
		else if(activity.categoryText.getText().equals("Florist"))
		{
			activity.placeCategories = activity.floristTypes;
		}
		else if(activity.categoryText.getText().equals("Sports"))
		{
			activity.placeCategories = activity.sportsTypes;
		}
		else if(activity.categoryText.getText().equals("Great Outdoors"))
		{
			activity.placeCategories = activity.outdoorTypes;
		}
		else if(activity.categoryText.getText().equals("Home, Work, Other"))
		{
			activity.placeCategories = activity.buildingTypes;
		}
		else if(activity.categoryText.getText().equals("Travel Spot"))
		{
			activity.placeCategories = activity.travelTypes;
		}
		else if(activity.categoryText.getText().equals("Other"))
		{
			activity.placeCategories = activity.otherTypes;
		}
		else
		{
			// Any other text, such as the "Choose a Category" placeholder that PostPlaceTask
			// checks for, falls back to cuisines, the same array Restaurant uses.
			activity.placeCategories = activity.cuisines;
		}
		//create custom dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Select Sub-Category");

		// The same selectedIndex and categorySelected fields used by the category dialog are
		// reused here, so the choice made there is forgotten first.
		activity.categorySelected = false;
		// Passing -1 leaves no item checked at first, so pressing Ok without a tap relies on the
		// index reset in SubCategoryOkListener.
		builder.setSingleChoiceItems(activity.placeCategories, -1, new SubCategoryChoiceListener(this)).
			setPositiveButton("Ok", new SubCategoryOkListener(this)).setNegativeButton("Cancel", new SubCategoryCancelListener(this));

		builder.show();
	}
}
