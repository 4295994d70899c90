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
            if(result.getJSONObject("content").getJSONObject("item").has("mcwperks")){
                ReviewViewHolder holder1=new ReviewViewHolder(this);
                inflater=(LayoutInflater)page.getSystemService(Context.LAYOUT_INFLATER_SERVICE) ;
                View v1 = inflater.inflate(R.layout.review_item,null);



                try{

                    JSONObject item1=result.getJSONObject("content").getJSONObject("item").getJSONObject("mcwperks");
                    holder1.details=(TextView) v1.findViewById(R.id.txt_details);
                    holder1.count=(TextView)v1.findViewById(R.id.txt_count);
                    holder1.logo=(ImageView)v1.findViewById(R.id.img_logo);
                    holder1.userImage=(ImageView)v1.findViewById(R.id.img_user);

                    holder1.details.setText(Global.getHtmlText(item1, "review_text"));

                    holder1.logo.setTag(Global.getHtmlText(item1, "source_logo"));
                    holder1.userImage.setTag(Global.getHtmlText(item1, "deal_image"));

                    ImageLoader.getInstance().displayImage(Global.getHtmlText(item1, "source_logo"), holder1.logo,MainApp.thumbOptions);
                    ImageLoader.getInstance().displayImage(Global.getHtmlText(item1, "deal_image"), holder1.userImage,MainApp.thumbOptions);

                    v1.setOnClickListener(new PerksClickListener(this,item1));

                    mainHolder.addView(v1);

                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            if(result.getJSONObject("content").has("item")){

                JSONObject item = result.getJSONObject("content").getJSONObject("item");
                ReviewViewHolder fsh=new ReviewViewHolder(this);
                ReviewViewHolder temp=new ReviewViewHolder(this);
                ReviewViewHolder tip=new ReviewViewHolder(this);
                inflater=(LayoutInflater)page.getSystemService(Context.LAYOUT_INFLATER_SERVICE) ;
                try{
                    View v = inflater.inflate(R.layout.review_item,null);

                    fsh.details=(TextView) v.findViewById(R.id.txt_details);
                    fsh.count=(TextView)v.findViewById(R.id.txt_count);
                    fsh.logo=(ImageView)v.findViewById(R.id.img_logo);
                    fsh.userImage=(ImageView)v.findViewById(R.id.img_user);

                    JSONObject item1=item.getJSONObject("foursquare");
                    fsh.details.setText(Global.getHtmlText(item1, "review_text"));
                    fsh.count.setText("["+Global.getHtmlText(item1, "total_hits")+" Tips]");

                    fsh.logo.setTag(Global.getHtmlText(item1, "source_logo"));
                    fsh.userImage.setTag(Global.getHtmlText(item1, "user_profile_pic"));
                    ImageLoader.getInstance().displayImage(Global.getHtmlText(item1, "source_logo"), fsh.logo,MainApp.thumbOptions);
                    ImageLoader.getInstance().displayImage(Global.getHtmlText(item1, "user_profile_pic"), fsh.userImage,MainApp.thumbOptions);

                    v.setOnClickListener(new FoursquareReviewClickListener(this,item1));

                    mainHolder.addView(v);

                }catch(Exception e){
                    e.printStackTrace();
                }



                try{
                    View v2 = inflater.inflate(R.layout.review_item,null);

                    temp.details=(TextView) v2.findViewById(R.id.txt_details);
                    temp.count=(TextView)v2.findViewById(R.id.txt_count);
                    temp.logo=(ImageView)v2.findViewById(R.id.img_logo);
                    temp.userImage=(ImageView)v2.findViewById(R.id.img_user);

                    JSONObject item2=item.getJSONObject("mcw_tips");

                    temp.details.setText(Global.getHtmlText(item2, "review_text"));
                    temp.count.setText("["+Global.getHtmlText(item2, "total_hits")+" Reviews***]");

                    temp.logo.setTag(Global.getHtmlText(item2, "logo_url"));
                    temp.userImage.setTag(Global.getHtmlText(item2, "user_profile_pic"));
                    ImageLoader.getInstance().displayImage(Global.getHtmlText(item2, "logo_url"), temp.logo,MainApp.thumbOptions);
                    ImageLoader.getInstance().displayImage(Global.getHtmlText(item2, "user_profile_pic"), temp.userImage,MainApp.thumbOptions);

                    v2.setOnClickListener(new McwTipsClickListener(this,item2));

                    mainHolder.addView(v2);

                }catch(Exception e){
                    e.printStackTrace();
                }



                try{
                    View v1 = inflater.inflate(R.layout.review_item,null);



                    tip.details=(TextView) v1.findViewById(R.id.txt_details);
                    tip.count=(TextView)v1.findViewById(R.id.txt_count);
                    tip.logo=(ImageView)v1.findViewById(R.id.img_logo);
                    tip.userImage=(ImageView)v1.findViewById(R.id.img_user);

                    JSONObject item3=item.getJSONObject("city_search");

                    tip.details.setText(Global.getHtmlText(item3, "review_text"));
                    tip.count.setText("["+Global.getHtmlText(item3, "total_hits")+" Reviews***]");

                    tip.logo.setTag(Global.getHtmlText(item3, "source_logo"));
                    ImageLoader.getInstance().displayImage(Global.getHtmlText(item3, "source_logo"), tip.logo,MainApp.thumbOptions);

                    tip.userImage.setTag(Global.getHtmlText(item3, "user_profile_pic"));

                    ImageLoader.getInstance().displayImage(Global.getHtmlText(item3, "user_profile_pic"), tip.userImage,MainApp.thumbOptions);

                    v1.setOnClickListener(new CitysearchClickListener(this,item3));

                    mainHolder.addView(v1);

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
        showReviews((JSONObject)result);
    }

    @Override
    protected void onPreExecute(){
        Logger.debug("DetailsPage1", "review loading");
        super.onPreExecute();
    }

}
