/*
 * Screen for adding a place: it inflates the add-a-place layout and keeps references to the
 * category, sub-category, name, description, review, rating and address views. It hands each
 * clickable view a listener object built around this activity. The fixed string arrays hold
 * category names and lists of sub-type choices. An address picked on another screen comes back
 * through onActivityResult under request code 122 and is written into the address field.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixrelor.utility.DivumActivity;

public class My_Add_Place extends DivumActivity{
	TextView categoryText;
	TextView subCategoryText;
	EditText placeNameInput;
	EditText descriptionInput;
	EditText reviewInput;
	RatingBar ratingBar;
	TextView addressText;
	/**
	 * Two address choices: index 0 is entering an address by hand and index 1 is taking one from
	 * GPS.
	 */
	String[] addressOptions={"Add address","Get Address from GPS"};
	boolean categorySelected=false;
	int selectedIndex;
	/**
	 * Thirty category names, in the same order as placeCategoryLabels; unlike that array, this
	 * field is not final, so the reference can be replaced at run time.
	 */
	String[] placeCategories={"Restaurant", "Nightlife", "College & University", "Hotel",
			"Coffee", "Things To Do", "Beauty & Spa", "Movie Theatre", "Shopping",
			"Paan Shop", "Services", "Banking", "Groceries", "Wi-Fi Hotspot",
			 "Taxi Company", "Fuel Station", "Quick Bites",
			"Medical Services", "Religious Place", "Kids", "Shipping", "Fitness",
			"Art Gallery", "Club", "Florist", "Sports", "Great Outdoors", "Home, Work, Other",
			"Travel Spot","Other"};
	/**
	 * Same thirty names again; final fixes only the reference, so individual elements can still be
	 * overwritten.
	 */
	final String[] placeCategoryLabels = { "Restaurant", "Nightlife",
			"College & University", "Hotel", "Coffee", "Things To Do",
			"Beauty & Spa", "Movie Theatre", "Shopping", "Paan Shop",
			"Services", "Banking", "Groceries", "Wi-Fi Hotspot",
			"Taxi Company", "Fuel Station", "Quick Bites",
			"Medical Services", "Religious Place", "Kids", "Shipping",
			"Fitness", "Art Gallery", "Club", "Florist", "Sports",
			"Great Outdoors", "Home, Work, Other", "Travel Spot","Other" };
	/**
	 * Sub-type lists follow, each a fixed set of choices; several end with an "Other" entry as a
	 * catch-all.
	 */
	final String[] cuisines = { "American", "Andhra", "Arabian", "Asian",
			"Bengali", "Biryani", "Chettinad",
			"Chinese", "Continental",
			"European", "French", "Gujarati", "Italian",
			"Japanese", "Kerala", "Malaysian",
			"Mediterranean", "Mexican", "Mughlai",
			"Multi Cuisine", "North Indian", "Rajasthani",
			"South Indian", "Thai", "Other" };
	final String[] educationPlaceTypes={"College Academic Building","College Administrative Building","College Auditorium","College Bookstore","College Cafeteria","College Classroom",
			"College Dorm","College Gym","College Lab","College Library","College Quad","College Rec Center",
			"College Stadium","College Theater","Community College","Fraternity House","General College & University",
			"Law School","Medical School","Sorority House","Student Center","Trade School","University"};	
	final String[] nightlifeTypes={"Bar","Nightclub","Other"};
	final String[] coffeeTypes={ "Coffee Bar","Tea Room","Other" };
	final String[] hotelTypes={ "Hotel","Motel","Hotel Resort","Other" };
	final String[] leisureTypes={ "Amusement Park","Entertainment Venue","Bowling","Outdoor Activity",
			"Museum","Attraction","Park","Library","Zoo","Swimming Pool","Auditorium","Beach","Pet Shop","Aquarium","Other" };
	final String[] beautyTypes={ "Parlour","Salon","Spa","Other" };
	final String[] foodTreatTypes={ "Ice Cream","Juice Bars","Bakaries","Chocolates" };
	final String[] medicalTypes={ "Physician","Hospital"};
	final String[] religiousTypes={ "Churches","Mosques","Temples"};
	final String[] kidsTypes={ "Stores","Summer Camps","Play Schools" };
	final String[] fitnessTypes={ "Health Club","Yoga","Other" };
	final String[] recreationTypes={ "Recreational","Sports","Other" };
	final String[] movieTypes={ "Movie Theatre" };
	final String[] shoppingTypes={ "Shopping Center","Sarees","Jewellry Store","Supermarket",
			"Departmental Store","DVD Store","Computer","Clothing","Fashion","Book Store","Electronics","Home Appliances","Toy Stores","Gifts","Cosmetics" };
	final String[] paanShopTypes={ "Paan Shop" };
	final String[] serviceTypes={ "Automobile Dealer","Automobile Repair","Travel Agent",
			"Dry Cleaners","Banquet Hall","Interior Decorator","Realtors","Pets","Foreign Exchange" };
	final String[] shippingTypes={ "Post Office","FedEx","Courrier Services","DHL","Packers & Movers" };
	final String[] sportsTypes={ "Cricket","Tennis Club","Golf Course","Other" };
	final String[] outdoorTypes={ "Baseball Field","Basketball Court","Beach","Bridge","Campground","Cemetery",
			"Dog Run","Farm","Field","Garden","Golf Course","Harbor or Marina","Hiking Trail","Hot Spring","Lake","Lighthouse","Other Great Outdoors","Park","Palyground","Plaza",
			"Pool","Scenic Lookout","Sculpture Garden","Skate Park","Skating Rink","Ski Area","Soccer Field","Vineyard" };
	final String[] buildingTypes={ "Apartment Building","Building","Convention Center","Event Space",
			"Government Building","Gym of","Fittness Center","Home","Library","Medical Center","Office","Parking Garage",
			"Post Office","Religious Center","School","Voting Booth" };
	final String[] travelTypes={ "Airport","Bed & Breakfast","Boat or Ferry","Bus Station","Embassy or Consulate","General Travel",
			"Highway or Road","Hostel","Hotel","Light Rail","Resort","Rest Area","Subway","Taxi","Train Station" };
	final String[] bankTypes={ "Bank","ATM" };
	final String[] floristTypes={ "Florist" };
	final String[] otherTypes={ "Other" };
	final String[] artGalleryTypes={ "Art Gallery" };
	final String[] groceryTypes={ "Groceries" };
	final String[] taxiTypes={ "Taxi Company" };
	final String[] fuelStationTypes={ "Fuel Station" };
	/**
	 * Two-way access choice, free or fee-based, kept apart from the category and sub-type lists.
	 */
	final String[] accessTypes={"Free","Fee-based"};
	/**
	 * Null until something assigns it; onActivityResult only reads it into a local after an
	 * address returns.
	 */
	String pendingCategory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate must run first so the base activity is set up before the layout and
		// action bar are touched.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_a_place);
		// The action bar is hidden, and the layout supplies its own back button, btn_back.
		getSupportActionBar().hide();


		// These lookups only work after setContentView; called earlier, findViewById would return
		// null.
		categoryText=(TextView)findViewById(R.id.Add_Category);
		subCategoryText=(TextView)findViewById(R.id.Add_Sub_Category);
		placeNameInput=(EditText)findViewById(R.id.place_name);
		descriptionInput=(EditText)findViewById(R.id.desc);
		reviewInput=(EditText)findViewById(R.id.AddReview);
		ratingBar=(RatingBar)findViewById(R.id.ratingBar1);
		addressText=(TextView)findViewById(R.id.Add_Address);

		// Each listener receives this activity in its constructor, which gives it access to the
		// views and fields stored above.
		findViewById(R.id.btn_back).setOnClickListener(new FinishClickListener5(this));

		findViewById(R.id.Add_Category).setOnClickListener(new CategoryClickListener(this));
		findViewById(R.id.Add_Sub_Category).setOnClickListener(new SubCategoryClickListener(this));
		findViewById(R.id.Add).setOnClickListener(new SubmitPlaceClickListener(this));
		// The address field is clickable too; its text is replaced later in onActivityResult.
		findViewById(R.id.Add_Address).setOnClickListener(new AddressDialogClickListener(this));
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 122 with RESULT_OK is handled; any other code or a cancelled result
		// leaves the address text as it was.
		if ((requestCode == 122))
			if (resultCode == RESULT_OK) {
				// The chosen address arrives as the "result1" string extra of the returned intent.
				String address = data.getStringExtra("result1");
				System.out.println(address);
				// Six commas with nothing between them count as no address, so the prompt is shown
				// in place of the bare separators.
				if (address.equals(",,,,,,")){
					addressText.setText("Choose an Address");
				}
				else{
					addressText.setText(address);   
				}
				String category = pendingCategory;
			}
	}
}
