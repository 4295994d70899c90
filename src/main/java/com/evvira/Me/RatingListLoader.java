/*
 * Fetches one page of the user's rated places in the background and shows the whole accumulated
 * list on the UI thread. doInBackground requests the activity's url with the current page number
 * and parses it: each entry becomes an AttractionItem with a word rating and a category position
 * and name. The result is appended to the activity's items, and totalRecords is updated for
 * paging. onPostExecute hides the progress message, rebuilds the adapter over all items, and
 * scrolls back near the row that triggered the load.
 */
package com.evvira.Me;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.RatingListAdapter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RatingListLoader  extends AsyncTask
{
  final MeRatingList activity;

  RatingListLoader(MeRatingList activity)
  {
    this.activity = activity;
  }

  /* Returns the 1-based index of the category group containing the id, or 0 if none does */
  protected int positionOf(String categoryId)
  {
    // The bound of 9 matches the nine groups MeRatingList adds; ids are checked group by group, so
    // "4" resolves to 3, not 8.
    for (int j = 0; j < 9; j++)
    {
      if (((List)this.activity.categories.get(j)).contains(categoryId))
        return j + 1;
    }
    return 0;
  }

  protected Void fetchPage(Void... params) 
  {
    try
    {
      // The page number is appended to the base URL, so each call fetches the page the activity
      // currently holds.
      JSONObject json = new JsonFetcher(activity.url + "&page=" + activity.page).fetch();
      parseRatings(json);
    }
    catch (JSONException e)
    {
      // On a JSON error the stack trace is printed and items stay unchanged, so the list simply
      // shows what it already had.
      e.printStackTrace();
    }
    return null;
  }

  protected void showResults(Void result)
  {
    try
    {
      // Failures while hiding the progress message are swallowed so the list is still rebuilt.
      this.activity.hideProgress();
    }
    catch (Exception e)
    {
      // ignored
    }
    // A new adapter is made over the full accumulated items each time, so every page redisplays
    // all earlier rows too.
    RatingListAdapter adapter = new RatingListAdapter(this.activity, this.activity, this.activity.items, this.activity.selectedColor);
    this.activity.listView.setAdapter(adapter);
    // The selection is set one row above the position that triggered the load; on the first load
    // that gives -1.
    this.activity.listView.setSelection(-1 + this.activity.lastRequestedPosition);
    this.activity.listView.setItemsCanFocus(false);
    this.activity.listView.setOnItemClickListener(new RatingItemClickListener(this));
    super.onPostExecute(result);
  }

  public void parseRatings(JSONObject json) throws JSONException
  {
    try
    {
      // The total is stored before the entries are read; a total of zero or less adds nothing.
      activity.totalRecords = Integer.parseInt(json.getString("total_records"));
      if (activity.totalRecords > 0)
      {
        JSONArray ratings = json.getJSONObject("response").getJSONArray("venue_rating");
        for (int i = 0; i < ratings.length(); i++)
        {
          JSONObject rating = ratings.getJSONObject(i);
          AttractionItem item = new AttractionItem();
          item.setId(Global.getHtmlText(rating, "id"));
          item.setUserId(Global.getHtmlText(rating, "user_id"));
          item.setMcwMasterId(Global.getHtmlText(rating, "Mcw_Master_Id"));
          item.setName(Global.getHtmlText(rating, "Name"));
          item.setAddress(Global.getHtmlText(rating, "Address"));
          item.setCity(Global.getHtmlText(rating, "City"));
          item.setState(Global.getHtmlText(rating, "State"));
          item.setZipCode(Global.getHtmlText(rating, "ZipCode"));
          item.setCountry(Global.getHtmlText(rating, "Country"));
          item.setLatitude(Global.getHtmlText(rating, "Latitude"));
          item.setLongitude(Global.getHtmlText(rating, "Longitude"));
          // ratingLabel turns the numeric user_rating into one of the five word labels.
          item.setRating(this.activity.ratingLabel(Global.getHtmlText(rating, "user_rating")));
          item.setInsertDateTime(Global.getHtmlText(rating, "insert_date_time"));
          item.setCategoryId(Global.getHtmlText(rating, "Category_Id"));
          item.setDistance(Global.getHtmlText(rating, "distance"));
          // The position must be set before the name, because the name is looked up by that
          // position through Global.colorAt.
          item.setCategoryPosition(positionOf(item.getCategoryId()));
          item.setCategoryName(Global.colorAt(item.getCategoryPosition()));
          // Items are only appended, never cleared, so each page adds to the rows from earlier
          // pages.
          this.activity.items.add(item);
        }
      }
    }
    catch (Exception e)
    {
      // ignored
    }
  }

  @Override
  protected Object doInBackground(Object[] args)
  {
    // Callers pass a Void[] to execute, which this cast relies on.
    return fetchPage((Void[])args);
  }

  @Override
  protected void onPostExecute(Object result)
  {
    // Runs on the UI thread, which is where showResults touches the list view.
    showResults((Void)result);
  }
}
