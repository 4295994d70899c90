/*
 * Handles the Apply button of a listing page's refine popup. It turns the radio buttons into
 * query-string flags, turns the selected neighbourhood, cuisine and price-range items into JSON
 * arrays, and wraps them in a request body stored in page.refineJson. It then reloads the listings
 * when any filter is active. The three private builders each walk an adapter's item list and keep
 * only the selected items. onClick calls them, replaces empty results, and picks one body shape by
 * category text and type. All state lives on the shared ListingPage, and every field set here is
 * in place before loadListings is called.
 */
package com.brimefen;

import android.view.View;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.Logger;

class ApplyRefineListener2 implements android.view.View.OnClickListener
{

    /**
     * Page whose adapters, radio buttons and request fields this listener reads and writes; every
     * method goes through it.
     */
    final ListingPage page;

    ApplyRefineListener2(ListingPage listingpage)
    {
        page = listingpage;
    }

    /**
     * Builds one {"PriceRange": name} object per selected item, e.g. [{"PriceRange":"A"}] for a
     * single item named A, or "[]" when nothing is selected. A failure on one item is printed and
     * that item is skipped. A failure outside the loop, such as a null adapter, returns "".
     */
    private String priceRangeJson()
    {
        String s;
        try
        {
            List list = page.priceRangeAdapter.getItems();
            JSONArray jsonarray = new JSONArray();
            for(int i = 0; i < list.size(); i++)
                if(((AttractionItem)list.get(i)).isSelected() == true)
                    try
                    {
                        jsonarray.put(new JSONObject().put("PriceRange", ((AttractionItem)list.get(i)).getName()));
                    }
                    catch(Exception exception)
                    {
                        exception.printStackTrace();
                    }

            Logger.logInfo("ListingPage", (new StringBuilder()).append("neighbourhoodJsonPriceRange->").append(jsonarray).toString());
            s = (new StringBuilder()).append("").append(jsonarray).toString();
        }
        catch(Exception exception)
        {
            Logger.logInfo("ListingPage", (new StringBuilder()).append("").append(exception).toString());
            s = "";
        }
        return s;
    }

    /**
     * For Bars & Pubs each selected item becomes {"category_name": name, "sub_category_id": id};
     * for every other category it becomes {"cuisine_id": id}. No selection gives "[]", and a
     * failure outside the per-item try gives "".
     */
    private String cuisineJson()
    {
        String s;
        try
        {
            List list = page.cuisineAdapter.getItems();
            JSONArray jsonarray = new JSONArray();
            for(int i = 0; i < list.size(); i++)
                if(((AttractionItem)list.get(i)).isSelected() == true)
                    try
                    {
                        // The category is tested for each item, but it cannot change during the
                        // loop, so every object in one array has the same shape.
                        if(page.categoryText.equalsIgnoreCase("Bars & Pubs"))
                        {
                            JSONObject jsonobject = new JSONObject();
                            jsonobject.put("category_name", ((AttractionItem)list.get(i)).getName());
                            jsonobject.put("sub_category_id", ((AttractionItem)list.get(i)).getId());
                            jsonarray.put(jsonobject);
                        } else
                        {
                            jsonarray.put(new JSONObject().put("cuisine_id", ((AttractionItem)list.get(i)).getId()));
                        }
                    }
                    catch(Exception exception)
                    {
                        exception.printStackTrace();
                    }

            Logger.logInfo("ListingPage", (new StringBuilder()).append("cusineJson->").append(jsonarray).toString());
            s = jsonarray.toString();
        }
        catch(Exception exception)
        {
            Logger.logInfo("ListingPage", (new StringBuilder()).append("").append(exception).toString());
            s = "";
        }
        return s;
    }

    /**
     * Uses the same pattern as the price-range builder, keyed by "neighbourhood" with the item
     * name. It returns "[]" for no selection and "" if the item list cannot be read.
     */
    private String neighbourhoodJson()
    {
        String s;
        try
        {
            List list = page.neighbourhoodAdapter.getItems();
            JSONArray jsonarray = new JSONArray();
            for(int i = 0; i < list.size(); i++)
                if(((AttractionItem)list.get(i)).isSelected() == true)
                    try
                    {
                        jsonarray.put(new JSONObject().put("neighbourhood", ((AttractionItem)list.get(i)).getName()));
                    }
                    catch(Exception exception)
                    {
                        exception.printStackTrace();
                    }

            Logger.logInfo("ListingPage", (new StringBuilder()).append("neighbourhoodJson->").append(jsonarray).toString());
            s = (new StringBuilder()).append("").append(jsonarray).toString();
        }
        catch(Exception exception)
        {
            Logger.logInfo("ListingPage", (new StringBuilder()).append("").append(exception).toString());
            s = "";
        }
        return s;
    }

