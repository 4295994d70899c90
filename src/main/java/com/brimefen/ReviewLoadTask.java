/*
 * Loads the venue's review summary in the background, then adds rows to the layout lay_why_hide1
 * on the UI thread. A perks row is added first when content.item has "mcwperks", followed by
 * Foursquare, venue-tips and Citysearch rows. Each row inflates the same review_item layout, fills
 * a ReviewViewHolder and loads two images through the shared ImageLoader. Each row also gets a
 * click listener that keeps this task so it can reach the page. Each row is built in its own try,
 * so a missing source skips only that row.
 */
package com.brimefen;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.utility.Logger;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

class ReviewLoadTask extends AsyncTask {
    final DetailsPage1 page;

    ReviewLoadTask(final DetailsPage1 detailsPage){
        page = detailsPage;
    }

    protected JSONObject fetchReviews(final Void... params) {
        JSONObject obj=null;
        Logger.debug("DetailsPage1", "url->http://api.example/venue/get_why_details.php?format=json&api_key=YOUR_API_KEY&mcw_id="+page.masterId);
        try{
            // Any exception leaves obj null. showReviews then throws on the null in its outer try
            // and adds no rows.
            obj=new JsonFetcher("http://api.example/venue/get_why_details.php?format=json&api_key=YOUR_API_KEY&mcw_id="+page.masterId).fetch();
        }catch(Exception e){
            e.printStackTrace();
        }
        return obj;
    }

    protected void showReviews(final JSONObject result) {
        LayoutInflater inflater ;
        try{
            LinearLayout mainHolder=(LinearLayout)page.findViewById(R.id.lay_why_hide1);
            // If "content" or "content.item" is missing, this line throws to the outer catch and
            // no row at all is added.
            if(result.getJSONObject("content").getJSONObject("item").has("mcwperks")){
                ReviewViewHolder perksHolder=new ReviewViewHolder(this);
                inflater=(LayoutInflater)page.getSystemService(Context.LAYOUT_INFLATER_SERVICE) ;
                // The row is inflated with no parent and gets its layout params when it is added
                // to mainHolder.
                View perksView = inflater.inflate(R.layout.review_item,null);



                try{

                    JSONObject perks=result.getJSONObject("content").getJSONObject("item").getJSONObject("mcwperks");
                    perksHolder.details=(TextView) perksView.findViewById(R.id.txt_details);
                    perksHolder.count=(TextView)perksView.findViewById(R.id.txt_count);
                    perksHolder.logo=(ImageView)perksView.findViewById(R.id.img_logo);
                    perksHolder.userImage=(ImageView)perksView.findViewById(R.id.img_user);

                    perksHolder.details.setText(Global.getHtmlText(perks, "review_text"));

                    // Each image view's tag is set to the same URL that is then passed to
                    // displayImage for it.
                    perksHolder.logo.setTag(Global.getHtmlText(perks, "source_logo"));
                    perksHolder.userImage.setTag(Global.getHtmlText(perks, "deal_image"));

                    ImageLoader.getInstance().displayImage(Global.getHtmlText(perks, "source_logo"), perksHolder.logo,MainApp.thumbOptions);
                    ImageLoader.getInstance().displayImage(Global.getHtmlText(perks, "deal_image"), perksHolder.userImage,MainApp.thumbOptions);

                    // The perks JSON goes to the listener, which reads the perks screen's URL from
                    // it.
                    perksView.setOnClickListener(new PerksClickListener(this,perks));

                    mainHolder.addView(perksView);

                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            // Reaching this line means content.item existed, because the perks check above would
            // otherwise have thrown.
            if(result.getJSONObject("content").has("item")){

                JSONObject item = result.getJSONObject("content").getJSONObject("item");
                ReviewViewHolder fsh=new ReviewViewHolder(this);
                // Three holders are created up front, whether or not each source is present.
                ReviewViewHolder tipsHolder=new ReviewViewHolder(this);
                ReviewViewHolder citySearchHolder=new ReviewViewHolder(this);
                // This one inflater is reused for the three rows below.
                inflater=(LayoutInflater)page.getSystemService(Context.LAYOUT_INFLATER_SERVICE) ;
                try{
                    View v = inflater.inflate(R.layout.review_item,null);

                    fsh.details=(TextView) v.findViewById(R.id.txt_details);
                    fsh.count=(TextView)v.findViewById(R.id.txt_count);
                    fsh.logo=(ImageView)v.findViewById(R.id.img_logo);
                    fsh.userImage=(ImageView)v.findViewById(R.id.img_user);

                    // A missing "foursquare" key throws here, before addView, so the inflated row
                    // is dropped rather than shown half-filled.
                    JSONObject foursquare=item.getJSONObject("foursquare");
                    fsh.details.setText(Global.getHtmlText(foursquare, "review_text"));
                    // For example, a total_hits of "12" displays "[12 Tips]".
                    fsh.count.setText("["+Global.getHtmlText(foursquare, "total_hits")+" Tips]");

                    fsh.logo.setTag(Global.getHtmlText(foursquare, "source_logo"));
                    fsh.userImage.setTag(Global.getHtmlText(foursquare, "user_profile_pic"));
                    ImageLoader.getInstance().displayImage(Global.getHtmlText(foursquare, "source_logo"), fsh.logo,MainApp.thumbOptions);
                    ImageLoader.getInstance().displayImage(Global.getHtmlText(foursquare, "user_profile_pic"), fsh.userImage,MainApp.thumbOptions);

                    v.setOnClickListener(new FoursquareReviewClickListener(this,foursquare));

                    mainHolder.addView(v);

                }catch(Exception e){
                    e.printStackTrace();
                }



                try{
                    View tipsView = inflater.inflate(R.layout.review_item,null);

                    tipsHolder.details=(TextView) tipsView.findViewById(R.id.txt_details);
                    tipsHolder.count=(TextView)tipsView.findViewById(R.id.txt_count);
                    tipsHolder.logo=(ImageView)tipsView.findViewById(R.id.img_logo);
                    tipsHolder.userImage=(ImageView)tipsView.findViewById(R.id.img_user);

                    // A missing "mcw_tips" key skips only this row; the Citysearch row is still
                    // attempted.
                    JSONObject tips=item.getJSONObject("mcw_tips");

                    tipsHolder.details.setText(Global.getHtmlText(tips, "review_text"));
                    // For example, a total_hits of "5" displays "[5 Reviews***]".
                    tipsHolder.count.setText("["+Global.getHtmlText(tips, "total_hits")+" Reviews***]");

                    tipsHolder.logo.setTag(Global.getHtmlText(tips, "logo_url"));
                    tipsHolder.userImage.setTag(Global.getHtmlText(tips, "user_profile_pic"));
                    ImageLoader.getInstance().displayImage(Global.getHtmlText(tips, "logo_url"), tipsHolder.logo,MainApp.thumbOptions);
                    ImageLoader.getInstance().displayImage(Global.getHtmlText(tips, "user_profile_pic"), tipsHolder.userImage,MainApp.thumbOptions);

                    tipsView.setOnClickListener(new McwTipsClickListener(this,tips));

                    mainHolder.addView(tipsView);

                }catch(Exception e){
                    e.printStackTrace();
                }



                try{
                    View citySearchView = inflater.inflate(R.layout.review_item,null);



                    citySearchHolder.details=(TextView) citySearchView.findViewById(R.id.txt_details);
                    citySearchHolder.count=(TextView)citySearchView.findViewById(R.id.txt_count);
                    citySearchHolder.logo=(ImageView)citySearchView.findViewById(R.id.img_logo);
                    citySearchHolder.userImage=(ImageView)citySearchView.findViewById(R.id.img_user);

                    // A missing "city_search" key skips only this row; any rows added earlier
                    // remain.
                    JSONObject citySearch=item.getJSONObject("city_search");

                    citySearchHolder.details.setText(Global.getHtmlText(citySearch, "review_text"));
                    citySearchHolder.count.setText("["+Global.getHtmlText(citySearch, "total_hits")+" Reviews***]");

                    citySearchHolder.logo.setTag(Global.getHtmlText(citySearch, "source_logo"));
                    ImageLoader.getInstance().displayImage(Global.getHtmlText(citySearch, "source_logo"), citySearchHolder.logo,MainApp.thumbOptions);

                    citySearchHolder.userImage.setTag(Global.getHtmlText(citySearch, "user_profile_pic"));

                    ImageLoader.getInstance().displayImage(Global.getHtmlText(citySearch, "user_profile_pic"), citySearchHolder.userImage,MainApp.thumbOptions);

                    // The listener keeps the Citysearch JSON so the tap can read that source's
                    // logo.
                    citySearchView.setOnClickListener(new CitysearchClickListener(this,citySearch));

                    mainHolder.addView(citySearchView);

                }catch(Exception e){
                    e.printStackTrace();
                }

            }


        }catch(Exception e){
            e.printStackTrace();
        }

        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchReviews();
    }

    @Override
    protected void onPostExecute(Object result) {
        // The cast relies on doInBackground returning a JSONObject or null.
        showReviews((JSONObject)result);
    }

    @Override
    protected void onPreExecute(){
        // No progress indicator is shown; rows simply appear once the fetch finishes.
        Logger.debug("DetailsPage1", "review loading");
        super.onPreExecute();
    }

}