    @Override
    public void onClick(View view)
    {
        // Taxi pages (by text, or by categoryType 5) map the two radio buttons to taxiParam, and
        // the four nightlife categories map them to extraParams. If neither button is checked, the
        // field keeps its previous value; other categories touch neither field.
        if(!page.categoryText.equalsIgnoreCase("Taxi & Car Services") && page.categoryType != 5)
        {
            if(page.categoryText.equalsIgnoreCase("Dancing") || page.categoryText.equalsIgnoreCase("Comedy Clubs") || page.categoryText.equalsIgnoreCase("Music Venues") || page.categoryText.equalsIgnoreCase("Bars & Pubs"))
            {
                if(page.radioOne.isChecked())
                    page.extraParams = "";
                else
                if(page.radioTwo.isChecked())
                    page.extraParams = "&highest_flag=Y";
            }
        } else
        if(page.radioOne.isChecked())
            page.taxiParam = "&taxi_flag=Y&car_flag=N";
        else
        if(page.radioTwo.isChecked())
            page.taxiParam = "&taxi_flag=N&car_flag=Y";
        page.searchKeyword = "";
        try
        {
            // dismiss is wrapped so that a null popup does not stop the rest of the apply.
            page.refinePopup.dismiss();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // The flag is set and the radius parameter recomputed before the filters are read.
        // refineJson is then reset, so a body from an earlier apply is not kept when nothing is
        // selected now.
        page.refineRequested = true;
        page.computeRadiusParam();
        page.refineJson = "";
        String priceRanges = "";
        String cuisines = "";
        String neighbourhoods = "";
        // Each builder has its own try, so one failure leaves the other selections intact. A
        // failed builder leaves its string at the "" set just above.
        try
        {
            neighbourhoods = neighbourhoodJson();
        }
        catch(Exception exception)
        {
            System.out.println((new StringBuilder()).append("----").append(exception).toString());
        }
        try
        {
            cuisines = cuisineJson();
        }
        catch(Exception exception)
        {
            System.out.println((new StringBuilder()).append("----").append(exception).toString());
        }
        try
        {
            priceRanges = priceRangeJson();
        }
        catch(Exception exception)
        {
            System.out.println((new StringBuilder()).append("----").append(exception).toString());
        }
        // An empty or failed selection is sent as an empty JSON string
        if(neighbourhoods.length() <= 5)
            neighbourhoods = "\"\"";
        // The threshold 5 separates an empty result, "[]" (2 chars) or "" (0), from any array
        // holding an object, e.g. [{"cuisine_id":3}]. The replacement "\"\"" is only 2 chars, so
        // every later > 5 test means the list has a selection.
        if(cuisines.length() <= 5)
            cuisines = "\"\"";
        if(priceRanges.length() <= 5)
            priceRanges = "\"\"";
        // Bars & Pubs sends all three lists under a "nightlife" member. With only neighbourhood N
        // selected the body is {"Actions": {"Action": [{"DeviceId": "d","Members": [{
        // "nightlife":{"nh_type":"","priceRange":"","nh_neighbourhood":[{"neighbourhood":"N"}]}}],"AppName":
        // "a","UserId": "u"}]}}. With nothing selected, refineJson stays "".
        if(page.categoryText.equalsIgnoreCase("Bars & Pubs"))
        {
            if(cuisines.length() > 5 || neighbourhoods.length() > 5 || priceRanges.length() > 5)
            {
                StringBuilder stringbuilder = (new StringBuilder()).append("{\"Actions\": {\"Action\": [{\"DeviceId\": \"");
                page.refineJson = stringbuilder.append(page.deviceId).append("\",").append("\"Members\": [{ ").append("\"nightlife\"").append(":{").toString();
                page.refineJson = (new StringBuilder()).append(page.refineJson).append("\"nh_type\":").append(cuisines).append(",").toString();
                page.refineJson = (new StringBuilder()).append(page.refineJson).append("\"priceRange\":").append(priceRanges).append(",").toString();
                page.refineJson = (new StringBuilder()).append(page.refineJson).append("\"nh_neighbourhood\":").append(neighbourhoods).toString();
                page.refineJson = (new StringBuilder()).append(page.refineJson).append("}}],").append("\"AppName\": \"").append(Global.appName).append("\",").append("\"UserId\": \"").append(page.userId).append("\"}").append("]}}").toString();
            }
        } else
        if(!page.categoryText.equalsIgnoreCase("Dancing") && !page.categoryText.equalsIgnoreCase("Comedy Clubs") && !page.categoryText.equalsIgnoreCase("Music Venues"))
        {
            if(!page.categoryText.equalsIgnoreCase("Accessories") && !page.categoryText.equalsIgnoreCase("Grocery") && page.categoryType != 6)
            {
                // This has the same body shape as Bars & Pubs, but here the nh_type array holds
                // {"cuisine_id": id} objects from cuisineJson.
                if(cuisines.length() > 5 || neighbourhoods.length() > 5 || priceRanges.length() > 5)
                {
                    page.refineJson = (new StringBuilder()).append("{\"Actions\": {\"Action\": [{\"DeviceId\": \"").append(page.deviceId).append("\",").append("\"Members\": [{ ").append("\"nightlife\"").append(": {").toString();
                    // The cuisine selection goes under the same key as in the Bars & Pubs branch.
                    page.refineJson = (new StringBuilder()).append(page.refineJson).append("\"nh_type\":").append(cuisines).append(",").toString();
                    page.refineJson = (new StringBuilder()).append(page.refineJson).append("\"priceRange\":").append(priceRanges).append(",").toString();
                    page.refineJson = (new StringBuilder()).append(page.refineJson).append("\"nh_neighbourhood\":").append(neighbourhoods).toString();
                    page.refineJson = (new StringBuilder()).append(page.refineJson).append("}}],").append("\"AppName\": \"").append(Global.appName).append("\",").append("\"UserId\": \"").append(page.userId).append("\"}").append("]}}").toString();
                }
            } else
            if(neighbourhoods.length() > 5 || priceRanges.length() > 5)
            {
                // Only neighbourhood and price range decide whether a body is built here, and
                // cuisines are not sent. For Grocery the ternary always yields "grocery", and the
                // member value is the neighbourhood string itself rather than an object. If only a
                // price range is selected, the member becomes "grocery":"".
                if(page.categoryText.equalsIgnoreCase("Grocery"))
                {
                    page.refineJson = (new StringBuilder()).append("{\"Actions\": {\"Action\": [{\"DeviceId\": \"").append(page.deviceId).append("\",").append("\"Members\": [{ ").append("\"").append(page.categoryText.toLowerCase().equals("grocery") ? "grocery" : "shopping").append("\":").toString();
                    page.refineJson = (new StringBuilder()).append(page.refineJson).append(neighbourhoods).toString();
                    page.refineJson = (new StringBuilder()).append(page.refineJson).append("}],").append("\"AppName\": \"").append(Global.appName).append("\",").append("\"UserId\": \"").append(page.userId).append("\"}").append("]}}").toString();
                } else
                {
                    // Accessories and categoryType 6 pages that are not Grocery reach this branch,
                    // so the ternary yields "shopping", whose value is an object with priceRange
                    // and nh_neighbourhood.
                    page.refineJson = (new StringBuilder()).append("{\"Actions\": {\"Action\": [{\"DeviceId\": \"").append(page.deviceId).append("\",").append("\"Members\": [{ ").append("\"").append(page.categoryText.toLowerCase().equals("grocery") ? "grocery" : "shopping").append("\":{").toString();
                    page.refineJson = (new StringBuilder()).append(page.refineJson).append("\"priceRange\":").append(priceRanges).append(",").toString();
                    page.refineJson = (new StringBuilder()).append(page.refineJson).append("\"nh_neighbourhood\":").append(neighbourhoods).toString();
                    page.refineJson = (new StringBuilder()).append(page.refineJson).append("}}],").append("\"AppName\": \"").append(Global.appName).append("\",").append("\"UserId\": \"").append(page.userId).append("\"}").append("]}}").toString();
                }
            }
        } else
        if(neighbourhoods.length() > 5 || priceRanges.length() > 5)
        {
            // Dancing, Comedy Clubs and Music Venues send only priceRange and nh_neighbourhood
            // under "nightlife", even when cuisines are selected.
            StringBuilder stringbuilder = (new StringBuilder()).append("{\"Actions\": {\"Action\": [{\"DeviceId\": \"");
            page.refineJson = stringbuilder.append(page.deviceId).append("\",").append("\"Members\": [{ ").append("\"nightlife\"").append(": {").toString();
            page.refineJson = (new StringBuilder()).append(page.refineJson).append("\"priceRange\":").append(priceRanges).append(",").toString();
            page.refineJson = (new StringBuilder()).append(page.refineJson).append("\"nh_neighbourhood\":").append(neighbourhoods).toString();
            page.refineJson = (new StringBuilder()).append(page.refineJson).append("}}],").append("\"AppName\": \"").append(Global.appName).append("\",").append("\"UserId\": \"").append(page.userId).append("\"}").append("]}}").toString();
        }
        System.out.println((new StringBuilder()).append("refineJsonString-=-=>>   ").append(page.refineJson).toString());
        // The list is cleared and reloaded only when some filter is active. That means a non-empty
        // selection, a taxiParam longer than 5 (both values set above are 23 chars), or a
        // radiusParam or extraParams longer than one char, such as "&highest_flag=Y". A nightlife
        // page with radioOne checked and nothing else active gets no reload.
        if(cuisines.length() > 5 || neighbourhoods.length() > 5 || priceRanges.length() > 5 || page.taxiParam.length() > 5 || page.radiusParam.length() > 1 || page.extraParams.length() > 1)
        {
            page.itemList.clear();
            page.loadListings();
        }
    }
}
